/*
 * Wraps FragmentTabSearchResultBinding.bind as a function object, for APIs expecting a
 * View-to-binding function.
 */
package app.search

import android.view.View
import jp.co.calsazo.brabebex.databinding.FragmentTabSearchResultBinding

object SearchResultBindingFactory:Function1<View, FragmentTabSearchResultBinding> {
    override fun invoke(p1: View): FragmentTabSearchResultBinding = FragmentTabSearchResultBinding.bind(p1)
}
