package x3;

import com.google.android.datatransport.Priority;

/**
 * Stands in for the transport library's PriorityMapping: b(value) is the Priority stored as that
 * integer (0 DEFAULT, 1 VERY_LOW, 2 HIGHEST).
 */
public final class a_2 {
    private a_2() {
    }

    public static Priority b(int value) {
        switch (value) {
            case 0:
                return Priority.DEFAULT;
            case 1:
                return Priority.VERY_LOW;
            case 2:
                return Priority.HIGHEST;
            default:
                throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
    }
}
