/*
 * Gives the app one registered crash reporter: install() builds it over a controller with a crash
 * directory and a single-thread executor and registers it in the default ComponentRegistry, and
 * getInstance() looks it up again. log() and recordException() do no work on the calling thread
 * beyond capturing the time and thread; both submit a task to the report manager's event queue.
 */
package app.analytics;

import android.content.Context;
import android.util.Log;

import app.ads2.CrashlyticsController;
import app.ads2.EventQueue;
import app.ads2.EventTaskRunnable;
import app.ads2.LogMessageRunnable;
import app.ads2.RecordExceptionTask;

import java.io.File;
import java.util.concurrent.Executors;

import util.ComponentRegistry;

public final class CrashReporter
{

    public final CrashlyticsController controller;

    public CrashReporter( CrashlyticsController controller )
    {
        this.controller = controller;
    }

    /**
     * Creates the CrashReporter, keeping its files under the app's files dir (crash/), and
     * registers it; the Application calls this once at start-up.
     */
    public static CrashReporter install( Context context )
    {
        CrashReporter crashReporter = new CrashReporter( new CrashlyticsController( new File( context.getFilesDir(), "crash" ), Executors.newSingleThreadExecutor() ) );
        ComponentRegistry.getDefault().register( CrashReporter.class, crashReporter );
        return crashReporter;
    }

    public static CrashReporter getInstance()
    {
        // Fails with NullPointerException instead of returning null when install() has not
        // registered an instance.
        ComponentRegistry registry = ComponentRegistry.getDefault();
        CrashReporter crashReporter = registry.get( CrashReporter.class );
        if( crashReporter == null )
        {
            throw new NullPointerException( "FirebaseCrashlytics component is not present." );
        }
        return crashReporter;
    }

    public final void log( String message )
    {
        controller.getClass();
        // Log timestamps are relative to the controller's startTimeMillis; a start of 1,000 and a
        // current time of 4,500 give 3,500.
        long timestamp = System.currentTimeMillis() - controller.startTimeMillis;
        com.google.firebase.crashlytics.internal.common.ReportManager reportManager = controller.reportManager;
        reportManager.eventQueue.submit( new LogMessageRunnable( reportManager, timestamp, message ) );
    }

    public final void recordException( Throwable e )
    {
        // A null throwable is dropped with a warning instead of being queued.
        if( e == null )
        {
            Log.w( "FirebaseCrashlytics", "A null value was passed to recordException. Ignoring.", null );
            return;
        }
        com.google.firebase.crashlytics.internal.common.ReportManager reportManager = controller.reportManager;
        // Thread and time are captured here, before queuing, so the report names the caller's
        // thread and the moment of the call rather than the queue worker's.
        Thread currentThread = Thread.currentThread();
        reportManager.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        EventQueue eventQueue = reportManager.eventQueue;
        RecordExceptionTask recordExceptionTask = new RecordExceptionTask( reportManager, currentTimeMillis, e, currentThread );
        eventQueue.getClass();
        eventQueue.submit(new EventTaskRunnable(recordExceptionTask));
    }
}
