package tc;

/** Stands in for Kotlin's Function2 (kotlin.jvm.functions.Function2): it is one. */
public interface p_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    @Override
    Object invoke(Object p1, Object p2);
}
