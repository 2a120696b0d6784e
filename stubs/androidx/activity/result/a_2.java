// Stand-in for androidx.activity.result.ActivityResultCallback under its renamed name: a(result)
// receives the result; the real callback entry point hands on to it.
package androidx.activity.result;

public interface a_2 extends ActivityResultCallback<Object> {
    void a(Object result);

    @Override
    default void onActivityResult(Object result) {
        a(result);
    }
}
