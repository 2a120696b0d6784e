package timeline

import app.timeline2.TimelineAdapter
import app.timeline3.TimelinePresenter

internal class AdapterFactory(private val fragment: TimelineFragment2, private val kind: Int) : () -> Any {
	/**
	 * Kind 0 builds a TimelinePresenter; any other kind builds a TimelineAdapter over the
	 * fragment's items.
	 */
	override fun invoke(): Any = when (kind) {
		0 -> TimelinePresenter(
			fragment)
		else -> TimelineAdapter(fragment.items, fragment)
	}
}
