package t1;

import androidx.room.util.TableInfo;

import java.util.List;

/** Stands in for Room's TableInfo.ForeignKey: wraps the real foreign key, which does the comparing. */
public final class c_2 {
    public final TableInfo.ForeignKey real;

    public c_2(String referenceTable, String onDelete, String onUpdate, List<String> columnNames, List<String> referenceColumnNames) {
        this.real = new TableInfo.ForeignKey(referenceTable, onDelete, onUpdate, columnNames, referenceColumnNames);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof c_2 && real.equals(((c_2) other).real);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
