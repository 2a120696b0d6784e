/*
 * Exposes the share screen binding's bind as a reusable view-to-binding function.
 */
package app.openroom2

import android.view.View
import jp.co.calsazo.brabebex.databinding.FragmentShareOpenRoomBinding

val shareOpenRoomBindingFactory: (View) -> FragmentShareOpenRoomBinding = FragmentShareOpenRoomBinding::bind
