/*
 * Abstract Scheduler.Worker base that adds nothing to the Worker contract.
 */
package rxjava.schedulers;

import io.reactivex.Scheduler;

public abstract class AbstractWorker extends Scheduler.Worker {
}
