package app.loading;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.MultiLayoutBinding;
import app.home.adapter.HomeAdapter;
import app.ranking.RecentBooksFragment;

import jp.co.benesse.brabebex.R;

/**
 * The "recently used materials" block while its books load (a shimmer row). Its buttons work
 * already: add a material, or show the whole collection (school type -1).
 */
public final class RecentLoadingHolder extends RecyclerView.ViewHolder {
    public final HomeAdapter adapter;
    public final MultiLayoutBinding binding;

    public RecentLoadingHolder(HomeAdapter adapter, MultiLayoutBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
        View.OnClickListener click = view -> ((RecentBooksFragment) adapter.extra).onItemClick(view, -1, -1);
        binding.getRoot().findViewById(R.id.btnAddMoreFenviNex).setOnClickListener(click);
        binding.getRoot().findViewById(R.id.btnShowAllFenvinex).setOnClickListener(click);
    }
}
