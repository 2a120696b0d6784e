package app.room

/**
 * Creates the subscription container of a room presenter when it is first needed.
 */
object RoomStateProvider : () -> Any {
    override fun invoke(): Any = y7.a_2()
}
