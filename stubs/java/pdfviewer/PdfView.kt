package pdfviewer

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import java.io.File

/**
 * Stand-in for the PDF widget of the document viewer's layout (`pdfView.fromFile(f).show()`):
 * Maven Central serves no Android PDF view with that call (AndroidPdfViewer's PDFView is not
 * served there and ends in load()). It renders no pages; it shows the file's name.
 */
class PdfView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    private var file: File? = null

    fun fromFile(file: File): PdfView {
        this.file = file
        return this
    }

    fun show() {
        text = file?.name
    }
}
