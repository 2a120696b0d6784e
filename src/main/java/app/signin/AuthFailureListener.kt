package app.signin

import app.ui2.BaseFragment
import com.google.android.gms.tasks.OnFailureListener

/**
 * Failure of the anonymous Firebase sign-in a room needs before it can be entered: the screen stops
 * loading and shows the error.
 */
class AuthFailureListener(private val fragment: BaseFragment, private val kind: Int) : OnFailureListener {

    override fun onFailure(e: Exception) {
        if (!fragment.isAdded) {
            return
        }
        fragment.onFinished()
        fragment.onError(e)
    }
}
