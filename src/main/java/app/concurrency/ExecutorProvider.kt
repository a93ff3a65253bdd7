/*
 * Each enum constant implements r by looking up, in the passed container, the Executor bound under
 * its own qualifier annotation class, and returns it adapted as a coroutine dispatcher through
 * operator. The four constants differ only in which qualifier class they pass.
 */
package app.concurrency

import C3.i_2
import kotlinx.coroutines.asCoroutineDispatcher
import E9.b_2
import E9.c_2
import E9.d_2
import E9.a_2
import I9.u_2
import app.async.CoroutineLauncher
import java.util.concurrent.Executor

enum class ExecutorProvider : I9.f_2 {
  BLOCKING {
    override fun r(container: i_2): Any {
      return operator(container, a_2::class.java)
    }
  },
  LIGHTWEIGHT {
    override fun r(container: i_2): Any {
      return operator(container, c_2::class.java)
    }
  },
  BACKGROUND {
    override fun r(container: i_2): Any {
      return operator(container, b_2::class.java)
    }
  },

  LITE {
    override fun r(container: i_2): Any {
      return operator(container, d_2::class.java)
    }
  },
}

// Looks up the executor registered under the given qualifier and wraps it as a dispatcher.
private fun operator(container: i_2, qualifier: Class<out Annotation>): Any {
  // The cast assumes the binding found is an Executor; any other type throws ClassCastException.
  return (container.b(u_2(qualifier, Executor::class.java)) as Executor).asCoroutineDispatcher()
}
