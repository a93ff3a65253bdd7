/*
 * Implements j_2 with a `type` tag: the no-argument constructor sets 1, the single-string
 * constructor sets 4, and fromDecoderConfig builds type 2. h() compares a text span with
 * backgroundColor. fromDecoderConfig turns two values read from a buffer into a codec string.
 */
package media.codec

import android.text.TextUtils
import H2.s_2
import n2.j_2
import n2.r

class CaptionStyle : j_2 {
    val type: Int
    var backgroundColor: String? = null

    constructor() {
        type = 1
    }

    constructor(backgroundColor: String?, type: Int) {
        this.type = type
        this.backgroundColor = backgroundColor
    }

    constructor(backgroundColor: String) {
        type = 4
        this.backgroundColor = backgroundColor
    }

    override fun g(): Any {
        return this
    }

    /**
     * Only type 4 gets the backgroundColor format; other types use the default toString.
     */
    override fun toString(): String {
        return when (type) {
            4 -> "Style(backgroundColor='$backgroundColor')"
            else -> super.toString()
        }
    }

    override fun h(charSequence: CharSequence, start: Int, end: Int, glyph: r): Boolean {
        if (TextUtils.equals(charSequence.subSequence(start, end), backgroundColor)) {
            // On a match, the low two bits of glyph.c are kept, 4 is set and false is returned;
            // any other span returns true and leaves glyph unchanged.
            glyph.c = (glyph.c and 3) or 4
            return false
        }
        return true
    }

    companion object {
        @JvmStatic
        fun fromDecoderConfig(data: s_2): CaptionStyle? {
            data.G(2) // skip
            val firstByte = data.t()
            val profile = firstByte shr 1
            val levelBits = firstByte and 1
            val secondByte = data.t()
            // The low bit of the first value becomes bit 5 of the level above five bits of the
            // second; with firstByte 17 and secondByte 48, profile is 8 and level is 6 or 32,
            // giving 38.
            val level = ((secondByte shr 3) and 31) or (levelBits shl 5)
            // Any profile other than 4, 5, 7, 8, 9 or 10 returns null.
            val prefix = when (profile) {
                4, 5, 7, 8 -> "dvhe"
                9 -> "dvav"
                10 -> "dav1"
                else -> return null
            }
            // Values below 10 get a leading zero, so profile 8 and level 38 give "dvhe.08.38".
            val string = "$prefix${if (profile < 10) ".0" else "."}$profile${if (level < 10) ".0" else "."}$level"
            return CaptionStyle(string, 2)
        }
    }
}
