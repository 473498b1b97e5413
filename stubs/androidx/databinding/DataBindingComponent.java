// Stands in for the androidx data-binding runtime (androidx.databinding:databinding-runtime, not
// served here): the component interface that the data-binding compiler generates. The project's
// binding adapters are all static, so it has no getters.
package androidx.databinding;

public interface DataBindingComponent {
}
