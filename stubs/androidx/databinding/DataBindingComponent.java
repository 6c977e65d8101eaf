/*
 * Stand-in for the data-binding runtime's DataBindingComponent: the generated interface through
 * which bindings reach binding adapters. This app's layouts use no adapter, so it has no member.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
