/*
 * Shares a chart image from the data screen. doInBackground saves the passed bitmap to a file off
 * the main thread. onPostExecute, on the main thread, decodes that file again, clears the
 * fragment's loading state and opens a share chooser with the image and a message. The arguments
 * come from a ShareChartArgs built beforehand, and the first execute parameter must be the Bitmap
 * to save.
 */
package app.ranking;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.core.content.FileProvider;

import app.binding.TimeChartBinding;

import app.badge.BadgeImageLoader;

import java.io.File;

import jp.co.benesse.brabebex.R;

public final class ShareImageTask extends AsyncTask {
    public final ShareChartArgs args;

    public ShareImageTask(ShareChartArgs shareChartArgs) {
        this.args = shareChartArgs;
    }

    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] params) {
        Object[] bitmaps = params;
        // Writes the chart image to a file and yields its path
        String path = BadgeImageLoader.saveBitmap((Bitmap) bitmaps[0]);
        // A null path from the save becomes an empty string, which onPostExecute treats as nothing
        // to share.
        return path == null ? "" : path;
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Object result) {
        String path = (String) result;
        super.onPostExecute(path);
        if (path != null) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            ShareChartArgs shareChartArgs = this.args;
            MyDataFragment fragment = shareChartArgs.fragment;
            // The loading flag is cleared before any early return, so the spinner stops even when
            // decoding gives no bitmap.
            fragment.setLoading(false);
            if (bitmap == null) {
                return;
            }
            // Only a non-empty path is shared; the label is read at position, so labels must have
            // an entry at that index.
            if ((path.length() == 0 ? 1 : 0) == 0) {
                String label = shareChartArgs.labels[shareChartArgs.position];
                TimeChartBinding binding = shareChartArgs.binding;
                try {
                    // The authority is the package name plus ".fileprovider" and must match the
                    // FileProvider declared for the app; the content URI lets the receiving app
                    // reach the file.
                    Uri uri = FileProvider.getUriForFile(fragment.requireContext(), fragment.requireContext().getPackageName() + ".fileprovider", new File(path));
                    String message = fragment.getString(R.string.msg_share_pie_chart_to_sns, label, binding.timeText.getText().toString(), fragment.getString(R.string.store_link));
                    Context context = fragment.getContext();
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.TEXT", message);
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    intent.setDataAndType(uri, "image/*");
                    intent.setFlags(1);
                    context.startActivity(Intent.createChooser(intent, null));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
