/*
 * Groups unrelated logic that keeps no state: zoom-level ordering checks, reading a versioned
 * message from a stream, two ways of clamping four buffer limits into size tiers before packing
 * them into a Long, and a five-bit field read. Each method works only from its arguments and the
 * static values it calls.
 */
package obviVex

import Hg.B_2
import ah.E_2
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import java.io.InputStream

/**
 * Cases of LorneTiaUiHelpers that only library internals reach (the real library does this work); kept aside,
 * out of the build.
 */
abstract class LorneTiaUiHelpersLibraryCases {
    /**
     * The three values must rise strictly. For example, 1, 1.75 and 3 pass; 2, 2 and 3 fail the
     * first check; 1, 3 and 3 fail the second. The messages call maxZoom the medium zoom and
     * zoomRatio the maximum.
     */
    fun validateZoomLevels(minZoom: Float, maxZoom: Float, zoomRatio: Float) {
        if (minZoom >= maxZoom) {
            throw IllegalArgumentException("Minimum zoom has to be less than Medium zoom. Call setMinimumZoom() with a more appropriate value")
        } else if (maxZoom >= zoomRatio) {
            throw IllegalArgumentException("Medium zoom has to be less than Maximum zoom. Call setMaximumZoom() with a more appropriate value")
        }
    }

    public fun readBuiltInsPackageFragment(
        fqName: fh.c_2,
        storageManager: vh.k_2,
        module: B_2,
        inputStream: InputStream
    ): th.c_2 {
        lateinit var version: bh.a_2
        // use closes the stream even when reading throws. version is assigned before anything else
        // in the block, so the error below can always print it.
        val proto: E_2? = inputStream.use { stream ->
            version = I0.ScrollCalls.H(stream)
            val ourVersion = bh.a_2.f
            // Same major version, and a minor version no newer than the supported one
            val compatible = if (version.b == 0) {
                ourVersion.b == 0 && version.c == ourVersion.c
            } else {
                version.b == ourVersion.b && version.c <= ourVersion.c
            }
            if (compatible) {
                val registry = gh.g_2()
                bh.b_2.a(registry)
                val input = gh.e_2(stream)
                val message = E_2.B.a(input, registry) as gh.a_2
                // If this check throws, the message already parsed is stored on the exception
                // before it is rethrown, so the caller can still reach it.
                try {
                    input.a(0)
                } catch (e: gh.q_2) {
                    e.a = message
                    throw e
                }
                gh.b_2.b(message)
                message as E_2
            } else {
                null
            }
        }
        if (proto == null) {
            throw UnsupportedOperationException(
                "Kotlin built-in definition format version is not supported: expected " +
                    bh.a_2.f + ", actual " + version + ". Please update Kotlin"
            )
        }
        return th.c_2(fqName, storageManager, module, proto, version)
    }

    // Caps the free dimension by the largest size the packed form allows for the given bound
    fun computeBufferCapacities(
        maxBytes: Int,
        maxChars: Int,
        maxNonAsciiWithOutstanding: Int,
        maxNonAsciiByteSizeWithOutstanding: Int
    ): Long {
        val ALWAYS_EMPTY_BUFFER_SIZE = 262142
        val limitNonAsciiWithOutstanding: Int = Math.min(maxNonAsciiWithOutstanding, ALWAYS_EMPTY_BUFFER_SIZE)
        val limitNonAsciiByteSizeWithOutstanding = if (maxNonAsciiByteSizeWithOutstanding == Int.MAX_VALUE) Int.MAX_VALUE else Math.min(maxNonAsciiByteSizeWithOutstanding, ALWAYS_EMPTY_BUFFER_SIZE)
        val sizeToCheck = if (limitNonAsciiByteSizeWithOutstanding == Int.MAX_VALUE) limitNonAsciiWithOutstanding else limitNonAsciiByteSizeWithOutstanding
        var minimumLengthForIrregularString = ALWAYS_EMPTY_BUFFER_SIZE
        // sizeToCheck is at most 262142 here. Its tiers are: below 8191 it keeps 262142;
        // 8191–32766 gives 65534; 32767–65534 gives 32766; 65535 and above gives 8190. Example:
        // maxBytes 100000, maxChars MAX, nonAscii 40000, byteSize MAX gives sizeToCheck 40000,
        // tier 32766, and passes (32766, MAX, 40000, MAX).
        if (sizeToCheck >= 8191) {
            if (sizeToCheck < 32767) {
                minimumLengthForIrregularString = 65534
            } else if (sizeToCheck < 65535) {
                minimumLengthForIrregularString = 32766
            } else {
                if (sizeToCheck >= 262143) {
                    o1.b_2.l(sizeToCheck)
                    throw fg.i_2(0)
                }
                minimumLengthForIrregularString = 8190
            }
        }
        val maxLengthForIrregularString =
            if (maxChars == Int.MAX_VALUE) Int.MAX_VALUE else Math.min(
                minimumLengthForIrregularString,
                maxChars
            )
        return o1.b_2.a(
            Math.min(minimumLengthForIrregularString, maxBytes),
            maxLengthForIrregularString,
            limitNonAsciiWithOutstanding,
            limitNonAsciiByteSizeWithOutstanding
        )
    }

    fun computeBufferCapacitiesReversed(
        maxBytes: Int,
        maxChars: Int,
        maxNonAsciiWithOutstanding: Int,
        maxNonAsciiByteSizeWithOutstanding: Int,
    ): Long {
        val ALWAYS_EMPTY_BUFFER_SIZE = 262142
        // Here the tier comes from the first two limits and caps the last two. Example: maxBytes
        // 10000, maxChars MAX, nonAscii 50000, byteSize 70000 gives tier 65534, and passes (10000,
        // MAX, 50000, 65534).
        val limitNonAsciiWithOutstanding: Int =  Math.min(maxBytes, ALWAYS_EMPTY_BUFFER_SIZE)
        val limitNonAsciiByteSizeWithOutstanding =  if (maxChars == Int.MAX_VALUE) Int.MAX_VALUE else Math.min(maxChars, ALWAYS_EMPTY_BUFFER_SIZE)
        val minimumLengthForIrregularString =  if (limitNonAsciiByteSizeWithOutstanding == Int.MAX_VALUE) limitNonAsciiWithOutstanding else limitNonAsciiByteSizeWithOutstanding
        var maxLengthForIrregularString = ALWAYS_EMPTY_BUFFER_SIZE
        if (minimumLengthForIrregularString >= 8191) {
            if (minimumLengthForIrregularString < 32767) {
                maxLengthForIrregularString = 65534
            } else if (minimumLengthForIrregularString < 65535) {
                maxLengthForIrregularString = 32766
            } else {
                if (minimumLengthForIrregularString >= 262143) {
                    o1.b_2.l(minimumLengthForIrregularString)
                    throw fg.i_2(0)
                }
                maxLengthForIrregularString = 8190
            }
        }
        val limitNonAsciiWithOutstandingByteSize =
            if (maxNonAsciiByteSizeWithOutstanding == Int.MAX_VALUE) Int.MAX_VALUE else Math.min(
                maxLengthForIrregularString,
                maxNonAsciiByteSizeWithOutstanding
            )
        return o1.b_2.a(
            limitNonAsciiWithOutstanding,
            limitNonAsciiByteSizeWithOutstanding,
            Math.min(maxLengthForIrregularString, maxNonAsciiWithOutstanding),
            limitNonAsciiWithOutstandingByteSize
        )
    }

    fun extractBitField(value: Int, offset: Int): Int {
        // Returns the five bits starting at offset, so the result is always 0–31. Example: value
        // 992 at offset 5 gives 992 >> 5 = 31, and 31 and 0x1f = 31.
        return (value shr offset) and 0x1f
    }

}
