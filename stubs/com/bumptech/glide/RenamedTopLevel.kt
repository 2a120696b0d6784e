// Stand-in for the top-level Kotlin functions of the renamed files d_2 and e_2 (package
// com.bumptech.glide), as Kotlin files import them (import com.bumptech.glide.k0, .I, .A, .B, .C,
// .P): each hands on to the same member of d_2 or e_2.
@file:JvmName("RenamedTopLevelKt")

package com.bumptech.glide

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import app.binding.UserFollowBinding
import kotlin.properties.ReadOnlyProperty

/** The fragment view-binding delegate (d_2.k0). */
fun <T> k0(fragment: Fragment, binder: (View) -> T): ReadOnlyProperty<Fragment, T> = d_2.k0(fragment, binder)

/** The fragment view-binding delegate, on the fragment itself. */
@JvmName("k0OnFragment")
fun <T> Fragment.k0(binder: (View) -> T): ReadOnlyProperty<Fragment, T> = d_2.k0(this, binder)

/** Loads an image into the view (d_2.I). */
fun I(view: View, model: Any?, circle: Boolean = false, radius: Float = 0f, placeholder: Int = 0) =
    d_2.I(view, model, circle, radius, placeholder, 0)

/** Sets up a toolbar layout's title and cancel action (e_2.A). */
fun A(toolbar: RelativeLayout, title: String?, showCancel: Boolean) = e_2.A(toolbar, title, showCancel)

/** Sets up an action bar binding's title and buttons (e_2.B). */
fun B(fragment: Fragment, binding: UserFollowBinding?, title: String?, showLeft: Boolean, showRight: Boolean) =
    e_2.B(fragment, binding, title, showLeft, showRight)

/** e_2.B with its defaults: left button shown, right button hidden. */
fun C(fragment: Fragment, binding: UserFollowBinding?, title: String?, showLeft: Boolean = true, showRight: Boolean = false) =
    e_2.B(fragment, binding, title, showLeft, showRight)

/** Fragment.setFragmentResult (e_2.P). */
fun P(result: Bundle, fragment: Fragment, requestKey: String) = e_2.P(result, fragment, requestKey)
