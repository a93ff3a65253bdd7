/*
 * Suspends while reveal runs on the wrapped node, with null as its second argument.
 */
package app.dashboard.coroutines

import requests.reveal

class RevealCoroutine(private val node: ApiWrapper) {
    suspend fun run() {
        reveal(node, null)
    }
}
