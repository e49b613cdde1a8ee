/*
 * Renders the request at index i of items inside an 8dp rounded card and leaves the layout and
 * buttons to ApprovalRequestCard.
 */
package com.raltero.app.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.raltero.app.data.OrgJoinRequest

@Composable
internal fun ApprovalItemContent(
    items: List<OrgJoinRequest>,
    i: Int,
    onApprove: (requestId: String) -> Unit,
    onReject: (requestId: String) -> Unit
) {
    // i must be a valid index into items, or this lookup throws.
    val req = items[i]
    Card(shape = RoundedCornerShape(8.dp)) {
        ApprovalRequestCard(req, onApprove, onReject)
    }
}
