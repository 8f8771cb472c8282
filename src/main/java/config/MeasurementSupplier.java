package config;

/** Supplies the current value of one measurement flag. */
public interface MeasurementSupplier {
    Object fetchMeasurements();
}
