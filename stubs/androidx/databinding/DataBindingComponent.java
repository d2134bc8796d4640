// Stand-in for androidx.databinding.DataBindingComponent (databinding-runtime, not served on Maven
// Central). The app declares no instance adapters, so the generated interface has no getters.
package androidx.databinding;

public interface DataBindingComponent {
}
