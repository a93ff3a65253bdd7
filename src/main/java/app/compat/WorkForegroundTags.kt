/*
 * Holds one shared tag, the value q4.x_2.f returns for "WorkForegroundRunnable".
 */
package app.compat

object WorkForegroundTags {
    val tag: String = q4.x_2.f("WorkForegroundRunnable")
}
