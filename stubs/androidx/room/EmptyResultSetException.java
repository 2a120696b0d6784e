// Stand-in for room-rxjava2's androidx.room.EmptyResultSetException (not on the class path): the
// error a DAO query's Single fails with when the query found no row to return.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
