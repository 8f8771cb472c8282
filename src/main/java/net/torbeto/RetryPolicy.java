/*
 * Tracks consecutive failed HTTP responses and, after each failure, sets nextRetryTime using the
 * shared clock helper; successes and the exempt codes reset the count but leave nextRetryTime as
 * it was.
 */
package net.torbeto;

import app.logging.Clock;
import app.time.ClockHelper;

import java.util.concurrent.TimeUnit;

public final class RetryPolicy
{

    /**
     * Number of failures since the last reset; it sets the exponent of the backoff.
     */
    public int failureCount;
    public final ClockHelper clock;
    public long nextRetryTime;

    public static final long ONE_DAY_MILLIS = TimeUnit.HOURS.toMillis( 24L );
    public static final long THIRTY_MINUTES_MILLIS = TimeUnit.MINUTES.toMillis( 30L );

    public RetryPolicy()
    {
        // Lazily creates the shared Clock and ClockHelper singletons on first construction, so
        // later instances reuse the same helper.
        if( Clock.instance == null )
        {
            Clock.instance = new Clock();
        }
        Clock clock = Clock.instance;
        if( ClockHelper.instance == null )
        {
            ClockHelper.instance = new ClockHelper( clock );
        }
        this.clock = ClockHelper.instance;
    }

    public final void onHttpResponse( int responseCode )
    {
        synchronized( this )
        {
            // 2xx, 401 and 404 reset the failure count
            if( ( responseCode < 200 || responseCode >= 300 ) && responseCode != 401 && responseCode != 404 )
            {
                failureCount++;
                long nextRetryTimeMillis;
                synchronized( this )
                {
                    // 429 and 5xx back off exponentially with jitter, other errors wait a full day
                    if( responseCode == 429 || ( responseCode >= 500 && responseCode < 600 ) )
                    {
                        // Worked numbers: with failureCount 3, the delay is 8 plus a jitter of 0
                        // to 999, taken as milliseconds; from failureCount 21 (2,097,152) on, the
                        // 1,800,000 ms cap applies.
                        double delay = Math.pow( 2.0, failureCount );
                        clock.getClass();
                        nextRetryTimeMillis = (long) Math.min( delay + (long) ( Math.random() * 1000.0 ), THIRTY_MINUTES_MILLIS );
                    }
                    else
                    {
                        // Any other failing code, such as 400 or 403, waits 24 hours.
                        nextRetryTimeMillis = ONE_DAY_MILLIS;
                    }
                }
                clock.clock.getClass();
                nextRetryTime = System.currentTimeMillis() + nextRetryTimeMillis;
            }
            else
            {
                synchronized( this )
                {
                    failureCount = 0;
                }
            }
        }
    }

}
