/*
 * Holds four text views under a RelativeLayout root for one item, passed in ready-made by the
 * caller. The constructor stores them unchanged, and getRoot returns the RelativeLayout.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import e2.a_2;

public final class QuadTextBinding implements a_2 {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView appExists;

  @NonNull
  public final TextView tvAppInfo;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView txtGradeNumber;

  public QuadTextBinding(@NonNull RelativeLayout rootView, @NonNull TextView appExists,
      @NonNull TextView tvAppInfo, @NonNull TextView tvCategory, @NonNull TextView txtGradeNumber) {
    this.rootView = rootView;
    this.appExists = appExists;
    this.tvAppInfo = tvAppInfo;
    this.tvCategory = tvCategory;
    this.txtGradeNumber = txtGradeNumber;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
