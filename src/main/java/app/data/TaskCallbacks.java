/*
 * Callback object whose kind picks the body that apply runs, while its other callbacks behave the
 * same for every kind. Most apply kinds turn a SQLite database or cursor into a value: a list of
 * transport contexts, a count or id, a boolean, or one concatenated byte array. Two kinds rethrow
 * a timeout cause as v3.a_2. Kind 4 runs a query and passes a kind-8 instance along with the
 * cursor, because kind 8 reads that query's columns.
 */
package app.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.perf.v1.PerfMetric;

import java.util.ArrayList;
import java.util.List;

import app.context.ApiUtils;
import app.registry.TimedValue;
import app.ui2.BaseFragment;
import app.ui2.EmptyResponseObserver;
import app.ui2.ServiceProvider;

/**
 * Each instance fills one callback role. Methods that switch on kind dispatch by it, while accept,
 * b and onSuccess ignore it.
 */
public final class TaskCallbacks implements k3.h_2, u3.i_2, k3.e_2, OnSuccessListener, a8.c_2 {
    /* Selects which callback body runs. */
    public final int kind;
    
    public TaskCallbacks(int kind) {
        this.kind = kind;
    }
    
	@Override
	public final void accept(Object target) {
	    TimedValue value = (TimedValue)target;
        int defaultId = BaseFragment.DEFAULT_ID;
        ServiceProvider provider = ServiceProvider.INSTANCE ;
        h8.y_2 dispatcher = fc.c_2.a;
        // Subscribes ServiceProvider.INSTANCE to the request from h8.y_2.q().setOnline(). The
        // argument passed in is only cast, so a non-TimedValue throws ClassCastException.
        ApiUtils.subscribe(provider, h8.y_2.q().setOnline(), new EmptyResponseObserver());
	}
	
    @Override
    public final void b(Exception exception) {
    }
    
    @Override
    public final void onSuccess(Object state) {
        ((m7.j_2) state). halfClose() ;
    }
    
    @Override
    public final Object apply(Object input) {
        // Only kinds 4 through 12 have their own bodies; every other kind, including 0 to 3, falls
        // to the PerfMetric serialization at the end.
        switch (this.kind) {
            case 4: 
                SQLiteDatabase db = (SQLiteDatabase) input;
                String[] params = new String[0];
                k3.b_2 dbKey = u3.k_2.Y;
                // Returns only transport contexts that have at least one event, joined on
                // context_id; DISTINCT collapses a context with many events to one row.
                Cursor cursor = db.rawQuery(new StringBuilder ( "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id" ).toString(), params);
                return (List) u3.k_2.q(cursor, new TaskCallbacks(8));
            // Never returns; the timeout cause is wrapped in v3.a_2 with a fixed message.
            case 5: Throwable th = (Throwable) input; k3.b_2 dbKey2 = u3.k_2.Y; throw new v3.a_2("Timed out while trying to open db.", th);
            case 6:
                Cursor cursor2 = (Cursor) input;
                k3.b_2 dbKey4 = u3.k_2.Y;
                // With no row, kind 6 yields 0 while kind 9 yields null, so callers can tell an
                // empty result apart from a stored value.
                if (cursor2.moveToNext()) { return Long.valueOf(cursor2.getLong(0)); }
                return 0L;
            case 7: Throwable th2 = (Throwable) input; k3.b_2 dbKey5 = u3.k_2.Y; throw new v3.a_2("Timed out while trying to acquire the lock.", th2);
            case 8:
                Cursor cursor3 = (Cursor) input;
                k3.b_2 dbKey6 = u3.k_2.Y;
                ArrayList arrayList = new ArrayList();
                while (cursor3.moveToNext()) {
                    // Column 0 (_id) is not read; columns 1–3 supply the backend name, the
                    // priority ordinal and Base64 extras decoded with flags 0, and a null extras
                    // column stays null.
                    androidx.appcompat.app.e_2 builder = n3.i_2.a();
					String string = cursor3.getString(1);
                    builder.R(string);
                    int ordinal = cursor3.getInt(2);
                    builder.S(x3.a_2.b(ordinal));
                    String string2 = cursor3.getString(3);
                    builder.c = string2 == null ? null : Base64.decode(string2, 0);
					arrayList.add(builder.r());
                }
                return arrayList;
            case 9:
                Cursor cursor4 = (Cursor) input;
                k3.b_2 dbKey7 = u3.k_2.Y;
                if (cursor4.moveToNext()) { return Long.valueOf(cursor4.getLong(0)); }
                return null;
            case 10:
                Cursor cursor5 = (Cursor) input;
                k3.b_2 dbKey8 = u3.k_2.Y;
                // Kind 10 checks the row count without moving the cursor, whereas kind 11 advances
                // it.
                return Boolean.valueOf(cursor5.getCount() > 0);
            case 11:
                return Boolean.valueOf(((Cursor) input).moveToNext());
            case 12:
                Cursor cursor6 = (Cursor) input;
                k3.b_2 dbKey9 = u3.k_2.Y;
                ArrayList arrayList2 = new ArrayList();
                // Two passes: first sum the blob lengths, then copy each blob at a running offset.
                // For example, blobs of 3 and 5 bytes fill an 8-byte array with the second
                // starting at offset 3, and no rows give an empty array.
                int i8 = 0;
                while (cursor6.moveToNext()) {
                    byte[] blob = cursor6.getBlob(0);
                    arrayList2.add(blob);
					i8 += blob.length;
                }
                byte[] bArr2 = new byte[i8];
                int i9 = 0;
				for (int i10 = 0; i10 < arrayList2.size(); i10++) {
					byte[] bArr3 = (byte[]) arrayList2.get(i10);
					System.arraycopy(bArr3, 0, bArr2, i9, bArr3.length);
					i9 += bArr3.length;
                }
                return bArr2;
            default:
                // The default serializes the input as a PerfMetric; any other input type throws
                // ClassCastException.
                return ((PerfMetric) input) . toByteArray();
        }
    }
}
