/*
 * Builds RowScope content holding a single Text whose fixed wording embeds category.name.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.raltero.app.admin.ConfigCategory

private fun categorySaveButtonContent(category: ConfigCategory): @Composable RowScope.() -> Unit = {
    Text("\u4FDD\u5B58 ${category.name} \u914D\u7F6E")
}
