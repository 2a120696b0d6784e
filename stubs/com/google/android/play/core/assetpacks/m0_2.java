// Stand-in for protobuf-javalite's ArrayDecoders.Registers under its renamed name: the scratch
// values a decode step hands back (a int, b long, c object) and the extension registry in use.
package com.google.android.play.core.assetpacks;

import com.google.protobuf.ExtensionRegistryLite;

public final class m0_2 {
    public int a;
    public long b;
    public Object c;
    public final ExtensionRegistryLite d;

    public m0_2() {
        this(ExtensionRegistryLite.getEmptyRegistry());
    }

    public m0_2(ExtensionRegistryLite extensionRegistry) {
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        this.d = extensionRegistry;
    }
}
