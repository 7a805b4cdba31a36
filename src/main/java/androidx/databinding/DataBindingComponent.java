package androidx.databinding;

/**
 * The component the data-binding compiler generates for this app. The app's binding adapters are
 * all static, so it has no getters; bindings only pass it along (DataBindingUtil's default is null).
 */
public interface DataBindingComponent {
}
