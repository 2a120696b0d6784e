package app.openroom2

class ShareOpenRoomLauncher(
    val owner: CreateRoomFragment,
    val dynamicLink: String,
    val roomName: String,
    val roomId: Int
) : () -> Unit {
    override fun invoke() {
        // Nothing is pushed when the owner cannot navigate.
        if (owner.canNavigate()) {
            // A checked private switch gives room type 3; otherwise 4.
            val roomType = if (owner.binding.switchIsPrivate.isChecked) 3 else 4
            owner.addFragment(
                ShareOpenRoomFragment.newInstance(dynamicLink, roomName, roomId, roomType),
                false
            )
        }
    }
}
