/*
 * Shows the field label 单位（选填） (Organization, optional) as a Text composable.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object VoiceprintManageScreenLambda24 {
    @Composable
    operator fun invoke() {
        Text(text = "单位（选填）")
    }
}
