/*
 * Callback that opens the given file through DocumentScanExporter.openDocument, using the context
 * captured at construction.
 */
package com.raltero.app.ui

import android.content.Context
import com.raltero.app.util.DocumentScanExporter
import java.io.File

internal class ProgressCallback1(private val context: Context) : Function1<File, Unit> {
    override fun invoke(file: File) {
        DocumentScanExporter.openDocument(file, context)
    }
}
