package p1;

import androidx.lifecycle.SavedStateHandle;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stands in for lifecycle's SavedStateHandlesVM, the view model that keeps the SavedStateHandle of
 * each key for its owner.
 */
public final class b_2 extends androidx.lifecycle.t0_2 {
    public final Map<String, SavedStateHandle> handles = new LinkedHashMap<>();
}
