/*
 * Renders the body of the team shortfall card from the shared state. A header row's icon tint and
 * title switch on whether teamShortfalls is empty. Below it comes either one row per shortfall
 * with its team average out of 10 and a count of affected members, or a single message when there
 * are none. Every read goes through uiState.value, so replacing the state object recomposes the
 * card.
 */
package com.raltero.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.WarningAmber
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun ColumnScope.TeamShortfallCardContent(
    uiState: MutableState<TeamShortfallUiState>,
) {
    Column(
        modifier = Modifier.padding(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Gold marks that shortfalls exist and forest marks the all-clear case, using the same
            // isNotEmpty test as the title and the body below.
            Icon(
                imageVector = Icons.Filled.WarningAmber,
                contentDescription = null,
                modifier = Modifier.size(22.dp),
                tint = if (uiState.value.teamShortfalls.isNotEmpty())
                    GoldTone else ForestTone,
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = if (uiState.value.teamShortfalls.isNotEmpty()) "团队共性短板" else "团队表现良好",
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        Spacer(modifier = Modifier.height(8.dp))

        if (uiState.value.teamShortfalls.isNotEmpty()) {
            // Rows follow the order of teamShortfalls, and a dimension without a STAGE_LABELS
            // entry shows its raw key as the label.
            uiState.value.teamShortfalls.forEach { dim ->
                val label = STAGE_LABELS[dim] ?: dim
                // A dimension missing from teamAverage falls back to 0.0, so its row reads
                // "0.0/10" instead of failing.
                val avg = uiState.value.teamAverage[dim] ?: 0.0
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                ) {
                    Box(
                        modifier = Modifier.size(8.dp).background(GoldTone, CircleShape),
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // weight(1f) takes the width left in the full-width row, which pushes the
                    // score text to the right edge.
                    Text(
                        text = label,
                        fontSize = 14.sp,
                        modifier = Modifier.weight(1f),
                    )
                    // Averages print with one decimal, e.g. 5.46 shows as "5.5/10".
                    Text(
                        text = "${"%.1f".format(avg)}/10",
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold,
                        color = GoldTone,
                    )
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
            // Members having at least one dimension among the team's shortfalls
            val totalAffected = uiState.value.memberSummaries.count { it.shortfallDimensions.any { dim -> dim in uiState.value.teamShortfalls } }
            // A member counts once however many matches they have: shortfalls [A, B] with members
            // [A], [C], [A, B] give 2.
            Text(
                text = "$totalAffected 人受影响",
                fontSize = 12.sp,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        } else {
            // The threshold in this message is fixed text; this branch is chosen only by
            // teamShortfalls being empty, not by checking the averages.
            Text(
                text = "团队各维度均分≥6，暂无共性短板",
                fontSize = 13.sp,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}
