package tc;

/** Stands in for Kotlin's Function1 (kotlin.jvm.functions.Function1): it is one. */
public interface l_2 extends kotlin.jvm.functions.Function1<Object, Object> {
    @Override
    Object invoke(Object p1);
}
