/*
 * Exposes one shared constant, built once in the static initializer from the name
 * internal-stub-type and the values null and 4.
 */
package app.stub;

import com.google.crypto.tink.shaded.protobuf.k_2;

import java.util.logging.Logger;

public abstract class InternalStubHolder {
    public static final k_2 STUB_TYPE;
    static {
        Logger.getLogger(InternalStubHolder.class.getName());
        STUB_TYPE = new k_2("internal-stub-type", null, 4);
    }
}
