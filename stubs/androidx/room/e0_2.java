// Stand-in for Room's RoomOpenHelper under its renamed name: the open-helper callback that runs
// the generated delegate's hooks (create, open, destructive migration, schema validation).
package androidx.room;

import w1.a_2;

public class e0_2 {
    public final c_2 configuration;
    public final c0_2 delegate;

    public e0_2(c_2 configuration, c0_2 delegate) {
        this.configuration = configuration;
        this.delegate = delegate;
    }

    public void onCreate(a_2 db) {
        delegate.createAllTables(db);
        delegate.onCreate(db);
    }

    public void onUpgrade(a_2 db, int oldVersion, int newVersion) {
        delegate.onPreMigrate(db);
        delegate.dropAllTables(db);
        delegate.createAllTables(db);
        validate(db);
        delegate.onPostMigrate(db);
    }

    public void onDowngrade(a_2 db, int oldVersion, int newVersion) {
        onUpgrade(db, oldVersion, newVersion);
    }

    public void onOpen(a_2 db) {
        validate(db);
        delegate.onOpen(db);
    }

    private void validate(a_2 db) {
        d0_2 result = delegate.onValidateSchema(db);
        if (!result.isValid) {
            throw new IllegalStateException("Pre-packaged database has an invalid schema: " + result.expectedFoundMsg);
        }
    }
}
