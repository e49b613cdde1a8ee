/*
 * Lays out one list row as a composable function object with three parts: an optional circular
 * icon, a weighted center column, and a trailing area. The center column holds the title, an
 * inline badge, a description and secondary text. The trailing area holds text and a chevron. Each
 * optional part is drawn only when its value is non-null or, for the chevron, when showChevron is
 * true. The row is at least the given height and grows taller if its content needs more. The
 * center column takes whatever width is left after the icon and trailing area are measured.
 */
package com.raltero.app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import com.raltero.app.ui.Dimens
import com.raltero.app.ui.TextStyles
import com.raltero.app.ui.neutralGrayTone

internal class ListItemContentLambda(
    private val height: Dp,
    private val icon: ImageVector?,
    private val iconBackgroundColor: Color,
    private val title: String,
    private val iconTint: Color,
    private val description: String?,
    private val secondaryText: String?,
    private val badgeText: String?,
    private val badgeColor: Color,
    private val trailingText: String?,
    private val trailingColor: Color,
    private val showChevron: Boolean
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .heightIn(min = height)
                    .padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.mediumSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 可选图标
            if (icon != null) {
                // The circular surface draws a background disc behind the icon; the disc's size is
                // the icon plus the medium spacing padding on every side.
                Surface(
                    shape = CircleShape,
                    color = iconBackgroundColor
                ) {
                    Icon(
                        imageVector = icon,
                        contentDescription = title,
                        modifier = Modifier.padding(Dimens.mediumSpacing),
                        tint = iconTint
                    )
                }
                // The gap is added only together with the icon, so rows without an icon start
                // their text right at the row padding.
                Spacer(modifier = Modifier.width(Dimens.horizontalPadding))
            }

            // 中央内容
            Column(modifier = Modifier.weight(1f)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // weight(1f, fill = false) lets a long title shrink and ellipsize to leave
                    // room for the badge, while a short title keeps its natural width so the badge
                    // sits right after it.
                    Text(
                        text = title,
                        style = TextStyles.labelLarge,
                        color = MaterialTheme.colorScheme.onSurface,
                        modifier = Modifier.weight(1f, fill = false),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )

                    // 内联徽章
                    if (badgeText != null) {
                        Spacer(modifier = Modifier.width(Dimens.smallSpacing))
                        // The badge background is the badge color at 12% alpha, and the label uses
                        // the full color; a red badge, for example, gets a faint red fill with a
                        // red label.
                        AppTag(text = badgeText, backgroundColor = badgeColor.copy(alpha = 0.12f), contentColor = badgeColor)
                    }
                }

                // 可选描述
                if (description != null) {
                    Spacer(modifier = Modifier.height(2.dp))
                    // Descriptions may take two lines before ellipsizing, unlike the single-line
                    // title and secondary text.
                    Text(
                        text = description,
                        style = TextStyles.labelMedium,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                }

                // 可选辅助文本
                if (secondaryText != null) {
                    Spacer(modifier = Modifier.height(2.dp))
                    Text(
                        text = secondaryText,
                        style = TextStyles.labelSmall,
                        color = neutralGrayTone(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }

            // 右侧
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Trailing text has no weight, so it is measured at its full width and the center
                // column gets only what remains.
                if (trailingText != null) {
                    Text(
                        text = trailingText,
                        style = TextStyles.labelSmall,
                        color = trailingColor,
                        maxLines = 1
                    )
                    // The gap between the trailing text and the chevron exists only when both are
                    // shown, so neither one leaves a dangling space.
                    if (showChevron) {
                        Spacer(modifier = Modifier.width(Dimens.smallSpacing))
                    }
                }
                if (showChevron) {
                    // The chevron has no content description, so accessibility services skip it as
                    // decoration.
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = neutralGrayTone()
                    )
                }
            }
        }
    }
}
