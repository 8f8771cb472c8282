/*
 * Routes analytics messages by origin: the bundle's "name" and "params" entries become an event
 * for the clx handler when params carries "_o" equal to "clx", and otherwise for the app handler.
 */
package app.analytics;

import android.os.Bundle;
import android.util.Log;

import java.util.Locale;

import app.analytics.connector.AnalyticsConnector;
import app.analytics.hub.EventSink;

public final class MessageListener implements AnalyticsConnector.AnalyticsConnectorListener {

    public EventSink clxHandler;
    public EventSink appHandler;

    public final void onAnalyticsMessage( final int messageId, Bundle bundle )
    {
        String message = String.format( Locale.US, "Analytics listener received message. ID: %d, Extras: %s", Integer.valueOf( messageId ), bundle );
        if( Log.isLoggable( "FirebaseCrashlytics", Log.VERBOSE ) )
        {
            Log.v( "FirebaseCrashlytics", message, null );
        }
        String name = bundle.getString( "name" );
        // A message without a name is dropped after logging.
        if( name != null )
        {
            int clxOrigin = 0;
            Bundle params = bundle.getBundle( "params" );
            if( params == null )
            {
                // Missing params become an empty bundle, which routes to the app handler because
                // it has no "_o" entry.
                params = new Bundle();
            }
            // Events whose origin is "clx" go to the clx handler
            if( "clx".equals( params.getString( "_o" ) ) )
            {
                clxOrigin = 1;
            }
            EventSink handler = ( clxOrigin == 0 ) ? appHandler : clxHandler;
            // Either handler may be unset, in which case the event is silently dropped.
            if( handler != null )
            {
                handler.handleEvent( params, name );
            }
        }
    }
}
