/*
 * Exposes the update open room binding's bind as a reusable view-to-binding function.
 */
package app.openroom2

import android.view.View
import app.binding.FragmentUpdateOpenRoomBinding

val updateOpenRoomBindingFactory: (View) -> FragmentUpdateOpenRoomBinding = FragmentUpdateOpenRoomBinding::bind
