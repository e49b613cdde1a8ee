package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Circle
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The practice screen's shared slot contents under the names its callers use (the compiled holder
 * `PracticeScreenLambdas.java` numbers them only). Each is the practice screen's own piece where one
 * exists; the visit purpose's leading icon is a plain placeholder, its art missing.
 */
internal object PracticeScreenLambdas {
    val topBarTitle: @Composable () -> Unit = { Text("模拟拜访") }
    val backIconContent: @Composable () -> Unit = { Icon2() }
    val buttonContent: @Composable RowScope.() -> Unit = PracticeScreenLambda10.content
    val visitPurposeLabel: @Composable () -> Unit = { Text("拜访目的与话题", fontSize = 13.sp) }
    val visitPurposeLeadingIcon: @Composable () -> Unit = { Icon(Icons.Filled.Circle, null, Modifier.size(18.dp)) }
    val cancelButtonContent: @Composable RowScope.() -> Unit = practiceScreenLambda33
    val saveButtonContent: @Composable RowScope.() -> Unit = practiceScreenLambda34
}
