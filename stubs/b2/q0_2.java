// Stand-in for androidx.transition.Transition under its renamed name, realised as a real
// TransitionSet holding the actual transition(s); b is the start delay and c the duration
// (negative: unset), which the held transitions use.
package b2;

import androidx.transition.Transition;
import androidx.transition.TransitionSet;

public class q0_2 extends TransitionSet {
    public long b = -1;
    public long c = -1;

    public q0_2() {
        setOrdering(ORDERING_TOGETHER);
    }

    public q0_2(Transition transition) {
        this();
        addTransition(transition);
    }

    @Override
    public long getStartDelay() {
        return b >= 0 ? b : super.getStartDelay();
    }

    @Override
    public long getDuration() {
        return c >= 0 ? c : super.getDuration();
    }
}
