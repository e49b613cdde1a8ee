/*
 * Row content for a submit-for-grading button: a 20 dp done icon, an 8 dp gap and a bold 16 sp
 * label.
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done

/**
 * The icon passes null as its description, so screen readers announce only the label text beside
 * it.
 */
internal val ExamPaperScreenLambda6: @Composable RowScope.() -> Unit = {
    Icon(Icons.Default.Done, null, Modifier.size(20.dp))
    Spacer(Modifier.width(8.dp))
    Text("提交批改", fontSize = 16.sp, fontWeight = FontWeight.Bold)
}
