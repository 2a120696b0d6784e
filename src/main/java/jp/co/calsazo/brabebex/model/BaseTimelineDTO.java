/*
 * Provides string helpers on top of DTO's Parcelable form: a date call that tolerates null, a
 * suffixing helper for names and a label builder that puts a pipe in front. Parcelling carries no
 * field data, only one marker int each way.
 */
package jp.co.calsazo.brabebex.model;

import android.os.Parcel;
import android.os.Parcelable;

import q7.b_2;

public class BaseTimelineDTO extends DTO {
    public static final Parcelable.Creator<BaseTimelineDTO> CREATOR = new BaseTimelineDTO.Creator();

    public static final class Creator implements Parcelable.Creator<BaseTimelineDTO> {
        @Override
        public final BaseTimelineDTO createFromParcel(Parcel parcel) {
            // The marker int is read and dropped so the parcel position stays in line with what
            // writeToParcel wrote.
            parcel.readInt();
            return new BaseTimelineDTO();
        }

        @Override
        public final BaseTimelineDTO[] newArray(int size) {
            return new BaseTimelineDTO[size];
        }
    }

    public final String getFormattedDate(String date) {
        // A null date becomes the empty string, so b_2.D never receives null from this method.
        if (date == null) {
            date = "";
        }

        String pattern = "M\u6708d\u65e5 (EEE) HH:mm";
        return b_2.D(date, pattern);
    }

    public final String appendSuffixSchoolName(String schoolName) {
        String result;
        done: {
            if (schoolName != null) {
                // Example: "X" becomes "X" followed by the fixed two-character suffix, while a
                // null name yields null.
                result = schoolName.concat("\u5fd7\u671b");
                if (result != null) {
                    break done;
                }
            }

            result = null;
        }

        return result;
    }

    public final String getTextWithPipeAhead(String text, Boolean show) {
        String result;
        // Example: "Math" with show passing the b_2.t check gives " | Math"; a null text or a
        // failed check gives "" rather than null.
        if (text != null && b_2.t(show, Boolean.TRUE)) {
            StringBuilder builder = new StringBuilder();
            builder.append(" | ");
            builder.append(text);
            result = builder.toString();
        } else {
            result = "";
        }

        return result;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(1);
    }
}
