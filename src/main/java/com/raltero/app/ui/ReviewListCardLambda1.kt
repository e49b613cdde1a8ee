/*
 * Renders the body of a review-list card as a composable lambda called with a ColumnScope, a
 * Composer and change flags. It lays out a header row with a tinted icon and the title, then one
 * row per item with a 1-based number in the accent color and the item text in the theme's
 * onSurface color. Everything it draws comes from the four constructor values, which stay fixed
 * for the life of the instance.
 */
package com.raltero.app.ui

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
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.jvm.internal.Lambda

// Card content: an icon and title header, followed by a numbered list of items.
internal class ReviewListCardLambda1(
    private val items: List<String>,
    private val icon: ImageVector,
    private val effectiveAccentColor: Color,
    private val title: String,
) : Lambda<Unit>(3), (ColumnScope, Composer, Int) -> Unit {
    /**
     * Builds its own 14.dp-padded column inside the caller's column: the header is composed first,
     * then the items in list order.
     */
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        Column(Modifier.padding(14.dp)) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null content description marks the icon as decorative, so accessibility
                // services skip it and the title text carries the meaning.
                Icon(
                    icon,
                    null,
                    modifier = Modifier.size(16.dp),
                    tint = effectiveAccentColor,
                )
                Spacer(Modifier.width(4.dp))
                Text(
                    title,
                    color = effectiveAccentColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.f,
                )
            }
            // The 8.dp gap separates the header from the first item; with an empty items list the
            // card still shows the header and this gap, with no rows below.
            Spacer(Modifier.height(8.dp))
            // Each number is index + 1, so ["A", "B"] shows "1." and "2."; duplicate strings still
            // get their own rows.
            items.forEachIndexed { index, text ->
                Row(
                    Modifier
                        .fillMaxWidth(1f)
                        .padding(vertical = 3.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // The row's Top alignment keeps this number level with the first line of the
                    // item text when that text wraps onto more lines.
                    Text(
                        "${index + 1}.",
                        color = effectiveAccentColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.f,
                    )
                    Spacer(Modifier.width(4.dp))
                    // The 20.sp line height on 14.sp text spaces out wrapped lines; the color is
                    // read from MaterialTheme, so it follows the active theme.
                    Text(
                        text,
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 14.sp,
                        lineHeight = 20.sp,
                    )
                }
            }
        }
    }
}
