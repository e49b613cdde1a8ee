/*
 * Adds one lazy item per request, each drawn by ApprovalItemContent.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyListScope
import com.raltero.app.data.OrgJoinRequest

fun LazyListScope.ApprovalRequestList(
    requests: List<OrgJoinRequest>,
    onApprove: (requestId: String) -> Unit,
    onReject: (requestId: String) -> Unit
) {
    // A null key makes items keyed by position, and contentType always returns null, so all items
    // share one type.
    items(
        count = requests.size,
        key = null,
        contentType = ApprovalItemContentType({ null }, requests),
        itemContent = { i -> ApprovalItemContent(requests, i, onApprove, onReject) }
    )
}
