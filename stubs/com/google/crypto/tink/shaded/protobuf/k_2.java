// Stand-in for a renamed option key of an RPC stub (gRPC CallOptions.Key style): a debug name, a
// default value and the kind of stub it marks.
package com.google.crypto.tink.shaded.protobuf;

public final class k_2 {
    public final String name;
    public final Object defaultValue;
    public final int kind;

    public k_2(String name, Object defaultValue, int kind) {
        if (name == null) {
            throw new NullPointerException("debugString");
        }
        this.name = name;
        this.defaultValue = defaultValue;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return name;
    }
}
