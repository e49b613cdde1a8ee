package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.mlkit_vision_common.e8_2
import com.raltero.app.audiotuner.AudioTunerComposeUtil

@Composable
fun RowScope.ComposableSingletonsWrongAnswerScreenKtLambda6_1() {
    // No content description, since the "已掌握" text beside it carries the meaning for screen
    // readers.
    Icon(e8_2.a(), null, modifier = Modifier.size(14.dp))
    Text("已掌握", fontSize = AudioTunerComposeUtil.layoutAndReadLong(Modifier, 4f))
}
