/*
 * Adds nothing to ViewPositionListener; it only gives that contract a timeline-specific name.
 */
package app.timeline3;

import app.ui2.ViewPositionListener;

public interface TimelineListView extends ViewPositionListener {
}
