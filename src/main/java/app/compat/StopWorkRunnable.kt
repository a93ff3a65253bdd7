/*
 * Runnable that chooses by foreground between two stop paths and reports their boolean result.
 * When foreground is true, it fetches processor.b for the token's work spec id and passes it with
 * startId to d_2.e; otherwise it passes token and startId to processor.i.
 */
package app.compat

import app.state.E_2
import app.state.d_2
import app.state.i_2

class StopWorkRunnable(val processor: d_2, val token: i_2, val foreground: Boolean, val startId: Int) : Runnable {
    override fun run() {
        val stopResult: Boolean
        if (this.foreground) {
            val workSpecId = this.token.a.a
            val job: E_2?
            synchronized(this.processor.k) {
                job = this.processor.b(workSpecId)
            }
            stopResult = d_2.e(
                workSpecId,
                job,
                this.startId
            )
        } else {
            stopResult = processor.i(token, startId)
        }
        q4.x_2.d()
            .a(q4.x_2.f("StopWorkRunnable"),
                "StopWorkRunnable for ${this.token.a.a}; Processor.stopWork = $stopResult"
            )
    }
}
