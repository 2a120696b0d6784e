package app.battle

/**
 * Receives the random-match queue entry (joinRandomQueue's String-to-String map) for the waiting
 * room: the queue key is kept so the room can leave the queue again when it stops. The match
 * itself arrives through the user-document listener. The kind tells the room's callbacks apart.
 */
class MatchEntryCallback(private val fragment: WaitingRoomFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val entry = result as Map<*, *>
        fragment.roomKey = entry["key"] as String?
    }
}
