/*
 * Lays out one coupon as a horizontal card row with three parts: a fixed-width value column, a
 * flexible text column and a claim button. The class stores the callback, the coupon and the
 * preformatted value text, and invoke reads them into this layout. onClaim is wired straight to
 * the button, so it can fire only while the button is enabled.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.billing.CouponItem

internal class CouponCardLambda1(
    private val onClaim: () -> Unit,
    private val coupon: CouponItem,
    private val valueText: String,
) {
    @Composable
    operator fun invoke(ColumnScope: ColumnScope) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(14.dp),
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
        ) {
            // The fixed 72dp width keeps the value column the same size on each card, so the
            // middle columns start at the same offset.
            Column(
                modifier = Modifier.width(72.dp),
                horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally,
            ) {
                Text(
                    text = valueText,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold,
                    color = sageTone(),
                )
                // Only the exact string "fixed" adds the small label under the value; any other
                // type, including a different case, shows the value alone.
                if (coupon.couponType == "fixed") {
                    Text(
                        "代金券",
                        fontSize = 11.sp,
                        color = sageTone().copy(alpha = 0.7f),
                    )
                }
            }
            Spacer(Modifier.width(12.dp))
            // weight(1f) gives this column the width left over after the value column, spacer and
            // button, so long names are squeezed here.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    coupon.couponName,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                )
                Spacer(Modifier.height(2.dp))
                Text(
                    "剩余 ${coupon.remainingCount} 张",
                    fontSize = 12.sp,
                    color = MaterialTheme.colorScheme.outline,
                )
                // An empty startTime skips the line, but a whitespace-only one still emits an
                // empty Text.
                if (coupon.startTime.isNotEmpty()) {
                    // Blank values show nothing; non-numeric values are shown as they are.
                    val timeText =
                        if (coupon.startTime.isBlank()) {
                            ""
                        } else {
                            try {
                                // Any exception from toLong or from formatTimestamp falls back to
                                // the raw string, so "12ab" is shown as "12ab".
                                formatTimestamp(coupon.startTime.toLong())
                            } catch (e: Exception) {
                                coupon.startTime
                            }
                        }
                    Text(
                        timeText,
                        fontSize = 11.sp,
                        color = MaterialTheme.colorScheme.outline,
                    )
                }
            }

            val claimed = coupon.userClaimed
            // With remainingCount 0 the button is disabled even if the user never claimed it, and
            // a claimed coupon stays disabled whatever the stock.
            val canClaim = !claimed && coupon.remainingCount > 0

            Button(
                onClick = onClaim,
                enabled = canClaim,
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 4.dp),
            ) {
                couponClaimLabel(coupon)
            }
        }
    }
}
