// Stands in for the androidx.databinding.DataBindingComponent interface that the data binding compiler generates.
package androidx.databinding;

/**
 * Holds the instance binding adapters of the app. The app declares none, so the interface is empty.
 */
public interface DataBindingComponent {
}
