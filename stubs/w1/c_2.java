package w1;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/** Stands in for SupportSQLiteOpenHelper.Configuration: wraps the real configuration. */
public final class c_2 {
    public final SupportSQLiteOpenHelper.Configuration real;

    public c_2(Context context, String name, SupportSQLiteOpenHelper.Callback callback, boolean useNoBackupDirectory) {
        this.real = SupportSQLiteOpenHelper.Configuration.builder(context)
                .name(name)
                .callback(callback)
                .noBackupDirectory(useNoBackupDirectory)
                .build();
    }
}
