/*
 * Renders a quote as one padded row, with the text set between the corner-bracket marks 「 and 」.
 * The marks use the accent color at 16sp, and the text is italic in the theme's onSurface color.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class KeyMomentCardQuoteLambda(
    val accentColor: Color,
    val quote: String
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // The 8dp padding insets the marks and the text from the edges of the surface that holds
        // this row.
        Row(Modifier.padding(8.dp)) {
            Text("「", color = accentColor, fontSize = 16.sp, fontWeight = FontWeight.f)
            // The quote is set at 14sp with a 20sp line height, smaller than the marks on either
            // side of it.
            Text(
                quote,
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 14.sp,
                fontStyle = FontStyle.Italic,
                lineHeight = 20.sp
            )
            Text("」", color = accentColor, fontSize = 16.sp, fontWeight = FontWeight.f)
        }
    }
}
