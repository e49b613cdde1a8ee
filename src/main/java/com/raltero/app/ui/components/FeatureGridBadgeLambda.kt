/*
 * Wraps badge text in a composable function object that, when invoked, draws the text in white
 * using the tag label style.
 */
package com.raltero.app.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.raltero.app.ui.TextStyles

internal class FeatureGridBadgeLambda(
    private val badgeText: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // White is fixed here rather than taken from the theme, so contrast depends on whatever
        // background the caller draws behind this content.
        Text(
            text = badgeText,
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
            color = Color.White,
            style = TextStyles.tagLabel
        )
    }
}
