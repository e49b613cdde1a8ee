package com.raltero.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** 错题本页共用的标题与图标 */
internal object WrongAnswerScreenContent {
    val title: @Composable () -> Unit = { Text("错题本") }
    val backIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回") }
    val reviewIcon: @Composable () -> Unit = { Icon(Icons.Default.Schedule, contentDescription = "智能复习") }
    val summaryIcon: @Composable () -> Unit = {
        Icon(Icons.Default.Schedule, contentDescription = null, tint = wordColor(), modifier = Modifier.padding(6.dp).size(18.dp))
    }
}
