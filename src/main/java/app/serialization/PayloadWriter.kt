/*
 * Serves several unrelated roles chosen by tag. payload and flag are reinterpreted per role, and a
 * method called on the wrong role fails its payload cast. With a StringBuilder it collects indices
 * separated by commas, with flag marking the first item. With a TextBuffer it writes numbers,
 * characters and quoted, escaped strings. With a direction algorithm it scans text for the first
 * strongly directional character. With a Handler it runs work inline or posts it. toString and zza
 * render the payload according to tag and flag.
 */
package app.serialization

import android.os.Handler
import android.os.Looper
import callbacks.MessageCallback
import com.google.android.gms.internal.mlkit_vision_text_common.zzot
import com.google.android.gms.internal.mlkit_vision_text_common.zzou
import com.google.android.gms.internal.mlkit_vision_text_common.zzow
import com.google.android.gms.internal.mlkit_vision_text_common.zzru
import com.google.android.gms.internal.mlkit_vision_text_common.zztr
import com.google.android.gms.internal.mlkit_vision_text_common.zzub
import com.google.android.gms.internal.mlkit_vision_text_common.zzuf
import push.config.TokenState
import escaping.EscapeTables
import events.metadata.ElementConsumer
import events.metadata.ElementDescriptor
import textbuffer.TextBuffer
import textdirection.DirectionAlgorithm
import textdirection.DirectionHeuristics
import work.WorkItem

public open class PayloadWriter : ElementConsumer, zzub {

    constructor(value: Any?, enabled: Boolean, kind: Int) {
        tag = kind
        payload = value
        flag = enabled
    }

    override fun toString(): String {
        when (tag) {
            // Tag 2 renders like a data class, with flag as isSuccess and payload as the token
            // state.
            2 -> return "DeviceAddResponse(isSuccess=" + flag + ", tokenState=" + (payload as TokenState?) + ")"
            9 -> {
                // For tag 9, a true flag gives the fixed text, and otherwise payload's toString is
                // used, which is "null" when payload is null.
                if (flag) {
                    return "FALL_THROUGH"
                }
                else {
                    return payload.toString()
                }
            }
            else -> return super.toString()
        }
    }

    var tag: Int = 0


    var payload: Any? = null

    override fun zza(): zztr {
        val options = zzow()
        // flag picks the thick or the thin type. payload must be a zzou or null.
        options.zze(if (flag) zzot.TYPE_THICK else zzot.TYPE_THIN)
        val wrapper = zzru()
        wrapper.zzb(payload as zzou?)
        options.zzg(wrapper.zzc())
        return zzuf.zzf(options)
    }

    var flag: Boolean = false

    /**
     * flag starts true, so accept leaves out the separator before the first index.
     */
    constructor(builder: StringBuilder?) {
        tag = 1
        payload = builder
        flag = true
    }

    /**
     * Only the index is written, so accepting 3 and then 5 builds "3, 5".
     */
    override fun accept(descriptor: ElementDescriptor?, index: Int) {
        val builder = payload as StringBuilder
        if (flag) {
            flag = false
        } else {
            builder.append(", ")
        }
        builder.append(index)
    }

    open fun isFlag(): Boolean {
        return flag
    }

    constructor(enabled: Boolean, value: Any?, kind: Int) {
        tag = kind
        flag = enabled
        payload = value
    }

    open fun isLeftToRight(charSequence: CharSequence?, i: Int): Boolean {
        // Throws when text is null, i is negative or i is larger than the length. Only the first i
        // characters are scanned.
        if (charSequence == null || i < 0 || charSequence.length - i < 0) {
            throw IllegalArgumentException()
        }
        // Without an algorithm, no scan takes place and the fallback flag is returned.
        if ((payload as DirectionAlgorithm?) == null) {
            return isFlag()
        }
        // Scan until the first strong directional character decides the result
        var state = 2
        var index = 0
        while (index < i && state == 2) {
            val directionality = Character.getDirectionality(charSequence[index])
            val defaultHeuristic = DirectionHeuristics.defaultHeuristic
            // Left-to-right classes (0, 14, 15) give state 1, and right-to-left classes (1, 2, 16,
            // 17) give state 0. Everything else keeps state 2, so scanning goes on. For example,
            // "a" returns false, while " 1" keeps state 2 and returns flag.
            state = when (directionality.toInt()) {
                0, 14, 15 -> 1
                1, 2, 16, 17 -> 0
                else -> 2
            }
            index++
        }
        when (state) {
            0 -> {
                return true
            }
            1 -> {
                return false
            }
            else -> {
                return isFlag()
            }
        }
    }

    open fun onStart() {}

    open fun onStop() {}
    open fun clearFlag() {
        flag = false
    }

    /**
     * The number is written as decimal text, so a byte of -5 writes "-5".
     */
    open fun writeByte(b: Byte) {
        (payload as TextBuffer).write(java.lang.Long.toString(b.toLong()))

    }
    open fun writeChar(c: Char) {
        val writer = payload as TextBuffer
        // Room for one more character is reserved, then the character is stored directly and size
        // is advanced.
        writer.ensureCapacity(writer.size, 1)
        (writer.array as CharArray)[writer.size++] = c
    }
    open fun writeInt(i: Int) {
        (payload as TextBuffer).write(java.lang.Long.toString(i.toLong()))
    }
    open fun writeLong(l: Long) {
        (payload as TextBuffer).write(java.lang.Long.toString(l))
    }
    open fun writeString(v: String) {
        (payload as TextBuffer).write(java.lang.String.valueOf(v))
    }

    /**
     * Copies the whole value after an opening quote, then scans it. If nothing needs escaping, it
     * closes the quote. For "ab" from size s, the closing quote lands at s+3 and size becomes s+4.
     */
    open fun writeQuotedString(value: String) {
        val writer = payload as TextBuffer
        writer.ensureCapacity(writer.size, value.length + 2)
        val array = writer.array as CharArray
        val start = writer.size
        val first = start + 1
        array[start] = '"'
        val length = value.length
        value.toCharArray(array, first, 0, length)
        val end = length + first
        for (position in first until end) {
            val ch = array[position]
            val markers = EscapeTables.escapeMarkers
            // A character needs escaping only when its code falls inside the marker table and its
            // marker is non-zero. Codes past the table are never escaped.
            if (ch.code < markers.size && markers[ch.code].toInt() != 0) {
                // A character needs escaping: rewrite the rest of the string with escapes
                var pos = position
                // Rewriting starts at the first escaped character. index maps the array position
                // back into value and overwrites the raw copy from there.
                var index = position - first
                val total = value.length
                while (index < total) {
                    // Two slots are reserved per character because every escape takes at least
                    // two. Replacement strings reserve their own length.
                    writer.ensureCapacity(pos, 2)
                    val charAt = value[index]
                    val escapeMarkers = EscapeTables.escapeMarkers
                    if (charAt.code < escapeMarkers.size) {
                        val marker = escapeMarkers[charAt.code]
                        if (marker.toInt() != 0) {
                            // Marker 1 writes the full replacement from escapeStrings. Any other
                            // non-zero marker writes a backslash followed by the marker value as a
                            // character.
                            if (marker.toInt() == 1) {
                                val escaped: String = EscapeTables.escapeStrings[charAt.code]!!
                                writer.ensureCapacity(pos, escaped.length)
                                escaped.toCharArray(writer.array as CharArray, pos, 0, escaped.length)
                                pos += escaped.length
                                writer.size = pos
                            } else {
                                val buffer = writer.array as CharArray
                                buffer[pos] = '\\'
                                buffer[pos + 1] = marker.toInt().toChar()
                                pos += 2
                                writer.size = pos
                            }
                            index++
                            continue
                        }
                        (writer.array as CharArray)[pos] = charAt
                        pos++
                    } else {
                        (writer.array as CharArray)[pos] = charAt
                        pos++
                    }
                    index++
                }
                // Plain characters do not advance size, so the final size is set here, just past
                // the closing quote.
                writer.ensureCapacity(pos, 1)
                (writer.array as CharArray)[pos] = '"'
                writer.size = pos + 1
                return
            }
        }
        array[end] = '"'
        writer.size = end + 1
    }

    @Synchronized
    open fun dispatchCallback(item: WorkItem, force: Boolean) {
        // flag shows an inline run is in progress. A nested or forced call posts a message with
        // what=1 to the handler instead of running inline.
        if (flag or force) {
            (payload as Handler).obtainMessage(1, item).sendToTarget()
        } else {
            flag = true
            // If process throws, flag stays true, and later calls are all posted instead of run
            // inline.
            item.process()
            flag = false
        }
    }

    open fun writeShort(s: Short) {
        (payload as TextBuffer).write(java.lang.Long.toString(s.toLong()))
    }


    /**
     * Tag 4 scans text only when an algorithm is present. flag is the fallback when no character
     * decides the result.
     */
    constructor(algorithm: DirectionAlgorithm?, defaultValue: Boolean) {
        tag = 4
        payload = algorithm
        flag = defaultValue
    }
    /**
     * Tag 6 wraps the TextBuffer that the write methods append to.
     */
    constructor(writer: TextBuffer) {
        tag = 6
        payload = writer
        flag = true
    }
    /**
     * Tag 3 keeps a list payload together with a default flag.
     */
    constructor(descriptors: List<*>, defaultValue: Boolean) {
        tag = 3
        payload = descriptors
        flag = defaultValue
    }

    /**
     * Only tag 8 gets a payload: a Handler on the main looper, so posted work items are handled on
     * the main thread. Other tags leave payload null and flag false.
     */
    constructor(kind: Int) {
        tag = kind
        when (tag) {
            8 -> payload = Handler(Looper.getMainLooper(), MessageCallback(1))
        }
    }
}
