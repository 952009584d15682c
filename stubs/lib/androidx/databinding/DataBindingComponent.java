// Stand-in for androidx data binding's runtime (no version is served): the component type that
// generated bindings and mappers take.
package androidx.databinding;

public interface DataBindingComponent {
}
