package locationutils;

/**
 * The device location last taken by a weather screen; the radar page and the requests read it.
 */
public final class LocationStore {
    public static double latitude;
    public static double longitude;

    private LocationStore() {
    }
}
