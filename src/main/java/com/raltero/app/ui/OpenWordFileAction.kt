/*
 * Wraps DocumentScanExporter.openDocument as a File callback bound to one Context;
 * ExportWordAndOpenAction passes it to exportWord.
 */
package com.raltero.app.ui

import android.content.Context
import com.raltero.app.util.DocumentScanExporter
import java.io.File

internal class OpenWordFileAction(
    private val context: Context
) : (File) -> Unit {
    override fun invoke(file: File) {
        DocumentScanExporter.openDocument(file, context)
    }
}
