/*
 * Row-scoped content slot that shows only the plain label 停止 ("stop") with default text style.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object VoiceprintManageScreenLambda9 {
    @Composable
    operator fun RowScope.invoke(): Unit {
        Text("停止")
    }

}
