package androidx.databinding;

/**
 * The app's binding component, which the data-binding compiler writes into every app. No layout here uses
 * binding adapters of its own, so it declares nothing.
 */
public interface DataBindingComponent {
}
