package app.tasks

import android.content.Context
import android.os.Bundle
import app.pushbus.MessageBus
import push.config.SdkInstance

/**
 * Each kind fixes the type of all three arguments. A mismatch fails with ClassCastException only
 * when run() executes. The app builds only kind 16 (the push worker); the other kinds are library
 * internals, kept aside in MultiTaskRunnableLibraryCases.
 */
class MultiTaskRunnable(val firstArg: Any?, val secondArg: Any?, val thirdArg: Any?, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            16 -> handlePushPayload()
        }
    }

    private fun handlePushPayload() {
        val instance = firstArg as SdkInstance

        val context = secondArg as Context

        val bundle = thirdArg as Bundle

        if (MessageBus.instance == null) {
            // The bus is created at most once. The null check is repeated under the class lock so
            // two threads cannot both create it.
            synchronized(MessageBus::class.java) {
                MessageBus.instance =
                    MessageBus.instance ?: MessageBus(0)
            }
        }

        MessageBus.handlerFor(instance).handlePayload(context, bundle)
    }
}
