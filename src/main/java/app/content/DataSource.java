/*
 * Supplies a list of items together with a timestamp that callers can read and replace.
 */
package app.content;

import java.util.ArrayList;

public interface DataSource {

    ArrayList getItems();

    long getTimestamp();

    void setTimestamp(long timestamp);
}
