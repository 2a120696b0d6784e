package t1;

import androidx.room.util.TableInfo;

import java.util.List;

/** Stands in for Room's TableInfo.Index: wraps the real index, which does the comparing. */
public final class e_2 {
    public final TableInfo.Index real;

    public e_2(String name, boolean unique, List<String> columns, List<String> orders) {
        this.real = new TableInfo.Index(name, unique, columns, orders);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof e_2 && real.equals(((e_2) other).real);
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
