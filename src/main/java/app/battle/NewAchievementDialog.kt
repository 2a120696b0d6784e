/*
 * Shows a dialog announcing a win-count achievement and lets the user share an image of the card
 * to a social app. matchType, winCount and nickname come from fragment arguments. initViews fills
 * the card and attaches share buttons whose ShareClickListener calls shareCard with the tapped
 * view's id. shareCard renders the card layout into a bitmap, saves it, exposes the file through
 * FileProvider and sends it with ACTION_SEND. It targets the matching app when that app is
 * reported available and otherwise falls back to a chooser.
 */
package app.battle

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import app.content.DebouncedClickListener
import app.content.UserPrefs
import app.ui2.BaseDialogFragment
import com.bumptech.glide.d_2
import com.bumptech.glide.e_2
import app.args.argument
import extensions.isPackageAvailable
import app.badge.saveBitmap
import app.badge.loadMatchBadge
import jp.co.benesse.brabebex.R
import match.MatchRangesHolder
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class NewAchievementDialog : BaseDialogFragment(
    R.layout.dialog_new_achievement, 0, false, false, true, 10
), MatchRangesHolder {

    private val matchType: Int by argument()
    private val winCount: Int by argument()
    private val binding by d_2.k0(this, NewAchievementBinder)
    private val nickname: String by argument()


    companion object {}

    // Views are reached through binding, so there is no view cache to clear.
    override fun `_$_clearFindViewByIdCache`() = Unit

    override fun initViews() {
        val todayDate = Date()
        // The date is formatted as year.month.day in the fixed GMT+09 zone, so the day shown does
        // not follow the device's own time zone.
        val dfDate = SimpleDateFormat("yyyy.MM.dd", Locale.JAPAN)
        dfDate.timeZone = TimeZone.getTimeZone("GMT+09")
        val todayDateStr = dfDate.format(todayDate)
        binding.iconOne.setOnClickListener {
            dismiss()
        }
        binding.labelOne.text = todayDateStr
        // matchType sets the minute count in the label; for example, 2 gives 30. Any value other
        // than 1 to 3 passes null into the format string.
        val numMinutes = when (matchType) {
            1 -> 15
            2 -> 30
            3 -> 60
            else -> null
        }
        binding.labelFive.text = getString(R.string.total_win_label, numMinutes)
        loadMatchBadge(binding.ivAchievementIcon, matchType, winCount, false)
        binding.labelFour.text = "${winCount.toString()}"
        binding.labelThree.text = nickname
        binding.labelTwo.text = getString(R.string.new_achievement_notice, winCount)


        // Each share button is wrapped in DebouncedClickListener with 500L. The kinds 0, 1 and 2
        // all end in shareCard with the tapped button's id.
        binding.btnShareInstagram.setOnClickListener(
            DebouncedClickListener(500L, ShareClickListener(this, 0))
        )

        binding.btnShareLine.setOnClickListener(
            DebouncedClickListener(500L, ShareClickListener(this, 1))
        )

        binding.btnShareTwitter.setOnClickListener(
            DebouncedClickListener(500L, ShareClickListener(this, 2))
        )

    }

    // カードを共有するメソッド
    fun shareCard(id: Int) {
        // カード全体をBitmapに変換する
        val content = binding.achievementCardLayout
        // ARGB_8888 takes four bytes per pixel, so a 1000 by 1500 card needs 6,000,000 bytes. The
        // layout must already be measured, because a zero width or height makes createBitmap
        // throw.
        val cardBitmap = Bitmap.createBitmap(
            content.width,
            content.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(cardBitmap)
        // White is painted first so that transparent parts of the card come out white in the
        // shared image.
        canvas.drawColor(Color.WHITE)
        content.draw(canvas)

        // Bitmapをファイルとして保存する
        val path = saveBitmap(cardBitmap) ?: return


        // The tapped button's id picks the target package. Any other id ends the method after the
        // image has already been saved.
        val pkg = when(id){
            R.id.btn_share_line -> "jp.naver.line.android"
            R.id.btn_share_twitter -> "com.twitter.android"
            R.id.btn_share_instagram -> "com.instagram.android"
            else -> return
        }

        val share = Intent(Intent.ACTION_SEND)
        val platform = pkg

        // The authority is the package name plus .fileprovider. It must match a FileProvider
        // declared for the app, or getUriForFile throws IllegalArgumentException.
        val data = FileProvider.getUriForFile(
            this.requireContext(),
            this.requireContext().packageName + ".fileprovider",
            File(path)
        )
        share.setDataAndType(data, "image/*")
        share.putExtra(Intent.EXTRA_STREAM, data)
        // This flag lets the receiving app read the content URI.
        share.addFlags (
            Intent.FLAG_GRANT_READ_URI_PERMISSION
        )

        var appName = "アプリ"
        if (isPackageAvailable(this.requireContext(), platform, share)) {
            share.setPackage(platform)
            try {
                // The image path is stored under PATH_IMG_SHARE_SNS before launch, and the result
                // returns with request code 6969. If the launch throws, the exception is caught
                // and the user sees nothing.
                UserPrefs.shared.prefs.putString(
                        "PATH_IMG_SHARE_SNS",
                    path)
                this.startActivityForResult(share, 6969)
            } catch (e: Exception) {
                e.message
            }
        } else {
            when(platform){
                "jp.naver.line.android" -> appName = "Line"
                "com.twitter.android" -> appName = "Twitter"
                "com.instagram.android" -> appName = "Instagram"
            }
            // 未インストールの場合
            Toast.makeText(this.requireContext(), getString(R.string.app_is_not_installed, appName), Toast.LENGTH_SHORT).show()

            try {
                // With no package set, the chooser lists every app that can take the image.
                this.startActivity(Intent.createChooser(share, null))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        e_2.P(Bundle(), this, "onDismiss")
    }
    override fun onStart() {
        super.onStart()
        dialog?.window?.decorView?.apply {
            // Hides the status and navigation bars in sticky immersive mode and lets the layout
            // extend under the space they used.
            systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }
}
