package app.text;

/** The platform's text direction rules, as {@link TextDirectionHeuristic}s. */
public final class TextDirectionHeuristics {
    /** Direction from the first strong character, left-to-right when there is none. */
    public static final TextDirectionHeuristic DEFAULT_HEURISTIC = new TextDirectionHeuristic() {
        @Override
        public boolean isRtl(CharSequence text, int start, int count) {
            return android.text.TextDirectionHeuristics.FIRSTSTRONG_LTR.isRtl(text, start, count);
        }
    };

    private TextDirectionHeuristics() {
    }
}
