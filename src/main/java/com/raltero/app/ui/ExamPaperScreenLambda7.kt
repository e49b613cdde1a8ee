/*
 * Row content for a regenerate-paper button: an 18 dp refresh icon, a 6 dp gap and a plain label.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh

/**
 * It needs a RowScope receiver, so it fits row slots such as a button's content.
 */
internal val ExamPaperScreenLambda7: @Composable RowScope.() -> Unit = {
    Icon(Icons.Default.Refresh, null, Modifier.size(18.dp))
    Spacer(Modifier.width(6.dp))
    Text("重新出卷")
}
