/*
 * Declares what a timeline screen must offer: clearing, showing items at a position, and showing a
 * timeline.
 */
package app.timeline;

import java.util.List;

import app.ui2.BaseView;
import jp.co.calsazo.brabebex.model.TimelineCombinatorDTO;

public interface TimelineView extends BaseView {
    void clearTimeline();

    void showItems(int position, List<?> list);

    void showTimeline(TimelineCombinatorDTO timelineCombinatorDTO);
}
