package l5;

import i.h_2;

/** Stands in for Tink's AndroidKeysetManager: holds the keyset its builder read or made; a() is getKeysetHandle(). */
public final class b_2 {
    private final h_2 keyset;

    public b_2(a_2 builder) {
        this.keyset = (h_2) builder.f;
    }

    public synchronized h_2 a() {
        return keyset;
    }
}
