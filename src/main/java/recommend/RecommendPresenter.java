/*
 * Loads recommended users for a recommendation screen, orders them for display, and posts follows
 * for them. loadRecommendUsers reuses the JSON copy of the last list kept in MainApplication when
 * it is under two minutes old; otherwise it requests a fresh list. Either way, showRecommendUsers
 * sorts the users into the fragment's list and records every account id. postAccountIds then sends
 * those ids, and RecommendObserver reports the outcomes back to the view. Requests are registered
 * under this presenter and released by unregister.
 */
package recommend;

import app.observable.AppUtils;
import app.home.adapter.HomeAdapter;

import eventloop.t_2;

import com.google.gson.internal.bind.JsonTreeReader;

import dd.o0_2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jc.g_2;

import jp.co.calsazo.brabebex.MainApplication;
import jp.co.calsazo.brabebex.model.RecommendUserDTO;
import jp.co.calsazo.brabebex.model.RecommendUserListDTO;

import app.dialog2.LazyProvider;

import kc.j_2;

import app.context.ApiUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import v5.n_2;
import v5.p_2;
import v5.q_2;

import app.api.ApiClient;
import app.observable.AppUtils;

import app.presenter.NavigationHost;

import app.recommend.BaseRecommendFragment;

public final class RecommendPresenter implements NavigationHost {

    public final RecommendCallback view;
    public final g_2 repository;

    public final ArrayList<Integer> accountIds = new ArrayList<>();

    public RecommendPresenter(BaseRecommendFragment view) {
        super();
        this.view = view;
        this.repository = new g_2(LazyProvider.variant1::invoke);
    }

    @Override
    public final y7.a_2 getState() {
        return (y7.a_2) repository.a();
    }

    public final void loadRecommendUsers(boolean isFirst) {
        String json = MainApplication.Companion.getCurrentScreen();
        // A first-time user's list skips the cache and is asked for with is_first 1 instead of 0.
        if (!isFirst && json != null) {
            n_2 gson = new n_2();
            Object parsed;
            try {
                q_2 cacheJson = u5.z_2.H(json);
                if (RecommendUserListDTO.class.isArray() && !(cacheJson instanceof p_2)) {
                    p_2 jsonArray = new p_2();
                    jsonArray.b(cacheJson);
                    Type listType = new com.google.gson.reflect.TypeToken<RecommendUserListDTO>() {}.getType();
                    parsed = gson.b(new JsonTreeReader(jsonArray.element), listType);
                } else {
                    parsed = gson.c(RecommendUserListDTO.class, json);
                }
            } catch (Exception e) {
                // A malformed cache prints its trace and counts as absent, so the code below
                // clears it and fetches again.
                e.printStackTrace();
                parsed = null;
            }
            RecommendUserListDTO obj = (RecommendUserListDTO) parsed;
            // A cached list younger than two minutes is shown without a request
            if (obj != null && System.currentTimeMillis() - obj.getCacheTime() < TimeUnit.MINUTES.toMillis(2)) {
                List<RecommendUserDTO> recommendUsers = obj.getRecommendUsers();
                if (recommendUsers != null) {
                    showRecommendUsers(recommendUsers);
                }
                return;
            }
            // A stale cache is dropped so that showRecommendUsers stores the new response with a
            // fresh timestamp. For example, a list cached 90 s ago is under the 120000 ms limit
            // and was shown above, while one cached 150 s ago ends up here.
            MainApplication.Companion.setCurrentScreen(null);
        }

        // The mode 0 observer sends the returned list back into showRecommendUsers.
        ApiUtils.subscribe(this,
                AppUtils.getRestService().getRecommendedUsers(isFirst ? 1 : 0),
                new RecommendObserver(this, 0));
    }

    public final void postAccountIds() {
        try {
            JSONObject json = new JSONObject();
            // This sends accountIds exactly as the last showRecommendUsers left them; ids 5 and 7
            // give {"account_ids":[5,7]}. An empty list still posts an empty array.
            json.put("account_ids", new JSONArray(accountIds));
            String jsonString = json.toString();
            q7.b_2.y(jsonString, "json.toString()");
            o0_2 requestBody = x.a_2.o(jsonString, u5.z_2.F("application/json; charset=utf-8"));
            ApiUtils.subscribe(this,
                    AppUtils.getRestService().addFollower(requestBody),
                    new RecommendObserver(this, 1));
        } catch (JSONException e) {
            // The JSONException is rethrown unchecked instead of being wrapped.
            throw sneakyThrow(e);
        }
    }

    /**
     * Skipping follows nobody and moves on the same way a completed follow does.
     */
    public final void doneSkipFollow() {
        view.onSucceeded();
    }

    public final void showRecommendUsers(List<RecommendUserDTO> list) {
        BaseRecommendFragment baseRecommendFragment = (BaseRecommendFragment) this.view;
        // A cache is written only when none exists. A list shown from cache therefore keeps its
        // original time and expires two minutes after it was first fetched.
        if (MainApplication.Companion.getCurrentScreen() == null) {
            RecommendUserListDTO recommendUserListDTO = new RecommendUserListDTO(list, System.currentTimeMillis());
            String g = new n_2().g(recommendUserListDTO);
            q7.b_2.y(g, "gson.toJson(obj)");
            MainApplication.Companion.setCurrentScreen(g);
        }
        // Users fall into four buckets: certified users; users with a last cast time but no
        // related type and no time scope; users with all three set; and everyone else.
        ArrayList certifiedUsers = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList3 = new ArrayList();

        // Nine slots, filled through addUserToGroup at indexes 0, 3 and 6 for the three time-scope
        // groups. They are walked in index order further down.
        List listOf = t_2.J(new ArrayList[]{new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList()});
        for (RecommendUserDTO recommendUserDTO : list) {
            if (recommendUserDTO.getCertifiedUser() == 1) {
                certifiedUsers.add(recommendUserDTO);
            } else if (recommendUserDTO.getLastCastTime() == null || recommendUserDTO.getRelatedType() != null || recommendUserDTO.getTimeScope() != null) {
                if (recommendUserDTO.getLastCastTime() != null && recommendUserDTO.getRelatedType() != null && recommendUserDTO.getTimeScope() != null) {
                    Integer timeScope = recommendUserDTO.getTimeScope();
                    int i2 = baseRecommendFragment.typeGroupOne;
                    // A user with all three fields set whose timeScope matches none of the three
                    // group types goes into no bucket. That user is absent from the displayed
                    // list, but their id is still recorded below.
                    if (timeScope == null || timeScope.intValue() != i2) {
                        int i3 = baseRecommendFragment.typeGroupTwo;
                        if (timeScope == null || timeScope.intValue() != i3) {
                            int i4 = baseRecommendFragment.typeGroupThree;
                            if (timeScope != null && timeScope.intValue() == i4) {
                                recommendUserDTO.setGroupColor(-16776961);
                                baseRecommendFragment.addUserToGroup(recommendUserDTO, listOf, 6);
                            }
                        } else {
                            recommendUserDTO.setGroupColor(-16711936);
                            baseRecommendFragment.addUserToGroup(recommendUserDTO, listOf, 3);
                        }
                    } else {
                        recommendUserDTO.setGroupColor(-65536);
                        baseRecommendFragment.addUserToGroup(recommendUserDTO, listOf, 0);
                    }
                } else {
                    arrayList3.add(recommendUserDTO);
                }
            } else {
                recommendUserDTO.setGroupColor(-256);
                arrayList2.add(recommendUserDTO);
            }
        }
        // Display order is certified users, then the cast-time-only bucket, then the grouped
        // slots, then the remainder.
        ArrayList arrayList = baseRecommendFragment.users;
        arrayList.clear();
        arrayList.addAll(certifiedUsers);
        arrayList.addAll(arrayList2);
        Iterable iterable = listOf;
        Collection<RecommendUserDTO> destination = new ArrayList();
        for (Object element : iterable) {
            j_2.q0((Iterable) element, (Collection) destination);
        }
        arrayList.addAll(destination);
        arrayList.addAll(arrayList3);
        // Follow is enabled only when at least one user is shown.
        baseRecommendFragment.setFollowEnabled(!arrayList.isEmpty());
        HomeAdapter recommendAdapter = baseRecommendFragment.adapter;
        if (recommendAdapter != null) {
            recommendAdapter.notifyDataSetChanged();
        }
        // Ids come from the whole input list, not the displayed one, so postAccountIds follows
        // every recommended user.
        accountIds.clear();
        for (RecommendUserDTO recommendUserDTO2 : list) {
            ArrayList arrayList4 = accountIds;
            int accountId = recommendUserDTO2.getAccountId();
            arrayList4.add(Integer.valueOf(accountId));
        }
    }

    public void unregister() {
        ApiUtils.dispose(this);
    }

    @Override
    public final void finalize() {
        // Releases the presenter's subscriptions, passing the same key used with
        // ApiUtils.subscribe, when the presenter is collected.
        unregister();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original exception object is thrown unchanged. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
