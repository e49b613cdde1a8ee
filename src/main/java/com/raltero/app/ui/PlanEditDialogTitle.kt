/*
 * Picks the title text by isNew: creation wording if true, editing otherwise.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun PlanEditDialogTitle(isNew: Boolean) {
    Text(
        text = if (isNew) "新建套餐" else "编辑套餐"
    )
}
