/*
 * Turns a chosen picker row into both the shown grade name and its numeric ID, using two parallel
 * arrays.
 */
package app.publicprofile;

import app.common.AppHelper;
import app.ui2.ItemSelectListener;

public final class GradeSelectListener implements ItemSelectListener {
    public final PublicSchoolYearSettingFragment fragment;
    public final int[] ids;
    public final String[] names;

    public GradeSelectListener(PublicSchoolYearSettingFragment fragment, String[] names, int[] ids) {
        this.fragment = fragment;
        this.names = names;
        this.ids = ids;
    }

    @Override
    public final void onItemSelected(int position) {
        PublicSchoolYearSettingFragment publicSchoolYearSettingFragment = this.fragment;
        publicSchoolYearSettingFragment.getBinding().tvSchoolYear.setText(this.names[position]);
        publicSchoolYearSettingFragment.scholasticLevel = this.ids[position];
        publicSchoolYearSettingFragment.updateSubmitButton();
    }

    /** A plain text list reports the grade as the wheel turns and again on confirm. */
    @Override
    public final void onSelectListItem(String item, int position, Object itemObject) {
        onItemSelected(position);
    }
}
