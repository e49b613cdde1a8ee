/*
 * Fills a RowScope slot with a 16dp review icon, a 4dp gap and a 12sp text label, in that order.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RateReview
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.jvm.internal.Lambda

object TaskScreenLambda11 : Lambda<Unit>(3), @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(
        rowScope: RowScope,
    ) {
        // The null description marks the icon as decorative, so accessibility services read only
        // the label that follows it.
        Icon(
            imageVector = Icons.Filled.RateReview,
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
        // Without this spacer the icon and text would touch, since the row adds no spacing between
        // them.
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = "点评",
            fontSize = 12.sp
        )
    }
}
