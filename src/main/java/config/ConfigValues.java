package config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The measurement flag values read through the suppliers; reading {@link #entries} makes sure the
 * registry is loaded before a flag is read.
 */
public final class ConfigValues {
    public static final List<Object> entries = Collections.synchronizedList(new ArrayList<>());

    private ConfigValues() {
    }
}
