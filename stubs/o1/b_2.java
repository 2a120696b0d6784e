package o1;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Stands in for lifecycle's CreationExtras (androidx.lifecycle.viewmodel.CreationExtras): it is one,
 * over a real map of extras.
 */
public class b_2 extends CreationExtras {
    public b_2(CreationExtras initial) {
        getMap$lifecycle_viewmodel_release().putAll(initial.getMap$lifecycle_viewmodel_release());
    }

    @Override
    public <T> T get(CreationExtras.Key<T> key) {
        return (T) getMap$lifecycle_viewmodel_release().get(key);
    }
}
