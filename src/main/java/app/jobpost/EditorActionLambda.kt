/*
 * Applies one formatting action to the p_2 editor, chosen by obj when the instance is invoked.
 * Codes 0 and 3 each pass a SpanStyle with one attribute to v. Codes 1 and 2 take the list that j
 * returns for n().b and let its last entry decide whether to add or remove the h_2 or d_2 kind.
 * Each changed entry is written back through A. Code 2 also keeps the a counters of neighbouring
 * d_2 rows in sequence.
 */
package app.jobpost

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import tf.p_2
import vf.a_2
import vf.c_2
import vf.d_2
import vf.h_2

// 0. italic style toggle
// 1. bullet style toggle all
// 2. number style toggle all
// 3. bold style toggle
// else. reapply the current value
class EditorActionLambda(private val obj: Int, private val editor: p_2) {
    operator fun invoke(){
        when (obj) {
            0 -> {
                editor.v(SpanStyle(fontStyle = FontStyle.Italic))
            }
            1 -> {
                with(editor) {
                    val selectedTexts = j(n().b)

                    if(selectedTexts.isNotEmpty()) {
                        // Only the last entry decides the mode. If its c is h_2, entries with h_2
                        // are reverted and the others are left alone. Otherwise only entries
                        // without h_2 are converted.
                        val isSelectedPrevious = selectedTexts.lastOrNull()?.let { it.c is h_2 }?:false

                        selectedTexts.forEachIndexed { index, it ->
                            // All selected paragraphs are bulleted: turn them back into plain paragraphs
                            if(isSelectedPrevious && it.c is h_2) {
                                A(y(it, c_2(), n()))
                            }
                            // Otherwise turn every selected paragraph that is not bulleted yet into a bullet item
                            else if (!isSelectedPrevious && it.c !is h_2) {
                                val indexOf = a.indexOf(it)
                                // Entries not found in a are skipped instead of ending the whole
                                // action.
                                if (indexOf == -1) return@forEachIndexed

                                // The level is carried over when c is an a_2; otherwise the new
                                // h_2 gets level 1.
                                val level = (it.c as? a_2)?.level?:1
                                A(b(indexOf, 1, y(it, h_2(x, level), n())))
                            }
                        }
                    }
                }
            }
            2 -> {
                editor.apply {
                    val selectedTexts = j(n().b)

                    if(selectedTexts.isNotEmpty()) {
                        // As with code 1, the last entry alone picks between reverting d_2 entries
                        // and numbering the rest.
                        val isSelectedPrevious = selectedTexts.lastOrNull()?.let { it.c is d_2 }?:false

                        selectedTexts.forEachIndexed { index, it ->
                            // All selected paragraphs are numbered: renumber the following items and make this one plain
                            if(isSelectedPrevious && it.c is d_2) {
                                val el = a.indexOf(it).takeIf { it != -1 } ?: return@forEachIndexed

                                // Walks forward from the reverted row while the rows keep a d_2,
                                // setting each a to its distance from that row. With el 3, rows 4
                                // and 5 get 1 and 2, and the first row of another kind ends the
                                // walk.
                                var nextSibling = el + 1
                                while (nextSibling <= a.lastIndex) {
                                    val nextSiblingRow = a[nextSibling]

                                    if (nextSiblingRow.c is d_2) {
                                        (nextSiblingRow.c as d_2).a = nextSibling - el
                                        (nextSiblingRow.c as d_2).g = (nextSiblingRow.c as d_2).h((nextSiblingRow.c as d_2).g.f)
                                    }
                                    else break

                                    nextSibling++
                                }

                                A(y(it, c_2(), n()))
                            }
                            // Otherwise number every selected paragraph that is not numbered yet, continuing a preceding list
                            else if (!isSelectedPrevious && it.c !is d_2) {
                                val el = a.indexOf(it).takeIf { it != -1 } ?: return@forEachIndexed

                                val level = (it.c as? a_2)?.level?:1
                                // Stays 1 unless the backward scan below finds an earlier d_2 to
                                // continue.
                                var nextIndex = 1

                                // Scans back row by row, checking in this order. An a_2 with a
                                // lower level stops the scan. Other a_2 rows without d_2 are
                                // passed over. A d_2 with d at or below the level continues its
                                // count, and one with a higher d is passed over. Any other row
                                // stops the scan.
                                var nextSibling = el - 1
                                while (nextSibling >= 0) {
                                    val nextSiblingRow = (a[nextSibling])
                                    if (nextSiblingRow.c is a_2 && (nextSiblingRow.c as a_2).level < level) {
                                        break
                                    } else if (nextSiblingRow.c is a_2 && nextSiblingRow.c !is d_2) {
                                        nextSibling--
                                        continue
                                    } else if (nextSiblingRow.c is d_2) {
                                        if ((nextSiblingRow.c as d_2).d <= level) {
                                            // For example, at level 1 an earlier d_2 with d 1 and
                                            // a 4 gives this paragraph 5.
                                            nextIndex = (nextSiblingRow.c as d_2).a + 1
                                            break
                                        } else {
                                            nextSibling--
                                            continue
                                        }
                                    }

                                    break
                                }

                                A(b(el, nextIndex, y(it, d_2(nextIndex, x, level), n())))
                            }
                        }
                    }
                }
            }
            3 -> {
                editor.v(
                    SpanStyle(fontWeight = FontWeight.Bold)
                )
            }
            else -> {
                // Any obj outside 0 to 3, including negative values, lands here.
                editor.A(editor.n())
            }
        }
    }
}
