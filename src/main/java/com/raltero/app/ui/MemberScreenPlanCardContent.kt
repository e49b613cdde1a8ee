/*
 * Draws one billing plan as a card, top to bottom: a name row with optional badges, an optional
 * description, the monthly price, a checkmarked row per feature, and a full-width action button.
 * The isCurrent flag adds a badge and also swaps the action for a disabled button, so onSelect can
 * only fire for a plan that is not current.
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.billing.BillingPlan

/** 单个方案卡片 */
@Composable
internal fun MemberScreenPlanCardContent(
    plan: BillingPlan,
    isCurrent: Boolean,
    onSelect: () -> Unit,
    planIsPopular: Boolean,
) {
    Card {
        Column(modifier = Modifier.padding(16.dp)) {

            /* 标题与标签 */
            Row {
                Text(
                    text = plan.name,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge
                )
                // The recommended badge and its 8dp gap appear only when planIsPopular is set;
                // with it off, the current badge sits 4dp from the title instead.
                if (planIsPopular) {
                    Spacer(Modifier.width(8.dp))
                    Surface(
                        shape = RoundedCornerShape(4.dp),
                        color = AccentColor
                    ) {
                        Text(
                            text = "推荐",
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                }
                // Both badges can show at once, in the order recommended then current, because the
                // two checks are independent.
                if (isCurrent) {
                    Spacer(Modifier.width(4.dp))
                    Surface(
                        shape = RoundedCornerShape(4.dp),
                        color = MaterialTheme.colorScheme.primaryContainer
                    ) {
                        Text(
                            text = "当前",
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                }
            }
            // A description that is empty or only whitespace is skipped entirely, but the 4dp
            // spacer below still renders.
            if (plan.description.isNotBlank()) {
                Text(
                    text = plan.description,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
            }

            Spacer(Modifier.height(4.dp))

            /* 价格 */
            Row(verticalAlignment = Alignment.Bottom) {
                // A price map without a "monthly" entry falls back to 0, so a plan priced only as
                // {"yearly": 120} still shows the free label.
                val monthly = plan.price.getOrDefault("monthly", 0)
                // Either condition alone picks the free label: isFree true with monthly 30 shows
                // "免费", and so does isFree false with monthly 0.
                if (plan.isFree || monthly == 0) {
                    Text(
                        text = "免费",
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = 28.sp,
                        fontWeight = FontWeight.Bold
                    )
                } else {
                    // The amount is printed as the raw value with no formatting, so monthly 30
                    // reads "30" followed by the per-month unit.
                    Text(text = "$monthly", color = AccentColor, fontSize = 28.sp, fontWeight = FontWeight.Bold)
                    // Its bottom padding raises the smaller unit text relative to the 28sp amount
                    // in this bottom-aligned row.
                    Text(
                        text = "元/月",
                        modifier = Modifier.padding(bottom = 4.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 13.sp
                    )
                }
            }

            Spacer(Modifier.height(8.dp))

            /* 特性列表 */
            plan.features.forEach { feat ->
                Row {
                    // The check icon is decorative and has no content description; an empty
                    // features list renders no rows and leaves only the surrounding spacers.
                    Icon(
                        imageVector = Icons.Default.Check,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = MaterialTheme.colorScheme.primary
                    )
                    Spacer(Modifier.width(6.dp))
                    Text(text = feat, style = MaterialTheme.typography.bodyMedium)
                }
            }

            Spacer(Modifier.height(12.dp))

            /* 开通按钮 */
            if (isCurrent) {
                // The current plan gets a disabled outlined button whose click does nothing, so
                // onSelect is never reached for it.
                OutlinedButton(
                    onClick = { /* 禁用 */ },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = false,
                    shape = RoundedCornerShape(12.dp)
                ) { Text(text = "当前方案") }
            } else {
                // Every plan that is not current gets an enabled button wired to onSelect; only
                // its label varies, showing "当前方案" for free plans and "立即开通" for paid ones.
                Button(
                    onClick = onSelect,
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = AccentColor)
                ) { Text(text = if (plan.isFree) "当前方案" else "立即开通") }
            }
        }
    }
}
