/*
 * Builds a click handler that hands the downloaded file to another app through an ACTION_VIEW
 * intent. The file is shared as a content URI from the app's FileProvider, whose authority is the
 * package name plus .fileprovider. localFile must hold a file when the handler runs, since it is
 * read with !! outside the try.
 */
package com.raltero.app.ui

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider
import com.raltero.app.util.DocumentTextUtil
import java.io.File

fun openOfficeFileAction(
    context: Context,
    ext: String,
    localFile: MutableState<File?>,
): () -> Unit = {
    val file = localFile.value!!
    try {
        val uri = FileProvider.getUriForFile(
            context, "${context.packageName}.fileprovider", file,
        )
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, DocumentTextUtil.mimeTypeForExtension(ext))
            // The read grant lets the receiving app open the content URI without file access of
            // its own.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivity(intent)
    } catch (_: Exception) {
        // Any failure here, such as no app handling the MIME type, shows a long toast suggesting
        // an office app.
        Toast.makeText(context, "未找到可打开该文件的应用，请安装 WPS / Office",
            Toast.LENGTH_LONG).show()
    }
}
