// Stand-in for androidx.lifecycle.ViewModelProvider.Factory under its renamed name (its create
// methods return the renamed ViewModel, t0_2): create(Class)
// makes the view model; create(Class, extras) takes creation extras (o1.b_2) as well.
package androidx.lifecycle;

public interface v0_2 {
    t0_2 create(Class modelClass);

    t0_2 create(Class modelClass, o1.b_2 extras);
}
