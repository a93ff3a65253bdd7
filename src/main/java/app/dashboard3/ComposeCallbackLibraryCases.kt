package app.dashboard3

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Density
import app.doc.upload.uploadFileName
import app.ui.credits.CommonUtils
import documents.DocumentConstants
import editor.ListParagraphType
import editor.TextEditorState
import lists.ListItemContent

// Cases of ComposeCallback that only library internals reach (the real library does this work) or
// that nothing builds; kept aside, out of the build. Kind 1 (a lazy list of ListItemContent rows)
// is built by no app code: the only "ComposeCallback(.., 1)" in the sources is Compose's own
// platform.ComposeCallback. Kind 2 is a document-picker result no screen constructs, and the last
// branch is the rich-text editor's list-marker measuring (TextEditorState).

class ComposeCallbackLibraryCases(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) {
    @Suppress("UNCHECKED_CAST")
    fun invoke(p1: Any?): Any? {
        when (kind) {
        1 -> {
            val scope = p1 as LazyListScope
            val list = first as List<*>
            // An empty list adds no items to the scope.
            if (list.isNotEmpty()) {
                val firstState = second as MutableState<*>
                val secondState = third as MutableState<*>
                scope.items(list.size) { index -> ListItemContent(list, index, firstState, secondState) }
            }
            return Unit
        }
        2 -> {
            val onFilePicked = second as (Uri, String) -> Unit
            val uploading = third as MutableState<Boolean>
            val uri = p1 as Uri?
            if (uri != null) {
                val context = first as Context
                // If the query returns no cursor, nothing happens and no toast is shown.
                context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                    val type = if (uri.scheme == "content") context.contentResolver?.getType(uri) ?: "" else ""
                    if (type !in DocumentConstants.ALLOWED_MIME_TYPES) {
                        CommonUtils.showToast(context, "Please upload PDF, PNG and JPG only.")
                    } else {
                        val columnIndex = cursor.getColumnIndex("_display_name")
                        cursor.moveToFirst()
                        // Throws if the provider gives no display name.
                        var name = cursor.getString(columnIndex)!!
                        // Names without an extension get one from the MIME type
                        if (name.indexOf('.') == -1) {
                            name = name + "." + MimeTypeMap.getSingleton().getExtensionFromMimeType(type)
                        }
                        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(type)
                        // For "report" with application/pdf, the name becomes "report.pdf";
                        // "report.pdf" stays "report.pdf" because trailing copies of the extension
                        // are stripped and it is added back once. A name ending in another
                        // extension of the same type keeps that ending.
                        val fileName = uploadFileName(name, extension, type)
                        if (type.isEmpty()) {
                            CommonUtils.showToast(context, "Please upload PDF, PNG and JPG only.")
                        } else {
                            // The uploading flag is set before the callback runs.
                            uploading.value = true
                            onFilePicked(uri, fileName)
                        }
                    }
                }
            }
            return Unit
        }
        else -> {
            val result = p1 as TextLayoutResult
            val state = first as TextEditorState
            val density = second as Density
            var updated = false
            state.textLayoutResult = result
            val layout = state.textLayoutResult
            if (layout != null) {
                state.paragraphs.forEachIndexed { index, paragraph ->
                    val type = paragraph.type
                    if (index + 1 <= Int.MAX_VALUE && type is ListParagraphType) {
                        // Width of the list marker text, measured on the laid-out text
                        if (type.startSpan.text.isNotEmpty() && type.startSpan.textRange.end <= layout.layoutInput.text.text.length) {
                            val start = layout.getHorizontalPosition(type.startSpan.textRange.start, true)
                            val width = with(density) {
                                (layout.getHorizontalPosition(type.startSpan.textRange.end, true) - start).toSp()
                            }
                            if (type.startTextWidth != width) {
                                type.startTextWidth = width
                                updated = true
                            }
                        }
                    }
                }
            }
            // The field value is set again only when a width changed, so a layout with unchanged
            // widths causes no extra update.
            if (updated) {
                state.updateTextFieldValue(state.textFieldValue)
            }
            (third as (TextLayoutResult) -> Unit)(result)
            return Unit
        }
    }
    }
}
