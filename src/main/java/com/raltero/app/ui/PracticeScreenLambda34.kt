package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.mlkit_vision_common.e8_2
import com.raltero.app.audiotuner.AudioTunerComposeUtil

// #Composable type: RowScope.() -> Unit
private val practiceScreenLambda34: @Composable RowScope.() -> Unit =
    {
        Icon(
            imageVector = e8_2.a(),
            contentDescription = null,
            modifier = Modifier.size(14.dp)
        )
        Text(
            text = "保存修正",
            fontSize = AudioTunerComposeUtil.layoutAndReadLong(Modifier, 4, currentComposer, 12)
        )
    }
