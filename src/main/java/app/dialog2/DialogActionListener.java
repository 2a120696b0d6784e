package app.dialog2;

import app.content.LoadListener;

/**
 * Button listener of the alert dialogs the main tabs show. actionId 3 belongs to the
 * background-time notice: closing it by its button goes on to the quick report.
 */
public final class DialogActionListener implements LoadListener {
    public final int actionId;

    public final MainTabsFragment owner;

    public DialogActionListener(MainTabsFragment mainTabsFragment, int i) {
        this.actionId = i;
        this.owner = mainTabsFragment;
    }

    /** The alert dialogs report only how they end; a start needs no action. */
    @Override
    public final void onLoadStarted() {
        return;
    }

    @Override
    public final void onLoadSucceeded() {
        proceed();
    }

    @Override
    public final void onLoadFailed() {
        proceed();
    }

    @Override
    public final void onLoadCancelled() {
        proceed();
    }

    private void proceed() {
        switch (this.actionId) {
            case 3:
                this.owner.showQuickReport();
                return;
            default:
                this.owner.scheduleAlarmReminderDefault(false);
        }
    }
}
