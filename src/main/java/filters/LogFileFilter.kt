package filters

import java.io.File
import java.io.FileFilter

/** Picks the Aura log files AuraLogInterceptor writes ("AURA_v1_" + time). */
class LogFileFilter(val kind: Int) : FileFilter {
    override fun accept(file: File): Boolean = file.isFile && file.name.startsWith("AURA_v1_")
}
