/*
 * Supplies three fixed intro pages to a RecyclerView, each with a title string and an
 * illustration. onCreateViewHolder inflates login_intro_item_layout, checks that its intro_illus
 * and intro_title children exist, and wraps them in a HomeFooterBannerBinding held by an
 * IntroViewHolder. onBindViewHolder then fills that binding according to the position.
 */
package app.intro;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.HomeFooterBannerBinding;

import app.binding.BindingInflater;

import jp.co.benesse.brabebex.R;

import androidx.viewbinding.ViewBindings;

public final class IntroPagerAdapter extends RecyclerView.Adapter {

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        int i7;
        IntroViewHolder introViewHolder = (IntroViewHolder) viewHolder;
        HomeFooterBannerBinding binding = introViewHolder.binding;
        LinearLayout linearLayout = (LinearLayout) binding.rootView;
        // In the binding, secondBanner is used as the image and firstBanner as the title.
        View imageView = binding.secondBanner;
        View titleView = binding.firstBanner;
        Context context = linearLayout.getContext();
        // Positions 0 and 1 store their drawable in i7 and share the setImageResource call at the
        // end; position 2 sets its own image and returns, and any other position leaves the view
        // as it was.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    return;
                }
                ((TextView) titleView).setText(context.getResources().getString(R.string.login_intro_text_3));
                ((ImageView) imageView).setImageResource(R.drawable.login_intro_3);
                return;
            }
            ((TextView) titleView).setText(context.getResources().getString(R.string.login_intro_text_2));
            i7 = R.drawable.login_intro_2;
        } else {
            ((TextView) titleView).setText(context.getResources().getString(R.string.login_intro_text_1));
            i7 = R.drawable.login_intro_1;
        }
        ((ImageView) imageView).setImageResource(i7);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = BindingInflater.inflate(viewGroup, R.layout.login_intro_item_layout, viewGroup, false);
        // The viewType parameter is reused to hold the ID being looked up, so the exception below
        // names whichever child was missing first.
        i = R.id.intro_illus;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.intro_title;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                return new IntroViewHolder(new HomeFooterBannerBinding((LinearLayout) view, imageView, textView, 9));
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final int getItemCount() {
        // Must stay in step with the three positions handled in onBindViewHolder.
        return 3;
    }
}
