package app.list;

/**
 * Marks a row holder of a member list (MemberViewHolder); it adds no members.
 */
public interface ListItemHolder {
}
