/*
 * Checks how RetryPolicy turns one HTTP status into a failure count and a next retry time. 429,
 * 500 and 503 back off, growing with each failure up to thirty minutes, and 400 waits a day. 200,
 * 401 and 404 reset the count without moving the retry time.
 */
package net.torbeto;

import static org.junit.Assert.*;

import org.junit.Test;

public class RetryPolicyTest {
    /**
     * The delay is nextRetryTime minus the clock read just before the call, so it can exceed the
     * real delay by the call's own duration.
     */
    private static long delayAfter(RetryPolicy policy, int code) {
        long before = System.currentTimeMillis();
        policy.onHttpResponse(code);
        return policy.nextRetryTime - before;
    }

    @Test
    public void backsOffOnThrottlingAndServerErrors() {
        RetryPolicy policy = new RetryPolicy();
        long first = delayAfter(policy, 429);
        // The first backoff must be at least 2 ms and the second at least 4 ms, both under 1100
        // ms.
        assertTrue(first >= 2 && first < 1100);
        long second = delayAfter(policy, 503);
        assertEquals(2, policy.failureCount);
        assertTrue(second >= 4 && second < 1100);
        // A count of 40 checks that the delay stops at THIRTY_MINUTES_MILLIS instead of growing
        // further.
        policy.failureCount = 40;
        long capped = delayAfter(policy, 500);
        assertTrue(capped >= RetryPolicy.THIRTY_MINUTES_MILLIS && capped < RetryPolicy.THIRTY_MINUTES_MILLIS + 100);
    }

    @Test
    public void otherFailuresWaitADay() {
        RetryPolicy policy = new RetryPolicy();
        long delay = delayAfter(policy, 400);
        assertTrue(delay >= RetryPolicy.ONE_DAY_MILLIS && delay < RetryPolicy.ONE_DAY_MILLIS + 100);
        assertEquals(1, policy.failureCount);
    }

    @Test
    public void successAndAuthOrMissingResetTheCount() {
        RetryPolicy policy = new RetryPolicy();
        for (int code : new int[]{200, 401, 404}) {
            // Two 500s make the count 2 first, so each code is checked against a non-zero count
            // and an already set retry time.
            policy.onHttpResponse(500);
            policy.onHttpResponse(500);
            long next = policy.nextRetryTime;
            policy.onHttpResponse(code);
            assertEquals(0, policy.failureCount);
            assertEquals(next, policy.nextRetryTime);
        }
    }
}
