package app.activity;

/** Marks an object that an activity may hand its events to (AppHelper). */
public interface ActivityListener {
}
