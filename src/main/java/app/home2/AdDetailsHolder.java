/*
 * Holds a fixed reference to one ad details fragment, set once at construction.
 */
package app.home2;

public final class AdDetailsHolder {
    public final AdDetailsFragment fragment;

    public AdDetailsHolder(AdDetailsFragment fragment) {
        this.fragment = fragment;
    }
}
