package app.content;

/**
 * A receiver of the values a picker dialog hands back (an item, a time); PickerListener
 * implements it next to the pickers' own listener types.
 */
public interface DataListener {
}
