/*
 * One callback object serving three interfaces, each casting the shared owner to a different type:
 * then() treats it as the RemoteConfig whose fetched configs were activated, onSuccess() as a
 * FragmentDaily receiving a location, and onAnalyticsBundle() as an AnalyticsHub. An instance may
 * only be registered for the callback matching its owner, since any other call fails the cast with
 * ClassCastException.
 */
package app.analytics;

import android.location.Location;
import android.os.Bundle;
import android.util.Log;

import com.google.android.material.navigation.NavigationBarView;
import com.google.firebase.abt.AbtException;
import com.weather.radar.liveforecast.livewidget.ui.fragments.daily.FragmentDaily;

import org.json.JSONException;

import app.analytics.hub.AnalyticsListener;
import app.config.RemoteConfig;
import app.config.store.ConfigContainer;
import app.config.store.ConfigMetadataStore;
import app.config.store.ConfigStorage;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ConfigCallbacks implements AnalyticsListener, Continuation, OnSuccessListener
{

    public final Object owner;

    @Override
    public Object then( Task task )
    {
        RemoteConfig remoteConfig = (RemoteConfig) owner;
        // Stays false for a failed task, so the continuation's result is then Boolean.FALSE; the
        // value is boxed because then() returns Object.
        boolean succeeded = false;

        remoteConfig.getClass();
        if( task.isSuccessful() )
        {
            ConfigMetadataStore metadataStore = remoteConfig.metadataStore;
            // Replaces the pending fetch with an already-completed task holding null, under the
            // store's lock.
            synchronized( metadataStore )
            {
                metadataStore.pendingFetch = Tasks.forResult( null );
            }
            ConfigStorage storage = metadataStore.storage;
            // The file is deleted while holding the storage lock, so no other code synchronized on
            // the storage interleaves with it.
            synchronized( storage )
            {
                storage.context.deleteFile( storage.fileName );
            }
            ConfigContainer container = (ConfigContainer) task.getResult();
            if( container == null )
            {
                Log.e( "FirebaseRemoteConfig", "Activated configs written to disk are null." );
            }
            else
            {
                // With no updater, the experiments are not parsed at all.
                if( remoteConfig.experimentUpdater != null )
                {
                    // Parse and update failures are only logged; they do not change the returned
                    // result.
                    try
                    {
                        remoteConfig.experimentUpdater.updateExperiments( RemoteConfig.parseExperiments( container.experiments ) );
                    }
                    catch( JSONException e )
                    {
                        Log.e( "FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e );
                    }
                    catch( AbtException e )
                    {
                        Log.w( "FirebaseRemoteConfig", "Could not update ABT experiments.", e );
                    }
                }
            }
            // Set even when the container was null, so true means only that the task itself
            // succeeded.
            succeeded = true;
        }
        return succeeded;
    }

    public ConfigCallbacks( Object owner )
    {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object object) {
        ( (FragmentDaily) owner ).onLocationReceived( (Location) object );
    }

    @Override
    public void onAnalyticsBundle( Bundle bundle )
    {
        ( (AnalyticsHub) owner ).handler.onAnalyticsBundle( bundle );
    }

}
