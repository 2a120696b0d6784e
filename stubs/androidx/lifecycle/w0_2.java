// Stand-in for androidx.lifecycle.ViewModelProvider.NewInstanceFactory under its renamed name; a is
// the shared instance (NewInstanceFactory.sInstance), created by the caller on first use.
package androidx.lifecycle;

public class w0_2 extends ViewModelProvider.NewInstanceFactory {
    public static w0_2 a;
}
