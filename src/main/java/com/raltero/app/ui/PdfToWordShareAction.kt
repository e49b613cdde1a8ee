/*
 * Hands the file straight to DocumentScanUtils.shareFile with the Word MIME type and its
 * extension, without trying to open it first.
 */
package com.raltero.app.ui

import android.content.Context
import com.raltero.app.util.DocumentScanUtils
import java.io.File

class PdfToWordShareAction(
    private val file:    File,
    private val context: Context
) : Function0<Unit> {
    override fun invoke() {
        DocumentScanUtils.shareFile(context, file, "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "分享 Word 文档", file.extension)
    }
}
