package androidx.databinding;

/**
 * The app declares no instance BindingAdapters, so the component has no getters.
 */
public interface DataBindingComponent {
}
