/*
 * Four callbacks for a load: started, succeeded, failed and cancelled.
 */
package app.content;

public interface LoadListener {
    void onLoadStarted();

    void onLoadSucceeded();

    void onLoadFailed();

    void onLoadCancelled();
}
