package app.openroom2

import android.view.View
import jp.co.calsazo.brabebex.databinding.DialogMemberProfileBinding

/**
 * Binds an already inflated view rather than inflating a new one.
 */
val memberProfileBindingFactory: (View) -> DialogMemberProfileBinding = DialogMemberProfileBinding::bind
