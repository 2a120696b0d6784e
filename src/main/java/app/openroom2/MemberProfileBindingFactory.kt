/*
 * Exposes the member profile dialog binding's bind as a reusable view-to-binding function.
 */
package app.openroom2

import android.view.View
import app.binding.DialogMemberProfileBinding

val memberProfileBindingFactory: (View) -> DialogMemberProfileBinding = DialogMemberProfileBinding::bind
