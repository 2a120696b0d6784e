// Stand-in for Room's RoomOpenHelper.Delegate under its renamed name: the generated database's
// schema hooks, over the renamed SupportSQLiteDatabase (w1.a_2); a is the schema version.
package androidx.room;

import w1.a_2;

public abstract class c0_2 {
    public final int a;

    public c0_2(int version) {
        this.a = version;
    }

    public abstract void createAllTables(a_2 db);

    public abstract void dropAllTables(a_2 db);

    public abstract void onCreate(a_2 db);

    public abstract void onOpen(a_2 db);

    public abstract void onPreMigrate(a_2 db);

    public abstract void onPostMigrate(a_2 db);

    public abstract d0_2 onValidateSchema(a_2 db);
}
