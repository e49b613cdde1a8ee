/*
 * Builds the inside of a promotion card as a composable lambda with a ColumnScope receiver, which
 * keeps the promotion and the share callback it was given. The lambda fills the width and pads a
 * column by 16dp. Inside are a header row with an icon, the title and a share button whose icon
 * content is PromotionCenterComposable4, then an optional description, then a right-aligned label.
 * Only the share button reacts to taps here, and it calls onShare directly.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Campaign
import com.raltero.app.billing.PromotionItem

// Card content of a promotion entry
internal fun PromotionCardLambda1(
    promo: PromotionItem,
    onShare: () -> Unit,
): @Composable ColumnScope.() -> Unit = {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(16.dp),
    ) {
        //  标题行
        Row(
            Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // RowScope
            Icon(
                imageVector = Icons.Filled.Campaign,
                contentDescription = null,
                modifier = Modifier.size(28.dp),
                tint = Color(0xFFFF6B35),
            )
            // Puts 8dp between the 28dp icon and the title.
            Spacer(Modifier.width(8.dp))
            // Weight 1f gives the title all the row width left after the icon, the spacer and the
            // 32dp button, which pushes the button to the end. With no maxLines set, a long title
            // wraps instead of covering the button.
            Text(
                text = promo.title,
                modifier = Modifier.weight(1f),
                color = Color(0xFFE65100),
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
            )

            //  分享按钮
            IconButton(
                onClick = onShare,
                modifier = Modifier.size(32.dp),
                content = PromotionCenterComposable4,
            )
        }

        //  描述
        if (promo.description.isNotEmpty()) {
            // This gap sits inside the check, so an empty description adds no extra space.
            Spacer(Modifier.height(6.dp))
            // The description is capped at two lines and cut with an ellipsis. Its color is drawn
            // at 80% alpha.
            Text(
                text = promo.description,
                color = Color(0xFFBF360C).copy(alpha = 0.8f),
                fontSize = 13.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
        }

        // This gap is always present. Without a description the label sits 8dp under the header;
        // with one it sits 6dp plus the description plus 8dp below.
        Spacer(Modifier.height(8.dp))

        // Arrangement.End pushes the row's only child to the right edge.
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
        ) {
            // A fixed label that does not change with the promotion's data.
            Text(
                text = "查看详情 →",
                color = Color(0xFFFF6B35),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
            )
        }
    }
}
