/*
 * Example query text at 12 sp: "e.g. what are the contract breach clauses".
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

internal val KnowledgeScreenLambda7: @Composable () -> Unit = {
    Text("如：合同违约条款有哪些", fontSize = 12.sp)
}
