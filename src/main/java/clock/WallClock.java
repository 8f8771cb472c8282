package clock;

import inject.Provider;

/** Provides the wall clock: milliseconds since the epoch. */
public final class WallClock implements Provider<Clock> {
    public static final class WallClockHolder {
        public static final WallClock INSTANCE = new WallClock();
    }

    @Override
    public final Clock get() {
        return System::currentTimeMillis;
    }
}
