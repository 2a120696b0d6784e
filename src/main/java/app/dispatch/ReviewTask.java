package app.dispatch;

/**
 * The task a kind 1 valnetra.BitSetNode holds in place of a following node.
 */
public interface ReviewTask {
}
