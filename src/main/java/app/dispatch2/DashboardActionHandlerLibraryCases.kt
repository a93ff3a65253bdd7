package app.dispatch2

// Cases of DashboardActionHandler that only library internals reach (the real library does this
// work); kept aside, out of the build.

import android.database.Cursor
import android.view.KeyCharacterMap
import com.canhub.cropper.CropImageActivity
import java.io.File
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionReferenceImpl

class DashboardActionHandlerLibraryCases(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val dispatchIndex: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (dispatchIndex) {
            1 -> {
                val focused = p1 as Boolean
                val r = receiver as C.k_2
                if (focused) {
                    r.C0()
                } else {
                    val interactionSource = r.M
                    val pressInteractions = r.X
                    if (interactionSource != null) {
                        val elements = pressInteractions.c
                        val metadata = pressInteractions.a
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var index = 0
                            while (true) {
                                // Each metadata Long packs eight one-byte slots. The element for
                                // slotIndex in group index sits at index * 8 + slotIndex, so group
                                // 2, slot 3 reads elements[19].
                                var slot = metadata[index]
                                // Group holds at least one occupied slot
                                if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    // Every group yields 8 slots except the one at lastIndex,
                                    // which yields 7. With metadata.size 3, lastIndex is 1, so
                                    // group 0 scans 8 slots and group 1 scans 7.
                                    val slotCount = 8 - ((index - lastIndex).inv() ushr 31)
                                    for (slotIndex in 0 until slotCount) {
                                        // Only a slot byte below 128 has an element to launch for.
                                        // Shifting right by 8 after each slot brings the next byte
                                        // into the low position.
                                        if ((slot and 0xffL) < 128L) {
                                            val interaction = elements[(index shl 3) + slotIndex] as G.n_2
                                            r.i0().launch(block = C.e_2(r, interaction, null))
                                        }
                                        slot = slot shr 8
                                    }
                                    // A group shorter than 8 can only be the last one, so the scan
                                    // stops there.
                                    if (slotCount != 8) {
                                        break
                                    }
                                }
                                if (index == lastIndex) {
                                    break
                                }
                                index++
                            }
                        }
                    }
                    // This runs once every launch for the current elements has been started, and
                    // also when interactionSource is null. With no source, nothing is launched and
                    // this still runs.
                    pressInteractions.a()
                    r.D0()
                }
                Unit
            }

            3 -> {
                val value = p1 as Throwable
                (receiver as Lh.p0_2).k(value)
                Unit
            }

            4 -> {
                val launcherType = p1 as O5.s_2
                val r = receiver as CropImageActivity
                val ordinal = launcherType.ordinal
                // Ordinal 0 prepares a temp file and URI before launching r.v. Ordinal 1 launches
                // r.i for any image type. Other ordinals do nothing.
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        r.i.a("image/*")
                    }
                } else {
                    val tmpFile = File.createTempFile("tmp_image_file", ".png", r.cacheDir)
                    tmpFile.createNewFile()
                    tmpFile.deleteOnExit()
                    val uri = T5.g_2.E(r, tmpFile)
                    // The URI is kept on the activity before the launch so it is still available
                    // once the launch returns a result.
                    r.f = uri
                    r.v.a(uri)
                }
                Unit
            }

            5 -> {
                val keyEvent = (p1 as I0.b_2).a
                val r = receiver as Q.v0_2
                val commitCommand: g1.a_2?
                if (keyEvent.action == 0 && !Character.isISOControl(keyEvent.unicodeChar)) {
                    val deadKeyCombiner = r.i
                    val unicodeChar = keyEvent.unicodeChar
                    val codePoint: Int?
                    if ((unicodeChar and 0x80000000.toInt()) != 0) {
                        deadKeyCombiner.a = unicodeChar and 0x7fffffff
                        codePoint = null
                    } else {
                        val pendingDeadChar = deadKeyCombiner.a
                        if (pendingDeadChar != null) {
                            deadKeyCombiner.a = null
                            // The stored accent is consumed by the next key whether or not it
                            // combines. getDeadChar returns 0 when no combination exists, and then
                            // the plain character is committed alone.
                            val combined = KeyCharacterMap.getDeadChar(pendingDeadChar, unicodeChar)
                            codePoint = if (combined == 0) unicodeChar else combined
                        } else {
                            codePoint = unicodeChar
                        }
                    }
                    commitCommand = if (codePoint != null) {
                        val text = StringBuilder().appendCodePoint(codePoint).toString()
                        g1.a_2(text, 1)
                    } else {
                        null
                    }
                } else {
                    commitCommand = null
                }
                val state = r.f
                val editable = r.d
                val handled: Boolean
                if (commitCommand != null) {
                    // Text is committed only when editable. Otherwise the key is reported as
                    // unhandled, and a pending accent already consumed above stays cleared.
                    if (editable) {
                        r.a(listOf(commitCommand))
                        state.a = null
                        handled = true
                    } else {
                        handled = false
                    }
                } else if (I0.c_2.w(keyEvent) == 2) {
                    val command = r.j.a(keyEvent)
                    // A command whose a flag is set is applied only when editable. A command
                    // without it runs even on read-only text.
                    if (command != null && (!command.a || editable)) {
                        val consumed = kotlin.jvm.internal.E_2(0)
                        consumed.a = true
                        val commandBlock = E.g_2(command, r, consumed, 12)
                        val layoutProxy = r.a.d()
                        val value = r.c
                        val offsetMapping = r.g
                        val selection = U.G_2(value, offsetMapping, layoutProxy, state)
                        val annotatedText = selection.g
                        commandBlock.invoke(selection)
                        // A new value is pushed only when the selection or the text actually
                        // changed. This avoids a redundant update for no-op commands.
                        if (!b1.M_2.b(selection.f, value.b) || annotatedText != value.a) {
                            val newValue = g1.x_2.a(value, annotatedText, selection.f, 4)
                            r.k.invoke(newValue)
                        }
                        val inputState = r.h
                        if (inputState != null) {
                            inputState.e = true
                        }
                        // The result reflects consumed.a as left by the command block. It starts
                        // true but may be cleared while the command runs.
                        handled = consumed.a
                    } else {
                        handled = false
                    }
                } else {
                    handled = false
                }
                handled
            }

            6 -> {
                val recomposer = p1 as Function0<*>
                val list = (receiver as R0.z_2).R0_3
                // The recomposer is added only if f reports it absent with a negative result. This
                // keeps the list free of duplicates.
                if (list.f(recomposer) < 0) {
                    list.a(recomposer)
                }
                Unit
            }

            7 -> {
                val direction = (p1 as w0.d_2).a
                (receiver as R0.z_2).C(direction)
            }

            11 -> {
                val cursor = p1 as Cursor
                (receiver as X3.c_2).convertRows(cursor)
            }

            12 -> {
                val cursor = p1 as Cursor
                (receiver as X3.c_2).convertRows(cursor)
            }

            else -> throw IllegalArgumentException("DashboardActionHandlerLibraryCases: no case $dispatchIndex")
        }
    }
}
