// Stands in for Google Play services' measurement flags (com.google.android.gms.internal.measurement): the flag values the app reads.
package com.google.android.gms.internal.measurement;

/**
 * {@code m_2.s.zza()} gives the current flags; each read returns the value held here (the
 * defaults below until a caller sets one).
 */
public final class m_2 {
    public static final m_2 s = new m_2();

    private final Flags flags = new Flags();

    public Flags zza() {
        return flags;
    }

    public static final class Flags {
        public volatile boolean h;
        public volatile boolean k;
        public volatile long H;

        public boolean h() {
            return h;
        }

        public boolean k() {
            return k;
        }

        public long H() {
            return H;
        }
    }
}
