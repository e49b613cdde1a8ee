/*
 * Shows the field label 姓名或备注 * (Name or note *); the asterisk marks a required field.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object VoiceprintManageScreenLambda23 {
    @Composable
    operator fun invoke() {
        Text(text = "姓名或备注 *")
    }
}
