/*
 * Binds the home header row and formats its match count. The constructor routes taps on three
 * buttons through DebouncedClickListener to AdClickAction with indices 0, 1 and 2. loadBadge hands
 * badge drawing to BadgeImageLoader. The static setMatchCountText shows a count either as the
 * plain word "complete!" or as a styled "count/next goal" built from the MatchRanges ranges.
 */
package app.ui.ads;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TimeChartBinding;

import app.content.DebouncedClickListener;

import app.home.callbacks.HomeListener;

import app.badge.BadgeImageLoader;

import match.MatchRanges;
import match.MatchRangesHolder;

import app.util.progression.a_2;

public final class HomeHeaderViewHolder extends RecyclerView.ViewHolder implements MatchRangesHolder {
    public final TimeChartBinding binding;
    public final HomeListener listener;

    public HomeHeaderViewHolder(TimeChartBinding binding, HomeListener homeListener) {
        // The row's root is the binding's shareButton field cast to RelativeLayout, so the cast
        // fails if that view has any other type.
        super((RelativeLayout) binding.shareButton);
        this.binding = binding;
        this.listener = homeListener;

        // 空試合ボタン
        binding.datePicker.setOnClickListener(new DebouncedClickListener(500, new AdClickAction(this, 0)));

        // 履歴ボタン
        ((Button) binding.listContainer).setOnClickListener(new DebouncedClickListener(500, new AdClickAction(this, 1)));

        // 試合開始ボタン
        ((Button) binding.dataContainer).setOnClickListener(new DebouncedClickListener(500, new AdClickAction(this, 2)));
    }

    /**
     * Passes all four arguments unchanged to BadgeImageLoader.loadMatchBadge and reads no state of
     * this holder.
     */
    public final void loadBadge(ImageView imageView, int i, int i2, boolean z) {
        BadgeImageLoader.loadMatchBadge(imageView, i, i2, z);
    }

    /**
     * Works in three steps: pick a suffix, style the count and the suffix, then set the text. Each
     * a_2 range is tested with its a field as the inclusive low end and its b field as the
     * inclusive high end.
     */
    public static void setMatchCountText(TextView textView, int i) {
        a_2 intProgression = MatchRanges.range1000plus;
        CharSequence valueOf;
        // Counts at or above the start of range1000plus get the unstyled word and skip both the
        // range search and the spans.
        if (i >= intProgression.a) {
            valueOf = "complete!";
        } else {
            String str;
            // The ranges are tried in order and the first that holds i wins, so a count on a
            // shared border goes with the lower range. The suffix is '/' plus the start of the
            // next range. For example, a count inside range20to50 gets '/' followed by
            // range50to100's start.
            a_2 range = MatchRanges.range0to10;
            if (i <= range.b && range.a <= i) {
                StringBuilder builder = new StringBuilder();
                range = MatchRanges.range10to20;
                builder.append('/');
                builder.append(range.a);
                str = builder.toString();
            } else {
                range = MatchRanges.range10to20;
                if (i <= range.b && range.a <= i) {
                    StringBuilder builder2 = new StringBuilder();
                    range = MatchRanges.range20to50;
                    builder2.append('/');
                    builder2.append(range.a);
                    str = builder2.toString();
                } else {
                    range = MatchRanges.range20to50;
                    if (i <= range.b && range.a <= i) {
                        StringBuilder builder3 = new StringBuilder();
                        range = MatchRanges.range50to100;
                        builder3.append('/');
                        builder3.append(range.a);
                        str = builder3.toString();
                    } else {
                        range = MatchRanges.range50to100;
                        if (i <= range.b && range.a <= i) {
                            StringBuilder builder4 = new StringBuilder();
                            range = MatchRanges.range100to500;
                            builder4.append('/');
                            builder4.append(range.a);
                            str = builder4.toString();
                        } else {
                            range = MatchRanges.range100to500;
                            if (i <= range.b && range.a <= i) {
                                StringBuilder builder5 = new StringBuilder();
                                range = MatchRanges.range500to1000;
                                builder5.append('/');
                                builder5.append(range.a);
                                str = builder5.toString();
                            } else {
                                range = MatchRanges.range500to1000;
                                if (i <= range.b && range.a <= i) {
                                    StringBuilder builder6 = new StringBuilder();
                                    range = MatchRanges.range1000plus;
                                    builder6.append('/');
                                    builder6.append(range.a);
                                    str = builder6.toString();
                                } else {
                                    // Reached when i lies in none of the six ranges, for example
                                    // below range0to10's start. The suffix then uses
                                    // range1000plus's start, the same as the last range does.
                                    StringBuilder builder7 = new StringBuilder();
                                    builder7.append('/');
                                    builder7.append(intProgression.a);
                                    str = builder7.toString();
                                }
                            }
                        }
                    }
                }
            }
            // Example: a count of 7 with suffix "/20" becomes a bold "7" at 1.1666666 times the
            // TextView's text size, followed by "/20" at 0.85714287 times that size in white with
            // alpha 158 of 255.
            SpannableString spannableString = new SpannableString(String.valueOf(i));
            SpannableString spannableString2 = new SpannableString(str);
            spannableString.setSpan(new StyleSpan(1), 0, spannableString.length(), 0);
            spannableString.setSpan(new RelativeSizeSpan(1.1666666f), 0, spannableString.length(), 0);
            spannableString2.setSpan(new RelativeSizeSpan(0.85714287f), 0, spannableString2.length(), 0);
            spannableString2.setSpan(new ForegroundColorSpan(Color.argb(158, 255, 255, 255)), 0, spannableString2.length(), 0);
            // Appending the two SpannableStrings keeps each one's spans, so the count and the
            // suffix stay styled separately in the joined text.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(spannableString);
            spannableStringBuilder.append(spannableString2);
            valueOf = spannableStringBuilder;
        }
        // Both branches assign valueOf, so the TextView receives either the plain word or the
        // joined styled text.
        textView.setText(valueOf);
    }
}
