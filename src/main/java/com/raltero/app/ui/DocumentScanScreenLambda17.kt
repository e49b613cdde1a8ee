package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Content for the "take photo" button. The icon has a null description because the bold text
 * beside it already names the action.
 */
internal val DocumentScanScreenLambda17: @Composable RowScope.() -> Unit = {
    Icon(com.google.android.gms.internal.mlkit_vision_common.t7_2.a(), null, androidx.compose.foundation.layout.k1_2.p(Modifier, 18.dp))
    Spacer(androidx.compose.foundation.layout.k1_2.s(Modifier, 6.dp))
    Text("拍照", fontWeight = FontWeight.f)
}
