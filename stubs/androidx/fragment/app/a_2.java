// Stand-in for androidx.fragment.app.BackStackRecord (a FragmentTransaction) under its renamed
// name, handing on to a real transaction of the given FragmentManager. p is the
// reordering-allowed flag, applied when the transaction is committed.
package androidx.fragment.app;

import android.view.View;

public final class a_2 {
    private final FragmentTransaction transaction;
    public boolean p;

    public a_2(FragmentManager manager) {
        this.transaction = manager.beginTransaction();
    }

    /** replace(containerViewId, fragment, tag) */
    public a_2 f(int containerViewId, Fragment fragment, String tag) {
        transaction.replace(containerViewId, fragment, tag);
        return this;
    }

    /** doAddOp: opcode 1 adds, any other replaces. */
    public a_2 e(int containerViewId, Fragment fragment, String tag, int opcode) {
        if (opcode == 1) {
            transaction.add(containerViewId, fragment, tag);
        } else {
            transaction.replace(containerViewId, fragment, tag);
        }
        return this;
    }

    /** addSharedElement */
    public a_2 c(View sharedElement, String name) {
        transaction.addSharedElement(sharedElement, name);
        return this;
    }

    /** hide */
    public a_2 n(Fragment fragment) {
        transaction.hide(fragment);
        return this;
    }

    /** addToBackStack */
    public a_2 d(String name) {
        transaction.addToBackStack(name);
        return this;
    }

    /** commit */
    public int i() {
        transaction.setReorderingAllowed(p);
        return transaction.commit();
    }

    /** remove the fragment and commit. */
    public int o(Fragment fragment) {
        transaction.remove(fragment);
        return i();
    }
}
