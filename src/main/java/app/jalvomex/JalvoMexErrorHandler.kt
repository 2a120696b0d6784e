/*
 * Handles a failed cast send. An HTTP 400 whose JSON body carries code 4004 or 404 marks the cast
 * finished and shows the server's message in an OK dialog. Every other failure goes to the
 * presenter's onError.
 */
package app.jalvomex

import android.content.Context

import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.model.EmptyResponseDTO
import jp.co.calsazo.brabebex.support.JsonUtils

import app.common.AppHelper
import retrofit2.HttpException

class JalvoMexErrorHandler(
    private val presenter: StudyTimeView,
    private val context: Context,
    private val castId: Long
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        when {
            throwable is HttpException && throwable.code() == 400 -> {
                // エラーボディを消費せずに読み取る
                val message = throwable.response()?.errorBody()?.source()?.peek()?.readUtf8() ?: ""
                val errorResponse = JsonUtils.fromJson<EmptyResponseDTO>(message)
                when {
                    // A null parse result fails both comparisons, so an unparsable or empty body
                    // falls through to onError; inside this branch the response is non-null, so
                    // its message can be read directly.
                    errorResponse?.code == 4004 || errorResponse?.code == 404 -> {
                        // コード4004/404の場合は送信済みに更新
                        presenter.repository.finishAllCasts(castId)
                        AppHelper.showAlertDialogDefaults(
                            context,
                            R.string.label_action_ok, errorResponse.message
                        )
                    }
                    else -> presenter.onError(throwable)
                }
            }
            else -> presenter.onError(throwable)
        }
    }
}
