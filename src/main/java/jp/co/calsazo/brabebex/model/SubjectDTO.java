/*
 * Carries a subject id and name, each field tagged by a w5.b_2 annotation with the keys
 * "subject_id" and "subject_name"; the defaults are 1 and the empty string.
 */
package jp.co.calsazo.brabebex.model;

import android.os.Parcel;
import android.os.Parcelable;

import w5.b_2;

public final class SubjectDTO extends DTO {
    public static final Parcelable.Creator<SubjectDTO> CREATOR = new SubjectDTO.Creator();

    @b_2("subject_id")
    private int subjectId = 1;
    @b_2("subject_name")
    private String subjectName = "";

    public final int getSubjectId() {
        return this.subjectId;
    }

    public final void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public final String getSubjectName() {
        return this.subjectName;
    }

    public final void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    /**
     * Only the marker int is written, so a SubjectDTO read back through CREATOR has the defaults 1
     * and "" whatever its id and name were.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(1);
    }

    public static final class Creator implements Parcelable.Creator<SubjectDTO> {
        @Override
        public final SubjectDTO createFromParcel(Parcel parcel) {
            parcel.readInt();
            return new SubjectDTO();
        }

        @Override
        public final SubjectDTO[] newArray(int size) {
            return new SubjectDTO[size];
        }
    }

}
