/*
 * Supplies the label 退出登录 (log out) as a RowScope lambda, the receiver that button content slots
 * use.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val ProfileScreenComposable3: @Composable RowScope.() -> Unit = {
        Text(
            text = "退出登录"
        )
    }
