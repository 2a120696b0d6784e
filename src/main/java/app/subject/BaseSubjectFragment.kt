/*
 * Base for subject screens: two item lists plus a subjectId delegated to argument().
 */
package app.subject

import app.args.argument
import app.ui2.BaseFragment

abstract class BaseSubjectFragment(contentLayoutId: Int) : BaseFragment(contentLayoutId) {

    val subjectItems = ArrayList<Any>()
    val fenvinexItems = ArrayList<Any>()

    var subjectId: Int by argument()
}
