package factory;

/**
 * Builds the subscription container of a presenter: each constant serves one presenter kind and
 * returns a new, empty container (y7.a_2) when its presenter first reads its state.
 */
public final class SubscriptionFactory implements tc.a_2 {
    public static final SubscriptionFactory ROOM = new SubscriptionFactory();
    public static final SubscriptionFactory ROOM_SCHEDULE = new SubscriptionFactory();
    public static final SubscriptionFactory FRIEND_LIST = new SubscriptionFactory();

    @Override
    public Object invoke() {
        return new y7.a_2();
    }
}
