package clock;

import android.os.SystemClock;

import inject.Provider;

/** Provides the monotonic clock: milliseconds since boot, sleep included. */
public final class MonotonicClock implements Provider<Clock> {
    public static final class MonotonicClockHolder {
        public static final MonotonicClock INSTANCE = new MonotonicClock();
    }

    @Override
    public final Clock get() {
        return SystemClock::elapsedRealtime;
    }
}
