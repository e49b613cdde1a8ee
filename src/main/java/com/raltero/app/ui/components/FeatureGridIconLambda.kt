/*
 * Holds an icon, its label and a tint, and when invoked as a composable lambda draws the tinted
 * icon, padded on all sides by the medium spacing.
 */
package com.raltero.app.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import com.raltero.app.ui.Dimens

internal class FeatureGridIconLambda(
    private val icon: ImageVector,
    private val label: String,
    private val iconTint: Color
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The label is not drawn as text; it serves only as the icon's content description for
        // accessibility services.
        Icon(
            imageVector = icon,
            contentDescription = label,
            modifier = Modifier.padding(Dimens.mediumSpacing),
            tint = iconTint
        )
    }
}
