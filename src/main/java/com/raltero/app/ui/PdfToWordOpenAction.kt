/*
 * Opens a Word file in the first of three listed packages that is installed and resolves a view
 * intent. It grants that package read access through a FileProvider URI. If none opens, or any
 * step throws, it falls back to the share sheet instead. As a no-argument callable it can be
 * passed directly as a click handler.
 */
package com.raltero.app.ui

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import com.raltero.app.util.DocumentScanUtils
import java.io.File

class PdfToWordOpenAction(
    private val file:    File,
    private val context: Context
) : Function0<Unit> {
    override fun invoke() {
        try {
            // This throws if the file lies outside the paths configured for this authority, and
            // the outer catch then shares the file instead.
            val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
            val pm  = context.packageManager
            val wpsPkg = listOf("cn.wps.moffice_eng","cn.wps.moffice","com.kingsoft.moffice")
            var opened  = false
            for (pkg in wpsPkg) {
                try {
                    // This throws when the package is absent, and the inner catch swallows that so
                    // the loop moves on to the next name.
                    pm.getPackageInfo(pkg, 0)
                    val i = Intent(Intent.ACTION_VIEW).apply {
                        setPackage(pkg)
                        setDataAndType(uri, "application/vnd.openxmlformats-officedocument.wordprocessingml.document")
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    // The loop stops at the first package that resolves and launches, and a failed
                    // launch also drops into the inner catch.
                    if (i.resolveActivity(pm) != null) { context.startActivity(i); opened = true; break }
                } catch (_: Exception) { /* 包未安装，继续尝试下一个 */ }
            }
            if (!opened) {
                DocumentScanUtils.shareFile(context, file, "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "分享 Word 文档", file.extension)
            }
        } catch (_: Exception) {
            DocumentScanUtils.shareFile(context, file, "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "分享 Word 文档", file.extension)
        }
    }
}
