/*
 * Binds the tab search-result layout through the generated FragmentTabSearchResultBinding.bind,
 * exposed as a (View) -> binding function.
 */
package app.search

import android.view.View
import jp.co.calsazo.brabebex.databinding.FragmentTabSearchResultBinding

object SearchResultTabBinder : (View) -> FragmentTabSearchResultBinding {

    override fun invoke(view: View): FragmentTabSearchResultBinding = FragmentTabSearchResultBinding.bind(view)
}
