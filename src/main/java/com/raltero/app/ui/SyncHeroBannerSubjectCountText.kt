package com.raltero.app.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Shows the subject count as an icon and text in one padded row. The count is printed as given, so
 * zero or negative values appear unchanged.
 */
internal fun SyncHeroBannerSubjectCountText(
    subjectCount: Int,
): @Composable () -> Unit = {
    Row(
        modifier = Modifier
            .padding(horizontal = 10.dp, vertical = 6.dp),
        verticalAlignment = androidx.compose.ui.b_2.n
    ) {
        // The null contentDescription keeps accessibility services from announcing the icon, so
        // the count text alone carries the meaning.
        Icon(
            imageVector = com.google.android.gms.internal.mlkit_vision_common.b0_2.m(),
            contentDescription = null,
            tint = androidx.compose.ui.graphics.s_2.e,
            modifier = Modifier.size(14.dp)
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = "$subjectCount 科",
            fontSize = 12.sp,
            color = androidx.compose.ui.graphics.s_2.e,
            fontWeight = androidx.compose.ui.text.font.s_2.f
        )
    }
}
