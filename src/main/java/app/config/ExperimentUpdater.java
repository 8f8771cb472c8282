package app.config;

import com.google.firebase.abt.AbtException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Holds the experiments in force; an update replaces them all, and each must name its experiment and variant. */
public final class ExperimentUpdater {
    private volatile List<Map<String, String>> active = new ArrayList<>();

    public final void updateExperiments(List<Map<String, String>> experiments) throws AbtException {
        for (Map<String, String> experiment : experiments) {
            if (experiment.get("experimentId") == null || experiment.get("variantId") == null) {
                throw new AbtException("The experiment is missing its experimentId or variantId: " + experiment);
            }
        }
        active = new ArrayList<>(experiments);
    }

    public final List<Map<String, String>> getActiveExperiments() {
        return active;
    }
}
