/*
 * Wraps a list of SubjectDTO in a field tagged with the w5.b_2 key "subject_list"; the list starts
 * as null and is set through setSubjectList.
 */
package jp.co.calsazo.brabebex.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import w5.b_2;

public final class SubjectListDTO extends DTO {
    public static final Parcelable.Creator<SubjectListDTO> CREATOR = new SubjectListDTO.Creator();

    @b_2("subject_list")
    private List<SubjectDTO> subjectList;

    public final List<SubjectDTO> getSubjectList() {
        return this.subjectList;
    }

    public final void setSubjectList(List<SubjectDTO> subjectList) {
        this.subjectList = subjectList;
    }

    /**
     * The list is not written, so an instance rebuilt by CREATOR always has a null subject list.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(1);
    }

    public static final class Creator implements Parcelable.Creator<SubjectListDTO> {
        @Override
        public final SubjectListDTO createFromParcel(Parcel parcel) {
            parcel.readInt();
            return new SubjectListDTO();
        }

        @Override
        public final SubjectListDTO[] newArray(int size) {
            return new SubjectListDTO[size];
        }
    }

}
