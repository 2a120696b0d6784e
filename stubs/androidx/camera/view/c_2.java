// Stand-in for a renamed class merging small CameraX/transport lambdas: a() runs the pending
// frame-update task it was given (kind 0: a Runnable in first); as a cursor function, kind 6 reads
// the dropped-event rows (log_source, reason, events_dropped_count) of the transport event store
// into the given map, grouped by log source, and returns that map.
package androidx.camera.view;

import android.database.Cursor;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public final class c_2 implements Function<Object, Object> {
    private final int kind;
    private final Object first;
    private final Object second;
    private final Object third;

    public c_2(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public c_2(Runnable task) {
        this(0, task, null, null);
    }

    public void a() {
        if (first instanceof Runnable) {
            ((Runnable) first).run();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        Map<String, List<Map.Entry<Integer, Long>>> droppedByLogSource = (Map<String, List<Map.Entry<Integer, Long>>>) second;
        while (cursor.moveToNext()) {
            String logSource = cursor.getString(0);
            int reason = cursor.getInt(1);
            long count = cursor.getLong(2);
            List<Map.Entry<Integer, Long>> entries = droppedByLogSource.get(logSource);
            if (entries == null) {
                entries = new ArrayList<>();
                droppedByLogSource.put(logSource, entries);
            }
            entries.add(new AbstractMap.SimpleImmutableEntry<>(reason, count));
        }
        return droppedByLogSource;
    }
}
