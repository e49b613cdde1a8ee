/*
 * Renders a lazy-list card that reads pending join requests from a shared State and sends each
 * approve or reject click to OrgViewModel.reviewJoinRequest with the request's id. The header
 * count and the rows read the same State, so any change to the list recomposes the whole card. The
 * label inside each button comes from TeamMembersScreenLambda5 or TeamMembersScreenLambda6, which
 * receive the button's content scope.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PendingActions
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.data.OrgJoinRequest
import com.raltero.app.viewmodel.OrgViewModel

// Card listing the first pending join requests with approve / reject buttons.
internal class PendingRequestsItem(
    private val pendingJoinRequests: State<List<OrgJoinRequest>>,
    private val viewModel: OrgViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The background is the tertiary container color at 50% alpha, paired with the tertiary
        // icon tint below.
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.tertiaryContainer.copy(alpha = 0.5f)
            )
        ) {
            Column(
                modifier = Modifier.padding(12.dp)
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = Icons.Filled.PendingActions,
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        tint = MaterialTheme.colorScheme.tertiary
                    )
                    Spacer(modifier = Modifier.width(6.dp))
                    // The count covers the whole list, not just the rows shown. With 5 pending
                    // requests the header shows 5, but only three rows appear below.
                    Text(
                        text = "待审批申请 (${pendingJoinRequests.value.size})",
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
                // take(3) caps the rows at three. An empty list gives no rows, so only the header
                // with a count of 0 appears.
                for (request in pendingJoinRequests.value.take(3)) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // weight(1f) gives the name all the width the two buttons leave, which
                        // keeps the buttons lined up at the end of every row.
                        Text(
                            text = request.applicantName,
                            modifier = Modifier.weight(1f),
                            style = MaterialTheme.typography.bodyMedium
                        )
                        // This button passes true as the decision for this request's id. The next
                        // button passes false for the same id.
                        TextButton(
                            onClick = { viewModel.reviewJoinRequest(request.id, true) },
                            content = { TeamMembersScreenLambda5(this) }
                        )
                        TextButton(
                            onClick = { viewModel.reviewJoinRequest(request.id, false) },
                            content = { TeamMembersScreenLambda6(this) }
                        )
                    }
                }
            }
        }
    }
}
