/*
 * Declares, as abstract methods of one interface, the requests the app can make to its server,
 * grouped by feature under banner comments. Each method ties one relative path to arguments marked
 * with annotations whose string keys (such as "offset", "room_id" or "base64") name the request
 * fields, and to a d_2 result whose type argument is the expected reply. That reply is
 * ResultResponse around a model DTO for most methods, EmptyResponseDTO for many others, and
 * CategoryListDTO for getCategories alone. Every path except the version check starts with api/
 * and its own version segment, and versions differ even within one resource. The methods hold no
 * shared state and need no call order among themselves.
 */
package app.api;

import dd.p0_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.calsazo.brabebex.model.AchievementDTO;
import jp.co.calsazo.brabebex.model.AlarmDTO;
import jp.co.calsazo.brabebex.model.AppConnectDTO;
import jp.co.calsazo.brabebex.model.AvatarDTO;
import jp.co.calsazo.brabebex.model.BookRankingReportDTO;
import jp.co.calsazo.brabebex.model.BookRankingSchoolDTO;
import jp.co.calsazo.brabebex.model.CastSessionDTO;
import jp.co.calsazo.brabebex.model.CategoryDTO;
import jp.co.calsazo.brabebex.model.CategoryListDTO;
import jp.co.calsazo.brabebex.model.CheckRateAppDTO;
import jp.co.calsazo.brabebex.model.ClubDTO;
import jp.co.calsazo.brabebex.model.CreateRoomDTO;
import jp.co.calsazo.brabebex.model.DataFriendDTO;
import jp.co.calsazo.brabebex.model.EmptyResponseDTO;
import jp.co.calsazo.brabebex.model.ForceUpdateDTO;
import jp.co.calsazo.brabebex.model.JukuDTO;
import jp.co.calsazo.brabebex.model.MatchCOMInfoDTO;
import jp.co.calsazo.brabebex.model.MatchHistoryDataDTO;
import jp.co.calsazo.brabebex.model.NoticeBadgeCount;
import jp.co.calsazo.brabebex.model.NoticeDTO;
import jp.co.calsazo.brabebex.model.OpenRoomMemberDTO;
import jp.co.calsazo.brabebex.model.PrefectureDTO;
import jp.co.calsazo.brabebex.model.PublicAccountDTO;
import jp.co.calsazo.brabebex.model.RecommendUserDTO;
import jp.co.calsazo.brabebex.model.RoomCreatedDTO;
import jp.co.calsazo.brabebex.model.RoomDTO;
import jp.co.calsazo.brabebex.model.RoomScheduleDTO;
import jp.co.calsazo.brabebex.model.SchoolDTO;
import jp.co.calsazo.brabebex.model.SessionInfoDTO;
import jp.co.calsazo.brabebex.model.StatisticDTO;
import jp.co.calsazo.brabebex.model.StatisticResponseDTO;
import jp.co.calsazo.brabebex.model.FenvinexCollectionDTO;
import jp.co.calsazo.brabebex.model.FenvinexDTO;
import jp.co.calsazo.brabebex.model.TimeCastDTO;
import jp.co.calsazo.brabebex.model.TimelineDTO;
import jp.co.calsazo.brabebex.model.UnifiedRoomDTO;
import jp.co.calsazo.brabebex.model.UserDTO;
import jp.co.calsazo.brabebex.model.UserFriendAppDTO;
import jp.co.calsazo.brabebex.model.UserOnlineDTO;
import jp.co.calsazo.brabebex.model.UserRankingDTO;
import jp.co.calsazo.brabebex.model.home.AdDetailsDTO;
import jp.co.calsazo.brabebex.model.home.HomeAdDTO;
import jp.co.calsazo.brabebex.model.home.HomeBannerDTO;
import jp.co.calsazo.brabebex.model.home.HomeReportDTO;
import jp.co.calsazo.brabebex.model.home.HomeRoomDTO;
import jp.co.calsazo.brabebex.restapi.ResultResponse;

import ne.a_2;
import ne.b_2;
import ne.c_2;
import ne.e_2;
import ne.f_2;
import ne.n_2;
import ne.o_2;
import ne.p_2;
import ne.s_2;
import ne.t_2;
import ne.u_2;

import w7.d_2;

/**
 * API endpoints, grouped by feature.
 */
public interface ApiService {

    // ============================================================================
    // AUTH
    // ============================================================================

    @f_2("api/v5/auth/me")
    d_2<ResultResponse<UserDTO>> getMe();

    /**
     * Takes a raw okhttp3.RequestBody, which carries its own bytes and content type, so the caller
     * does all encoding. This v6 update sits beside a v5 read, a v1.2 pair of updates and a v2
     * delete on the same auth/me resource, so each action must use the version given here.
     */
    @n_2("api/v6/auth/me")
    d_2<ResultResponse<UserDTO>> updateMe(@a_2 okhttp3.RequestBody payload);

    /**
     * Same path and annotation as updateMeFromObject below. The two differ only in the declared
     * argument type, p0_2 here against any Object there, and both target api/v1.2/auth/me.
     */
    @n_2("api/v1.2/auth/me")
    d_2<ResultResponse<UserDTO>> updateMeV12(@a_2 p0_2 payload);

    /**
     * Accepting Object means the compiler checks nothing about the argument's shape.
     */
    @n_2("api/v1.2/auth/me")
    d_2<ResultResponse<UserDTO>> updateMeFromObject(@a_2 Object body);

    /**
     * Unlike the update calls, the delete answers with a String inside ResultResponse rather than
     * a UserDTO.
     */
    @b_2("api/v2/auth/me")
    d_2<ResultResponse<String>> deleteMe();

    /**
     * Declares the same ResultResponse<UserDTO> reply as getMe and loginWithLine, so one handler
     * can take the user from any of the three replies.
     */
    @o_2("api/v1.2/auth/autologin")
    d_2<ResultResponse<UserDTO>> autoLogin();

    @o_2("api/v1.2/login-with-line")
    d_2<ResultResponse<UserDTO>> loginWithLine(@a_2 p0_2 payload);

    /**
     * logout declares a String result, while setOnline below declares EmptyResponseDTO with no
     * ResultResponse wrapper.
     */
    @o_2("api/v1/auth/logout")
    d_2<ResultResponse<String>> logout();

    @o_2("api/v1/auth/me/online")
    d_2<EmptyResponseDTO> setOnline();

    /**
     * The path ends in the literal segment peer_id, and the id itself travels under the t_2 key
     * "peer_id", not as a path placeholder.
     */
    @f_2("api/v1/users/peer_id")
    d_2<ResultResponse<UserDTO>> getUserByPeerId(@t_2("peer_id") String peerId);

    @o_2("api/v1/auth/image")
    d_2<ResultResponse<Object>> uploadAuthImage(@a_2 p0_2 payload);

    /**
     * synchronizeAuth and unsynchronizeAuth sit on v2 but carry different method annotations, o_2
     * and n_2. Only synchronizeAuth sends a p0_2 argument.
     */
    @o_2("api/v2/auth/synchronize")
    d_2<ResultResponse<Object>> synchronizeAuth(@a_2 p0_2 payload);

    @n_2("api/v2/auth/unsynchronize")
    d_2<ResultResponse<Object>> unsynchronizeAuth();

    /**
     * getAppConnect, createUserKey and connectApp all send a field keyed "base64": the first under
     * t_2, the other two under c_2 on methods also marked e_2. createUserKey answers a
     * String-to-String map, and connectApp takes a separate "user_key" string.
     */
    @f_2("api/v6/auth/get_app_connect")
    d_2<ResultResponse<AppConnectDTO>> getAppConnect(@t_2("base64") String base64);

    @e_2
    @o_2("api/v6/auth/create_user_key")
    d_2<ResultResponse<HashMap<String, String>>> createUserKey(@c_2("base64") String base64);

    @e_2
    @o_2("api/v6/auth/connect_app")
    d_2<ResultResponse<String>> connectApp(@c_2("base64") String base64, @c_2("user_key") String userKey);

    /**
     * rateApp and rateAppInStore share this path and annotation. They differ only in the int they
     * fill, under "star" or "is_store_rating". checkRateApp reads from a v5 path instead.
     */
    @o_2("api/v1.2/ratings/rating-app")
    d_2<EmptyResponseDTO> rateApp(@t_2("star") int star);

    @o_2("api/v1.2/ratings/rating-app")
    d_2<EmptyResponseDTO> rateAppInStore(@t_2("is_store_rating") int isRate);

    @f_2("api/v5/ratings/check-rating")
    d_2<ResultResponse<CheckRateAppDTO>> checkRateApp();

    /**
     * Sends "star" and "content" under t_2 keys to a v1 auth path, apart from the v1.2 ratings
     * resource used just above.
     */
    @o_2("api/v1/auth/ratings")
    d_2<ResultResponse<String>> postRating(@t_2("star") int star, @t_2("content") String content);

    // ============================================================================
    // NOTICE
    // ============================================================================

    @f_2("api/v1.2/notices")
    d_2<ResultResponse<List<NoticeDTO>>> getNotices(@t_2("offset") int offset);

    /**
     * getNotices pages by "offset" alone, with no limit key. A single notice is read from v3,
     * while the latest notice, the badge refresh and the read mark stay on v1.2.
     */
    @f_2("api/v3/notices/{id}")
    d_2<ResultResponse<NoticeDTO>> getNotice(@s_2("id") int noticeId);

    @f_2("api/v1.2/notices/last")
    d_2<ResultResponse<NoticeDTO>> getLatestNotice();

    @o_2("api/v1.2/notices/refresh-badge")
    d_2<ResultResponse<NoticeBadgeCount>> refreshNoticeBadge();

    /**
     * The notice id fills the {id} placeholder, whose name matches the s_2 key, and the reply is a
     * String result.
     */
    @o_2("api/v1.2/notices/{id}/read")
    d_2<ResultResponse<String>> markNoticeRead(@s_2("id") int noticeId);

    // ============================================================================
    // ALARM
    // ============================================================================

    @f_2("api/v1/alarms")
    d_2<ResultResponse<List<AlarmDTO>>> getAlarms();

    /**
     * The alarm id for the path and the AlarmDTO are passed separately, so nothing in this
     * declaration ties them to the same alarm. Unlike the many p0_2 arguments elsewhere, this one
     * is a typed model.
     */
    @p_2("api/v1/alarms/{id}")
    d_2<EmptyResponseDTO> updateAlarm(@s_2("id") int alarmId, @a_2 AlarmDTO alarm);

    // ============================================================================
    // FRIEND
    // ============================================================================

    @f_2("api/v3/friends")
    d_2<ResultResponse<DataFriendDTO>> getFriends();

    /**
     * Three follower calls share the v1 followers tree: the bare path, /follow and /unfollow. Each
     * takes a p0_2 argument and declares an empty reply.
     */
    @o_2("api/v1/followers")
    d_2<EmptyResponseDTO> addFollower(@a_2 p0_2 payload);

    @o_2("api/v1/followers/follow")
    d_2<EmptyResponseDTO> followUser(@a_2 p0_2 payload);

    @o_2("api/v1/followers/unfollow")
    d_2<EmptyResponseDTO> unfollowUser(@a_2 p0_2 payload);

    @f_2("api/v1/friends/invite")
    d_2<ResultResponse<List<UserFriendAppDTO>>> getFriendInvites();

    /**
     * removeFriend is on v3, like getFriends, and declares a String result, whereas the report
     * calls below stay on v1 with empty replies.
     */
    @o_2("api/v3/friends/remove")
    d_2<ResultResponse<String>> removeFriend(@a_2 p0_2 payload);

    /**
     * The friend id goes into the path and the rest travels in the p0_2 argument. reportFollower
     * has no path id and sends only its p0_2 argument.
     */
    @o_2("api/v1/friends/{id}/report")
    d_2<EmptyResponseDTO> reportFriend(@s_2("id") int friendId, @a_2 p0_2 payload);

    @o_2("api/v1/followers/report")
    d_2<EmptyResponseDTO> reportFollower(@a_2 p0_2 payload);

    /**
     * "is_first" is sent as an int, not a boolean, so the caller passes a number.
     */
    @f_2("api/v3/followers/recommendation")
    d_2<ResultResponse<List<RecommendUserDTO>>> getRecommendedUsers(@t_2("is_first") int isFirst);

    /**
     * blockUser and unblockUser differ only in path. Both send the user id under the c_2 key
     * "block_user_id".
     */
    @e_2
    @o_2("api/v1/blacklist/block")
    d_2<EmptyResponseDTO> blockUser(@c_2("block_user_id") int blockUserId);

    @e_2
    @o_2("api/v1/blacklist/unblock")
    d_2<EmptyResponseDTO> unblockUser(@c_2("block_user_id") int blockUserId);

    // ============================================================================
    // CAST
    // ============================================================================

    @f_2("api/v1/cast/history")
    d_2<ResultResponse<MatchHistoryDataDTO>> getMatchHistory(@t_2("cursor") String cursor);

    /**
     * Shares "api/v1/cast/history" with getMatchHistory and is told apart by annotation. The read
     * takes a String "cursor", while this call takes "group_uuid" and an int "group_type".
     */
    @e_2
    @o_2("api/v1/cast/history")
    d_2<EmptyResponseDTO> addMatchHistory(@c_2("group_uuid") String groupUuid, @c_2("group_type") int groupType);

    /**
     * startCast and endCast are on v2, while the session calls between them are on v1.
     * updateCastSession and getCastSessionTime share "api/v1/cast/session" under p_2 and f_2.
     */
    @o_2("api/v2/cast/start")
    d_2<ResultResponse<CastSessionDTO>> startCast(@a_2 p0_2 payload);

    @p_2("api/v1/cast/session")
    d_2<EmptyResponseDTO> updateCastSession(@a_2 p0_2 payload);

    /**
     * Both the cast id and the timestamp are longs, and the reply is a map from String to Long.
     */
    @f_2("api/v1/cast/session")
    d_2<ResultResponse<HashMap<String, Long>>> getCastSessionTime(@t_2("cast_id") long castId, @t_2("timestamp") long timestamp);

    @o_2("api/v2/cast/end")
    d_2<EmptyResponseDTO> endCast(@a_2 p0_2 payload);

    /**
     * selfInviteToRoom and inviteToRoom both declare ResultResponse<Object>, so this interface
     * fixes no payload type for their replies.
     */
    @o_2("api/v1/cast-rooms/self-invite")
    d_2<ResultResponse<Object>> selfInviteToRoom(@a_2 p0_2 payload);

    /**
     * Four timecast calls share "api/v4/auth/timecast". The list read takes a "date" string,
     * create sends a p0_2 to the bare path, and update and delete add an int {id}.
     */
    @f_2("api/v4/auth/timecast")
    d_2<ResultResponse<List<TimeCastDTO>>> getTimecast(@t_2("date") String date);

    @n_2("api/v4/auth/timecast/{id}")
    d_2<EmptyResponseDTO> updateTimecast(@s_2("id") int timecastId, @a_2 p0_2 payload);

    @b_2("api/v4/auth/timecast/{id}")
    d_2<EmptyResponseDTO> deleteTimecast(@s_2("id") int timecastId);

    @o_2("api/v4/auth/timecast")
    d_2<EmptyResponseDTO> createTimecast(@a_2 p0_2 payload);

    /**
     * joinRandomQueue answers a String-to-String map. leaveRandomQueue sends a String under "key",
     * the same type as that map's values.
     */
    @e_2
    @o_2("api/v1/cast/join-random-queue")
    d_2<ResultResponse<HashMap<String, String>>> joinRandomQueue(@c_2("type") int type, @c_2("timestamp") long timestamp);

    @e_2
    @o_2("api/v1/cast/leave-random-queue")
    d_2<EmptyResponseDTO> leaveRandomQueue(@c_2("key") String key);

    /**
     * Sends "group_uuid" and "group_type" with the same types as addMatchHistory, though the Java
     * parameter here is called groupId.
     */
    @e_2
    @o_2("api/v1/cast/generate-com")
    d_2<ResultResponse<MatchCOMInfoDTO>> generateComInfo(@c_2("group_uuid") String groupId, @c_2("group_type") int groupType);

    // ============================================================================
    // ROOM
    // ============================================================================

    @o_2("api/v1/cast-rooms")
    d_2<ResultResponse<RoomCreatedDTO>> createRoom(@a_2 CreateRoomDTO payload);

    /**
     * getRoom reads from v1.1, while room creation above is on v1. The int {id} fills the path.
     */
    @f_2("api/v1.1/cast-rooms/{id}")
    d_2<ResultResponse<RoomDTO>> getRoom(@s_2("id") int roomId);

    /**
     * Session info is fetched with a long "timestamp" alongside the room id, as getCastSessionTime
     * also does.
     */
    @f_2("api/v1/cast-rooms/{id}/session")
    d_2<ResultResponse<SessionInfoDTO>> getRoomSession(@s_2("id") int roomId, @t_2("timestamp") long timestamp);

    @f_2("api/v1/cast-rooms/listHomeRooms")
    d_2<ResultResponse<List<HomeRoomDTO>>> getHomeRooms();

    /**
     * Pages with both "offset" and "limit", unlike the invite and default room lists, which take
     * no paging arguments.
     */
    @f_2("api/v2/cast-rooms")
    d_2<ResultResponse<List<UnifiedRoomDTO>>> getUnifiedRooms(@t_2("offset") int offset, @t_2("limit") int limit);

    @f_2("api/v1/cast-rooms/list-invite")
    d_2<ResultResponse<List<UnifiedRoomDTO>>> getInviteRoomList();

    @f_2("api/v1/cast-rooms/defaultRoomList")
    d_2<ResultResponse<List<UnifiedRoomDTO>>> getDefaultRooms();

    @b_2("api/v1/cast-rooms/{id}")
    d_2<EmptyResponseDTO> deleteRoom(@s_2("id") int roomId);

    /**
     * The room id goes in the path and the p0_2 argument carries the rest. This endpoint is v1.1.
     */
    @n_2("api/v1.1/cast-rooms/{id}/link_invite")
    d_2<EmptyResponseDTO> linkRoomInvite(@s_2("id") int roomId, @a_2 p0_2 payload);

    /**
     * Filters come as a String-to-String map, so the keys sent aren't fixed here and the caller
     * decides them. searchAccounts takes the same shape.
     */
    @f_2("api/v1/cast-rooms/search")
    d_2<ResultResponse<List<UnifiedRoomDTO>>> searchRooms(@u_2 Map<String, String> params);

    /**
     * Mixes a path {id} with a c_2 "name" field. Like every method here with a c_2 field, it also
     * carries e_2, and it declares RoomDTO, the type getRoom returns.
     */
    @e_2
    @p_2("api/v1/cast-rooms/{id}")
    d_2<ResultResponse<RoomDTO>> updateRoomName(@s_2("id") int roomId, @c_2("name") String name);

    @o_2("api/v1/cast-rooms/{id}/notify_member")
    d_2<EmptyResponseDTO> notifyRoomMember(@s_2("id") int roomId);

    /**
     * The value of the parameter named memberId fills the {id} after cast-rooms on v2, with
     * "offset" and "limit" paging the list.
     */
    @f_2("api/v2/cast-rooms/{id}/listUser")
    d_2<ResultResponse<List<OpenRoomMemberDTO>>> getRoomMembers(@s_2("id") int memberId, @t_2("offset") int offset, @t_2("limit") int limit);

    /**
     * The four schedule calls take the room id as a String, unlike the int ids of the other room
     * calls. Create and update send a RoomScheduleDTO and return one, and delete returns a String
     * result.
     */
    @f_2("api/v1/cast-rooms/{id}/schedule")
    d_2<ResultResponse<RoomScheduleDTO>> getRoomSchedule(@s_2("id") String roomId);

    @o_2("api/v1/cast-rooms/{id}/schedule")
    d_2<ResultResponse<RoomScheduleDTO>> createRoomSchedule(@s_2("id") String roomId, @a_2 RoomScheduleDTO body);

    @b_2("api/v1/cast-rooms/{id}/schedule")
    d_2<ResultResponse<String>> deleteRoomSchedule(@s_2("id") String roomId);

    @p_2("api/v1/cast-rooms/{id}/schedule")
    d_2<ResultResponse<RoomScheduleDTO>> updateRoomSchedule(@s_2("id") String roomId, @a_2 RoomScheduleDTO body);

    @o_2("api/v1/cast-rooms/invite")
    d_2<ResultResponse<Object>> inviteToRoom(@a_2 p0_2 payload);

    /**
     * Accept, leave and decline all name the room under the t_2 key "room_id" rather than a path
     * placeholder.
     */
    @o_2("api/v1/cast-rooms/accept-invite")
    d_2<EmptyResponseDTO> acceptRoomInvite(@t_2("room_id") int roomId);

    @o_2("api/v1/cast-rooms/leave")
    d_2<EmptyResponseDTO> leaveRoom(@t_2("room_id") int roomId);

    /**
     * Declines an invitation. Like acceptRoomInvite, the room id goes out under the "room_id"
     * query key.
     */
    @o_2("api/v1/cast-rooms/decline-invite")
    d_2<EmptyResponseDTO> deleteInvite(@t_2("room_id") int roomId);

    @o_2("api/v1/cast-rooms/create_clacal_tasks")
    d_2<ResultResponse<Object>> createCalendarTasks(@a_2 p0_2 payload);

    /**
     * reportRoom has no id parameter, so everything it sends is in the p0_2 argument.
     */
    @o_2("api/v1/cast-rooms/report")
    d_2<EmptyResponseDTO> reportRoom(@a_2 p0_2 payload);

    // ============================================================================
    // CURRICULUM (Fenvinex)
    // ============================================================================

    @f_2("api/v4/my-curriculums/category")
    d_2<ResultResponse<List<FenvinexDTO>>> getCurriculumsByCategory(@t_2("category_id") int categoryId);

    /**
     * getMyCurriculums and getCurriculum are both v6 under my-curriculums, and getCurriculum adds
     * a {bookId} placeholder. The category listing above is v4.
     */
    @f_2("api/v6/my-curriculums")
    d_2<ResultResponse<List<FenvinexDTO>>> getMyCurriculums();

    /**
     * getCurriculumCollections and getAllCurriculumCollections hit the same "my-curriculums/all"
     * path on v6 and v7, and declare the same reply type.
     */
    @f_2("api/v6/my-curriculums/all")
    d_2<ResultResponse<List<FenvinexCollectionDTO>>> getCurriculumCollections();

    @f_2("api/v7/my-curriculums/all")
    d_2<ResultResponse<List<FenvinexCollectionDTO>>> getAllCurriculumCollections();

    /**
     * Create, edit and delete for my curriculums are on v4. Edit uses its own /edit path with a
     * p0_2 argument rather than an id in the path.
     */
    @o_2("api/v4/my-curriculums")
    d_2<EmptyResponseDTO> createMyCurriculum(@a_2 p0_2 payload);

    @o_2("api/v4/my-curriculums/edit")
    d_2<EmptyResponseDTO> editMyCurriculum(@a_2 p0_2 payload);

    @b_2("api/v4/my-curriculums/{id}")
    d_2<EmptyResponseDTO> deleteMyCurriculum(@s_2("id") int curriculumId);

    @f_2("api/v6/my-curriculums/{bookId}")
    d_2<ResultResponse<FenvinexDTO>> getCurriculum(@s_2("bookId") int bookId);

    /**
     * The search term goes under "key_word", with no paging keys.
     */
    @f_2("api/v4/curriculums")
    d_2<ResultResponse<List<FenvinexDTO>>> searchCurriculums(@t_2("key_word") String keyword);

    /**
     * Barcode scanning and adding both send a p0_2 argument and answer a single FenvinexDTO.
     */
    @o_2("api/v4/curriculums/scanCurriculumBarcode")
    d_2<ResultResponse<FenvinexDTO>> scanCurriculumBarcode(@a_2 p0_2 payload);

    @o_2("api/v4/curriculums/add")
    d_2<ResultResponse<FenvinexDTO>> addCurriculum(@a_2 p0_2 payload);

    /**
     * The reply is a list of BookRankingSchoolDTO, the same type getSchoolBookRanking returns,
     * paged by "offset" and "limit".
     */
    @f_2("api/v6/curriculums/app_connect_curriculum_list")
    d_2<ResultResponse<List<BookRankingSchoolDTO>>> getAppConnectCurriculums(@t_2("offset") int offset, @t_2("limit") int limit);

    // ============================================================================
    // CATEGORY
    // ============================================================================

    @f_2("api/v1/categories")
    d_2<CategoryListDTO> getCategories();

    /**
     * getCategories returns CategoryListDTO directly, while this custom list returns
     * ResultResponse<List<CategoryDTO>>. The custom add, update and delete declare empty replies,
     * and update and delete name the category by path {id}.
     */
    @f_2("api/v1/categories/custom")
    d_2<ResultResponse<List<CategoryDTO>>> getCustomCategories();

    @o_2("api/v1/categories/custom")
    d_2<EmptyResponseDTO> addCustomCategory(@a_2 p0_2 payload);

    @b_2("api/v1/categories/custom/{id}")
    d_2<EmptyResponseDTO> deleteCustomCategory(@s_2("id") int categoryId);

    @p_2("api/v1/categories/custom/{id}")
    d_2<EmptyResponseDTO> updateCustomCategory(@s_2("id") int categoryId, @a_2 p0_2 payload);

    // ============================================================================
    // REPORT
    // ============================================================================

    @f_2("api/v1.2/timelines/online")
    d_2<ResultResponse<UserOnlineDTO>> getOnlineUsers();

    /**
     * The report reads come from different versions: online users v1.2, achievements v1 and
     * statistics v2.1.
     */
    @f_2("api/v1/achievements")
    d_2<ResultResponse<AchievementDTO>> getAchievements();

    @f_2("api/v2.1/auth/me/statistic")
    d_2<ResultResponse<StatisticResponseDTO>> getStatistic();

    /**
     * "from" and "to" are plain strings, and this interface sets no format for them.
     */
    @f_2("api/v1/timecasts/stats")
    d_2<ResultResponse<StatisticDTO>> getTimecastStats(
        @t_2("from") String from,
        @t_2("to") String to
    );

    /**
     * The timeline id is a String, unlike the int ids used for notices, rooms and friends.
     */
    @o_2("api/v1.2/timelines/{timelineId}/report")
    d_2<EmptyResponseDTO> reportTimeline(@s_2("timelineId") String timelineId, @a_2 p0_2 payload);

    // ============================================================================
    // HOME
    // ============================================================================

    @f_2("api/v3.1/banners")
    d_2<ResultResponse<List<HomeBannerDTO>>> getBanners();

    /**
     * The ad type fills {type} as an int, with "offset" and "limit" for paging. Details for one ad
     * come from v3.
     */
    @f_2("api/v4/advertisement/{type}")
    d_2<ResultResponse<List<HomeAdDTO>>> getAdvertisements(
        @s_2("type") int adType,
        @t_2("offset") int offset,
        @t_2("limit") int limit
    );

    @f_2("api/v3/advertisement/detail/{adId}")
    d_2<ResultResponse<AdDetailsDTO>> getAdDetails(@s_2("adId") int adId);

    /**
     * All three timeline feeds are v7 and page by "offset" only.
     */
    @f_2("api/v7/timelines")
    d_2<ResultResponse<List<TimelineDTO>>> getTimelines(@t_2("offset") int offset);

    @f_2("api/v7/timelines/same-school")
    d_2<ResultResponse<List<TimelineDTO>>> getSameSchoolTimelines(@t_2("offset") int offset);

    @f_2("api/v7/timelines/by-follower")
    d_2<ResultResponse<List<TimelineDTO>>> getFollowerTimelines(@t_2("offset") int offset);

    @f_2("api/v3/get_graph")
    d_2<ResultResponse<HomeReportDTO>> getHomeGraph();

    /**
     * The ranking lives under timelines on v2, while the graph is on v3.
     */
    @f_2("api/v2/timelines/ranking")
    d_2<ResultResponse<UserRankingDTO>> getUserRanking();

    // ============================================================================
    // JUKU (Cram School)
    // ============================================================================

    @f_2("api/v1/juku-students")
    d_2<ResultResponse<JukuDTO>> getJukuStudents();

    /**
     * Adding and unlinking a juku student both send "student_id" as a String under c_2, with e_2
     * on each method.
     */
    @e_2
    @o_2("api/v1/juku-students")
    d_2<EmptyResponseDTO> addJukuStudent(@c_2("student_id") String studentId);

    @e_2
    @o_2("api/v1/juku-students/unlink")
    d_2<EmptyResponseDTO> unlinkJukuStudent(@c_2("student_id") String studentId);

    // ============================================================================
    // CLUB
    // ============================================================================

    @f_2("api/v5/clubs")
    d_2<ResultResponse<List<ClubDTO>>> searchClubs(@t_2("search_value") String keyword);

    /**
     * deleteClub and deletePrefecture take no arguments, so no id is sent. Both sit under
     * accounts, on v6 and v1 respectively.
     */
    @b_2("api/v6/accounts/deleteClub")
    d_2<EmptyResponseDTO> deleteClub();

    // ============================================================================
    // SCHOOL AND PREFECTURE
    // ============================================================================

    @f_2("api/v1.2/prefectures")
    d_2<ResultResponse<List<PrefectureDTO>>> getPrefectures();

    /**
     * This overload filters by a prefecture id in the path plus "search" and an int "level". The
     * parameterless getSchools below returns the same type.
     */
    @f_2("api/v1.2/prefectures/{prefecture_id}/schools")
    d_2<ResultResponse<List<SchoolDTO>>> getSchools(
        @s_2("prefecture_id") int prefectureId,
        @t_2("search") String keyword,
        @t_2("level") int level
    );

    /**
     * Every school, with no prefecture, keyword or level filter; the caller keeps the list and
     * filters it itself.
     */
    @f_2("api/v1.2/schools")
    d_2<ResultResponse<List<SchoolDTO>>> getSchools();

    @b_2("api/v1/accounts/deletePrefecture")
    d_2<EmptyResponseDTO> deletePrefecture();

    // ============================================================================
    // MISC
    // ============================================================================

    @f_2("settings/check-version.json")
    d_2<ResultResponse<ForceUpdateDTO>> checkForceUpdate();

    @f_2("api/v1/service-status")
    d_2<EmptyResponseDTO> getServiceStatus();

    @f_2("api/v1.2/icons")
    d_2<ResultResponse<List<AvatarDTO>>> getAvatarIcons();

    /**
     * uploadCastData is on v1.1 under cast, apart from the v2 start and end calls.
     */
    @o_2("api/v1.1/cast/upload-data")
    d_2<EmptyResponseDTO> uploadCastData(@a_2 p0_2 payload);

    // ============================================================================
    // ACCOUNT AND RANKING
    // ============================================================================

    @f_2("api/v6/curriculums/ranking/list")
    d_2<ResultResponse<BookRankingReportDTO>> getBookRanking();

    /**
     * Filters by an int "school_level" and pages with "offset" and "limit".
     */
    @f_2("api/v4/curriculums/ranking/listBySchool")
    d_2<ResultResponse<List<BookRankingSchoolDTO>>> getSchoolBookRanking(@t_2("school_level") int schoolLevel, @t_2("offset") int offset, @t_2("limit") int limit);

    @f_2("api/v1.1/accounts/search")
    d_2<ResultResponse<List<PublicAccountDTO>>> searchAccounts(@u_2 Map<String, String> params);

    /**
     * getAccount is v7.1, and getAccountInfo is v1 with an /info suffix. Both take an int {userId}
     * and return PublicAccountDTO.
     */
    @f_2("api/v7.1/accounts/{userId}")
    d_2<ResultResponse<PublicAccountDTO>> getAccount(@s_2("userId") int userId);

    /**
     * Followers and followings both take "account_id" and "offset" and declare the same list type.
     */
    @f_2("api/v1.1/followers")
    d_2<ResultResponse<List<PublicAccountDTO>>> getFollowers(@t_2("account_id") int accountId, @t_2("offset") int offset);

    @f_2("api/v1.1/followings")
    d_2<ResultResponse<List<PublicAccountDTO>>> getFollowings(@t_2("account_id") int accountId, @t_2("offset") int offset);

    /**
     * Update is v7 under n_2 and create is v6 under o_2, and both return PublicAccountDTO.
     */
    @n_2("api/v7/accounts")
    d_2<ResultResponse<PublicAccountDTO>> updateAccount(@a_2 p0_2 payload);

    @o_2("api/v6/accounts")
    d_2<ResultResponse<PublicAccountDTO>> createAccount(@a_2 p0_2 payload);

    @f_2("api/v1/accounts/{userId}/info")
    d_2<ResultResponse<PublicAccountDTO>> getAccountInfo(@s_2("userId") int userId);

    /**
     * verifyAccount declares EmptyResponseDTO, so its reply carries no ResultResponse wrapper.
     */
    @o_2("api/v1.2/accounts/verify")
    d_2<EmptyResponseDTO> verifyAccount(@a_2 p0_2 payload);
}
