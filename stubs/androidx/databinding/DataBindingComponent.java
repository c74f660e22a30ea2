// Stand-in for androidx.databinding:databinding-runtime's DataBindingComponent (not served): the app declares no component getters.
package androidx.databinding;

public interface DataBindingComponent {
}
