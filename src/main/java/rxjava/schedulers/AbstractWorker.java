package rxjava.schedulers;

import reactive.Worker;

/**
 * Adds nothing to Worker; subclasses implement everything it leaves abstract.
 */
public abstract class AbstractWorker extends Worker {
}
