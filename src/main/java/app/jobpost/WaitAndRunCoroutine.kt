package app.jobpost

import b0.q1_2

private suspend fun waitAndRunCoroutine(composeScopeT: q1_2, block: () -> Unit) {

    // block runs only after b() returns; an exception here skips it.
    composeScopeT.b()

    block()

}
