/*
 * Base Parcelable for the model classes: writeToParcel emits a single marker int of 1, and the
 * creator reads that int back and builds a fresh DTO, so only the type crosses a Parcel.
 */
package jp.co.calsazo.brabebex.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DTO implements Parcelable {
    public static final Parcelable.Creator<DTO> CREATOR = new DTO.Creator();

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class Creator implements Parcelable.Creator<DTO> {
        @Override
        public final DTO createFromParcel(Parcel parcel) {
            parcel.readInt();
            return new DTO();
        }

        @Override
        public final DTO[] newArray(int size) {
            return new DTO[size];
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(1);
    }
}
