/*
 * Draws the content of a scene chip: an icon above the scene name, centered in a padded column.
 * The selected flag drives three choices. When selected, the icon tint and the text colour both
 * switch to the accent and the text turns bold. When unselected, the icon uses the theme's
 * onSurfaceVariant and the text uses onSurface at normal weight. The ColumnScope parameter is
 * never used.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class PracticeScreenKtSceneChipLambda2(
    private val icon: ImageVector,
    private val selected: Boolean,
    private val accent: Color,
    private val name: String
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        Column(
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 10.dp),
            horizontalAlignment = Alignment.Companion.CenterHorizontally
        ) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = if (selected) accent else MaterialTheme.colorScheme.onSurfaceVariant
            )
            Spacer(modifier = Modifier.height(4.dp))
            // With maxLines = 1, a long name cannot add lines and make the chip taller.
            Text(
                text = name,
                fontSize = 11.sp,
                fontWeight = if (selected) FontWeight.Companion.Bold else FontWeight.Companion.Normal,
                color = if (selected) accent else MaterialTheme.colorScheme.onSurface,
                maxLines = 1
            )
        }
    }
}
