package android.databinding;

/**
 * The data binding component interface; this app's bindings use no binding adapters, so it declares none.
 */
public interface DataBindingComponent {
}
