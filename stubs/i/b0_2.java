package i;

/**
 * Stands in for AppCompat's MenuPresenter.Callback: a(menu, allMenusAreClosing) is onCloseMenu,
 * E(subMenu) is onOpenSubMenu (true when the callback handled it).
 */
public interface b0_2 {
    void a(p_2 menu, boolean allMenusAreClosing);

    boolean E(p_2 subMenu);
}
