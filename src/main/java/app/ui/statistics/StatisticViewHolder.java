/*
 * Holds one statistics chart row whose share, edit-time and date-picker buttons report to the
 * StatisticsAdapter's listener through HolderClickListener types 0, 1 and 2. The saved subject
 * categories are fetched in the constructor, and applyCategoryName uses them to fill in a
 * statistic's category name. bindTitle writes a time string into the row's text view with some of
 * its parts drawn larger.
 */
package app.ui.statistics;

import app.observable.AppUtils;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TimeChartBinding;
import kotlin.text.StringsKt;

import java.util.List;

import jp.co.calsazo.brabebex.model.CategoryDTO;
import jp.co.calsazo.brabebex.model.CategoryListDTO;
import jp.co.calsazo.brabebex.model.GraphStatisticDTO;

public final class StatisticViewHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_INDEX = 0;

    public final TimeChartBinding binding;
    /**
     * Loaded in the constructor from the HTTP client instance and read by applyCategoryName.
     */
    public final CategoryListDTO category;

    public StatisticViewHolder(StatisticsAdapter statisticsAdapter, TimeChartBinding timeChartBinding) {
        super(timeChartBinding.container);
        binding = timeChartBinding;
        ((ImageButton) timeChartBinding.shareButton).setOnClickListener(new HolderClickListener(statisticsAdapter, this, 0));
        timeChartBinding.openEditTime.setOnClickListener(new HolderClickListener(statisticsAdapter, this, 1));
        timeChartBinding.datePicker.setOnClickListener(new HolderClickListener(statisticsAdapter, this, 2));
        category = AppUtils.getHttpClientInstance().getSavedSubjects();
    }

    public final void applyCategoryName(GraphStatisticDTO graphStatisticDTO) {
        // Only category id 2 is looked up. For any other id, or when id 2 is not in the saved
        // categories, the DTO's existing name is left unchanged.
        if (graphStatisticDTO.getCategory_id() == 2) {
            Integer categoryId = graphStatisticDTO.getCategory_id();
            CategoryDTO findCategoryById = category.findCategoryById(categoryId);
            if (findCategoryById != null) {
                // Writes into the DTO that was passed in, so the caller sees the new name.
                graphStatisticDTO.setCategory_name(findCategoryById.getCategoryName());
            }
        }
    }

    public final void bindTitle(String str) {

        // Enlarges the first and third space-separated parts of the text
        List list = StringsKt.split(str, new String[]{" "}, false, 0);
        if (!(list.isEmpty())) {
            // Expects at least three space-separated parts, which are drawn at 1.8 times the
            // normal text size.
            String first = (String) list.get(0);
            String second = (String) list.get(1);
            String third = (String) list.get(2);
            int length = first.length();
            StringBuilder sb = new StringBuilder();
            sb.append(first);
            sb.append(" ");
            sb.append(second);
            // prefixLength is the length of "first second", so the third part starts one space
            // later at prefixLength + 1. Example: "12 h 30 m" gives prefixLength 4 and enlarges
            // offsets 0–2 ("12") and 5–7 ("30").
            int prefixLength = sb.length();
            SpannableString spannableString = new SpannableString(str);
            spannableString.setSpan(new RelativeSizeSpan(1.8f), 0, length, 0);
            spannableString.setSpan(new RelativeSizeSpan(1.8f), prefixLength + 1, third.length() + prefixLength + 1, 0);
            binding.timeText.setText(spannableString);
            return;
        } else {
            // In this branch the whole string is enlarged by the same 1.8 factor.
            SpannableString spannableString = new SpannableString(str);
            spannableString.setSpan(new RelativeSizeSpan(1.8f), 0, str.length(), 0);
            binding.timeText.setText(spannableString);
        }
    }
}
