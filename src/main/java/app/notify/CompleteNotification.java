package app.notify;

/**
 * The complete notification singleton that signals the completion of some sequence.
 */
public enum CompleteNotification {
    /**
     * The only constant, so an identity check is enough to recognise completion.
     */
    COMPLETE;

    @Override
    public final String toString() {
        return "NotificationLite.Complete";
    }
}
