/*
 * Renders one user's feature-usage statistic as a card row. A left column takes the remaining
 * width and shows a bold nickname above a caption that joins the phone and the feature label. A
 * right column shows the use count above a small unit label. Because the content function is
 * private, userFeatureStatCard is the only way other files reach it, and it wraps the content in a
 * full-width Material card.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.viewmodel.UserFeatureStat

@Composable
private fun userFeatureStatCardContent(stat: UserFeatureStat) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.Start
        ) {
            // An empty nickname falls back to the placeholder 未知 ("unknown").
            Text(
                (stat.nickname.ifEmpty { "未知" }),
                fontWeight = FontWeight.Bold,
                fontSize = 14.sp
            )
            Text(
                // Phone (if any) and feature label, joined with a middle dot
                buildString {
                    val phone = stat.phone
                    if (phone.isNotEmpty()) append(phone)
                    // length is greater than zero only when a phone was appended, so the separator
                    // never leads the caption. For example, an empty phone gives just the feature
                    // label, and phone 123 gives "123 · label".
                    if (length > 0) append(" · ")
                    append(featureLabel(stat.feature))
                },
                color = MaterialTheme.colorScheme.outline,
                fontSize = 11.sp
            )
        }
        // This column has no weight, so it takes only its content's width and the weighted left
        // column gets the rest.
        Column(horizontalAlignment = Alignment.End) {
            Text(
                stat.useCount.toString(),
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.Medium,
                fontSize = 16.sp
            )
            // Unit label 次 ("times") shown under the count.
            Text(
                "次",
                color = MaterialTheme.colorScheme.outline,
                fontSize = 10.sp
            )
        }
    }
}

/** One row of the usage summary's per-user feature statistics: userFeatureStatCardContent in a card. */
@Composable
internal fun userFeatureStatCard(stat: UserFeatureStat) {
    androidx.compose.material3.Card(Modifier.fillMaxWidth()) { userFeatureStatCardContent(stat) }
}
