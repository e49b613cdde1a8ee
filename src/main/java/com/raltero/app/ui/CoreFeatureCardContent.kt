/*
 * Draws the inside of one feature card from a HomeFeature: an icon in a tinted square badge, a
 * gap, then the title. Colors come only from feature.color and the theme. Sizes come from
 * DesignTokens and fixed dp values.
 */
package com.raltero.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp

// Card body: a gradient-tinted icon badge above the feature title.
internal class CoreFeatureCardContent(
    private val feature: HomeFeature
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // The ColumnScope argument is not used. Instead, a full-width Column of its own centers
        // the badge and the label horizontally and places them in the vertical middle.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The badge is 40dp, clipped to the design-token corner radius. Its fill fades from
            // feature.color at 20% opacity at the top to 7% at the bottom.
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(RoundedCornerShape(DesignTokens.radius.iconContainer))
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                feature.color.copy(alpha = 0.20f),
                                feature.color.copy(alpha = 0.07f),
                            )
                        )
                    ),
                contentAlignment = Alignment.Center
            ) {
                // A 22dp icon centered in the 40dp badge leaves 9dp on each side. The title
                // doubles as its accessibility description.
                Icon(
                    imageVector = feature.icon,
                    contentDescription = feature.title,
                    modifier = Modifier.size(22.dp),
                    tint = feature.color
                )
            }
            Spacer(modifier = Modifier.height(DesignTokens.spacing.iconLabelGap))
            // The label uses the theme's onSurface color, not feature.color, so only the badge
            // carries the feature's hue.
            Text(
                text = feature.title,
                color = MaterialTheme.colorScheme.onSurface,
                style = DesignTokens.typography.featureLabel
            )
        }
    }
}
