// Stand-in for the DataBindingComponent the data-binding compiler generates per app (not run here): no binding adapter asks for a component.
package androidx.databinding;

public interface DataBindingComponent {
}
