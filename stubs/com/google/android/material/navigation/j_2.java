// Stand-in for a renamed Material navigation listener interface that the app's dispatching
// listener implements; the listener's own methods do its work.
package com.google.android.material.navigation;

public interface j_2 {
}
