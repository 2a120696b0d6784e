/*
 * Callback holding a barcode scan fragment and an index, both set once at construction; it has no
 * behaviour of its own.
 */
package fenvinex.ui;

import app.callback.AbstractCallback;

public final class IndexedOwnerRef extends AbstractCallback {

    public final int index;
    public final BarcodeScanFragment owner;

    public IndexedOwnerRef(BarcodeScanFragment owner, int index) {
        super();
        this.index = index;
        this.owner = owner;
    }

}
