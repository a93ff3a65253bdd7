package app.dashboard.coroutines

/**
 * Each call to run starts all three counts at zero.
 */
class SubscriptionCoroutine(private val owner: DashboardViewModel) {

    suspend fun run() {
        val firstCount = kotlin.jvm.internal.G_2(0)
        val secondCount = kotlin.jvm.internal.G_2(0)
        val thirdCount = kotlin.jvm.internal.G_2(0)
        val events = owner.source.events
        // The collector keeps its counts in the three holders for as long as the owner emits.
        events.collect(CounterCollector(firstCount, secondCount, thirdCount, owner, 0))
    }
}
