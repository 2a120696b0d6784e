/*
 * Runs one of two session callbacks. Kind 0 removes the session from both registry collections
 * under the registry lock, then calls handleClosed and onSessionClosed with the peer session. Any
 * other kind only reports onSessionFinished for the peer session.
 */
package app.dispatch;

public final class SessionCleanupTask implements Runnable {

    // Selects which callback body runs.
    public final int kind;

    public final CaptureSessionBase session;

    public final CaptureSessionBase peerSession;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                CaptureSessionBase session = this.session;
                CaptureSessionBase peerSession = this.peerSession;
                SessionRegistry registry = session.registry;
                // Both removals happen under registry.lock. The close callbacks run after the lock
                // is released.
                synchronized (registry.lock) {
                    registry.openSessions.remove(session);
                    registry.closingSessions.remove(session);
                }

                // handleClosed runs before the state callback hears of the close.
                session.handleClosed(peerSession);
                session.stateCallback.onSessionClosed(peerSession);
                return;
            }
            default:
                this.session.stateCallback.onSessionFinished(this.peerSession);
                return;
        }
    }

    public SessionCleanupTask(CaptureSessionBase session, CaptureSessionBase peerSession, int kind) {
        this.kind = kind;
        this.session = session;
        this.peerSession = peerSession;
    }
}
