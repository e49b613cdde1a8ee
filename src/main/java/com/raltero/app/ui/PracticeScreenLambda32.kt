package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.mlkit_vision_common.c9_2
import com.raltero.app.audiotuner.AudioTunerComposeUtil

// #Composable type: RowScope.() -> Unit
private val practiceScreenLambda32: @Composable RowScope.() -> Unit =
    {
        Icon(
            imageVector = c9_2.a(),
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = Color(0xFF6A1B9A)
        )
        Text(
            text = "修正调研内容",
            color = Color(0xFF6A1B9A),
            fontSize = AudioTunerComposeUtil.layoutAndReadLong(Modifier, 4, currentComposer, 11)
        )
    }
