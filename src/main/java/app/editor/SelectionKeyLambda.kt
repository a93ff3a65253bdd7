/*
 * Serves as a one-argument function with two behaviours chosen by mode. Mode 0 is a key handler
 * for an EditorState: on the indentation key without Meta, Ctrl or Alt, it indents the selected
 * list blocks one level, or outdents them with Shift. It then rebuilds list numbering and returns
 * whether it consumed the key. Any other mode treats owner as an UpperBoundEraser and erases an
 * ErasureRequest's type parameter to its single substituted upper bound, tracking visited
 * parameters so recursive bounds end. owner and input are cast according to mode, so a mismatch
 * throws ClassCastException.
 */
package app.editor

import attributes.ProjectionComputer
import descriptors.TypeParameterDescriptor
import editorstate.EditorState
import erasure.UpperBoundEraser
import keyinput.KeyCodes
import keyinput.KeyEvents
import keyinput.KeyInputEvent
import keymapping.NativeKeys
import styles.BulletStyle
import styles.LeveledStyle
import styles.NumberedStyle
import types.ErasureRequest
import types.StarProjections
import types.Substitutor
import types.TypeArgumentRef
import app.util5.AppUtils
import java.util.LinkedHashMap
import java.util.LinkedHashSet

internal class SelectionKeyLambda(
    private val owner: Any,
    private val mode: Int,
) : (Any?) -> Any {
    override fun invoke(input: Any?): Any {
        when (mode) {
            0 -> {
                val event = (input as KeyInputEvent).nativeEvent
                val state = owner as EditorState
                val result: Boolean
                // Indent on the indentation key, outdent when Shift is held as well
                if (KeyEvents.type(event) == 2 &&
                    KeyCodes.same(NativeKeys.toKey(event.keyCode), KeyCodes.INDENT_KEY) &&
                    event.isMetaPressed.not() && event.isCtrlPressed.not() && event.isAltPressed.not()
                ) {
                    // With indentation disabled the key is never consumed, whatever the modifiers.
                    val indentEnabled = state.indentEnabled
                    if (indentEnabled.value as Boolean) {
                        val shiftPressed = event.isShiftPressed
                        val blocks = state.blocks
                        // Shift with an outdentable selection always consumes the key, even if the
                        // re-check below finds nothing to change.
                        if (shiftPressed && EditorState.canOutdent(state.selectedBlocks(state.currentValue().selection))) {
                            if (indentEnabled.value as Boolean) {
                                val selected = state.selectedBlocks(state.currentValue().selection)
                                if (selected.isNotEmpty() && EditorState.canOutdent(selected)) {
                                    // numbering maps a level key to the last list number seen
                                    // above the selection, and becomes the counter state handed to
                                    // withIndentation.
                                    val numbering = LinkedHashMap<Int, Int>()
                                    val first = selected.first()
                                    val size = blocks.size
                                    var start = -1
                                    var startLevel = -1
                                    var minLevel = Int.MAX_VALUE
                                    var count = 0
                                    for (index in 0 until size) {
                                        val block = blocks[index]
                                        val style = block.style
                                        // Blocks before the first selected one only update
                                        // numbering. A shallower item drops deeper keys, a
                                        // numbered item records its number, a bullet erases its
                                        // key, and a non-list block clears the whole run.
                                        if (start == -1) {
                                            if (block != first) {
                                                if (style is LeveledStyle) {
                                                    val levels = numbering.keys.toList()
                                                    for (level in levels) {
                                                        if (level > style.level) {
                                                            numbering.remove(level)
                                                        }
                                                    }
                                                    if (style is NumberedStyle) {
                                                        numbering[style.nestingLevel] = style.number
                                                    }
                                                    if (style is BulletStyle) {
                                                        numbering.remove(style.nestingLevel)
                                                    }
                                                    continue
                                                }
                                                numbering.clear()
                                                continue
                                            }
                                            // A non-list first block counts as level 0.
                                            startLevel = if (style is LeveledStyle) style.level else 0
                                            start = index
                                        }
                                        // Once every selected block is counted, the walk goes on
                                        // through deeper-nested followers so children move with
                                        // their parent. For example, a selected level-2 item
                                        // followed by level-3 and level-2 items outdents the first
                                        // two and stops at the third.
                                        if (count >= selected.size && (style !is LeveledStyle || style.level <= minLevel)) {
                                            break
                                        }
                                        if (style is LeveledStyle) {
                                            if (style.level <= minLevel) {
                                                minLevel = style.level
                                                if (style is NumberedStyle) {
                                                    val number = style.number
                                                }
                                            }
                                            // Levels never drop below 1: 3 becomes 2, while 1
                                            // stays 1.
                                            style.changeLevel((style.level - 1).coerceAtLeast(1))
                                        } else {
                                            // A non-list block inside the range resets minLevel,
                                            // so the next list item starts a new minimum.
                                            minLevel = Int.MAX_VALUE
                                        }
                                        count++
                                    }
                                    // The start number continues the level just above the first
                                    // block: a first block at level 2 with numbering {1: 3} starts
                                    // at 4, and with no entry it starts at 1.
                                    startLevel--
                                    val previous = numbering[startLevel]
                                    state.update(
                                        state.withIndentation(
                                            start,
                                            if (previous != null) previous + 1 else 1,
                                            state.currentValue(),
                                            numbering,
                                        ),
                                    )
                                }
                            }
                            result = true
                        } else if (event.isShiftPressed || !state.canIndent(state.selectedBlocks(state.currentValue().selection))) {
                            result = false
                        } else {
                            if (indentEnabled.value as Boolean) {
                                val selected = state.selectedBlocks(state.currentValue().selection)
                                if (selected.isNotEmpty() && state.canIndent(selected)) {
                                    // Uses the same prefix scan as the outdent branch, and also
                                    // records, for each run in range, the number just before its
                                    // shallowest numbered item.
                                    val numbering = LinkedHashMap<Int, Int>()
                                    val first = selected.first()
                                    val size = blocks.size
                                    var start = -1
                                    var minLevel = Int.MAX_VALUE
                                    var lastNumber = -1
                                    var startLevel = -1
                                    var count = 0
                                    for (index in 0 until size) {
                                        val block = blocks[index]
                                        val style = block.style
                                        if (start == -1) {
                                            if (block != first) {
                                                if (style is LeveledStyle) {
                                                    val levels = numbering.keys.toList()
                                                    for (level in levels) {
                                                        if (level > style.level) {
                                                            numbering.remove(level)
                                                        }
                                                    }
                                                    if (style is NumberedStyle) {
                                                        numbering[style.nestingLevel] = style.number
                                                    }
                                                    if (style is BulletStyle) {
                                                        numbering.remove(style.nestingLevel)
                                                    }
                                                    continue
                                                }
                                                numbering.clear()
                                                continue
                                            }
                                            startLevel = if (style is LeveledStyle) style.level else 0
                                            start = index
                                        }
                                        if (count >= selected.size && (style !is LeveledStyle || style.level <= minLevel)) {
                                            break
                                        }
                                        if (style is LeveledStyle) {
                                            if (style.level <= minLevel) {
                                                minLevel = style.level
                                                // A shallowest item numbered 3 stores 2; a
                                                // non-numbered one stores -1, which is never written
                                                // to numbering.
                                                lastNumber = if (style is NumberedStyle) style.number - 1 else -1
                                            }
                                            // Every block in range moves one level deeper, so 1
                                            // becomes 2.
                                            style.changeLevel(style.level + 1)
                                        } else {
                                            // A non-list block closes the current run: its
                                            // lastNumber is stored under minLevel before both are
                                            // reset.
                                            if (minLevel != Int.MAX_VALUE && lastNumber != -1) {
                                                numbering[minLevel] = lastNumber
                                            }
                                            minLevel = Int.MAX_VALUE
                                            lastNumber = -1
                                        }
                                        count++
                                    }
                                    // The last run, ended by the list's end or by the break, is
                                    // stored the same way.
                                    if (minLevel != Int.MAX_VALUE && lastNumber != -1) {
                                        numbering[minLevel] = lastNumber
                                    }
                                    // Looks up the level the first block moves into: level 1
                                    // becomes 2, so numbering {2: 4} gives start number 5, and no
                                    // entry gives 1.
                                    startLevel++
                                    val previous = numbering[startLevel]
                                    state.update(
                                        state.withIndentation(
                                            start,
                                            if (previous != null) previous + 1 else 1,
                                            state.currentValue(),
                                            numbering,
                                        ),
                                    )
                                }
                            }
                            result = true
                        }
                    } else {
                        result = false
                    }
                } else {
                    result = false
                }
                return result
            }
            else -> {
                val request = input as ErasureRequest
                val typeParameter = request.typeParameter
                val eraser = owner as UpperBoundEraser
                val attributes = request.attributes
                val visited = attributes.visitedTypeParameters
                // A parameter already on the visited path is not expanded again: erasing T with
                // bound Comparable<T> reaches T through its own bound, and this return ends that
                // recursion.
                if (visited != null && visited.contains(typeParameter.original)) {
                    return eraser.defaultErasure(attributes)
                }
                val defaultType = typeParameter.defaultType
                // The LinkedHashSet keeps each parameter found in the default type once, in
                // encounter order, so each type constructor gets one argument.
                val parameters = LinkedHashSet<TypeParameterDescriptor>()
                AppUtils.collectTypeParameters(defaultType, defaultType, parameters, visited)
                // Visited parameters become star projections. The others are projected from their
                // erased upper bound, computed with typeParameter added to the visited set so the
                // nested erasure stops when it meets it.
                val arguments = parameters.associateBy({ it.typeConstructor }) { parameter ->
                    if (visited != null && visited.contains(parameter)) {
                        StarProjections.makeStarProjection(parameter, attributes)
                    } else {
                        val alreadyVisited = attributes.visitedTypeParameters
                        ProjectionComputer.computeProjection(
                            parameter,
                            attributes,
                            eraser,
                            eraser.erasedUpperBound(
                                parameter,
                                attributes.copy(
                                    visitedTypeParameters = if (alreadyVisited != null) {
                                        alreadyVisited + typeParameter
                                    } else {
                                        setOf(typeParameter)
                                    },
                                ),
                            ),
                        )
                    }
                }
                // The substitutor puts those arguments into typeParameter's declared upper bounds.
                val substitutor = Substitutor.create(TypeArgumentRef.fromConstructorMap(arguments))
                val erasedUpperBounds = eraser.substituteUpperBounds(substitutor, typeParameter.upperBounds, attributes)
                // Exactly one bound is returned as the erasure, more than one throws
                // IllegalArgumentException, and none falls back to defaultErasure as in the
                // visited case.
                if (erasedUpperBounds.isNotEmpty()) {
                    if (erasedUpperBounds.size != 1) {
                        throw IllegalArgumentException("Should only be one computed upper bound if no need to intersect all bounds")
                    }
                    return erasedUpperBounds.single()
                }
                return eraser.defaultErasure(attributes)
            }
        }
    }
}
