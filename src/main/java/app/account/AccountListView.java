/*
 * View contract for showing either the full account list or a list of search results.
 */
package app.account;

import java.util.List;

import app.ui2.BaseView;

public interface AccountListView extends BaseView {
    void showAccountList(List list);
    void showSearchResults(List list);
}
