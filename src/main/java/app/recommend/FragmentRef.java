/*
 * Wraps a BaseRecommendFragment so it can be passed to HomeAdapter.
 */
package app.recommend;

public final class FragmentRef {
    public final BaseRecommendFragment fragment;

    public FragmentRef(BaseRecommendFragment baseRecommendFragment) {
        this.fragment = baseRecommendFragment;
    }
}
