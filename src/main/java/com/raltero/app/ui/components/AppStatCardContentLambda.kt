/*
 * Draws a stat card body as one vertically centred row: an icon in a rounded badge, then a
 * weighted column with the value above the label, then trend text when a trend is given. The
 * compact flag shrinks the icon, the value font and the spacers, while the ColumnScope argument is
 * never read.
 */
package com.raltero.app.ui.components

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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.ui.Dimens
import com.raltero.app.ui.TextStyles
import com.raltero.app.ui.ThemeColors

// Stat card body: icon badge, value and label column, optional trend text.
internal class AppStatCardContentLambda(
    private val iconBackgroundColor: Color,
    private val compact: Boolean,
    private val trend: String?,
    private val trendPositive: Boolean,
    private val icon: ImageVector,
    private val label: String,
    private val iconTint: Color,
    private val value: String
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(cardScope: ColumnScope) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Surface(
                shape = RoundedCornerShape(Dimens.iconCornerRadius),
                color = iconBackgroundColor
            ) {
                // The label doubles as the icon's content description. The icon is 15 dp when
                // compact and 18 dp otherwise, plus 3 dp padding on each side, so the badge is 21
                // or 24 dp square.
                Icon(
                    imageVector = icon,
                    contentDescription = label,
                    modifier = Modifier.padding(3.dp).size(if (compact) 15.dp else 18.dp),
                    tint = iconTint
                )
            }
            // The gap between badge and text is 3 dp when compact and 4 dp otherwise.
            Spacer(modifier = Modifier.width(if (compact) 3.dp else 4.dp))
            // weight(1f) gives this column the width left over after the badge, spacer and trend
            // text are measured, so the trend stays at the right edge and a long value or label is
            // ellipsized.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center
            ) {
                // The value font is 17 sp in compact mode and 20 sp otherwise, overriding only the
                // size of titleLarge.
                Text(
                    text = value,
                    color = MaterialTheme.colorScheme.onSurface,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyles.titleLarge.copy(fontSize = if (compact) 17.sp else 20.sp)
                )
                Spacer(modifier = Modifier.height(if (compact) 1.dp else 2.dp))
                Text(
                    text = label,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyles.labelSmall.copy(fontSize = 10.sp)
                )
            }
            // A null trend drops the text entirely; trendPositive only picks its colour, positive
            // or negative.
            if (trend != null) {
                Text(
                    text = trend,
                    color = if (trendPositive) ThemeColors.positiveColor() else ThemeColors.negativeColor(),
                    fontWeight = FontWeight.Medium,
                    style = TextStyles.labelMedium.copy(fontSize = 11.sp)
                )
            }
        }
    }
}
