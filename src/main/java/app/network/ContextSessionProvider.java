/*
 * Supplies sessions built from its factory's source plus the current context; each createSession
 * call builds a new NetworkSession.
 */
package app.network;

import android.content.Context;

import app.context.SessionProvider;
import app.context.SessionSource;
import app.context.SessionState;

public final class ContextSessionProvider extends SessionProvider {

  public final SessionSource factory;
  /**
   * Read at each createSession call, so assign it before sessions are created.
   */
  public Context context;

  public ContextSessionProvider(SessionSource factory) {
    super(0);
    this.factory = factory;
  }

  @Override
  public final SessionState createSession() {
    return new NetworkSession(getFactory().getSource(), context);
  }

  @Override
  public final SessionSource getFactory() {
    return factory;
  }
}
