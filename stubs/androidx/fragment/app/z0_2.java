// Stand-in for androidx.fragment.app.FragmentResultListener under its renamed name: e(result, key)
// receives a fragment result; the real listener entry point hands on to it.
package androidx.fragment.app;

import android.os.Bundle;

import androidx.annotation.NonNull;

public interface z0_2 extends FragmentResultListener {
    void e(Bundle result, String requestKey);

    @Override
    default void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
        e(result, requestKey);
    }
}
