// The app's own renamed Kotlin lambda singleton the battle room passes as the result callback of
// resumeCast: the call's result is not needed, so the callback takes it and returns Unit.
package androidx.lifecycle;

import kotlin.Unit;

public final class n0_2 implements kotlin.jvm.functions.Function1<Object, Object> {
    public static final n0_2 X = new n0_2();

    private n0_2() {
    }

    @Override
    public Object invoke(Object result) {
        return Unit.INSTANCE;
    }
}
