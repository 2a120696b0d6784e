/*
 * A VoidCallHandler that carries an int kind. handle switches on kind with empty branches for 0, 1
 * and the rest, and writeToParcel writes no fields.
 */
package app.ui.link;

import android.os.Parcel;

import com.evtetec.contentframe.Handlers.VoidCallHandler;

import app.observable.AppUtils;

import app.openroom2.PrivateOpenRoomFragment;

import app.battle.WaitingRoomFragment;

import app.common.AppHelper;

import kotlin.reflect.KProperty;

public final class VoidCallHandlerAdapter implements VoidCallHandler {
  public final int kind;

  public VoidCallHandlerAdapter(int kind) {
    this.kind = kind;
  }

  @Override
  public int describeContents() {
    // The parcel contents hold no file descriptors or other special objects.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
  }

  // Each kind only reads static state of the class it belongs to.
  @Override
  public void handle() {
    switch (kind) {
      case 0: {
        break;
      }

      case 1: {
        break;
      }
      default: {
      }
    }
  }
}
