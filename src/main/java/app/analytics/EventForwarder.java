/*
 * Passes each event to the hub's current listener while holding the hub's lock; while that
 * listener is still the DeferredEventListener placeholder, the event is also appended to the hub's
 * pending list.
 */
package app.analytics;

import app.analytics.events.AnalyticsEvent;
import app.analytics.events.DeferredEventListener;
import app.analytics.events.EventListener;

public final class EventForwarder implements EventListener
{

    public final AnalyticsHub target;

    @Override
    public final void onEvent( AnalyticsEvent event )
    {
        synchronized( target )
        {
            if( target.listener instanceof DeferredEventListener )
            {
                target.pending.add( event );
            }
            target.listener.onEvent( event );
            return;
        }
    }

    public EventForwarder( AnalyticsHub target )
    {
        this.target = target;
    }

}
