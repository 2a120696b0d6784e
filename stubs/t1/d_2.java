package t1;

/**
 * Stands in for Room's ForeignKeyWithSequence, one row of PRAGMA foreign_key_list: a the key id,
 * b the column's position in the key, c the column, d the referenced column; ordered by id then
 * position.
 */
public final class d_2 implements Comparable<d_2> {
    public final int a;
    public final int b;
    public final String c;
    public final String d;

    public d_2(int id, int sequence, String from, String to) {
        this.a = id;
        this.b = sequence;
        this.c = from;
        this.d = to;
    }

    @Override
    public int compareTo(d_2 other) {
        int byId = Integer.compare(a, other.a);
        return byId != 0 ? byId : Integer.compare(b, other.b);
    }
}
