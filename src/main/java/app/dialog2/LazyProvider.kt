/*
 * Supplies values on demand through shared zero-argument functions, each fixed to one index that
 * invoke maps to a single action. Depending on that index, a call clears the saved public account,
 * builds a new ContentState, returns the FirebaseAuth instance, reads the saved public account, or
 * returns SharedHolder.shared. An instance holds nothing but its index, so the companion
 * singletons can be passed wherever a Function0 is expected and called any number of times.
 */
package app.dialog2

import app.content.SharedHolder
import app.observable.AppUtils
import app.state.ContentState
import com.google.firebase.auth.FirebaseAuth
import jp.co.calsazo.brabebex.model.PublicAccountDTO
import kotlin.jvm.internal.Lambda

/**
 * index picks the branch in invoke; any value not listed there, such as 22, falls to the else
 * branch.
 */
class LazyProvider(@JvmField val index: Int) :Lambda<Any?>(0), kotlin.jvm.functions.Function0<Any?> {
    companion object {
        /**
         * Indices 0 to 22 each get one shared instance, and variant22 is the only one that reaches
         * SharedHolder.shared.
         */
        @JvmField val variant0 = LazyProvider(0)
        @JvmField val variant1 = LazyProvider(1)
        @JvmField val variant2 = LazyProvider(2)
        @JvmField val variant3 = LazyProvider(3)
        @JvmField val variant4 = LazyProvider(4)
        @JvmField val variant5 = LazyProvider(5)
        @JvmField val variant6 = LazyProvider(6)
        @JvmField val variant7 = LazyProvider(7)
        @JvmField val variant8 = LazyProvider(8)
        @JvmField val variant9 = LazyProvider(9)
        @JvmField val variant10 = LazyProvider(10)
        @JvmField val variant11 = LazyProvider(11)
        @JvmField val variant12 = LazyProvider(12)
        @JvmField val variant13 = LazyProvider(13)
        @JvmField val variant14 = LazyProvider(14)
        @JvmField val variant15 = LazyProvider(15)
        @JvmField val variant16 = LazyProvider(16)
        @JvmField val variant17 = LazyProvider(17)
        @JvmField val variant18 = LazyProvider(18)
        @JvmField val variant19 = LazyProvider(19)
        @JvmField val variant20 = LazyProvider(20)
        @JvmField val variant21 = LazyProvider(21)
        @JvmField val variant22 = LazyProvider(22)
    }
    // Only the first variant clears the stored account; the others do nothing.
    fun clearAccount() {
        // Indices 2 and 10 also reach this method through invoke, but for them the call returns
        // Unit and leaves the client untouched.
        if (index == 0) {
            AppUtils.getHttpClientInstance().savePublicAccount(null)
        }
    }
    fun auth(): FirebaseAuth {
        return FirebaseAuth.getInstance()
    }
    fun account() : PublicAccountDTO? {
        // The result may be null, so the callers under indices 8 and 9 receive a nullable value.
        return AppUtils.getHttpClientInstance().getPublicAccount()
    }
    fun createState() : ContentState {
        // Nothing is cached here, so each invocation yields a separate ContentState.
        return ContentState()
    }
    override fun invoke() : Any? {
        // The result is typed Any?: clearAccount yields Unit and account may yield null, so
        // callers cast to whatever their index produces.
        return when(index){
            0 -> clearAccount()
            1 -> createState()
            2 -> clearAccount()
            3 -> createState()
            4 -> auth()
            5 -> createState()
            6 -> createState()
            7 -> createState()
            8 -> account()
            9 -> account()
            10 -> clearAccount()
            11 -> createState()
            12 -> createState()
            13 -> createState()
            14 -> createState()
            15 -> createState()
            16 -> createState()
            17 -> auth()
            18 -> auth()
            19 -> createState()
            20 -> createState()
            21 -> createState()
            else -> SharedHolder.shared
        }
    }
}
