/*
 * Shows the login screen and turns a finished LINE login into a call to the app's login API.
 * onViewCreated wires the two buttons to LoginClickListener instances told apart by index and sets
 * up the intro pager, with all views reached through binding. The LINE result comes back later in
 * onActivityResult. There it is read from the returned Intent, packed into JSON with the stored
 * FCM token and posted through loginWithLine, and loginPresenter receives the reply through the
 * ResponseDispatcher.
 */
package app.login

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.auth.LoginPresenter
import app.auth.LoginView
import app.jalvomex.ResponseDispatcher
import app.common.AppHelper
import app.context.ApiUtils
import app.intro.IntroPagerAdapter
import app.lifecycle.LifecycleHelper
import app.observable.AppUtils
import app.ui2.BaseFragment
import com.linecorp.linesdk.auth.LineLoginApi
import jp.co.benesse.brabebex.R
import org.json.JSONObject

/**
 * ログイン画面
 */
class LoginFragment : BaseFragment(R.layout.fragment_login), LoginView {

    /**
     * The delegate is handed LoginViewBinder, the function that maps the fragment's root view to
     * FragmentLoginBinding.
     */
    val binding by com.bumptech.glide.d_2.k0(this, LoginViewBinder)

    /**
     * Passed both to ApiUtils.subscribe and to the ResponseDispatcher, so it is the object that
     * handles the loginWithLine reply.
     */
    private val loginPresenter = LoginPresenter(this)

    val loginHandler = LifecycleHelper(this)

    /**
     * @see BaseFragment.onResume
     */
    override fun onResume() {
        super.onResume()
        AppUtils.logScreenView(activity, R.string.LOGIN_METHOD_SCREEN)
    }

    /**
     * @see BaseFragment.onViewCreated
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ログインボタン押下
        binding.btnLineLogin.setOnClickListener(LoginClickListener(this, 0))
        // 利用規約テキスト押下
        binding.btnTextTermOfUse.setOnClickListener(LoginClickListener(this, 1))
        // ViewPager設定
        val adapter = IntroPagerAdapter()
        binding.loginIntroPager.adapter = adapter

        val snapHelper = androidx.recyclerview.widget.f0_2()
        snapHelper.a(binding.loginIntroPager)

        binding.loginIntroPager.addOnScrollListener(androidx.recyclerview.widget.l_2(binding, 1))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1992 is handled; results for any other code fall through with nothing
        // done.
        when (requestCode) {
            1992 -> {
                // LINEログインの結果を解析
                val result = LineLoginApi.getLoginResultFromIntent(data)
                // Branches on the enum's ordinal position rather than on its constants, so
                // reordering that enum would move cases: 0 sends the login request, 1 does nothing
                // and 2 shows the login_failed alert.
                when (result.responseCode.ordinal) {
                    0 -> {
                        val apiClient = AppUtils.getHttpClientInstance()

                        var storedToken: String? = ""
                        // A missing key yields the default empty string, and a null result is
                        // mapped to empty just below, so firebase_token is always a string,
                        // possibly empty.
                        try {
                            storedToken = apiClient.prefs.sharedPreferences.getString("fcm_token", "")
                        } catch (e: Exception) {
                            // 取得できない場合は空文字のまま送信する
                        }
                        val fcmToken = storedToken ?: ""

                        // Both the access token and the user id may be null; org.json's put with a
                        // null value removes that key, so the body then lacks the field.
                        val accessToken = result.lineCredential?.accessToken?.tokenString

                        val profile = result.lineProfile

                        val jsonObject = JSONObject()
                        jsonObject.put("device_id", "1")
                        jsonObject.put("line_user_id", profile?.userId)
                        jsonObject.put("line_access_token", accessToken)
                        jsonObject.put("firebase_token", fcmToken)
                        jsonObject.put("os", 2)

                        val body = x.a_2.o(jsonObject.toString(), u5.z_2.F("application/json; charset=utf-8"))

                        ApiUtils.subscribe(
                            loginPresenter,
                            AppUtils.getRestService().loginWithLine(body),
                            ResponseDispatcher(loginPresenter, 4)
                        )
                    }

                    1 -> {}
                    2 -> {
                        AppHelper.showAlertDialog(requireContext(), R.string.label_action_ok, getString(R.string.login_failed), false, 17, AppUtils(6))
                    }

                    else -> {
                        result.errorData.toString()
                    }
                }
            }
        }
    }

}
