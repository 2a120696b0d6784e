package ratestore;

/**
 * Owner of the store-rating request sent from the store invitation dialog: ApiUtils keeps the
 * request under this presenter while it runs; RequestRateCallback reports the result.
 */
public final class RequestRateAppStorePresenter {
}
