/*
 * Maps a fixed integer kind to the value its invoke returns: some kinds build a new ContentState
 * on every call, the rest return Unit. The companion object keeps one shared instance per kind
 * from 0 to 29. invoke matches the instance's own kind against those shared instances, so callers
 * pick an instance and call it with no arguments.
 */
package app.profile

import kotlin.jvm.internal.Lambda
import y7.a_2 as ContentState

class SettingsItemFactory(id:Int) : Lambda<Any>(0), Function0<Any> {
    /**
     * Set once from the constructor and never changed, so it fixes the branch that invoke takes.
     */
    val kind:Int = id

    /**
     * Builds a new ContentState on each call and keeps nothing, so two calls never share one
     * instance.
     */
    fun createItem():ContentState{
        return ContentState()
    }

    /**
     * The first matching branch wins, and kinds 0 to 29 are all distinct, so exactly one branch
     * applies to each listed kind. For example, ITEM_9 yields a new ContentState and ITEM_10
     * yields Unit. A kind outside 0..29 falls to else and also yields Unit.
     */
    override fun invoke(): Any =when(kind) {
        SettingsItemFactory.ITEM_0.kind -> createItem()
        SettingsItemFactory.ITEM_1.kind -> createItem()
        SettingsItemFactory.ITEM_2.kind -> {}
        SettingsItemFactory.ITEM_3.kind -> createItem()
        SettingsItemFactory.ITEM_4.kind -> {}
        SettingsItemFactory.ITEM_5.kind -> {}
        SettingsItemFactory.ITEM_6.kind -> {}
        SettingsItemFactory.ITEM_7.kind -> {}
        SettingsItemFactory.ITEM_8.kind -> {}
        SettingsItemFactory.ITEM_9.kind -> createItem()
        SettingsItemFactory.ITEM_10.kind -> {}
        SettingsItemFactory.ITEM_11.kind -> createItem()
        SettingsItemFactory.ITEM_12.kind -> createItem()
        SettingsItemFactory.ITEM_13.kind -> createItem()
        SettingsItemFactory.ITEM_14.kind -> createItem()
        SettingsItemFactory.ITEM_15.kind -> createItem()
        SettingsItemFactory.ITEM_16.kind -> {}
        SettingsItemFactory.ITEM_17.kind -> createItem()
        SettingsItemFactory.ITEM_18.kind -> createItem()
        SettingsItemFactory.ITEM_19.kind -> createItem()
        SettingsItemFactory.ITEM_20.kind -> createItem()
        SettingsItemFactory.ITEM_21.kind -> createItem()
        SettingsItemFactory.ITEM_22.kind -> createItem()
        SettingsItemFactory.ITEM_23.kind -> createItem()
        SettingsItemFactory.ITEM_24.kind -> createItem()
        SettingsItemFactory.ITEM_25.kind -> createItem()
        SettingsItemFactory.ITEM_26.kind -> createItem()
        SettingsItemFactory.ITEM_27.kind -> createItem()
        SettingsItemFactory.ITEM_28.kind -> {}
        SettingsItemFactory.ITEM_29.kind -> {}
        else -> {}
    }

    /**
     * Each ITEM_n wraps the kind n, and invoke reads these instances' kinds, so renumbering one of
     * them changes which branch that kind takes.
     */
    companion object{
        val ITEM_0=SettingsItemFactory(0)
        val ITEM_1=SettingsItemFactory(1)
        val ITEM_2=SettingsItemFactory(2)
        val ITEM_3=SettingsItemFactory(3)
        val ITEM_4=SettingsItemFactory(4)
        val ITEM_5=SettingsItemFactory(5)
        val ITEM_6=SettingsItemFactory(6)
        val ITEM_7=SettingsItemFactory(7)
        val ITEM_8=SettingsItemFactory(8)
        val ITEM_9=SettingsItemFactory(9)
        val ITEM_10=SettingsItemFactory(10)
        val ITEM_11=SettingsItemFactory(11)
        val ITEM_12=SettingsItemFactory(12)
        val ITEM_13=SettingsItemFactory(13)
        val ITEM_14=SettingsItemFactory(14)
        val ITEM_15=SettingsItemFactory(15)
        val ITEM_16=SettingsItemFactory(16)
        val ITEM_17=SettingsItemFactory(17)
        val ITEM_18=SettingsItemFactory(18)
        val ITEM_19=SettingsItemFactory(19)
        val ITEM_20=SettingsItemFactory(20)
        val ITEM_21=SettingsItemFactory(21)
        val ITEM_22=SettingsItemFactory(22)
        val ITEM_23=SettingsItemFactory(23)
        val ITEM_24=SettingsItemFactory(24)
        val ITEM_25=SettingsItemFactory(25)
        val ITEM_26=SettingsItemFactory(26)
        val ITEM_27=SettingsItemFactory(27)
        val ITEM_28=SettingsItemFactory(28)
        val ITEM_29=SettingsItemFactory(29)
        /** Runs after the force-update dialog's store link; a kind whose invoke only returns Unit. */
        val FORCE_UPDATE_KIND=ITEM_2
    }
}
