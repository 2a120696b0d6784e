// Stand-in for androidx.lifecycle.ViewModel under its renamed name.
package androidx.lifecycle;

public abstract class t0_2 extends ViewModel {
}
