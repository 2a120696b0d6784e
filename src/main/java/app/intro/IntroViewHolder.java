/*
 * Keeps one intro page's binding for IntroPagerAdapter, using its root LinearLayout as the item
 * view.
 */
package app.intro;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.HomeFooterBannerBinding;

public final class IntroViewHolder extends RecyclerView.ViewHolder {
    public final HomeFooterBannerBinding binding;

    public IntroViewHolder(HomeFooterBannerBinding homeFooterBannerBinding) {
        super((LinearLayout) homeFooterBannerBinding.rootView);
        this.binding = homeFooterBannerBinding;
    }
}
