/*
 * Renders a titleSmall, medium-weight heading for the popular-entities list, which tells users
 * that entries open details on tap.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal val GrowthCenterLambda11: @Composable LazyItemScope.() -> Unit = {
    Text("热门实体（点击查看详情）", fontWeight = FontWeight.Medium, style = MaterialTheme.typography.titleSmall)
}
