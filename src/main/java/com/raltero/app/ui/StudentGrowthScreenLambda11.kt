/*
 * Holds a fixed row-slot composable: a 16 dp photo-library icon, a 4 dp gap, then the label "相册"
 * (album) at 13 sp.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PhotoLibrary
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Album button content: icon followed by its label
internal object StudentGrowthScreenLambda11 {
    /**
     * The RowScope receiver fits slots such as Material3 Button content. The null content
     * description leaves the icon decorative, so accessibility services read only the label.
     */
    val content: @Composable RowScope.() -> Unit = {
        Icon(
            Icons.Filled.PhotoLibrary,
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
        Spacer(Modifier.width(4.dp))
        Text(
            text = "相册",
            fontSize = 13.sp
        )
    }
}
