// Stand-in for the app's own backend (see BackendServer): the routing table, one line or a few per
// endpoint the app's ApiService declares, each answer computed from BackendData's stored state.
package server;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static server.BackendData.gi;
import static server.BackendData.gl;
import static server.BackendData.gs;
import static server.BackendData.key;
import static server.BackendData.rec;
import static server.BackendData.today;
import static server.BackendServer.done;
import static server.BackendServer.ok;

final class BackendRoutes {

    private BackendRoutes() {
    }

    private static BackendServer.ApiError error(int status, String message) {
        return new BackendServer.ApiError(status, message);
    }

    /** The user id a body or query names under any of the keys the app uses for it. */
    private static int target(BackendServer.Req r, String... keys) {
        for (String k : keys) if (r.has(k)) return r.i(k, 0);
        throw error(404, "No user given");
    }

    /** Battle length in minutes: the app sends its match type 1, 2 or 3 for 15, 30 or 60 minutes. */
    static long battleMinutes(int groupType) {
        return groupType == 1 ? 15 : groupType == 2 ? 30 : groupType == 3 ? 60 : groupType;
    }

    static void register(BackendServer s) {
        BackendData d = s.data;

        // ------------------------------------------------------------------ auth and profile
        s.route("GET", "api/v5/auth/me", false, r -> ok(d.userJson(r.me(), r.token)));
        BackendServer.Handler updateMe = r -> {
            d.updateUser(r.me(), r);
            return ok(d.userJson(r.me(), r.token));
        };
        s.route("PATCH", "api/v6/auth/me", false, updateMe);
        s.route("PATCH", "api/v1.2/auth/me", false, updateMe);
        s.route("DELETE", "api/v2/auth/me", false, r -> {
            d.deleteUser(r.uid());
            return ok("deleted");
        });
        s.route("POST", "api/v1.2/auth/autologin", false, r -> ok(d.userJson(r.me(), r.token)));
        s.route("POST", "api/v1.2/login-with-line", true, r -> {
            String line = r.s("line_user_id");
            if (line == null || line.isEmpty()) throw error(403, "LINE login failed");
            Map<String, Object> user = null;
            for (Map<String, Object> u : d.users.values()) {
                if (line.equals(u.get("line_user_id")) && !Boolean.TRUE.equals(u.get("deleted"))) user = u;
            }
            if (user == null) user = d.newUser(line);
            if (r.has("firebase_token")) user.put("firebase_token", r.s("firebase_token"));
            user.put("last_seen", System.currentTimeMillis());
            return ok(d.userJson(user, d.newToken(gi(user, "user_id"))));
        });
        s.route("POST", "api/v1/auth/logout", false, r -> {
            d.tokens.remove(r.token);
            return ok("logged out");
        });
        s.route("POST", "api/v1/auth/me/online", false, r -> {
            r.me().put("last_seen", System.currentTimeMillis());
            return done("online");
        });
        s.route("GET", "api/v1/users/peer_id", false, r -> {
            String peer = r.s("peer_id");
            for (Map<String, Object> u : d.users.values()) {
                if (peer != null && peer.equals(u.get("peer_id")) && !Boolean.TRUE.equals(u.get("deleted"))) return ok(d.userJson(u, null));
            }
            throw error(404, "No user with that peer id");
        });
        s.route("POST", "api/v1/auth/image", false, r -> {
            if (r.files.isEmpty()) throw error(404, "No image sent");
            d.updateUser(r.me(), r);
            return ok(d.userJson(r.me(), r.token));
        });

        // ------------------------------------------------------------------ app connect and ratings
        s.route("POST", "api/v2/auth/synchronize", false, r -> {
            String code = r.s("pass_code");
            for (Map<String, Object> app : d.apps) {
                if (code != null && code.equals(app.get("pass_code"))) {
                    linkedApps(r.me()).add(gs(app, "id"));
                    if (r.me().get("user_key") == null) r.me().put("user_key", UUID.randomUUID().toString());
                    return ok(d.userJson(r.me(), r.token));
                }
            }
            throw error(404, "Unknown pass code");
        });
        s.route("PATCH", "api/v2/auth/unsynchronize", false, r -> {
            linkedApps(r.me()).clear();
            r.me().put("user_key", null);
            d.appKeys.keySet().removeIf(k -> k.startsWith(r.uid() + ":"));
            return ok("unlinked");
        });
        s.route("GET", "api/v6/auth/get_app_connect", false, r -> {
            Map<String, Object> app = app(d, r.s("base64"));
            return ok(rec("user_key", d.appKeys.get(r.uid() + ":" + app.get("id")), "title", app.get("title"),
                "image", d.url(gs(app, "image")), "url_schema_android", app.get("url_schema_android")));
        });
        s.route("POST", "api/v6/auth/create_user_key", false, r -> {
            Map<String, Object> app = app(d, r.s("base64"));
            String k = d.appKeys.computeIfAbsent(r.uid() + ":" + app.get("id"), x -> UUID.randomUUID().toString());
            Map<String, String> out = new LinkedHashMap<>();
            out.put("user_key", k);
            return ok(out);
        });
        s.route("POST", "api/v6/auth/connect_app", false, r -> {
            Map<String, Object> app = app(d, r.s("base64"));
            String k = d.appKeys.get(r.uid() + ":" + app.get("id"));
            if (k == null || !k.equals(r.s("user_key"))) throw error(403, "User key does not match");
            linkedApps(r.me()).add(gs(app, "id"));
            return ok(gs(app, "url_schema_android") + "?user_key=" + k);
        });
        s.route("POST", "api/v1.2/ratings/rating-app", false, r -> {
            Map<String, Object> rating = d.ratings.computeIfAbsent(r.uid(), k -> rec("rating", 0, "is_store_rating", 0));
            if (r.has("star")) rating.put("rating", r.i("star", 0));
            if (r.has("is_store_rating")) rating.put("is_store_rating", r.i("is_store_rating", 0));
            return done("rated");
        });
        s.route("GET", "api/v5/ratings/check-rating", false, r -> {
            Map<String, Object> rating = d.ratings.getOrDefault(r.uid(), Map.of());
            int count = (int) d.casts.values().stream().filter(c -> gi(c, "user_id") == r.uid() && c.get("end") != null).count();
            return ok(rec("rating", gi(rating, "rating"), "cast_count", count, "is_store_rating", gi(rating, "is_store_rating")));
        });
        s.route("POST", "api/v1/auth/ratings", false, r -> {
            d.reports.add(rec("kind", "review", "user_id", r.uid(), "star", r.i("star", 0), "content", r.s("content"), "at", BackendData.now()));
            d.ratings.computeIfAbsent(r.uid(), k -> rec("rating", 0, "is_store_rating", 0)).put("rating", r.i("star", 0));
            return ok("thank you");
        });

        // ------------------------------------------------------------------ notices and alarms
        s.route("GET", "api/v1.2/notices", false, r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> n : BackendData.page(d.noticesFor(r.uid()), r.i("offset", 0), BackendData.PAGE)) out.add(d.noticeJson(n, r.uid()));
            return ok(out);
        });
        s.route("GET", "api/v3/notices/{id}", false, r -> ok(d.noticeJson(notice(d, r), r.uid())));
        s.route("GET", "api/v1.2/notices/last", false, r -> {
            for (Map<String, Object> n : d.noticesFor(r.uid())) if (Boolean.TRUE.equals(n.get("admin"))) return ok(d.noticeJson(n, r.uid()));
            return ok(null);
        });
        s.route("POST", "api/v1.2/notices/refresh-badge", false, r -> {
            // The id of the newest unread notice (0 if none), which the app compares with the last one it opened.
            int newest = 0;
            for (Map<String, Object> n : d.noticesFor(r.uid())) if (!d.noticeReads.contains(r.uid() + ":" + n.get("id"))) newest = Math.max(newest, gi(n, "id"));
            return ok(rec("notice_id", newest));
        });
        s.route("POST", "api/v1.2/notices/{id}/read", false, r -> {
            d.noticeReads.add(r.uid() + ":" + notice(d, r).get("id"));
            return ok("read");
        });
        s.route("GET", "api/v1/alarms", false, r -> ok(d.alarms.computeIfAbsent(r.uid(), k -> new ArrayList<>())));
        s.route("PUT", "api/v1/alarms/{id}", false, r -> {
            for (Map<String, Object> a : d.alarms.getOrDefault(r.uid(), List.of())) {
                if (gi(a, "id") != r.pvInt(0)) continue;
                if (r.has("time")) a.put("time", r.s("time"));
                if (r.params.containsKey("is_on")) a.put("is_on", r.i("is_on", 0));
                return done("updated");
            }
            throw error(404, "No such alarm");
        });

        // ------------------------------------------------------------------ friends, follows, blocks
        s.route("GET", "api/v3/friends", false, r -> {
            List<Object> on = new ArrayList<>();
            List<Object> off = new ArrayList<>();
            for (int uid : friendsOf(d, r.uid())) (d.online(d.users.get(uid)) ? on : off).add(d.friendJson(uid));
            return ok(rec("user_on", on, "user_off", off));
        });
        s.route("GET", "api/v1/friends/invite", false, r -> {
            List<Object> out = new ArrayList<>();
            for (int uid : friendsOf(d, r.uid())) out.add(d.friendJson(uid));
            return ok(out);
        });
        s.route("POST", "api/v1/followers", false, r -> {
            for (String id : r.list("account_ids")) follow(d, r.uid(), userOfAccount(d, BackendData.toInt(id, 0)));
            return done("followed");
        });
        s.route("POST", "api/v1/followers/follow", false, r -> {
            follow(d, r.uid(), followTarget(d, r));
            return done("followed");
        });
        s.route("POST", "api/v1/followers/unfollow", false, r -> {
            d.follows.remove(key(r.uid(), followTarget(d, r)));
            return done("unfollowed");
        });
        s.route("POST", "api/v3/friends/remove", false, r -> {
            int friend = target(r, "friend_id", "user_id");
            d.hiddenFriends.add(key(r.uid(), friend));
            return ok("hidden");
        });
        s.route("POST", "api/v1/friends/{id}/report", false, r -> report(d, r, "friend", r.pvInt(0)));
        s.route("POST", "api/v1/followers/report", false, r -> report(d, r, "user", target(r, "user_id", "account_id")));
        s.route("GET", "api/v3/followers/recommendation", false, r -> {
            List<Object> out = new ArrayList<>();
            for (int uid : d.visibleAccounts(r.uid())) {
                if (uid == r.uid() || d.follows.contains(key(r.uid(), uid)) || d.blocks.contains(key(r.uid(), uid))) continue;
                Map<String, Object> a = d.accountJson(uid, r.uid());
                boolean sameSchool = a.get("school_id") != null && a.get("school_id").equals(d.account(r.uid(), true).get("school_id"));
                String last = null;
                for (Map<String, Object> c : d.casts.values()) if (gi(c, "user_id") == uid) last = BackendData.stamp(gl(c, "start"));
                a.put("last_cast_time", last);
                a.put("type", d.follows.contains(key(uid, r.uid())) ? 1 : sameSchool ? 2 : 3);
                a.put("day_group", last == null ? 3 : LocalDate.parse(last.substring(0, 10)).isEqual(today()) ? 1 : 2);
                out.add(a);
            }
            out.sort((x, y) -> Integer.compare(gi(cast(x), "type"), gi(cast(y), "type")));
            return ok(BackendData.page(out, 0, r.i("is_first", 0) == 1 ? 10 : BackendData.PAGE));
        });
        s.route("POST", "api/v1/blacklist/block", false, r -> {
            int other = target(r, "block_user_id");
            d.user(other);
            d.blocks.add(key(r.uid(), other));
            d.follows.remove(key(r.uid(), other));
            d.follows.remove(key(other, r.uid()));
            return done("blocked");
        });
        s.route("POST", "api/v1/blacklist/unblock", false, r -> {
            d.blocks.remove(key(r.uid(), target(r, "block_user_id")));
            return done("unblocked");
        });

        // ------------------------------------------------------------------ casts and matches
        s.route("GET", "api/v1/cast/history", false, r -> {
            List<Map<String, Object>> all = new ArrayList<>(d.history.getOrDefault(r.uid(), List.of()));
            java.util.Collections.reverse(all);
            String cursor = r.s("cursor");
            int offset = cursor != null && cursor.matches("c\\d+") ? Integer.parseInt(cursor.substring(1)) : 0;
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> h : BackendData.page(all, offset, BackendData.PAGE)) {
                int other = gi(h, "opponent");
                Map<String, Object> a = d.accounts.get(other);
                items.add(rec("date", h.get("date"), "group_type", h.get("group_type"), "is_winning", h.get("is_winning"),
                    "user_id", other, "name", d.displayName(other), "icon_url", d.iconUrl(a), "school_name", d.schoolName(other),
                    "scholastic", gi(a, "scholastic"), "public", gi(a, "public"), "club", a == null ? null : a.get("club"),
                    "prefecture_name", d.prefectureName(a == null ? null : a.get("prefecture_id")),
                    "badge_icon", a == null ? null : a.get("badge_icon")));
            }
            boolean more = offset + BackendData.PAGE < all.size();
            return ok(rec("has_more", more, "next_cursor", more ? "c" + (offset + BackendData.PAGE) : null, "items", items));
        });
        s.route("POST", "api/v1/cast/history", false, r -> {
            String uuid = r.s("group_uuid");
            Map<String, Object> g = d.groups.get(uuid);
            if (g == null) throw error(404, "No such match");
            int me = r.uid();
            @SuppressWarnings("unchecked")
            List<Integer> players = (List<Integer>) g.get("users");
            int other = players.stream().filter(u -> u != me).findFirst().orElse(d.comUserId);
            long mine = d.groupTime(uuid, me);
            long theirs = other == d.comUserId ? gl(g, "com_time") : d.groupTime(uuid, other);
            d.recordMatch(me, uuid, r.i("group_type", gi(g, "type")), mine > theirs);
            return done("recorded");
        });
        s.route("POST", "api/v2/cast/start", false, r -> {
            Long open = d.activeCast(r.uid());
            if (open != null) d.finishCast(d.casts.get(open), 0);
            long id = d.nextId++;
            int roomId = r.i("room_id", 0);
            Map<String, Object> room = roomId > 0 ? d.room(roomId) : null;
            if (room != null && !d.live(room)) throw error(404, "The room was deleted");
            if (room != null && !BackendData.members(room).contains(r.uid())) {
                if (gi(room, "type") == 5 || gi(room, "type") == 3) throw error(403, "Not a member of this room");
                BackendData.members(room).add(r.uid());
            }
            Map<String, Object> c = rec("cast_id", id, "user_id", r.uid(), "room_id", roomId, "category_id", r.i("category_id", 0),
                "curriculum_id", r.i("curriculum_id", 0), "start", System.currentTimeMillis(), "end", null,
                "group_uuid", r.s("group_uuid"), "group_type", r.i("group_type", 0));
            d.casts.put(id, c);
            if (r.has("group_uuid")) {
                Map<String, Object> g = d.groups.computeIfAbsent(r.s("group_uuid"),
                    k -> rec("uuid", k, "type", r.i("group_type", 0), "users", new ArrayList<Integer>()));
                @SuppressWarnings("unchecked")
                List<Integer> players = (List<Integer>) g.get("users");
                if (!players.contains(r.uid())) players.add(r.uid());
            }
            String next = room == null ? null : d.nextStart(room);
            return ok(rec("cast_id", id, "room_id", roomId == 0 ? null : roomId, "room_start_at", next,
                "room_end_at", null, "host_user_id", room == null ? null : room.get("owner"), "break_setting", new ArrayList<>()));
        });
        s.route("PUT", "api/v1/cast/session", false, r -> {
            Map<String, Object> c = d.cast(r.l("cast_id", 0), r.uid());
            if (r.has("category_id")) c.put("category_id", r.i("category_id", 0));
            if (r.has("curriculum_id")) c.put("curriculum_id", r.i("curriculum_id", 0));
            c.put("updated", System.currentTimeMillis());
            return done("updated");
        });
        s.route("GET", "api/v1/cast/session", false, r -> {
            Map<String, Object> c = d.cast(r.l("cast_id", 0), r.uid());
            long now = r.l("timestamp", System.currentTimeMillis() / 1000);
            long elapsed = Math.max(0, now - gl(c, "start") / 1000);
            Map<String, Long> out = new LinkedHashMap<>();
            out.put("time_elapsed", elapsed);
            out.put("time_remaining", Math.max(0, battleMinutes(gi(c, "group_type")) * 60L - elapsed));
            return ok(out);
        });
        s.route("POST", "api/v2/cast/end", false, r -> {
            Map<String, Object> c = d.cast(r.l("cast_id", 0), r.uid());
            d.addEntries(c, r.objects("data"));
            if (r.has("cast_result")) c.put("cast_result", r.i("cast_result", 0));
            c.put("cast_time", r.l("cast_time", 0));
            d.finishCast(c, r.l("cast_time", 0));
            // A match's end carries its result (1 won, 2 lost): it goes into the match history.
            if (r.has("cast_result") && d.groups.containsKey(c.get("group_uuid"))) {
                d.recordMatch(r.uid(), (String) c.get("group_uuid"), gi(c, "group_type"), r.i("cast_result", 0) == 1);
            }
            return done("ended");
        });
        s.route("POST", "api/v1.1/cast/upload-data", false, r -> {
            d.addEntries(d.cast(r.l("cast_id", 0), r.uid()), r.objects("data"));
            return done("saved");
        });
        s.route("POST", "api/v1/cast/join-random-queue", false, r -> {
            int type = r.i("type", 15);
            Map<String, String> out = new LinkedHashMap<>();
            for (Map<String, Object> q : d.queue.values()) {
                int other = gi(q, "user_id");
                if (gi(q, "type") != type || other == r.uid() || q.get("group_uuid") != null
                    || d.blocks.contains(key(other, r.uid())) || d.blocks.contains(key(r.uid(), other))) continue;
                String uuid = UUID.randomUUID().toString();
                List<Integer> players = new ArrayList<>(List.of(other, r.uid()));
                d.groups.put(uuid, rec("uuid", uuid, "type", type, "users", players));
                q.put("group_uuid", uuid);
                String mine = UUID.randomUUID().toString();
                d.queue.put(mine, rec("key", mine, "user_id", r.uid(), "type", type, "group_uuid", uuid));
                out.put("key", mine);
                out.put("group_uuid", uuid);
                return ok(out);
            }
            String k = UUID.randomUUID().toString();
            d.queue.put(k, rec("key", k, "user_id", r.uid(), "type", type, "timestamp", r.l("timestamp", 0)));
            out.put("key", k);
            out.put("group_uuid", "");
            return ok(out);
        });
        s.route("POST", "api/v1/cast/leave-random-queue", false, r -> {
            Map<String, Object> q = d.queue.get(r.s("key"));
            if (q == null || gi(q, "user_id") != r.uid()) throw error(404, "Not in the queue");
            d.queue.remove(r.s("key"));
            return done("left");
        });
        s.route("POST", "api/v1/cast/generate-com", false, r -> {
            // A player who found no opponent asks without a match id; the server opens one for the COM match.
            String uuid = r.s("group_uuid") != null && !r.s("group_uuid").isEmpty() ? r.s("group_uuid") : UUID.randomUUID().toString();
            int type = r.i("group_type", 15);
            long sum = 0;
            int n = 0;
            for (Map<String, Object> c : d.casts.values()) {
                if (gi(c, "group_type") == type && c.get("end") != null && gi(c, "user_id") != d.comUserId) {
                    sum += gl(c, "recorded");
                    n++;
                }
            }
            long comTime = n == 0 ? battleMinutes(type) * 60L * 4 / 5 : Math.min(battleMinutes(type) * 60L, sum / n);
            d.groups.put(uuid, rec("uuid", uuid, "type", type, "users", new ArrayList<>(List.of(r.uid(), d.comUserId)), "com_time", comTime));
            return ok(rec("group_uuid", uuid, "time", comTime, "user_info", d.accountJson(d.comUserId, r.uid())));
        });

        // ------------------------------------------------------------------ study records
        s.route("GET", "api/v4/auth/timecast", false, r -> {
            LocalDate last = BackendData.parseDay(r.s("date"), today());
            List<Object> out = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                Map<String, Object> day = d.dayJson(r.uid(), last.minusDays(i));
                if (gi(day, "total") > 0) out.add(day);
            }
            return ok(out);
        });
        s.route("POST", "api/v4/auth/timecast", false, r -> {
            LocalDate day = BackendData.parseDay(r.s("date"), today());
            if (r.i("time", 0) <= 0) throw error(404, "No time given");
            d.study(r.uid(), day, r.i("category_id", 0), r.i("curriculum_id", 0), r.i("time", 0), 1);
            return done("created");
        });
        s.route("PUT", "api/v4/auth/timecast/{id}", false, r -> {
            Map<String, Object> rec = record(d, r);
            if (r.has("time")) rec.put("time", (long) r.i("time", 0));
            if (r.has("category_id")) rec.put("category_id", r.i("category_id", 0));
            if (r.has("curriculum_id")) rec.put("curriculum_id", r.i("curriculum_id", 0));
            if (r.has("date")) rec.put("date", BackendData.parseDay(r.s("date"), today()).toString());
            return done("updated");
        });
        s.route("DELETE", "api/v4/auth/timecast/{id}", false, r -> {
            d.records.remove(gi(record(d, r), "id"));
            return done("deleted");
        });
        s.route("GET", "api/v2.1/auth/me/statistic", false, r -> {
            LocalDate t = today();
            return ok(rec("today", d.statistic(r.uid(), 0, t, t), "week", d.statistic(r.uid(), 1, BackendData.weekStart(t), t),
                "month", d.statistic(r.uid(), 2, t.withDayOfMonth(1), t), "all", d.statistic(r.uid(), 3, null, t)));
        });
        s.route("GET", "api/v1/timecasts/stats", false, r -> {
            LocalDate from = BackendData.parseDay(r.s("from"), today());
            LocalDate to = BackendData.parseDay(r.s("to"), from);
            return ok(d.statistic(r.uid(), 4, from, to));
        });
        s.route("GET", "api/v3/get_graph", false, r -> {
            // The home graph reads its times in minutes.
            LocalDate monday = BackendData.weekStart(today());
            List<Object> thisWeek = new ArrayList<>();
            List<Object> lastWeek = new ArrayList<>();
            for (int i = 6; i >= 0; i--) {
                LocalDate a = monday.plusDays(i);
                LocalDate b = monday.minusDays(7 - i);
                thisWeek.add(rec("date", a.toString(), "time", d.studied(r.uid(), a, a) / 60));
                lastWeek.add(rec("date", b.toString(), "time", d.studied(r.uid(), b, b) / 60));
            }
            return ok(rec("total_time_this_week", d.studied(r.uid(), monday, today()) / 60, "last_week", lastWeek, "this_week", thisWeek));
        });
        s.route("GET", "api/v1/achievements", false, r -> {
            List<Map<String, Object>> h = d.history.getOrDefault(r.uid(), List.of());
            int win = 0;
            int streak = 0;
            for (Map<String, Object> e : h) {
                boolean w = Boolean.TRUE.equals(e.get("is_winning"));
                if (w) win++;
                streak = w ? streak + 1 : 0;
            }
            int[] wins = d.battleWins(r.uid());
            return ok(rec("battle_win_count", win, "battle_lose_count", h.size() - win, "battle_win_streak", streak,
                "battle_type_15_min_win_count", wins[0], "battle_type_30_min_win_count", wins[1], "battle_type_60_min_win_count", wins[2]));
        });

        // ------------------------------------------------------------------ rooms
        s.route("POST", "api/v1/cast-rooms", false, r -> {
            int id = r.i("room_id", 0);
            Map<String, Object> room = id > 0 ? d.rooms.get(id) : null;
            if (room != null && gi(room, "owner") != r.uid()) throw error(403, "Only the owner edits a room");
            if (room == null) {
                id = d.nextId++;
                room = rec("id", id, "owner", r.uid(), "type", roomType(r), "created", BackendData.now());
                BackendData.members(room).add(r.uid());
                d.rooms.put(id, room);
            }
            if (r.has("name")) room.put("name", r.s("name"));
            if (r.has("area_type")) room.put("area_type", r.i("area_type", 0));
            if (r.has("type")) room.put("type", roomType(r));
            room.put("is_desired_school", gi(room, "type") == 2 ? 1 : 0);
            if (r.has("schedule_type") && r.i("schedule_type", 0) > 0) {
                room.put("schedule", rec("type", r.i("schedule_type", 0), "date", r.s("date"), "weekdays", ints(r.list("weekdays"))));
            }
            if (gi(room, "type") == 5) {
                for (int f : friendsOf(d, r.uid())) if (gi(d.users.get(f), "flag_notice_follower_create_room") != 0) {
                    d.notify(f, "新しいルーム", d.displayName(r.uid()) + "さんがルーム「" + room.get("name") + "」を作りました");
                }
            }
            return ok(rec("room_id", id, "room_name", room.get("name")));
        });
        s.route("GET", "api/v1.1/cast-rooms/{id}", false, r -> ok(d.roomJson(d.room(r.pvInt(0)), r.uid())));
        s.route("GET", "api/v1/cast-rooms/{id}/session", false, r -> {
            Map<String, Object> room = d.room(r.pvInt(0));
            String start = d.nextStart(room);
            if (start == null) {
                long first = Long.MAX_VALUE;
                for (Map<String, Object> c : d.casts.values()) {
                    if (gi(c, "room_id") == gi(room, "id") && c.get("end") == null) first = Math.min(first, gl(c, "start"));
                }
                start = first == Long.MAX_VALUE ? null : BackendData.stamp(first);
            }
            return ok(rec("start_at", start, "end_at", null, "break_setting", new ArrayList<>()));
        });
        s.route("GET", "api/v1/cast-rooms/listHomeRooms", false, r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> room : d.rooms.values()) {
                if (!d.live(room) || !(BackendData.members(room).contains(r.uid()) || isOpen(room))) continue;
                int id = gi(room, "id");
                out.add(rec("id", id, "name", room.get("name") == null ? "" : room.get("name"), "cast_time", d.roomTimeToday(id),
                    "schedule_start", d.nextStart(room), "room_type", room.get("type"), "total_user_in_room", d.castingIn(id).size()));
            }
            return ok(out);
        });
        s.route("GET", "api/v2/cast-rooms", false, r -> ok(BackendData.page(unified(d, r.uid()), r.i("offset", 0), r.i("limit", 100))));
        s.route("GET", "api/v1/cast-rooms/list-invite", false, r -> ok(invitations(d, r.uid())));
        s.route("GET", "api/v1/cast-rooms/defaultRoomList", false, r -> {
            long solo = 0;
            long dayStart = today().atStartOfDay(BackendData.ZONE).toInstant().toEpochMilli();
            for (Map<String, Object> c : d.casts.values()) {
                if (gi(c, "user_id") == r.uid() && gi(c, "room_id") == 0 && c.get("group_uuid") == null && gl(c, "start") >= dayStart) {
                    solo += gl(c, "recorded");
                }
            }
            boolean waiting = d.queue.values().stream().anyMatch(q -> q.get("group_uuid") == null);
            return ok(List.of(
                rec("id", 0, "name", "マイ勉強部屋", "room_type", 0, "cast_time", (int) solo, "is_casting", d.activeCast(r.uid()) != null ? 1 : 0,
                    "total_user_in_room", 0, "is_schedule", 0, "is_non_schedule", 1, "schedule_type", 0, "schedule_date", 0, "is_my_room", 1),
                rec("id", 0, "name", "バトル", "room_type", 7, "cast_time", 0, "is_casting", waiting ? 1 : 0,
                    "total_user_in_room", d.queue.size(), "is_schedule", 0, "is_non_schedule", 1, "schedule_type", 0, "schedule_date", 0, "is_my_room", 0)));
        });
        s.route("DELETE", "api/v1/cast-rooms/{id}", false, r -> {
            Map<String, Object> room = d.room(r.pvInt(0));
            if (gi(room, "owner") != r.uid()) throw error(403, "Only the owner deletes a room");
            room.put("deleted_by", r.uid());
            return done("deleted");
        });
        s.route("PUT", "api/v1.1/cast-rooms/{id}/link_invite", false, r -> {
            join(d, d.room(r.pvInt(0)), r.uid());
            return done("joined");
        });
        s.route("GET", "api/v1/cast-rooms/search", false, r -> {
            String word = r.s("keyword");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> room : d.rooms.values()) {
                if (!d.live(room) || !isOpen(room)) continue;
                int id = gi(room, "id");
                if (word != null && !word.isEmpty() && !String.valueOf(room.get("name")).contains(word)
                    && !String.valueOf(d.displayName(gi(room, "owner"))).contains(word)) continue;
                if (r.i("is_casting", 0) == 1 && d.castingIn(id).isEmpty()) continue;
                if (d.castingIn(id).size() < r.i("min_user_in_room", 0)) continue;
                if (r.i("followed_creator", 0) == 1 && !d.follows.contains(key(r.uid(), gi(room, "owner")))) continue;
                out.add(d.unifiedJson(room, r.uid(), gi(room, "type"), null));
            }
            return ok(BackendData.page(out, r.i("offset", 0), BackendData.PAGE));
        });
        s.route("PUT", "api/v1/cast-rooms/{id}", false, r -> {
            Map<String, Object> room = d.room(r.pvInt(0));
            if (!BackendData.members(room).contains(r.uid())) throw error(403, "Not a member of this room");
            if (!r.has("name")) throw error(404, "No name given");
            room.put("name", r.s("name"));
            return ok(d.roomJson(room, r.uid()));
        });
        s.route("POST", "api/v1/cast-rooms/{id}/notify_member", false, r -> {
            Map<String, Object> room = d.room(r.pvInt(0));
            for (int uid : BackendData.members(room)) {
                if (uid != r.uid()) d.notify(uid, "ルーム", d.displayName(r.uid()) + "さんが「" + room.get("name") + "」で勉強を始めました");
            }
            return done("notified");
        });
        s.route("GET", "api/v2/cast-rooms/{id}/listUser", false, r -> {
            Map<String, Object> room = d.room(r.pvInt(0));
            List<Integer> who = d.castingIn(gi(room, "id"));
            if (who.isEmpty()) who = BackendData.members(room);
            List<Object> out = new ArrayList<>();
            for (int uid : who) if (d.users.containsKey(uid)) out.add(d.memberJson(uid, gi(room, "id")));
            return ok(BackendData.page(out, r.i("offset", 0), r.i("limit", 100)));
        });
        s.route("GET", "api/v1/cast-rooms/{id}/schedule", false, r -> ok(d.scheduleJson(d.room(r.pvInt(0)))));
        BackendServer.Handler saveSchedule = r -> {
            Map<String, Object> room = d.room(r.pvInt(0));
            if (!BackendData.members(room).contains(r.uid())) throw error(403, "Not a member of this room");
            room.put("schedule", rec("type", r.i("type", 1), "date", r.s("date"), "weekdays", ints(r.list("weekdays"))));
            for (int uid : BackendData.members(room)) {
                if (uid != r.uid()) d.notify(uid, "スケジュール", "「" + room.get("name") + "」の予定が " + d.nextStart(room) + " に設定されました");
            }
            return ok(d.scheduleJson(room));
        };
        s.route("POST", "api/v1/cast-rooms/{id}/schedule", false, saveSchedule);
        s.route("PUT", "api/v1/cast-rooms/{id}/schedule", false, saveSchedule);
        s.route("DELETE", "api/v1/cast-rooms/{id}/schedule", false, r -> {
            Map<String, Object> room = d.room(r.pvInt(0));
            if (!BackendData.members(room).contains(r.uid())) throw error(403, "Not a member of this room");
            room.remove("schedule");
            return ok("deleted");
        });
        s.route("POST", "api/v1/cast-rooms/invite", false, r -> {
            Map<String, Object> room = d.room(r.i("room_id", 0));
            if (!BackendData.members(room).contains(r.uid())) throw error(403, "Not a member of this room");
            int sent = 0;
            for (String id : r.list("users")) {
                int uid = BackendData.toInt(id, 0);
                if (!d.users.containsKey(uid) || BackendData.members(room).contains(uid) || d.blocks.contains(key(uid, r.uid()))) continue;
                BackendData.invites(room).put(uid, r.uid());
                d.notify(uid, "招待", d.displayName(r.uid()) + "さんから「" + room.get("name") + "」への招待が届きました");
                sent++;
            }
            return ok(rec("room_id", room.get("id"), "invited", sent));
        });
        s.route("POST", "api/v1/cast-rooms/accept-invite", false, r -> {
            Map<String, Object> room = d.room(r.i("room_id", 0));
            if (BackendData.invites(room).remove(r.uid()) == null) throw error(403, "No invitation to this room");
            join(d, room, r.uid());
            return done("accepted");
        });
        s.route("POST", "api/v1/cast-rooms/decline-invite", false, r -> {
            Map<String, Object> room = d.room(r.i("room_id", 0));
            if (BackendData.invites(room).remove(r.uid()) == null) throw error(404, "No invitation to this room");
            return done("declined");
        });
        s.route("POST", "api/v1/cast-rooms/leave", false, r -> {
            Map<String, Object> room = d.room(r.i("room_id", 0));
            BackendData.members(room).remove((Integer) r.uid());
            if (BackendData.members(room).isEmpty()) room.put("deleted_by", r.uid());
            else if (gi(room, "owner") == r.uid()) room.put("owner", BackendData.members(room).get(0));
            return done("left");
        });
        s.route("POST", "api/v1/cast-rooms/self-invite", false, r -> {
            Map<String, Object> room = d.room(r.i("room_id", 0));
            join(d, room, r.uid());
            return ok(rec("room_id", room.get("id"), "sender_id", r.s("sender_id")));
        });
        s.route("POST", "api/v1/cast-rooms/create_clacal_tasks", false, r -> {
            Map<String, Object> room = d.room(r.i("room_id", 0));
            if (r.me().get("user_key") == null && BackendRoutes.linkedApps(r.me()).isEmpty()) throw error(403, "No calendar app linked");
            @SuppressWarnings("unchecked")
            Set<Integer> tasks = (Set<Integer>) room.computeIfAbsent("calendar_tasks", k -> new HashSet<Integer>());
            tasks.add(r.uid());
            return ok(rec("room_id", room.get("id"), "date", d.nextStart(room)));
        });
        s.route("POST", "api/v1/cast-rooms/report", false, r -> report(d, r, "room", r.i("room_id", 0)));

        // ------------------------------------------------------------------ curriculums (books)
        s.route("GET", "api/v4/my-curriculums/category", false, r -> {
            List<Object> out = new ArrayList<>();
            for (Map.Entry<Integer, Integer> e : d.shelf(r.uid()).entrySet()) {
                if (e.getValue() == r.i("category_id", 0)) out.add(d.bookJson(e.getKey(), r.uid()));
            }
            return ok(out);
        });
        s.route("GET", "api/v6/my-curriculums", false, r -> {
            List<Integer> order = new ArrayList<>();
            List<Map<String, Object>> recs = new ArrayList<>(d.records.values());
            java.util.Collections.reverse(recs);
            for (Map<String, Object> rc : recs) {
                int b = gi(rc, "curriculum_id");
                if (gi(rc, "user_id") == r.uid() && d.shelf(r.uid()).containsKey(b) && !order.contains(b)) order.add(b);
            }
            for (int b : d.shelf(r.uid()).keySet()) if (!order.contains(b)) order.add(b);
            List<Object> out = new ArrayList<>();
            for (int b : order) out.add(d.bookJson(b, r.uid()));
            return ok(out);
        });
        BackendServer.Handler collections = r -> {
            Map<Integer, List<Object>> byCategory = new LinkedHashMap<>();
            for (Map.Entry<Integer, Integer> e : d.shelf(r.uid()).entrySet()) {
                byCategory.computeIfAbsent(e.getValue(), k -> new ArrayList<>()).add(d.bookJson(e.getKey(), r.uid()));
            }
            List<Object> out = new ArrayList<>();
            for (Map.Entry<Integer, List<Object>> e : byCategory.entrySet()) {
                Map<String, Object> c = d.category(e.getKey(), r.uid());
                out.add(rec("category_id", e.getKey(), "category_name", c == null ? "" : c.get("category_name"),
                    "category_color", c == null ? "#8C93CE" : c.get("color"), "category_deleted", gi(c, "deleted"), "curriculums", e.getValue()));
            }
            return ok(out);
        };
        s.route("GET", "api/v6/my-curriculums/all", false, collections);
        s.route("GET", "api/v7/my-curriculums/all", false, collections);
        s.route("POST", "api/v4/my-curriculums", false, r -> {
            Map<String, Object> b = d.book(r.i("curriculum_id", 0));
            d.shelf(r.uid()).put(gi(b, "id"), r.i("category_id", gi(b, "category_id")));
            return done("added");
        });
        s.route("POST", "api/v4/my-curriculums/edit", false, r -> {
            int id = r.i("curriculum_id", 0);
            Map<String, Object> b = d.book(id);
            if (r.i("type", gi(b, "type")) == 2) {
                if (gi(b, "owner") != r.uid()) throw error(403, "Only the creator edits this material");
                if (r.has("title")) b.put("title", r.s("title"));
                if (r.files.containsKey("image")) b.put("image", d.storeUpload(r.files.get("image")));
                if (r.has("category_id")) b.put("category_id", r.i("category_id", 0));
            }
            d.shelf(r.uid()).put(id, r.i("category_id", gi(b, "category_id")));
            return done("edited");
        });
        s.route("DELETE", "api/v4/my-curriculums/{id}", false, r -> {
            if (d.shelf(r.uid()).remove(r.pvInt(0)) == null) throw error(404, "Not on your shelf");
            return done("removed");
        });
        s.route("GET", "api/v6/my-curriculums/{bookId}", false, r -> ok(d.bookJson(r.pvInt(0), r.uid())));
        s.route("GET", "api/v4/curriculums", false, r -> {
            String word = r.s("key_word") == null ? "" : r.s("key_word").trim();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> b : d.books.values()) {
                boolean mine = gi(b, "owner") == r.uid();
                if ((gi(b, "type") == 1 || mine) && (String.valueOf(b.get("title")).contains(word) || word.equals(b.get("isbn")))) {
                    out.add(d.bookJson(gi(b, "id"), r.uid()));
                }
            }
            return ok(out);
        });
        s.route("POST", "api/v4/curriculums/scanCurriculumBarcode", false, r -> {
            String code = r.s("isbn_code") != null ? r.s("isbn_code") : r.s("c_code");
            for (Map<String, Object> b : d.books.values()) {
                if (code != null && code.equals(b.get("isbn"))) {
                    // A scanned book goes onto the scanner's shelf under its own subject.
                    d.shelf(r.uid()).putIfAbsent(gi(b, "id"), gi(b, "category_id"));
                    return ok(d.bookJson(gi(b, "id"), r.uid()));
                }
            }
            return ok(null);
        });
        s.route("POST", "api/v4/curriculums/add", false, r -> {
            int id = r.i("curriculum_id", 0);
            Map<String, Object> b;
            if (id > 0) {
                b = d.book(id);
            } else {
                if (!r.has("title")) throw error(404, "No title given");
                id = d.nextId++;
                b = rec("id", id, "title", r.s("title"), "image", r.files.containsKey("image") ? d.storeUpload(r.files.get("image")) : null,
                    "type", 2, "category_id", r.i("category_id", 17), "isbn", r.s("isbn_code"), "affiliate_link", null,
                    "is_app_connect", 0, "app_bundle_id", null, "account_id", gi(d.account(r.uid(), false), "account_id"), "owner", r.uid());
                d.books.put(id, b);
            }
            d.shelf(r.uid()).put(id, r.i("category_id", gi(b, "category_id")));
            return ok(d.bookJson(id, r.uid()));
        });
        s.route("GET", "api/v6/curriculums/app_connect_curriculum_list", false,
            r -> ok(d.bookRanking(0, true, r.uid(), r.i("offset", 0), r.i("limit", BackendData.PAGE))));
        s.route("GET", "api/v6/curriculums/ranking/list", false, r -> ok(rec(
            "middle_school", d.bookRanking(2, false, r.uid(), 0, 10), "high_school", d.bookRanking(1, false, r.uid(), 0, 10),
            "primary_school", d.bookRanking(3, false, r.uid(), 0, 10))));
        s.route("GET", "api/v4/curriculums/ranking/listBySchool", false,
            r -> ok(d.bookRanking(r.i("school_level", 3), false, r.uid(), r.i("offset", 0), r.i("limit", BackendData.PAGE))));

        // ------------------------------------------------------------------ categories
        s.route("GET", "api/v1/categories", true, r -> BackendServer.envelope(200, "OK", d.categories));
        s.route("GET", "api/v1/categories/custom", false, r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : d.customCategories.values()) {
                if (gi(c, "user_id") == r.uid() && gi(c, "deleted") == 0) out.add(category(c));
            }
            return ok(out);
        });
        s.route("POST", "api/v1/categories/custom", false, r -> {
            String name = r.s("name") != null ? r.s("name") : r.s("category_name");
            if (name == null || name.trim().isEmpty()) throw error(404, "No name given");
            int id = d.nextId++;
            d.customCategories.put(id, rec("category_id", id, "user_id", r.uid(), "category_name", name,
                "color", r.s("color") == null ? "#8C93CE" : r.s("color"), "deleted", 0));
            return done("added");
        });
        s.route("DELETE", "api/v1/categories/custom/{id}", false, r -> {
            custom(d, r).put("deleted", 1);
            return done("deleted");
        });
        s.route("PUT", "api/v1/categories/custom/{id}", false, r -> {
            Map<String, Object> c = custom(d, r);
            String name = r.s("name") != null ? r.s("name") : r.s("category_name");
            if (name != null && !name.isEmpty()) c.put("category_name", name);
            if (r.has("color")) c.put("color", r.s("color"));
            return done("updated");
        });

        // ------------------------------------------------------------------ timelines, reports, home
        s.route("GET", "api/v1.2/timelines/online", false, r -> ok(d.onlineJson(r.uid())));
        s.route("GET", "api/v7/timelines", false, r -> timeline(d, r, 0));
        s.route("GET", "api/v7/timelines/same-school", false, r -> timeline(d, r, 1));
        s.route("GET", "api/v7/timelines/by-follower", false, r -> timeline(d, r, 2));
        // The daily ranking is yesterday's, as the app keeps and shows it.
        s.route("GET", "api/v2/timelines/ranking", false, r -> ok(d.userRanking(r.uid(), today().minusDays(1))));
        s.route("POST", "api/v1.2/timelines/{timelineId}/report", false, r -> {
            boolean known = d.timelines.stream().anyMatch(t -> r.pv(0).equals(t.get("timeline_id")));
            if (!known) throw error(404, "No such post");
            d.reports.add(rec("kind", "timeline", "user_id", r.uid(), "target", r.pv(0), "content", r.s("content"), "at", BackendData.now()));
            return done("reported");
        });
        s.route("GET", "api/v3.1/banners", false, r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> b : d.banners) out.add(rec("type", b.get("type"), "image", d.url(gs(b, "image")), "redirect_url", b.get("redirect_url")));
            return ok(out);
        });
        s.route("GET", "api/v4/advertisement/{type}", false, r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> a : d.ads) {
                if (gi(a, "block") != r.pvInt(0)) continue;
                out.add(rec("id", a.get("id"), "type_advertising", a.get("type_advertising"), "label", a.get("label"),
                    "title", a.get("title"), "image", d.url(gs(a, "image")), "link", a.get("link")));
            }
            return ok(BackendData.page(out, r.i("offset", 0), r.i("limit", BackendData.PAGE)));
        });
        s.route("GET", "api/v3/advertisement/detail/{adId}", false, r -> {
            for (Map<String, Object> a : d.ads) {
                if (gi(a, "id") != r.pvInt(0)) continue;
                return ok(rec("id", a.get("id"), "label", a.get("label"), "title", a.get("title"), "image", d.url(gs(a, "image")),
                    "content", a.get("content"), "image2", d.url(gs(a, "image2")), "content2", a.get("content2"), "link", a.get("link")));
            }
            throw error(404, "No such advertisement");
        });

        // ------------------------------------------------------------------ juku, clubs, schools
        s.route("GET", "api/v1/juku-students", false, r -> ok(rec("student_ids", d.juku.computeIfAbsent(r.uid(), k -> new ArrayList<>()))));
        s.route("POST", "api/v1/juku-students", false, r -> {
            String id = r.s("student_id");
            List<String> ids = d.juku.computeIfAbsent(r.uid(), k -> new ArrayList<>());
            if (id == null || id.trim().isEmpty()) throw error(404, "No student id given");
            if (ids.contains(id.trim())) throw error(403, "Already linked");
            ids.add(id.trim());
            return done("linked");
        });
        s.route("POST", "api/v1/juku-students/unlink", false, r -> {
            if (!d.juku.getOrDefault(r.uid(), new ArrayList<>()).remove(r.s("student_id"))) throw error(404, "Not linked");
            return done("unlinked");
        });
        s.route("GET", "api/v5/clubs", false, r -> {
            String word = r.s("search_value") == null ? "" : r.s("search_value");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : d.clubs) if (String.valueOf(c.get("name")).contains(word)) out.add(c);
            return ok(out);
        });
        s.route("DELETE", "api/v6/accounts/deleteClub", false, r -> {
            Map<String, Object> a = d.account(r.uid(), true);
            a.remove("club");
            a.remove("club_id");
            return done("deleted");
        });
        s.route("GET", "api/v1.2/prefectures", true, r -> ok(d.prefectures));
        s.route("GET", "api/v1.2/prefectures/{prefecture_id}/schools", false, r -> {
            String word = r.s("search") == null ? "" : r.s("search");
            int level = r.i("level", 0);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> sc : d.schools) {
                if (gi(sc, "prefecture_id") == r.pvInt(0) && (level == 0 || gi(sc, "level") == level)
                    && String.valueOf(sc.get("school_name")).contains(word)) {
                    out.add(rec("school_id", sc.get("school_id"), "school_name", sc.get("school_name")));
                }
            }
            return ok(out);
        });
        s.route("GET", "api/v1.2/schools", false, r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> sc : d.schools) out.add(rec("school_id", sc.get("school_id"), "school_name", sc.get("school_name")));
            return ok(out);
        });
        s.route("DELETE", "api/v1/accounts/deletePrefecture", false, r -> {
            d.account(r.uid(), true).remove("prefecture_id");
            return done("deleted");
        });

        // ------------------------------------------------------------------ misc
        s.route("GET", "settings/check-version.json", true, r -> {
            String version = System.getProperty("server.app.version", "1.0.0");
            return ok(rec("android", rec("version", version, "version_minimum", System.getProperty("server.app.minimum", version),
                "force", Boolean.getBoolean("server.app.force"), "url",
                "market://details?id=" + System.getProperty("server.app.package", "jp.co.calsazo.brabebex"), "is_public", true)));
        });
        s.route("GET", "api/v1/service-status", true, r -> done("running"));
        s.route("GET", "api/v1.2/icons", true, r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> a : d.avatars) out.add(rec("icon_id", a.get("icon_id"), "icon_url", d.url(gs(a, "icon_url"))));
            return ok(out);
        });

        // ------------------------------------------------------------------ accounts
        s.route("GET", "api/v1.1/accounts/search", false, r -> {
            String word = r.s("keyword");
            Map<String, Object> mine = d.account(r.uid(), true);
            List<Object> out = new ArrayList<>();
            for (int uid : d.visibleAccounts(r.uid())) {
                if (uid == r.uid()) continue;
                Map<String, Object> a = d.accounts.get(uid);
                if (word != null && !word.isEmpty() && !String.valueOf(a.get("name")).contains(word)
                    && !String.valueOf(d.schoolName(uid)).contains(word)) continue;
                if (r.i("scholastic", 0) == 1 && gi(a, "scholastic") != gi(mine, "scholastic")) continue;
                if (r.i("school", 0) == 1 && (a.get("school_id") == null || gi(a, "school_id") != gi(mine, "school_id"))) continue;
                if (r.i("club", 0) == 1 && (a.get("club_id") == null || gi(a, "club_id") != gi(mine, "club_id"))) continue;
                if (r.i("prefecture", 0) == 1 && gi(a, "prefecture_id") != gi(mine, "prefecture_id")) continue;
                if (r.i("following", 0) == 1 && !d.follows.contains(key(r.uid(), uid))) continue;
                if (r.i("follower", 0) == 1 && !d.follows.contains(key(uid, r.uid()))) continue;
                if (r.i("certified", 0) == 1 && gi(a, "certified_user") != 1) continue;
                if (d.follows.stream().filter(k -> k.endsWith(">" + uid)).count() < r.i("min_follower", 0)) continue;
                out.add(d.accountJson(uid, r.uid()));
            }
            return ok(BackendData.page(out, r.i("offset", 0), BackendData.PAGE));
        });
        s.route("GET", "api/v7.1/accounts/{userId}", false, r -> ok(d.accountJson(r.pvInt(0), r.uid())));
        s.route("GET", "api/v1/accounts/{userId}/info", false, r -> ok(d.accountJson(r.pvInt(0), r.uid())));
        s.route("GET", "api/v1.1/followers", false, r -> ok(followList(d, r, true)));
        s.route("GET", "api/v1.1/followings", false, r -> ok(followList(d, r, false)));
        BackendServer.Handler saveAccount = r -> {
            d.updateAccount(d.account(r.uid(), true), r);
            return ok(d.accountJson(r.uid(), r.uid()));
        };
        s.route("PATCH", "api/v7/accounts", false, saveAccount);
        s.route("POST", "api/v6/accounts", false, r -> {
            Map<String, Object> a = d.account(r.uid(), true);
            d.updateAccount(a, r);
            // A new account is offered an open room of its own to try (the app's trial offer).
            if (a.get("private_open_room_id") == null) {
                int id = d.nextId++;
                Map<String, Object> room = rec("id", id, "owner", r.uid(), "type", 4, "created", BackendData.now(),
                    "name", d.displayName(r.uid()) + "の勉強ルーム", "is_desired_school", 0);
                BackendData.members(room).add(r.uid());
                d.rooms.put(id, room);
                a.put("private_open_room_id", id);
            }
            return ok(d.accountJson(r.uid(), r.uid()));
        });
        s.route("POST", "api/v1.2/accounts/verify", false, r -> {
            Map<String, Object> a = d.account(r.uid(), true);
            if (a.get("school_id") == null) throw error(403, "Register a school first");
            a.put("certified_user", 1);
            return done("verified");
        });
    }

    // ---------------------------------------------------------------- helpers for the routes

    @SuppressWarnings("unchecked")
    private static Map<String, Object> cast(Object o) {
        return (Map<String, Object>) o;
    }

    @SuppressWarnings("unchecked")
    static Set<String> linkedApps(Map<String, Object> user) {
        return (Set<String>) user.computeIfAbsent("apps", k -> new java.util.LinkedHashSet<String>());
    }

    private static Map<String, Object> app(BackendData d, String id) {
        String decoded = null;
        try {
            decoded = id == null ? null : new String(Base64.getDecoder().decode(id.trim()), java.nio.charset.StandardCharsets.UTF_8);
        } catch (IllegalArgumentException ignored) {
            decoded = null;
        }
        for (Map<String, Object> a : d.apps) {
            if (a.get("id").equals(id) || a.get("id").equals(decoded)) return a;
        }
        throw error(404, "No such app");
    }

    private static Map<String, Object> notice(BackendData d, BackendServer.Req r) {
        for (Map<String, Object> n : d.noticesFor(r.uid())) if (gi(n, "id") == r.pvInt(0)) return n;
        throw error(404, "No such notice");
    }

    private static Map<String, Object> record(BackendData d, BackendServer.Req r) {
        Map<String, Object> rec = d.records.get(r.pvInt(0));
        if (rec == null) throw error(404, "No such record");
        if (gi(rec, "user_id") != r.uid()) throw error(403, "Not your record");
        return rec;
    }

    private static Map<String, Object> custom(BackendData d, BackendServer.Req r) {
        Map<String, Object> c = d.customCategories.get(r.pvInt(0));
        if (c == null) throw error(404, "No such subject");
        if (gi(c, "user_id") != r.uid()) throw error(403, "Not your subject");
        return c;
    }

    private static Map<String, Object> category(Map<String, Object> c) {
        return rec("category_id", c.get("category_id"), "category_name", c.get("category_name"), "color", c.get("color"), "deleted", c.get("deleted"));
    }

    private static List<Integer> ints(List<String> values) {
        List<Integer> out = new ArrayList<>();
        for (String v : values) out.add(BackendData.toInt(v, 0));
        return out;
    }

    private static Map<String, Object> report(BackendData d, BackendServer.Req r, String kind, int target) {
        // The reason comes as "reason", as the room report's "content", or as the member report's "reasons" list.
        String reason = r.s("reason") != null ? r.s("reason") : r.s("content") != null ? r.s("content") : String.join("\n", r.list("reasons"));
        d.reports.add(rec("kind", kind, "user_id", r.uid(), "target", target, "reason", reason, "at", BackendData.now()));
        return done("reported");
    }

    private static List<Integer> friendsOf(BackendData d, int uid) {
        List<Integer> out = new ArrayList<>();
        for (int other : d.visibleAccounts(uid)) {
            if (other != uid && d.friends(uid, other) && !d.hiddenFriends.contains(key(uid, other))) out.add(other);
        }
        for (Map<String, Object> u : d.users.values()) {
            int other = gi(u, "user_id");
            if (!out.contains(other) && other != uid && !d.accounts.containsKey(other) && d.friends(uid, other)
                && !Boolean.TRUE.equals(u.get("deleted")) && !d.hiddenFriends.contains(key(uid, other))) out.add(other);
        }
        return out;
    }

    private static int userOfAccount(BackendData d, int id) {
        for (Map<String, Object> a : d.accounts.values()) if (gi(a, "account_id") == id) return gi(a, "user_id");
        return d.users.containsKey(id) ? id : 0;
    }

    private static int followTarget(BackendData d, BackendServer.Req r) {
        if (r.has("account_id")) return userOfAccount(d, r.i("account_id", 0));
        return target(r, "user_id", "follow_user_id", "following_id");
    }

    private static void follow(BackendData d, int me, int other) {
        if (other == me || !d.users.containsKey(other)) throw error(404, "No such user");
        if (d.blocks.contains(key(other, me)) || d.blocks.contains(key(me, other))) throw error(403, "Blocked");
        if (d.follows.add(key(me, other)) && Boolean.TRUE.equals(d.users.get(other).get("flag_notice_new_follower"))) {
            d.notify(other, "フォロー", d.displayName(me) + "さんにフォローされました");
        }
    }

    private static List<Object> followList(BackendData d, BackendServer.Req r, boolean followers) {
        int owner = userOfAccount(d, r.i("account_id", 0));
        List<Object> out = new ArrayList<>();
        for (String k : d.follows) {
            String[] p = k.split(">");
            int a = Integer.parseInt(p[0]);
            int b = Integer.parseInt(p[1]);
            int other = followers ? (b == owner ? a : -1) : (a == owner ? b : -1);
            if (other > 0 && d.accounts.containsKey(other) && d.visibleAccounts(r.uid()).contains(other)) out.add(d.accountJson(other, r.uid()));
        }
        return BackendData.page(out, r.i("offset", 0), BackendData.PAGE);
    }

    /** The list type of a room a create call makes: the app sends type 1 for a study-call room (listed as 5). */
    private static int roomType(BackendServer.Req r) {
        int type = r.i("type", 1);
        return type == 1 ? 5 : type;
    }

    private static boolean isOpen(Map<String, Object> room) {
        int type = gi(room, "type");
        return type >= 1 && type <= 4 && type != 3;
    }

    private static void join(BackendData d, Map<String, Object> room, int uid) {
        if (!d.live(room)) throw error(404, "The room was deleted");
        if (d.blocks.contains(key(gi(room, "owner"), uid))) throw error(403, "Blocked by the owner");
        if (!BackendData.members(room).contains(uid)) BackendData.members(room).add(uid);
        BackendData.invites(room).remove(uid);
    }

    private static List<Object> invitations(BackendData d, int uid) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> room : d.rooms.values()) {
            Integer from = BackendData.invites(room).get(uid);
            if (from != null && d.live(room)) out.add(d.unifiedJson(room, uid, 6, from));
        }
        return out;
    }

    /** Invitations, then the user's rooms, then the open rooms others made, newest first. */
    private static List<Object> unified(BackendData d, int uid) {
        List<Object> out = invitations(d, uid);
        for (Map<String, Object> room : d.rooms.values()) {
            if (d.live(room) && BackendData.members(room).contains(uid)) out.add(d.unifiedJson(room, uid, gi(room, "type"), null));
        }
        List<Map<String, Object>> newestFirst = new ArrayList<>(d.rooms.values());
        java.util.Collections.reverse(newestFirst);
        for (Map<String, Object> room : newestFirst) {
            if (d.live(room) && isOpen(room) && !BackendData.members(room).contains(uid)
                && !d.blocks.contains(key(gi(room, "owner"), uid))) out.add(d.unifiedJson(room, uid, gi(room, "type"), null));
        }
        return out;
    }

    private static Map<String, Object> timeline(BackendData d, BackendServer.Req r, int feed) {
        int me = r.uid();
        Object school = d.account(me, true).get("school_id");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> t : d.timelines) {
            int uid = gi(t, "user_id");
            if (!d.accounts.containsKey(uid) || d.blocks.contains(key(me, uid)) || d.blocks.contains(key(uid, me))) continue;
            Map<String, Object> u = d.users.get(uid);
            if (u == null || Boolean.TRUE.equals(u.get("deleted"))) continue;
            if (feed == 1 && (school == null || !school.equals(d.accounts.get(uid).get("school_id")))) continue;
            if (feed == 2 && uid != me && !d.follows.contains(key(me, uid))) continue;
            out.add(d.timelineJson(t, me));
        }
        return ok(BackendData.page(out, r.i("offset", 0), BackendData.PAGE));
    }
}
