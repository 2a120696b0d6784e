// Stand-in for androidx.transition.Fade under its renamed name: a real Fade inside the renamed
// Transition, timed by the start delay (b) and duration (c) set on it.
package b2;

import androidx.transition.Fade;

public class v_2 extends q0_2 {
    public v_2() {
        addTransition(new Fade() {
            @Override
            public long getStartDelay() {
                return v_2.this.b >= 0 ? v_2.this.b : super.getStartDelay();
            }

            @Override
            public long getDuration() {
                return v_2.this.c >= 0 ? v_2.this.c : super.getDuration();
            }
        });
    }
}
