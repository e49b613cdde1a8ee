/*
 * Draws the small session-type label. A sessionType exactly equal to "practice" shows "模拟", and
 * any other value, including empty, shows "正式", in 10sp text.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.viewmodel.SessionBrief

class SessionItemBadgeText(private val session: SessionBrief) {
    @Composable
    operator fun invoke() {
        // The match is exact and case-sensitive, so "Practice" gets the "正式" label.
        Text(
            if (session.sessionType == "practice") "模拟" else "正式",
            modifier = Modifier.padding(horizontal = 5.dp, vertical = 1.dp),
            fontSize = 10.sp
        )
    }
}
