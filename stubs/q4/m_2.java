package q4;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** Stands in for Material's BottomSheetBehavior: hands on to the real behaviour of a sheet. */
public final class m_2 extends k_2 {
    public final BottomSheetBehavior<View> real;

    public m_2(BottomSheetBehavior<View> real) {
        this.real = real;
    }

    /** setState(state). */
    @Override
    public void a(int state) {
        real.setState(state);
    }
}
