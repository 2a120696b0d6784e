package s1;

/** Stands in for Room's Migration (androidx.room.migration.Migration): it is one. */
public abstract class a_2 extends androidx.room.migration.Migration {
    protected a_2(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
