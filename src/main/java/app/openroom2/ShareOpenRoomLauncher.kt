package app.openroom2

class ShareOpenRoomLauncher(
    val owner: CreateRoomFragment,
    val dynamicLink: String,
    val roomName: String,
    val roomId: Int
) : () -> Unit {
    override fun invoke() {
        // Nothing is pushed when the owner cannot navigate.
        if (owner.isAlive) {
            // A room that is not open (limited or closed, i.e. private) gives room type 3; otherwise 4.
            val roomType = if (!owner.binding.rbtAllUsers.isChecked) 3 else 4
            owner.addFragment(
                ShareOpenRoomFragment.newInstance(dynamicLink, roomName, roomId, roomType),
                false
            )
        }
    }
}
