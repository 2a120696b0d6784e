package app.registry;

import rxjava.schedulers.EventCatalog;

public abstract class EventCatalogHolder {

  /**
   * One shared catalog, created when this class is first initialized.
   */
  public static final EventCatalog instance = new EventCatalog();
}
