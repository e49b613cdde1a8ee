/*
 * Renders the plain label "当前方案" as content of a RowScope slot.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val MemberScreenLambda5: @Composable RowScope.() -> Unit = {
    Text("当前方案") 
}
