/*
 * Composable icon slot that draws the Mic glyph, with 录制我的声纹 ("record my voiceprint") as its
 * accessibility description.
 */
package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mic

internal object VoiceprintManageScreenLambda4 {
    @Composable
    operator fun invoke(): Unit {
        Icon(Icons.Default.Mic, "录制我的声纹")
    }

}
