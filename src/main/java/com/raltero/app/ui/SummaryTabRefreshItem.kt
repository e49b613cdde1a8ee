/*
 * Adds one lazy-list header item with a section title on the left and, on the right, a text button
 * that calls onRefresh. While loading is true, the button is disabled and shows a small spinner
 * before its label.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal fun LazyListScope.summaryTabRefreshItem(loading: Boolean, onRefresh: () -> Unit) {
    item {
        Row(verticalAlignment = Alignment.CenterVertically) {
            sectionTitle("使用汇总", Icons.Default.Info)
            // The weighted spacer takes all the leftover width, which pushes the button to the end
            // of the row.
            Spacer(Modifier.weight(1f))
            // Disabling the button while loading keeps onRefresh from firing again until loading
            // turns false.
            TextButton(onClick = onRefresh, enabled = !loading) {
                if (loading) {
                    // The 14dp spinner with a 2dp stroke stays small enough to sit inline with the
                    // label.
                    CircularProgressIndicator(Modifier.size(14.dp), strokeWidth = 2.dp)
                    Spacer(Modifier.width(6.dp))
                }
                Text("刷新")
            }
        }
    }
}
