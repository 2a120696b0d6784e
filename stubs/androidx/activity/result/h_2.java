// Stand-in for RxJava 2's AppendOnlyLinkedArrayList (capacity 4) under its renamed name: a is the
// capacity, c the head array; the last slot of each array links to the next. a(value) appends.
package androidx.activity.result;

public final class h_2 {
    public final int a;
    public final Object[] c;
    private Object[] tail;
    private int offset;

    public h_2() {
        this(4);
    }

    public h_2(int capacity) {
        this.a = capacity;
        this.c = new Object[capacity + 1];
        this.tail = c;
    }

    public void a(Object value) {
        if (offset == a) {
            Object[] next = new Object[a + 1];
            tail[a] = next;
            tail = next;
            offset = 0;
        }
        tail[offset++] = value;
    }
}
