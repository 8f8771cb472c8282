package callbacks;

/** Told of the lifecycle of the screen or component it is attached to. */
public interface LifecycleCallbacks {
    void onCreate();

    void onDestroy();

    void onPause();

    void onResume();
}
