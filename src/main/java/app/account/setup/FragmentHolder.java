/*
 * Wraps a PublicAccountFragment; AccountSaveClickListener gives it to the avatar picker as its
 * pick listener.
 */
package app.account.setup;

public final class FragmentHolder {
    public final PublicAccountFragment fragment;

    public FragmentHolder(PublicAccountFragment publicAccountFragment) {
        this.fragment = publicAccountFragment;
    }
}
