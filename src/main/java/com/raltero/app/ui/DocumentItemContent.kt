/*
 * Renders one row of a lazy document list: the item at the index is cast to KbDocument and admin
 * status is read from the shared membership state. DocumentItem gets a delete handler that stores
 * the document id in showDeleteId and a share handler that sends the title and file link as text.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.raltero.app.data.KbDocument
import com.raltero.app.data.OrgMembershipState
import com.raltero.app.util.DocumentScanUtils

@Composable
fun LazyItemScope.DocumentItemContent(
    items: List<*>,
    index: Int,
    orgState: State<OrgMembershipState>,
    showDeleteId: MutableState<String?>,
) {
    // Throws ClassCastException if the item at this index is not a KbDocument.
    val document = items[index] as KbDocument
    val context = LocalContext.current
    val isAdmin = orgState.value.isAdmin
    // Keyed on document, so the handler is rebuilt only when this row shows a different document.
    val onDeleteClick = remember(document) {
        { showDeleteId.value = document.id }
    }
    val onShareClick = {
        DocumentScanUtils.shareText(
            buildString {
                // A blank title falls back to the file name, and the same fallback is used as the
                // share subject.
                append(document.title.ifBlank { document.fileName })
                append("\n\n")
                // The link line is left out when fileUrl is blank, so the text is just the name
                // and a blank line.
                if (document.fileUrl.isNotBlank()) {
                    append("文档链接: ")
                    append(document.fileUrl)
                    append('\n')
                }
            },
            "分享知识库文档",
            document.title.ifBlank { document.fileName },
            context,
        )
    }
    DocumentItem(
        document = document,
        isAdmin = isAdmin,
        onDeleteClick = onDeleteClick,
        onShareClick = onShareClick,
    )
}
