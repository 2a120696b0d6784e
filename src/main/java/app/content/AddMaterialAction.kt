/*
 * Reacts to the user's pick of how to add material. The integer USER_CHOICE chooses a screen and a
 * log label, and that screen is pushed onto the activity. A ResultCallback wrapping the supplied
 * callback is then handed to e_2.Q with the host fragment, and the label is logged. The key
 * argument is never read.
 */
package app.content

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.observable.AppUtils
import app.ui2.BaseFragment
import app.ui2.ResultCallback
import com.bumptech.glide.e_2
import com.evtetec.contentframe.ContentActivity
import fenvinex.ui.AddOriginalMaterialFragment
import fenvinex.ui.BarcodeScanFragment
import fenvinex.ui.SearchFenvinexFragment

class AddMaterialAction(
    val activity: ContentActivity,
    val fragment: Fragment,
    val callback: (Any) -> Unit
) : Function2<String, Bundle, Unit> {

    override fun invoke(key: String, bundle: Bundle): Unit {
        // getInt yields 0 when USER_CHOICE is missing. That falls into the else branch, so target
        // and label stay null and an empty label is logged.
        val choice = bundle.getInt("USER_CHOICE")
        val target: BaseFragment?
        val label: String?

        when (choice) {
            72 -> {
                target = BarcodeScanFragment()
                label = "バーコードから追加"
            }
            782 -> {
                target = SearchFenvinexFragment()
                label = "検索して追加"
            }
            2272 -> {
                target = AddOriginalMaterialFragment()
                label = "オリジナルの教材を追加"
            }
            else -> {
                target = null
                label = null
            }
        }

        activity.pushFragmentWithAnimation(target, null, true)

        // 再読込要求を受け取ったらコールバックを呼ぶ
        val callbackObj = ResultCallback(callback, 21)
        e_2.Q(fragment, "RELOAD_DATA_REQUEST", callbackObj)

        AppUtils.logSelectContent("教材追加方法の選択", label ?: "")
    }
}
