/*
 * Abstracts a store of DataLayer events that can be counted, listed and added to.
 */
package analytics;

public interface EventStore {
    int getCount();

    DataLayer[] getEvents();

    void addEvent(DataLayer dataLayer);

    void update(int i, float f);
}
