/*
 * Binds the home screen by casting its root view to RecyclerView; any other root type throws
 * ClassCastException.
 */
package app.home2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import binding.FragmentHomeBinding

object HomeBinder : (View) -> FragmentHomeBinding {
  override fun invoke(p1: View): FragmentHomeBinding {
    // The root is the RecyclerView itself.
    val list: RecyclerView = p1 as RecyclerView
    return FragmentHomeBinding(list)
  }
}
