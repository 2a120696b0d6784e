/*
 * Runnable with two unrelated jobs, chosen by phase; its five constructor arguments sit in generic
 * fields that each job casts back. Phase 0 runs an ML Kit callable. It initializes the TaskState
 * once, checks the cancellation token around each step, and settles the TaskCompletionSource with
 * the result or the error. Any other phase tears down a client connection. It shuts down the other
 * clients, cancels two futures, and removes the connection from its service's listener set,
 * reporting the stored error when the set becomes empty.
 */
package mlkit.core;

import app.context.ApiError;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.TaskCompletionSource;

import connection.ClientConnection;
import connection.ConnectionHandle;
import connection.ServiceContext;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import listener.ListenerSet;

import mlkit.common.MlKitException;

import task.TaskState;

public final class TaskRunnable implements Runnable {

    /**
     * Sets up the teardown job; either future may be null and is then left alone.
     */
    public TaskRunnable(ClientConnection clientLifecycleHandler, Collection clients, ConnectionHandle lastSelectedClient, Future connectionSwitchTimeout, Future inactivityTimeout) {
        phase = 1;
        quinary = clientLifecycleHandler;
        primary = clients;
        secondary = lastSelectedClient;
        tertiary = connectionSwitchTimeout;
        quaternary = inactivityTimeout;
    }

    @Override
    public final void run() {
        switch (phase) {

            case 0: {
                final TaskState taskState = (TaskState) primary;
                final CancellationToken cancellationToken = (CancellationToken) secondary;
                final CancellationTokenSource cancellationTokenSource = (CancellationTokenSource) tertiary;
                final Callable callable = (Callable) quaternary;
                final TaskCompletionSource taskCompletionSource = (TaskCompletionSource) quinary;

                // Cancellation is checked here, after initialization, after the call and in the
                // error path. Each hit cancels the token source and returns without setting a
                // result or an exception.
                if (cancellationToken.isCancellationRequested()) {
                    cancellationTokenSource.cancel();
                    return;
                }
                try {
                    Object t;
                    try {
                        // initialized is set only after initialize returns, so an initialize that
                        // throws is retried by the next task.
                        if (!((AtomicBoolean) taskState.initialized).get()) {
                            taskState.initialize();
                            ((AtomicBoolean) taskState.initialized).set(true);
                        }
                        if (cancellationToken.isCancellationRequested()) {
                            cancellationTokenSource.cancel();
                            return;
                        }
                        t = callable.call();
                    } catch (RuntimeException runtimeException) {
                        MlKitException mlKitException = new MlKitException("Internal error has occurred when executing ML Kit tasks", runtimeException);
                        throw mlKitException;
                    }
                    if (cancellationToken.isCancellationRequested()) {
                        cancellationTokenSource.cancel();
                        return;
                    }
                    taskCompletionSource.setResult(t);
                    return;
                } catch (Exception e) {
                    if (cancellationToken.isCancellationRequested()) {
                        cancellationTokenSource.cancel();
                        return;
                    }
                    taskCompletionSource.setException(e);
                    return;
                }
            }

            default: {
                // Every handle except the one to keep, compared by identity, has its connection
                // shut down with SHUTDOWN_ERROR.
                final Iterator iterator = ((Collection) primary).iterator();
                while (iterator.hasNext()) {
                    ConnectionHandle clientHolder = (ConnectionHandle) iterator.next();
                    if (clientHolder != (ConnectionHandle) secondary) {
                        final ClientConnection clientLifecycleHandler2 = clientHolder.connection;
                        clientLifecycleHandler2.shutdown(ClientConnection.SHUTDOWN_ERROR);
                    }
                }
                final Future future = (Future) tertiary;
                // cancel(false) stops a future that has not started without interrupting one that
                // is running.
                if (future != null)
                    future.cancel(false);
                final Future future2 = (Future) quaternary;
                if (future2 != null)
                    future2.cancel(false);
                final ClientConnection clientLifecycleHandler = (ClientConnection) quinary;
                final ListenerSet listenerSet = ((ServiceContext) clientLifecycleHandler.owner.context).listeners;
                ApiError error;

                // Under the set's lock, removing this connection and, if it was the last, taking
                // the stored error and swapping in a fresh member set happen as one step.
                synchronized (listenerSet.lock) {
                    ((Collection) listenerSet.members).remove(clientLifecycleHandler);
                    if (((Collection) listenerSet.members).isEmpty()) {
                        error = (ApiError) listenerSet.error;
                        listenerSet.members = new HashSet();
                    } else {
                        error = null;
                    }
                }
                // The error is reported after the lock is released, by the call that emptied the
                // set.
                if (error != null) {
                    ((ServiceContext) listenerSet.owner).client.reportError(error);
                }
                return;
            }
        }
    }

    public TaskRunnable(TaskState taskState, CancellationToken cancellationToken, CancellationTokenSource cancellationTokenSource, Callable callable, TaskCompletionSource taskCompletionSource) {
        phase = 0;
        primary = taskState;
        secondary = cancellationToken;
        tertiary = cancellationTokenSource;
        quaternary = callable;
        quinary = taskCompletionSource;
    }

    /**
     * The meaning depends on phase: primary is the TaskState or the client collection, secondary
     * the CancellationToken or the handle to keep, tertiary the token source or the first future,
     * quaternary the Callable or the second future, and quinary the completion source or the
     * connection being removed.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;
    public final Object quinary;

    // 0 runs an ML Kit task, anything else releases a finished connection
    public final int phase;
}
