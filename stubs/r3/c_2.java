package r3;

/**
 * Stands in for a renamed library enum of reasons whose only constant the code uses is
 * REASON_UNKNOWN (the reason given when none is known).
 */
public enum c_2 {
    REASON_UNKNOWN
}
