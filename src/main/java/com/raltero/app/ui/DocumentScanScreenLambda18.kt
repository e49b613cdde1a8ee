package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Content for the "choose from album" button. It uses the same 18dp icon and 6dp gap as the photo
 * button, with text not bolded.
 */
internal val DocumentScanScreenLambda18: @Composable RowScope.() -> Unit = {
    Icon(com.google.android.gms.internal.mlkit_vision_common.l6.a(), null, androidx.compose.foundation.layout.k1_2.p(Modifier, 18.dp))
    Spacer(androidx.compose.foundation.layout.k1_2.s(Modifier, 6.dp))
    Text("相册选择")
}
