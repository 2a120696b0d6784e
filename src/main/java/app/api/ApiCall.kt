package app.api

/**
 * The API's request stream type: RxJava's Observable (its factories, such as zip, combine
 * requests).
 */
typealias ApiCall<T> = io.reactivex.Observable<T>
