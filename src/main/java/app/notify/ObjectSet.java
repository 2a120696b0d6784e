package app.notify;

public final class ObjectSet {
    /** The table. */
    public Object[] table;
    /** The mask for wrapping indexes into the table. */
    public int mask;
    /** The current number of occupied slots in the table. */
    public int size;
    /** The threshold to resize when the table is filled up. */
    public int maxSize;

    public ObjectSet() {
        // Capacity is the next power of two above 15. Here 32 - numberOfLeadingZeros(15) = 4, so c
        // = 16, mask = 15 and maxSize = 12.
        int c = 1 << 32 - Integer.numberOfLeadingZeros(15);
        this.mask = c - 1;
        this.maxSize = (int)(c * 0.75f);
        this.table = new Object[c];
    }

    /**
     * Adds the given value unless an equal one is already present, and doubles
     * the table once the threshold is reached.
     */
    public final void add(Object object) {

            Object  t = object;

            Object[] keys = this.table;
            int mask = this.mask;

            // Open addressing with linear probing, where null marks a free slot. A null object
            // throws here.
            int pos = mix(t.hashCode()) & mask;

            Object test = keys[pos];

            if (test != null) {
                if (test.equals(t)) {
                    return;
                }
                // Probing wraps through the mask and always ends, because resizing keeps at least
                // a quarter of the slots free.
                do {
                    pos = (pos + 1) & mask;
                    test = keys[pos];

                    if (test == null) {
                        break;
                    }
                    if (test.equals(t)) {
                        return;
                    }
                } while (true);
            }
            keys[pos] = t;
            int sz = ++size;
                // With 16 slots, the 12th insertion doubles the table to 32 slots with a threshold
                // of 24.
                if (sz >= this.maxSize) {
                Object[] k = table;
                int c = k.length;
                int newCap = c << 1;
                int nm = newCap - 1;

                Object[] newKeys = new Object[newCap];

                // Walks the old table from the end and rehashes exactly sz entries. sz equals the
                // number of occupied slots, so the inner scan always finds one.
                while (sz-- != 0) {
                    do {
                        --c;
                    } while (k[c] == null);

                    int np = mix(k[c].hashCode()) & nm;
                    if (newKeys[np] != null) {
                        do {
                            np = (np + 1) & nm;
                        } while (newKeys[np] != null);
                    }
                    newKeys[np] = k[c];
                }

                this.mask = nm;
                this.maxSize = (int)(newCap * 0.75f);
                this.table = newKeys;
            }
    }

    /**
     * Clears the given slot and moves the following entries of the same probe
     * chain back into the freed slots.
     */
    public final void shiftBack(int slot, int mask, Object[] keys) {
        // The slot must be occupied, since size is decremented unconditionally.
        --size;
        for (;;) {
            int next = slot + 1;
            for (;;) {
                next &= mask;
                Object test = keys[next];
                if (test == null) {
                    keys[slot] = null;
                    return;
                }
                int p = mix(test.hashCode()) & mask;

                // The entry moves into the gap only if its home slot p is not cyclically within
                // (slot, next]. Otherwise moving it would break its probe chain.
                if (slot <= next ? slot >= p || p > next : slot >= p && p > next) {
                    keys[slot] = test;
                    slot = next;
                    break;
                }
                next++;
            }
        }
    }

    private static int mix(int h) {
         int m = phiMix(h);
        // Folds the high bits into the low ones, so the mask also sees bits from the top of the
        // product.
        return m ^ (m >>> 16);
    }

    private static int phiMix(int h) {
        return h * -1640531527;
    }

}
