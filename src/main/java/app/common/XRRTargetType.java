package app.common;

/**
 * Marks a list adapter whose rows are badges (BadgeListAdapter); it adds no members to the
 * adapter.
 */
public interface XRRTargetType {
}
