/*
 * Composable lambda that draws a provider card's type tag: the captured label, in the captured
 * colour, as small padded text.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

private class ProviderCardTypeLambda(private val typeLabel: String, private val typeColor: Color) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The text is 11sp, with 6dp of padding on the left and right and 2dp on the top and
        // bottom.
        Text(
            text = typeLabel,
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
            fontSize = 11.sp,
            color = typeColor
        )
    }
}
