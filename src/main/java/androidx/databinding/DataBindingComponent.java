package androidx.databinding;

/**
 * What the data binding compiler generates when no binding adapter takes an instance: an empty
 * component interface that the bindings and DataBindingUtil pass along.
 */
public interface DataBindingComponent {
}
