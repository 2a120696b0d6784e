/*
 * View contract for showing a list of public accounts, a single account being added or removed, or
 * an empty state.
 */
package app.account;

import java.util.List;

import jp.co.calsazo.brabebex.model.PublicAccountDTO;

import app.ui2.BaseView;

public interface PublicAccountView extends BaseView {
    void showAccounts(List<?> list);
    void showAccountAdded(PublicAccountDTO accountDTO);
    void showAccountRemoved(PublicAccountDTO accountDTO);
    void showEmptyState();
}
