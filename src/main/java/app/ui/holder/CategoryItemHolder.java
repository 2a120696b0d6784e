/*
 * Wraps a RoomHeaderBinding row. It reads the saved subjects from AppUtils.getHttpClientInstance()
 * once, at construction, and keeps that CategoryListDTO for the holder's lifetime.
 */
package app.ui.holder;

import androidx.recyclerview.widget.i1_2;

import app.binding.RoomHeaderBinding;
import app.content.UserPrefs;
import app.observable.AppUtils;

import jp.co.calsazo.brabebex.model.CategoryListDTO;

public final class CategoryItemHolder
extends i1_2 {

    public final RoomHeaderBinding binding;
    public final CategoryListDTO category;

    public CategoryItemHolder(RoomHeaderBinding roomHeaderBinding) {
        super(roomHeaderBinding.rootView);
        this.binding = roomHeaderBinding;
        this.category = AppUtils.getHttpClientInstance().getSavedSubjects();
    }
}
