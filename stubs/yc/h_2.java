package yc;

/**
 * Stands in for Kotlin's KProperty (kotlin.reflect.KProperty) as the compiler makes it for a
 * delegated property (the entries of a class's delegated-properties array): a real
 * PropertyReference1Impl, so it can be handed to any property delegate (getValue/setValue).
 */
public class h_2 extends kotlin.jvm.internal.PropertyReference1Impl {
    public h_2(Class owner, String name, String signature) {
        super(owner, name, signature, 0);
    }
}
