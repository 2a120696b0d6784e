/*
 * Callable action that reloads the owning member profile dialog; both kind branches call
 * loadMemberProfile.
 */
package app.openroom2

class RoomIdLookupAction(
    private val owner: MemberProfileDialog, private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> owner.loadMemberProfile()
            else -> owner.loadMemberProfile()
        }
    }
}
