/*
 * Wraps one of two time-chart layouts behind one set of fields. Variant 0 is rooted in a
 * RelativeLayout held in shareButton, and variant 1 in the LinearLayout held in container. Fields
 * are typed broadly (View, ViewGroup) because one name can hold a Button in one layout and a
 * LinearLayout in the other. getRoot switches on variant, and bind builds only the variant-1 form
 * from an existing view: it looks up fourteen children in order and throws with the first id that
 * is missing.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import e2.a_2;
import jp.co.benesse.brabebex.R;
import v.c_2;

public final class TimeChartBinding implements a_2 {
  // Selects which layout this binding wraps and thus which view getRoot returns.
  public final int variant;

  /**
   * Holds the root RelativeLayout in variant 0 and an ImageButton in variant 1.
   */
  @NonNull
  public final View shareButton;

  /**
   * A ConstraintLayout in variant 0 and a FrameLayout in variant 1; callers cast according to the
   * variant.
   */
  @NonNull
  public final ViewGroup chartFrame;

  @NonNull
  public final TextView datePicker;

  /**
   * A Button in variant 0 and a LinearLayout in variant 1; dataContainer follows the same split.
   */
  @NonNull
  public final View listContainer;

  @NonNull
  public final View dataContainer;

  /**
   * Always a LinearLayout, but it is the root only in variant 1.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView emptyCast;

  @NonNull
  public final ImageView studyDoneIcon;

  /**
   * An ImageView in variant 0 and a LinearLayout in variant 1.
   */
  @NonNull
  public final View pieChartLayout;

  @NonNull
  public final TextView openEditTime;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView timeRangeText;

  @NonNull
  public final TextView sayingText;

  @NonNull
  public final TextView timeScopeText;

  // Only variant 1's layout has it (null in variant 0): hidden in the list, shown while the card
  // is drawn for sharing.
  public final RecyclerView theRecyclerView;

  /**
   * Variant 0 constructor: shareButton receives the root RelativeLayout, so code reading
   * theRecyclerView must check the variant or null first.
   */
  public TimeChartBinding(@NonNull RelativeLayout shareButton,
      @NonNull ConstraintLayout chartFrame, @NonNull TextView datePicker,
      @NonNull Button listContainer, @NonNull Button dataContainer,
      @NonNull LinearLayout container, @NonNull ImageView emptyCast,
      @NonNull ImageView studyDoneIcon, @NonNull ImageView pieChartLayout,
      @NonNull TextView openEditTime, @NonNull TextView timeText, @NonNull TextView timeRangeText,
      @NonNull TextView sayingText, @NonNull TextView timeScopeText) {
    variant = 0;
    this.shareButton = shareButton;
    this.chartFrame = chartFrame;
    this.datePicker = datePicker;
    this.listContainer = listContainer;
    this.dataContainer = dataContainer;
    this.container = container;
    this.emptyCast = emptyCast;
    this.studyDoneIcon = studyDoneIcon;
    this.pieChartLayout = pieChartLayout;
    this.openEditTime = openEditTime;
    this.timeText = timeText;
    this.timeRangeText = timeRangeText;
    this.sayingText = sayingText;
    this.timeScopeText = timeScopeText;
    this.theRecyclerView = null;
  }

  /**
   * Variant 1 constructor, used by bind; container is the root and every field, theRecyclerView
   * included, is filled.
   */
  public TimeChartBinding(@NonNull LinearLayout container, @NonNull TextView datePicker,
      @NonNull TextView openEditTime, @NonNull ImageButton shareButton,
      @NonNull FrameLayout chartFrame, @NonNull LinearLayout listContainer,
      @NonNull LinearLayout dataContainer, @NonNull ImageView emptyCast,
      @NonNull ImageView studyDoneIcon, @NonNull LinearLayout pieChartLayout,
      @NonNull TextView timeText, @NonNull TextView timeRangeText, @NonNull TextView sayingText,
      @NonNull TextView timeScopeText, @NonNull RecyclerView theRecyclerView) {
    variant = 1;
    this.container = container;
    this.datePicker = datePicker;
    this.openEditTime = openEditTime;
    this.shareButton = shareButton;
    this.chartFrame = chartFrame;
    this.listContainer = listContainer;
    this.dataContainer = dataContainer;
    this.emptyCast = emptyCast;
    this.studyDoneIcon = studyDoneIcon;
    this.pieChartLayout = pieChartLayout;
    this.timeText = timeText;
    this.timeRangeText = timeRangeText;
    this.sayingText = sayingText;
    this.timeScopeText = timeScopeText;
    this.theRecyclerView = theRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Variant 0 returns the RelativeLayout in shareButton; variant 1 and any other value return
    // container.
    switch (variant) {
      case 0:
        return (RelativeLayout) shareButton;
      default:
        return container;
    }
  }

  /**
   * Works on a view that already exists; nothing is inflated here.
   */
  @NonNull
  public static TimeChartBinding bind(@NonNull View rootView) {
    // Holds the id currently being tried, so after a break the throw names exactly the child whose
    // lookup returned null.
    int id;
    missingId: {
      id = R.id.btnDatePicker;
      TextView datePicker = (TextView) c_2.p(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.btnOpenEditTime;
      TextView openEditTime = (TextView) c_2.p(rootView, id);
      if (openEditTime == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ImageButton shareButton = (ImageButton) c_2.p(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.chartFrame;
      FrameLayout chartFrame = (FrameLayout) c_2.p(rootView, id);
      if (chartFrame == null) {
        break missingId;
      }

      id = R.id.container_list_my_brabebex;
      LinearLayout listContainer = (LinearLayout) c_2.p(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.data_container;
      LinearLayout dataContainer = (LinearLayout) c_2.p(rootView, id);
      if (dataContainer == null) {
        break missingId;
      }

      id = R.id.empty_cast;
      ImageView emptyCast = (ImageView) c_2.p(rootView, id);
      if (emptyCast == null) {
        break missingId;
      }

      id = R.id.iv_study_cast_done;
      ImageView studyDoneIcon = (ImageView) c_2.p(rootView, id);
      if (studyDoneIcon == null) {
        break missingId;
      }

      id = R.id.layout_PieChart;
      LinearLayout pieChartLayout = (LinearLayout) c_2.p(rootView, id);
      if (pieChartLayout == null) {
        break missingId;
      }

      id = R.id.tv_my_time;
      TextView timeText = (TextView) c_2.p(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_my_time_range;
      TextView timeRangeText = (TextView) c_2.p(rootView, id);
      if (timeRangeText == null) {
        break missingId;
      }

      id = R.id.tv_saying;
      TextView sayingText = (TextView) c_2.p(rootView, id);
      if (sayingText == null) {
        break missingId;
      }

      id = R.id.txt_time_scope;
      TextView timeScopeText = (TextView) c_2.p(rootView, id);
      if (timeScopeText == null) {
        break missingId;
      }

      // This lookup comes last, so a layout missing only this list still fails, and its id is the
      // one reported.
      id = R.id.rv_share_data;
      RecyclerView theRecyclerView = (RecyclerView) c_2.p(rootView, id);
      if (theRecyclerView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout because it becomes container, the view getRoot returns for
      // variant 1.
      return new TimeChartBinding((LinearLayout) rootView, datePicker, openEditTime, shareButton,
          chartFrame, listContainer, dataContainer, emptyCast, studyDoneIcon, pieChartLayout,
          timeText, timeRangeText, sayingText, timeScopeText, theRecyclerView);
    }
    // Example: if the R.id.layout_PieChart lookup returns null, the remaining five lookups never
    // run, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
