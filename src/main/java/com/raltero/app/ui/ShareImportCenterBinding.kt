/*
 * Stores the arguments of one ShareImportCenter call and replays that call when invoked with a
 * composer. Later passes therefore draw the same payload and callbacks that were captured at
 * construction.
 */
package com.raltero.app.ui

import android.net.Uri
import androidx.compose.runtime.j_2
import com.raltero.app.SharePayload

internal class ShareImportCenterBinding(
    private val payload: SharePayload,
    private val onDismiss: () -> Unit,
    private val onNavigate: (String) -> Unit,
    private val onImportKbFile: (Uri, String?, String?) -> Unit,
    private val onImportKbUrl: (String) -> Unit,
    private val onImportKbText: (String) -> Unit,
    private val onAnalyzeOfficeDoc: (Uri) -> Unit,
    private val onAnalyzeLink: (String) -> Unit,
    private val changed: Int,
) : Function2<j_2, Int, Unit> {
    // 重组时以相同参数重新调用 ShareImportCenter
    override fun invoke(composer: j_2, flags: Int) {
        // The stored changed value is passed on, not flags, with its lowest bit set before o_2.r.
        // For example, 4 becomes 5, while 5 stays 5.
        ShareImportCenter(
            payload,
            onDismiss,
            onNavigate,
            onImportKbFile,
            onImportKbUrl,
            onImportKbText,
            onAnalyzeOfficeDoc,
            onAnalyzeLink,
            composer,
            androidx.compose.runtime.o_2.r(changed or 1),
        )
    }
}
