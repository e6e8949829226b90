package androidx.databinding;

/**
 * The app declares no instance binding adapters, so the component has no methods. The Gradle
 * plugin would generate this interface; here it is written by hand.
 */
public interface DataBindingComponent {
}
