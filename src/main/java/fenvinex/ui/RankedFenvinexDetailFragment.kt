/*
 * Adds ranking text to the book detail screen, along with rules that pick which buttons show,
 * based on the book's type, isAppConnect and isAdded. bindFenvinex first runs the base binding and
 * then takes one of four paths: type 2, a book connected to an app, a book already added, or a
 * book not yet added. The type 2 path and the app-connected path return early, so the last
 * affiliate link check applies only to the two other paths.
 */
package fenvinex.ui

import android.content.res.Resources
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.statistics.DispatchClickListener
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.model.FenvinexDTO

class RankedFenvinexDetailFragment : FenvinexDetailFragment() {

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun bindFenvinex(fenvinex: FenvinexDTO) {
        // The delegated property is read once here, and every later use in this method goes
        // through this local.
        val binding = binding
        // The base binding runs first, so the visibility set below wins over the INVISIBLE that
        // super may give appButton.
        super.bindFenvinex(fenvinex)

        // Type 2 gets only the category, the time and the edit icon, and none of the view changes
        // below happen for it.
        if (fenvinex.type == 2) {
            bindCategoryAndTime(fenvinex)
            setupEditButton()
            return
        }

        binding.apply {
            // These are made visible again on each bind, because super or an earlier bind may have
            // hidden them.
            addButton.visibility = View.VISIBLE
            appLabel.visibility = View.VISIBLE
            bookRankingInfo.visibility = View.VISIBLE
            appButton.visibility = View.VISIBLE

            val middleSchoolRanking =
                if (fenvinex.bookRanking?.middleSchool != null) {
                    getString(R.string.book_middle_school_ranking, fenvinex.bookRanking?.middleSchool )
                } else {
                    ""
                }
            val highSchoolRanking =
                if (fenvinex.bookRanking?.highSchool != null) {
                    getString(R.string.book_high_school_ranking, fenvinex.bookRanking?.highSchool)
                } else {
                    ""
                }

            // When both rankings exist, the text is the middle school line, a newline, then the
            // high school line; when only the high school one exists, it appears alone with no
            // blank first line; when neither exists, the view is hidden.
            if (middleSchoolRanking.isEmpty() && highSchoolRanking.isEmpty()) {
                bookRankingInfo.visibility = View.GONE
            } else {
                bookRankingInfo.text = ""
                bookRankingInfo.append(middleSchoolRanking)
                if (highSchoolRanking.isNotEmpty()) {
                    // A newline is added only when both rankings exist.
                    if (middleSchoolRanking.isNotEmpty()) bookRankingInfo.append("\n")
                    bookRankingInfo.append(highSchoolRanking)
                }
            }

            // Fenvinex connected to an app
            if (fenvinex.isAppConnect == 1) {
                binding.addButton.apply {
                    // The add button is disabled and loses its listener for every app-connected
                    // book, whether added or not.
                    isEnabled = false
                    setOnClickListener(null)
                }

                if (fenvinex.isAdded == 1) {
                    binding.addButton.apply {
                        text = getString(R.string.app_linked)
                        setTextColor(resources.getColor(R.color.cloudyBlueTwo, null))
                        setBackgroundResource(R.drawable.bg_round_16_solid_pale_grey)
                    }

                    bindCategoryAndTime(fenvinex)
                    binding.subjectLayout.visibility = View.VISIBLE
                } else {
                    binding.addButton.apply {
                        text = getString(R.string.app_not_linked)
                        setTextColor(resources.getColor(R.color.black_22, null))
                        setBackgroundResource(R.drawable.bg_round_16_stroke_221_solid_250)
                    }

                    binding.subjectLayout.visibility = View.GONE
                }

                // This is 140 dp from the system density; for example, a density of 3.0 gives a
                // cover 420 px square.
                val bookCoverSize = (Resources.getSystem().displayMetrics.density * 140f).toInt()
                binding.bookCover.layoutParams.apply {
                    height = bookCoverSize
                    width = bookCoverSize
                }

                (addButton.layoutParams as ConstraintLayout.LayoutParams).apply {
                    bottomMargin = 0
                }

                binding.appLabel.visibility = View.GONE
                binding.appButton.apply {
                    // Without a bundle id, the store button is removed and the unsupported notice
                    // is shown. With one, the button goes to DispatchClickListener with code 13,
                    // and the notice text depends on isAdded.
                    if (fenvinex.appBundleId.isNullOrEmpty()) {
                        visibility = View.GONE
                        binding.tvAppConnectNotice.apply {
                            visibility = View.VISIBLE
                            setText(R.string.unsupported_app_notice)
                        }
                    } else {
                        text = "アプリストアを見る"
                        setOnClickListener(DispatchClickListener(13, fenvinex, this@RankedFenvinexDetailFragment))
                        binding.tvAppConnectNotice.apply {
                            visibility = View.VISIBLE
                            text = if (fenvinex.isAdded == 1) {
                                getString(R.string.app_disconnect_hint, fenvinex.bookTitle)
                            } else {
                                getString(R.string.app_connect_installation_hint, fenvinex.bookTitle)
                            }
                        }
                    }
                }
                // Returning here skips the added checks and the affiliate link check, so
                // affiliateLink has no effect on appButton for an app-connected book.
                return
            }

            if (fenvinex.isAdded == 1) {
                binding.addButton.apply {
                    isEnabled = false
                    text = getString(R.string.added_to_the_bookshelf)
                }

                bindCategoryAndTime(fenvinex)
                setupEditButton()

                binding.subjectLayout.visibility = View.VISIBLE
            } else {
                binding.addButton.apply {
                    // Enabled is set in both branches, so a later bind does not keep the disabled
                    // state left by an added book.
                    isEnabled = true
                    text = getString(R.string.add_to_bookshelf_v2)
                }
                binding.subjectLayout.visibility = View.GONE
            }

            if (fenvinex.affiliateLink.isNullOrEmpty()){
                // This uses GONE, unlike super's INVISIBLE, so the button also gives up its space
                // in the layout.
                appButton.visibility = View.GONE
            }
        }
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
