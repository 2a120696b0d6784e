package app.state

/** The subscription container that presenters keep their requests in. */
typealias ContentState = y7.a_2
