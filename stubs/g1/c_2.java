// Stand-in for a renamed androidx callback marker interface that MainTabsFragment's holder
// implements; it declares nothing that the holder must provide.
package g1;

public interface c_2 {
}
