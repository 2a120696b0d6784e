/*
 * One holder class shared by several item layouts. Each constructor fixes an integer variant and
 * stores that layout's views in the same six general fields, so the declared types are broad
 * (View, ViewGroup, Object) and callers cast to the type their variant supplied. getRoot and
 * getConstraintContainer switch on variant to pick and cast the root. The two static factories
 * inflate a layout without attaching it, look up each required child by id in a fixed order, and
 * either build the binding (variant 5 or 3) or throw naming the first id whose lookup came back
 * null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;

import e2.a_2;
import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.chart.LineChart;
import v.c_2;

public final class FenviNexItemBinding implements a_2 {
  // Selects which layout this binding wraps and thus which view getRoot returns.
  public final int variant;

  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  @NonNull
  public final TextView labelView;

  /**
   * Typed Object because the constructors put a TextView, an ImageView or, for variant 2, a whole
   * RankingEntryBinding here; read it with a cast that matches the variant.
   */
  @NonNull
  public final Object extra;

  /**
   * A ConstraintLayout in most variants and a LinearLayout in variant 2; in variant 6 it holds a
   * ConstraintLayout that is not the root.
   */
  @NonNull
  public final ViewGroup container;

  @NonNull
  public final View thirdView;

  /**
   * Variant 0: container is the root ConstraintLayout and firstView holds a LineChart.
   */
  public FenviNexItemBinding(@NonNull ConstraintLayout container,
      @NonNull LineChart firstView, @NonNull View secondView, @NonNull TextView labelView,
      @NonNull TextView extra, @NonNull TextView thirdView) {
    variant = 0;
    this.container = container;
    this.firstView = firstView;
    this.secondView = secondView;
    this.labelView = labelView;
    this.extra = extra;
    this.thirdView = thirdView;
  }

  /**
   * Variant 1: same root shape as variant 0, but the second argument is the label and the three
   * image views fill firstView, secondView and thirdView.
   */
  public FenviNexItemBinding(@NonNull ConstraintLayout container,
      @NonNull TextView labelView, @NonNull ImageView firstView,
      @NonNull RoundedImageView secondView, @NonNull ImageView thirdView,
      @NonNull TextView extra) {
    variant = 1;
    this.container = container;
    this.labelView = labelView;
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
    this.extra = extra;
  }

  /**
   * Variant 2 is the only one rooted in a LinearLayout; extra keeps a RankingEntryBinding so its
   * views stay reachable through this object.
   */
  public FenviNexItemBinding(@NonNull LinearLayout container, @NonNull Button firstView,
      @NonNull View secondView, @NonNull RankingEntryBinding extra,
      @NonNull LinearLayout thirdView, @NonNull TextView labelView) {
    variant = 2;
    this.container = container;
    this.firstView = firstView;
    this.secondView = secondView;
    this.extra = extra;
    this.thirdView = thirdView;
    this.labelView = labelView;
  }

  /**
   * Variant 5 is the one inflateFenviNexItem builds; that factory passes the root ConstraintLayout
   * both as container and as thirdView.
   */
  public FenviNexItemBinding(@NonNull ConstraintLayout container,
      @NonNull RoundedImageView firstView, @NonNull TextView labelView,
      @NonNull ImageView secondView, @NonNull ConstraintLayout thirdView,
      @NonNull TextView extra) {
    variant = 5;
    this.container = container;
    this.firstView = firstView;
    this.labelView = labelView;
    this.secondView = secondView;
    this.thirdView = thirdView;
    this.extra = extra;
  }

  /**
   * The caller chooses the variant, so one signature can serve several layouts of this shape;
   * inflateRoomItem passes 3, which makes getRoot return container.
   */
  public FenviNexItemBinding(@NonNull ConstraintLayout container, @NonNull View secondView,
      @NonNull ImageView firstView, @NonNull TextView labelView, @NonNull TextView extra,
      @NonNull View thirdView, int variant) {
    this.variant = variant;
    this.container = container;
    this.secondView = secondView;
    this.firstView = firstView;
    this.labelView = labelView;
    this.extra = extra;
    this.thirdView = thirdView;
  }

  /**
   * Variant 6: the root is the FrameLayout stored in firstView, while container holds a separate
   * ConstraintLayout; getRoot reaches the FrameLayout through its default branch.
   */
  public FenviNexItemBinding(@NonNull FrameLayout firstView,
      @NonNull RoundedImageView secondView, @NonNull TextView labelView,
      @NonNull ImageView extra, @NonNull ConstraintLayout container,
      @NonNull RoundedImageView thirdView) {
    variant = 6;
    this.firstView = firstView;
    this.secondView = secondView;
    this.labelView = labelView;
    this.extra = extra;
    this.container = container;
    this.thirdView = thirdView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Variants 0, 1, 3, 4 and 5 return the ConstraintLayout in container, variant 2 returns the
    // LinearLayout in container, and every other value, including 6, returns the FrameLayout in
    // firstView.
    switch (variant) {
      case 0:
        return getConstraintContainer();
      case 1:
        return getConstraintContainer();
      case 2:
        return (LinearLayout) container;
      case 3:
        return getConstraintContainer();
      case 4:
        return getConstraintContainer();
      case 5:
        return getConstraintContainer();
      default:
        return (FrameLayout) firstView;
    }
  }

  @NonNull
  public final ConstraintLayout getConstraintContainer() {
    // Every branch applies the same cast to container, so callers should use this only for
    // variants whose container is a ConstraintLayout, which excludes variant 2.
    switch (variant) {
      case 0:
        return (ConstraintLayout) container;
      case 1:
        return (ConstraintLayout) container;
      case 3:
        return (ConstraintLayout) container;
      case 4:
        return (ConstraintLayout) container;
      default:
        return (ConstraintLayout) container;
    }
  }

  @NonNull
  public static FenviNexItemBinding inflateFenviNexItem(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout parameters and the caller is
    // responsible for adding the returned root to a parent.
    View root = inflater.inflate(R.layout.item_teach_book, parent, false);
    // id always holds the last id tried, so after a break it names the child that was missing.
    int id;
    // A null lookup breaks out of this labelled block to the throw below; the method returns from
    // inside the block only when all four lookups succeed.
    missingId: {
      id = R.id.bookCover;
      RoundedImageView bookCover = (RoundedImageView) c_2.p(root, id);
      if (bookCover == null) {
        break missingId;
      }

      id = R.id.bookTitle;
      TextView bookTitle = (TextView) c_2.p(root, id);
      if (bookTitle == null) {
        break missingId;
      }

      id = R.id.checkMark;
      ImageView checkMark = (ImageView) c_2.p(root, id);
      if (checkMark == null) {
        break missingId;
      }

      // The root is cast only after three lookups have succeeded; the same ConstraintLayout then
      // becomes both container and thirdView.
      ConstraintLayout layout = (ConstraintLayout) root;
      id = R.id.tvEmptyBook;
      TextView tvEmptyBook = (TextView) c_2.p(root, id);
      if (tvEmptyBook == null) {
        break missingId;
      }

      // Matches the variant-5 constructor: cover to firstView, title to labelView, check mark to
      // secondView, root to thirdView, empty-book text to extra.
      return new FenviNexItemBinding(layout, bookCover, bookTitle, checkMark, layout,
          tvEmptyBook);
    }
    // Example: if the checkMark lookup returns null, id still equals R.id.checkMark, the later
    // lookup never runs, and the message ends with that id's full resource name from
    // getResourceName.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Same lookup-and-break pattern as inflateFenviNexItem, applied to the room layout, with five
   * children required in the order below.
   */
  @NonNull
  public static FenviNexItemBinding inflateRoomItem(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    View root = inflater.inflate(R.layout.item_room_home, parent, false);
    int id;
    missingId: {
      id = R.id.divider;
      View divider = c_2.p(root, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon_room;
      ImageView iconRoom = (ImageView) c_2.p(root, id);
      if (iconRoom == null) {
        break missingId;
      }

      id = R.id.room_info;
      TextView roomInfo = (TextView) c_2.p(root, id);
      if (roomInfo == null) {
        break missingId;
      }

      id = R.id.room_name;
      TextView roomName = (TextView) c_2.p(root, id);
      if (roomName == null) {
        break missingId;
      }

      id = R.id.room_status;
      ImageView roomStatus = (ImageView) c_2.p(root, id);
      if (roomStatus == null) {
        break missingId;
      }

      // divider goes to secondView, the room icon to firstView, info to labelView, name to extra
      // and status to thirdView; with variant 3, getRoot goes through getConstraintContainer back
      // to this root.
      return new FenviNexItemBinding((ConstraintLayout) root, divider, iconRoom, roomInfo, roomName,
          roomStatus, 3);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
