/*
 * Shows the fixed text 删除声纹 (Delete voiceprint) as a single Text composable.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object VoiceprintManageScreenLambda21 {
    @Composable
    operator fun invoke() {
        Text("删除声纹")
    }
}
