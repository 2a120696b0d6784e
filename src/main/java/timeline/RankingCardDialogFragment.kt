/*
 * Shows the user's ranking as a shareable card and lets them send it to another app. onCreate
 * loads the ranking from the fragment arguments. initViews then picks the rank to show, inflates
 * the card layout for that rank and fills it in. shareCard draws the visible card into a bitmap
 * and saves it to a file. shareToApp builds a send intent for that file and the share message, and
 * opens either the chosen app or a chooser.
 */
package timeline

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import com.google.firebase.analytics.FirebaseAnalytics
import app.analytics.AnalyticsUtils
import app.badge.saveBitmap
import app.core.AppContextHolder
import app.observable.AppUtils
import app.time.formatStudyTime
import extensions.isPackageAvailable
import app.ui2.BaseDialogFragment
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.model.UserRankingDTO
import java.io.File

class RankingCardDialogFragment : BaseDialogFragment(R.layout.ranking_card_layout, 0, false, false, true, 14) {
  private val viewCache = LinkedHashMap<Int, View>()

  override fun `_$_clearFindViewByIdCache`() {
	viewCache.clear()
  }

  /**
   * The rank shown on the card. initViews sets it, and the share message reuses it, so it is
   * capped at 20000 and falls back to the last position.
   */
  private var ranking = 0
  /**
   * Loaded in onCreate from the "USER_RANKING" argument. It stays null when that argument is
   * absent, and then every field read through it falls back to null or zero.
   */
  private var userRanking: UserRankingDTO? = null
  private var dateText: String? = null
  private var studyTimeText: String? = null

  override fun initViews() {
	// A missing or zero rank falls back to lastPosition. For example, if ranking is null and
	// lastPosition is 57, the card shows 57 and uses the top-100 layout.
	ranking = userRanking?.me?.ranking ?: zeroValue
	if (this.ranking == zeroValue) {
	  this.ranking = userRanking?.me?.lastPosition ?: zeroValue
	}
	// Any rank above 20000 is shown as 20000. For example, 25000 is shown as 20000.
	if (this.ranking >= 20000) {
	  this.ranking = 20000
	}
	val isSpecial = ranking in 1..100
	// With a container and attachToRoot set to true, inflate returns the container rather than the
	// new card. The lookups below therefore search the whole dialog layout. If the container is
	// not found, the new card itself is returned.
	val inflatedLayout = LayoutInflater.from(requireContext()).inflate(if (isSpecial) R.layout.special_ranking_card_item else R.layout.typical_ranking_card_item, view?.findViewById<ConstraintLayout>(R.id.ranking_card_layout), true)
	dateText = userRanking?.getDate("yyyy.MM.dd")
	// A missing study time is formatted as 0.
	studyTimeText = (userRanking?.me?.time ?: 0).formatStudyTime(true)

	inflatedLayout.findViewById<TextView>(R.id.txt_ranking_date)?.text = dateText
	inflatedLayout.findViewById<ImageView>(R.id.iv_avatar)?.let {
		com.bumptech.glide.d_2.I(it, userRanking?.me?.image_icon, true, if (isSpecial) 4f else 2f, 0, 16)
	}
	inflatedLayout.findViewById<TextView>(R.id.txt_nickname)?.text = userRanking?.me?.name
	if (userRanking?.me?.certifiedUser == 1) inflatedLayout.findViewById<View>(R.id.iv_auth_user)?.visibility = View.VISIBLE
	inflatedLayout.findViewById<TextView>(R.id.txt_study_time)?.let {
		// The study-time text is still set when it is hidden. INVISIBLE keeps its space in the
		// layout.
		if (userRanking?.me?.is_learn == 0) it.visibility = View.INVISIBLE
		it.text = "TIME %s".format(studyTimeText) }
	inflatedLayout.findViewById<TextView>(R.id.txt_ranking)?.text = ranking.toString()
	inflatedLayout.findViewById<TextView>(R.id.txt_order_suffix)?.let {
		// Ranks 11 to 13 in each hundred take "th". Otherwise the last digit decides the suffix.
		// For example, 112 gives 12 and "th", 23 gives 3 and "rd", and 101 gives 1 and "st". A
		// rank of 0 shows no suffix.
		it.text = when {
		ranking <= 0 -> ""
		ranking % 100 in 11..13 -> "th"
		else -> when (ranking % 100 % 10) {
		  1 -> "st"
		  2 -> "nd"
		  3 -> "rd"
		  else -> "th"
		}
	  }
	}

	view?.findViewById<ImageView>(R.id.btn_close_card)?.setOnClickListener(DialogClickListener(this, 0))
	view?.findViewById<ImageView>(R.id.btn_share_instagram)?.setOnClickListener(DialogClickListener(this, 1))
	view?.findViewById<ImageView>(R.id.btn_share_line)?.setOnClickListener(DialogClickListener(this, 2))
	view?.findViewById<ImageView>(R.id.btn_share_twitter)?.setOnClickListener(DialogClickListener(this, 3))

	// The analytics screen name depends only on whether the rank is in the 1 to 100 band.
	val screenName = if(isSpecial) "5-2-1_100\u4f4d\u4ee5\u5185\u30e9\u30f3\u30ad\u30f3\u30b0\u30b7\u30a7\u30a2" else "5-2-2_100\u4f4d\u4ee5\u5916\u30e9\u30f3\u30ad\u30f3\u30b0\u30b7\u30a7\u30a2"

	// Logging is skipped when the fragment has no host activity.
	val activity = this.lifecycleActivity
      if(activity != null) {
	    val analytics = AppContextHolder.getAnalytics()
        val bundle = AnalyticsUtils.createBundle(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
	    AnalyticsUtils.logScreen(activity, bundle, FirebaseAnalytics.Param.SCREEN_CLASS, analytics, FirebaseAnalytics.Event.SCREEN_VIEW, bundle)

      }

  }

  /**
   * The card must already be laid out, because createBitmap rejects a width or height of zero. If
   * the view is gone, the method returns before anything is logged.
   */
  fun shareCard(@IdRes shareTo: Int) {
	  val rankingCardLayout = view?.findViewById<ConstraintLayout>(R.id.ranking_card_layout) ?: return

	val backgroundView = rankingCardLayout.findViewById<View>(R.id.ranking_card_background)
	val imageView = backgroundView as ImageView
	// The background image is made visible only while drawing, so it appears in the saved picture
	// but not on screen.
	imageView.visibility = View.VISIBLE
	val bitmap = Bitmap.createBitmap(rankingCardLayout.width, rankingCardLayout.height, Bitmap.Config.ARGB_8888)
	// The bitmap is filled with white first, so transparent areas come out white.
	rankingCardLayout.draw(Canvas(bitmap.apply { eraseColor(Color.WHITE) }))
	imageView.visibility = View.INVISIBLE
	val savedImagePath = saveBitmap(bitmap)
	// If saving fails there is no share, but the selection below is still logged.
	if (savedImagePath != null) {
	  when (shareTo) {
		R.id.btn_share_instagram -> shareToApp(savedImagePath, "com.instagram.android")
		R.id.btn_share_line -> shareToApp(savedImagePath, "jp.naver.line.android")
		R.id.btn_share_twitter -> shareToApp(savedImagePath, "com.twitter.android")
	  }
	}
	// An id that is not one of the three share buttons is logged with an empty method.
	val method = when (shareTo) {
	  R.id.btn_share_instagram -> "Instagram"
	  R.id.btn_share_line -> "LINE"
	  R.id.btn_share_twitter -> "twitter"
	  else -> ""
	}
	  AppUtils.logSelectContent("\u30b7\u30a7\u30a2\u65b9\u6cd5\u9078\u629e", method)
	}

	fun shareToApp(savedImagePath: String, pkgName: String) {
	  val intent = Intent("android.intent.action.SEND")
	  // The file is exposed through the app's FileProvider authority. Flag 1,
	  // FLAG_GRANT_READ_URI_PERMISSION, lets the receiving app read it.
	  val uri = FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".fileprovider", File(savedImagePath))
	  intent.setDataAndType(uri, "image/*")
	  val message = this.getString(R.string.ranking_share_message, userRanking?.getDate(), ranking, this.getString(R.string.store_link))
	  intent.putExtra("android.intent.extra.TEXT", message)
	  intent.putExtra("android.intent.extra.STREAM", uri)
	  intent.addFlags(1)
	  // When the target app can handle the intent, the saved path is stored in preferences before
	  // the launch. Any failure to start is swallowed.
	  if (isPackageAvailable(requireContext(), pkgName, intent)) {
		intent.`package` = pkgName
			try {
			  AppUtils.getHttpClientInstance().prefs.putString("PATH_IMG_SHARE_SNS", savedImagePath)
			  startActivityForResult(intent, 6969)
			} catch (ex: Exception) {
			  ex.message
			}
		} else {
		  // The readable name is used only in the "not installed" toast. Unknown packages use a
		  // generic label.
		  val validPkgName = if (pkgName == "jp.naver.line.android") {
			"Line"
		  } else if (pkgName == "com.instagram.android") {
			"Instagram"
		  } else if (pkgName == "com.twitter.android") {
			"Twitter"
		  } else {
			"アプリ"
		  }
		  Toast.makeText(requireContext(), getString(R.string.app_is_not_installed, validPkgName), 0).show()
		  try {
			// The chooser receives the same intent, which has no package set, so any app that can
			// handle it may receive the image.
			startActivity(Intent.createChooser(intent, null))
		  } catch (ex: Exception) {
			ex.printStackTrace()
		  }
		}
	  }

	  fun initData() {}

	  override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		// -1 is MATCH_PARENT, so the dialog window fills the screen.
		dialog?.window?.setLayout(-1, -1)
	  }

	  override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		userRanking = arguments?.getParcelable("USER_RANKING")
	  }

	  override fun onDestroyView() {
		super.onDestroyView()
	  }

	  companion object {
		/**
		 * A rank of 0 means there is no rank and triggers the lastPosition fallback.
		 */
		const val zeroValue = 0
	  }
}
