/*
 * A clickable text span tied to one TextView that opens a fixed web address in whichever app
 * handles ACTION_VIEW, and draws its text without underline in a color resource.
 */
package app.ui.link;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import jp.co.benesse.brabebex.R;

public final class TwitterLinkSpan extends ClickableSpan {
  public final TextView textView;

  public TwitterLinkSpan(TextView textView) {
    this.textView = textView;
  }

  @Override
  public final void onClick(View view) {
    Context context = textView.getContext();
    // TwitterのページをVIEWインテントで開く
    try {
      Uri uri = Uri.parse("https://twitter.com/sample_account");
      Intent intent = new Intent();
      intent.setAction(Intent.ACTION_VIEW);
      intent.setData(uri);
      // If no activity handles the address, startActivity throws ActivityNotFoundException; the
      // catch only prints it, so the tap does nothing visible.
      context.startActivity(intent);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  // 文字の色などを設定
  @Override
  public final void updateDrawState(TextPaint ds) {
    super.updateDrawState(ds);
    ds.setUnderlineText(false); // アンダーライン消去
    ds.setColor(textView.getContext().getColor(R.color.lightBlueSpec)); // 文字の色を青に
  }
}
