/*
 * Row-scoped content lambda that lays out a 16 dp edit icon, a 4 dp spacer and the label 我要修正诊断结果,
 * left to right in the caller's Row.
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
import androidx.compose.material.icons.filled.Edit

/**
 * The icon's null content description marks it decorative, so only the text is announced.
 */
internal val PhotoDiagnosisScreenLambda12: @Composable RowScope.() -> Unit = {
    Icon(Icons.Default.Edit, contentDescription = null, modifier = Modifier.size(16.dp))
    Spacer(Modifier.width(4.dp))
    Text("我要修正诊断结果")
}
