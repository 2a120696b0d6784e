package tc;

/** Stands in for Kotlin's Function0 (kotlin.jvm.functions.Function0): it is one. */
public interface a_2 extends kotlin.jvm.functions.Function0<Object> {
    @Override
    Object invoke();
}
