// Stands in for the fragment library's package-private FragmentManagerViewModel factory: lets code
// outside the package make the library's own view model of a fragment manager.
package androidx.fragment.app;

import androidx.lifecycle.ViewModel;

public final class FragmentViewModels {
    private FragmentViewModels() {
    }

    public static ViewModel newFragmentManagerViewModel(boolean stateAutomaticallySaved) {
        return new FragmentManagerViewModel(stateAutomaticallySaved);
    }
}
