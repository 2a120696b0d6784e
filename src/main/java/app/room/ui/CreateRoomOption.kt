package app.room.ui

/**
 * The kind of room chosen in the create-room dialog: an open room (`roomTypeIsOpen`) or a group
 * call room, with the school-year filter id of the room (0 for none).
 */
data class CreateRoomOption(
    val roomTypeIsOpen: Boolean,
    val word_grade_id: Int
)
