package android.databinding;

/**
 * Stands in for the component interface the data-binding compiler generates into an app. It is
 * empty: the app's only binding adapter, HNBindingAdapter, is called statically.
 */
public interface DataBindingComponent {
}
