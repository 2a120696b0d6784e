/*
 * The callbacks through which SearchResponseCallback delivers room and user search result lists.
 */
package app.search2;

import java.util.List;

import app.ui2.BaseView;

public interface SearchResultView extends BaseView {
    void showSearchResults(List list);

    void showRecommendedRooms(List list);
}
