/*
 * Turns a SearchQueryDTO into a query map and sends a room or account search through the REST
 * service; a SearchResponseCallback takes each response and reports it to the SearchResultView.
 * Both searches always send offset, and add every other filter only when it is set, meaning a
 * non-empty keyword or a nonzero number. Room searches use callback kind 0 and user searches kind
 * 1, and the boolean argument becomes the callback's showProgress. ApiUtils.subscribe and
 * ApiUtils.dispose both take this presenter, and finalize() also calls dispose().
 */
package app.search2;

import app.observable.AppUtils;
import app.context.ApiUtils;
import app.api.ApiClient;

import java.util.HashMap;

import jc.g_2;

import jp.co.calsazo.brabebex.model.SearchQueryDTO;

import app.dialog2.LazyProvider;

import app.presenter.NavigationHost;

import q7.b_2;

import y7.a_2;

public final class SearchPresenter implements NavigationHost {
    public final SearchResultView view;
    public final g_2 dispose;

    public SearchPresenter(SearchResultView searchResultView) {
        b_2.z(searchResultView, "view");
        this.view = searchResultView;
        this.dispose = new g_2(LazyProvider.variant14::invoke);
    }

    public final void searchRooms(SearchQueryDTO searchQueryDTO, boolean z) {
        b_2.z(searchQueryDTO, "searchQueryDTO");
        HashMap hashMap = new HashMap();
        // offset is sent even when it is zero, so the first page goes out as offset "0".
        hashMap.put("offset", String.valueOf(searchQueryDTO.getOffset()));
        String keyword = searchQueryDTO.getKeyword();
        // Null and empty keywords are both left out, but a keyword made only of spaces is still
        // sent.
        if (keyword != null && keyword.length() != 0) {
            hashMap.put("keyword", String.valueOf(searchQueryDTO.getKeyword()));
        }
        // For every numeric field, zero means "no filter", so 0 is never sent: is_casting 1 sends
        // "1", while is_casting 0 leaves the key out.
        if (searchQueryDTO.is_casting() != 0) {
            hashMap.put("is_casting", String.valueOf(searchQueryDTO.is_casting()));
        }
        if (searchQueryDTO.getMin_user_in_room() != 0) {
            hashMap.put("min_user_in_room", String.valueOf(searchQueryDTO.getMin_user_in_room()));
        }
        if (searchQueryDTO.getFollowed_creator() != 0) {
            hashMap.put("followed_creator", String.valueOf(searchQueryDTO.getFollowed_creator()));
        }
        if (searchQueryDTO.getSearch_all() != 0) {
            hashMap.put("search_all", String.valueOf(searchQueryDTO.getSearch_all()));
        }
        // Example: offset 20, keyword "math" and every other field 0 give {offset=20,
        // keyword=math}.
        ApiUtils.subscribe(this, AppUtils.getRestService().searchRooms(hashMap), new SearchResponseCallback(z, this, 0));
    }

    public final void searchUsers(SearchQueryDTO searchQueryDTO, boolean z) {
        b_2.z(searchQueryDTO, "searchQueryDTO");
        HashMap hashMap = new HashMap();
        // Offset and keyword are handled as in searchRooms, then the user-specific filters follow.
        hashMap.put("offset", String.valueOf(searchQueryDTO.getOffset()));
        String keyword = searchQueryDTO.getKeyword();
        if (keyword != null && keyword.length() != 0) {
            hashMap.put("keyword", String.valueOf(searchQueryDTO.getKeyword()));
        }
        if (searchQueryDTO.getScholastic() != 0) {
            hashMap.put("scholastic", String.valueOf(searchQueryDTO.getScholastic()));
        }
        if (searchQueryDTO.getSchool() != 0) {
            hashMap.put("school", String.valueOf(searchQueryDTO.getSchool()));
        }
        if (searchQueryDTO.getClub() != 0) {
            hashMap.put("club", String.valueOf(searchQueryDTO.getClub()));
        }
        if (searchQueryDTO.getPrefecture() != 0) {
            hashMap.put("prefecture", String.valueOf(searchQueryDTO.getPrefecture()));
        }
        if (searchQueryDTO.getFollowing() != 0) {
            hashMap.put("following", String.valueOf(searchQueryDTO.getFollowing()));
        }
        if (searchQueryDTO.getFollower() != 0) {
            hashMap.put("follower", String.valueOf(searchQueryDTO.getFollower()));
        }
        if (searchQueryDTO.getMin_follower() != 0) {
            hashMap.put("min_follower", String.valueOf(searchQueryDTO.getMin_follower()));
        }
        if (searchQueryDTO.getCertified() != 0) {
            hashMap.put("certified", String.valueOf(searchQueryDTO.getCertified()));
        }
        if (searchQueryDTO.getSearch_all() != 0) {
            hashMap.put("search_all", String.valueOf(searchQueryDTO.getSearch_all()));
        }
        ApiUtils.subscribe(this, AppUtils.getRestService().searchAccounts(hashMap), new SearchResponseCallback(z, this, 1));
    }

    @Override
    public a_2 getState() {
        // Returns the value of the holder built in the constructor from LazyProvider.variant14,
        // cast to a_2.
        return (a_2) this.dispose.a();
    }

    @Override
    public final void finalize() {
        dispose();
    }

    public final void dispose() {
        ApiUtils.dispose(this);
    }
}
