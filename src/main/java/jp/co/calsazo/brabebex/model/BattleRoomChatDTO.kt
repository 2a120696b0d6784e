/*
 * Battle room chat message; Firestore fills createAt with server time when it is written as null.
 */
package jp.co.calsazo.brabebex.model

import com.google.firebase.firestore.ServerTimestamp
import java.util.Date

data class BattleRoomChatDTO(
    val userId: Int? = null,
    val userInfo: String? = null,
    val chatType: String? = null,
    val key: String? = null,
    @ServerTimestamp val createAt: Date? = null
)
