package b0

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer

/**
 * material3's LocalColorScheme as the compiled-form code reads it (the local is internal to
 * material3): [background] is the current scheme's background color, packed.
 */
@Suppress("ClassName")
object ColorSchemeLocal {
    @JvmStatic
    fun background(composer: Composer): Long {
        var color = 0L
        V.ComposeCalls.run(composer) { color = MaterialTheme.colorScheme.background.value.toLong() }
        return color
    }
}
