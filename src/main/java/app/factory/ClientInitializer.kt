package app.factory

/** Makes an account presenter's container of request subscriptions, on its first use. */
object ClientInitializer : () -> y7.a_2 {
    override fun invoke(): y7.a_2 = y7.a_2()
}
