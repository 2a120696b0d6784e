// Stand-in for androidx.appcompat.widget.ActionMenuPresenter under its renamed name: the real
// presenter, keeping its menu (c), its callback (X) and the id of the submenu last opened (A0) in
// the fields the app reads.
package androidx.appcompat.widget;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

public class n_2 extends ActionMenuPresenter {
    public MenuBuilder c;
    public MenuPresenter.Callback X;
    public int A0;

    public n_2(Context context) {
        super(context);
    }

    @Override
    public void initForMenu(Context context, MenuBuilder menu) {
        super.initForMenu(context, menu);
        c = menu;
    }

    @Override
    public void setCallback(MenuPresenter.Callback callback) {
        super.setCallback(callback);
        X = callback;
    }
}
