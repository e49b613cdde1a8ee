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
import com.google.android.gms.internal.mlkit_vision_common.k7_2

/** lambda-7: save button RowScope content – Icon + Spacer + Text. */
internal val DocumentAnalysisScreenLambda7: @Composable RowScope.() -> Unit = {
    Icon(k7_2.a(), null, modifier = Modifier.size(16.dp))
    Spacer(Modifier.width(4.dp))
    Text("沉淀知识库")
}
