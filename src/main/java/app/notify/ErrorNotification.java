/*
 * Serializable wrapper around a Throwable whose text, hash and equality all come from the wrapped
 * error.
 */
package app.notify;

import java.io.Serializable;

public final class ErrorNotification implements Serializable {
    public final Throwable error;

    public ErrorNotification(Throwable error) {
        this.error = error;
    }

    @Override
    public final String toString() {
        return "NotificationLite.Error[" + error + "]";
    }

    @Override
    public final int hashCode() {
        // This dereferences error, so hashing needs a non-null error, while equals tolerates null.
        return error.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ErrorNotification) {
            ErrorNotification n2 = (ErrorNotification)obj;
            return error == n2.error || error != null && error.equals(n2.error);
        }
        return false;
    }
}
