package reporting

import crash.CrashReporter

/** Records [throwable] as a non-fatal crash report (see [CrashReporter.report]). */
fun report(throwable: Throwable) {
    CrashReporter.getInstance().report(throwable)
}
