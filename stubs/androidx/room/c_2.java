// Stand-in for Room's DatabaseConfiguration under its renamed name: a is the open-helper factory,
// b the context, c the database name.
package androidx.room;

import android.content.Context;

public class c_2 {
    /** SupportSQLiteOpenHelper.Factory over the renamed types: d(configuration) makes the helper. */
    public interface Factory {
        w1.e_2 d(w1.c_2 configuration);
    }

    public final Factory a;
    public final Context b;
    public final String c;

    public c_2(Factory factory, Context context, String name) {
        this.a = factory;
        this.b = context;
        this.c = name;
    }
}
