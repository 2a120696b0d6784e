// Stand-in for androidx.viewbinding.ViewBinding under its renamed name: the type every generated
// binding implements (getRoot() returns the root view of the bound layout).
package e2;

import androidx.viewbinding.ViewBinding;

public interface a_2 extends ViewBinding {
}
