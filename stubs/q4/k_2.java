package q4;

/**
 * Stands in for the renamed base of Material's BottomSheetBehavior as the code holds it: a(state)
 * moves the sheet to that state (BottomSheetBehavior.STATE_*; 3 expanded).
 */
public abstract class k_2 {
    public abstract void a(int state);
}
