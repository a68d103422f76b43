// Stand-in for androidx.databinding's DataBindingComponent: the binding adapters' provider that the binding compiler would generate; the app's layouts use none, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
