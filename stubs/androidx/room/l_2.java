// Stand-in for Room's InvalidationTracker under its renamed name: the real tracker, with f the
// pending-refresh flag and h_3.i() scheduling a refresh of the observed tables' versions.
package androidx.room;

import java.util.Map;
import java.util.Set;

public class l_2 extends InvalidationTracker {
    public boolean f;
    public final Refresher h_3 = new Refresher();

    public l_2(RoomDatabase database, Map<String, String> shadowTablesMap, Map<String, Set<String>> viewTables, String... tableNames) {
        super(database, shadowTablesMap, viewTables, tableNames);
    }

    public final class Refresher {
        public void i() {
            refreshVersionsAsync();
        }
    }
}
