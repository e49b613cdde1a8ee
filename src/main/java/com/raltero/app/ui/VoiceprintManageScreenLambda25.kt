/*
 * Shows the label 职务（选填，用于总结时按职务汇总）, an optional position used to group summaries by role.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object VoiceprintManageScreenLambda25 {
    @Composable
    operator fun invoke() {
        Text(text = "职务（选填，用于总结时按职务汇总）")
    }
}
