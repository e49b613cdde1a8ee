/*
 * Returns a composable row with a white book icon beside a bold white subject count. The row has
 * 10 by 6 dp padding and centers its children vertically.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MenuBook
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal fun SyncHeroBannerSubjectCountText(
    subjectCount: Int,
): @Composable () -> Unit = {
    Row(
        modifier = Modifier
            .padding(horizontal = 10.dp, vertical = 6.dp),
        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
    ) {
        // The null contentDescription marks the icon as decorative, so accessibility services skip
        // it and the count text carries the meaning.
        Icon(
            imageVector = Icons.Filled.MenuBook,
            contentDescription = null,
            tint = androidx.compose.ui.graphics.Color.White,
            modifier = Modifier.size(14.dp)
        )
        // Keeps a 4 dp gap between the 14 dp icon and the count.
        Spacer(modifier = Modifier.width(4.dp))
        // The count is followed by a space and a unit character, so a subjectCount of 5 shows "5
        // 科". Zero or negative counts are printed unchanged.
        Text(
            text = "$subjectCount 科",
            fontSize = 12.sp,
            color = androidx.compose.ui.graphics.Color.White,
            fontWeight = androidx.compose.ui.text.font.FontWeight.Bold
        )
    }
}
