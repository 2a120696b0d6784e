package fenvinex.ui

import jp.co.calsazo.brabebex.model.FenvinexCollectionDTO

/**
 * Mode 0 replaces the shown collections with the loaded list; any other mode reloads them.
 */
class CollectionUpdateCallback(
    val owner: MyFenvinexCollectionFragment,
    val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val list = result as List<FenvinexCollectionDTO>
                owner.apply {
                    // The list is replaced in place because HomeAdapter holds this same instance.
                    collections.clear()
                    collections.addAll(list)
                    adapter.notifyDataSetChanged()
                }
            }
            else -> owner.loadCollection()
        }
    }

}
