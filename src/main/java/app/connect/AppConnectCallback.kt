/*
 * Handles results of the app-connection requests started by AppConnectConfirmFragment; position
 * picks the branch. Position 2 receives the AppConnectDTO. It stores the DTO on the fragment,
 * loads its image and fills the question text. It then keeps the DTO's userKey, or requests a new
 * key, whose String result reaches a position-1 instance that stores it. Position 0, given a
 * String, builds a URI from the stored DTO and key, closes the task and opens that URI.
 */
package app.connect

import android.content.Intent
import android.net.Uri
import android.view.View
import app.account.actions.ApiResultHandler
import app.context.ApiUtils
import app.observable.AppUtils
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.model.AppConnectDTO

class AppConnectCallback(val section: AppConnectConfirmFragment, val position: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (position) {
            // Positions 0 and 1 expect a String, and the cast throws for anything else.
            0, 1 -> invoke(p1 as String)
            else -> {
                val result = p1 as AppConnectDTO
                this.section.section = result
                com.bumptech.glide.d_2.I(this.section.binding.ivClientApp, result.image, false, 0.0f, 0, 30)
                // A null or empty key means none exists yet, so one is created for appId. The
                // field stays null until that response arrives.
                if (result.userKey.isNullOrEmpty()) {
                    val appId = this.section.appId
                    val callback = AppConnectCallback(this.section, 1)
                    val presenter = this.section.viewModel
                    ApiUtils.subscribe(presenter, AppUtils.getRestService().createUserKey(appId), ApiResultHandler(presenter, callback, 1))
                } else {
                    this.section.userKey = result.userKey
                }
                section.binding.textView1.text =
                    this.section.getString(R.string.app_connect_confirm_question, result.title)
                section.binding.textView2.visibility = View.VISIBLE
            }
        }
    }

    fun invoke(param: String) {
        when (position) {
            0 -> {
                val urlResult: String = "${this.section.section?.urlScheme}?userKey=${this.section.userKey}"
                section.requireActivity().finishAndRemoveTask()
                (this.section.context)?.let { context ->
                    try {
                        val intent = Intent()
                        intent.setAction(Intent.ACTION_VIEW)
                        intent.setData(Uri.parse(urlResult))
                        context.startActivity(intent)
                    } catch (exc: Exception) {
                        exc.printStackTrace()
                    }
                }

            }
            else -> {
                this.section.userKey = param
            }
        }
    }
}
