/*
 * Adds one white overflow icon to a row of top-bar actions; tapping it shows a short toast and
 * does nothing else.
 */
package com.raltero.app.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
internal fun RowScope.GrowthCenterTopBarActions(context: Context) {
        // The RowScope receiver means this composes only inside a Row slot, such as a TopAppBar's
        // actions.
        IconButton(onClick = { Toast.makeText(context, "æ›´å¤šåŠŸèƒ½å¼€å‘ä¸­", Toast.LENGTH_SHORT).show() }) {
            Icon(Icons.Default.MoreVert, contentDescription = "æ›´å¤š", tint = Color.White)
        }
}
