/*
 * Copy action for a history record. It puts the record's text on the system clipboard and then
 * confirms with a short toast.
 */
package com.raltero.app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.raltero.app.data.DocumentScanRecord

internal class DocumentScanHistoryLambda6_1_1_3(
    private val context: Context,
    private val currentRec: DocumentScanRecord,
    private val showDetailJsonState: MutableState<Boolean>,
) : Function0<Unit> {
    /**
     * The flag is read at click time, not when the callback is built, so switching views later
     * still changes what gets copied.
     */
    override fun invoke() {
        // The service is looked up on each click from the stored context, and the cast requires it
        // to be a ClipboardManager.
        val clipboard = context.getSystemService("clipboard") as ClipboardManager
        // Copies the form on screen: jsonResult in JSON view, otherwise plainText.
        clipboard.setPrimaryClip(
            ClipData.newPlainText(
                "文档内容",
                if (showDetailJsonState.value) currentRec.jsonResult else currentRec.plainText
            )
        )
        Toast.makeText(context, "已复制", Toast.LENGTH_SHORT).show()
    }
}
