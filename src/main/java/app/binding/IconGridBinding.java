/*
 * Holds the controls of an icon row under a LinearLayout root: image buttons for microphone,
 * search, settings and voice input, a question text, and two FrameLayout areas paired with
 * voice-input images. Every reference is passed in ready and stored in a final field, so the
 * binding keeps pointing at the views it was built with. getRoot returns the LinearLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import e2.a_2;

public final class IconGridBinding implements a_2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnMicrophone;

  @NonNull
  public final TextView btnQuestion;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final ImageView btnSetting;

  @NonNull
  public final ImageView btnVoiceInput;

  @NonNull
  public final FrameLayout btnVoiceInputArea;

  @NonNull
  public final ImageView btnVoiceInputLine;

  @NonNull
  public final FrameLayout btnVoiceInputLineArea;

  @NonNull
  public final TextView btnVoiceInputText;

  /**
   * Parameters follow field order. Several neighbours share a type (ImageView, FrameLayout,
   * TextView), so swapped arguments still compile and only show up as the wrong view at runtime.
   */
  public IconGridBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnMicrophone,
      @NonNull TextView btnQuestion, @NonNull ImageView btnSearch, @NonNull ImageView btnSetting,
      @NonNull ImageView btnVoiceInput, @NonNull FrameLayout btnVoiceInputArea,
      @NonNull ImageView btnVoiceInputLine, @NonNull FrameLayout btnVoiceInputLineArea,
      @NonNull TextView btnVoiceInputText) {
    this.rootView = rootView;
    this.btnMicrophone = btnMicrophone;
    this.btnQuestion = btnQuestion;
    this.btnSearch = btnSearch;
    this.btnSetting = btnSetting;
    this.btnVoiceInput = btnVoiceInput;
    this.btnVoiceInputArea = btnVoiceInputArea;
    this.btnVoiceInputLine = btnVoiceInputLine;
    this.btnVoiceInputLineArea = btnVoiceInputLineArea;
    this.btnVoiceInputText = btnVoiceInputText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
