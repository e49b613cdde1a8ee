package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.raltero.app.admin.ConfigCategory

/** The admin config top bar: its title, back, and the cloud sync action. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AdminConfigTopBar(onBack: () -> Unit, onSyncFromCloud: () -> Unit) {
    TopAppBar(
        title = AdminConfigLambda1,
        navigationIcon = { TextButton(onClick = onBack, content = AdminConfigLambda2) },
        actions = { TextButton(onClick = onSyncFromCloud, content = AdminConfigLambda3) }
    )
}

/**
 * One tab per config category, the SMS provider tab and the ASR engine parameter editor, starting
 * at [selected]; the chosen panel below.
 */
@Composable
fun AdminConfigContent(
    selected: Int,
    categories: List<ConfigCategory>,
    configData: Map<String, Any?>,
    onSaveCategory: (String, Map<String, Any?>) -> Unit
) {
    var index by remember { mutableIntStateOf(selected) }
    Column(Modifier.fillMaxSize()) {
        ScrollableTabRow(selectedTabIndex = index) {
            categories.forEachIndexed { i, category ->
                Tab(selected = i == index, onClick = { index = i }, text = { Text(category.name) })
            }
            Tab(selected = index == categories.size, onClick = { index = categories.size }, text = AdminConfigLambda4)
            Tab(selected = index == categories.size + 1, onClick = { index = categories.size + 1 }, text = { Text("ASR参数配置") })
        }
        if (index == categories.size) {
            SmsProviderPanel()
        } else if (index == categories.size + 1) {
            AdminAsrConfigScreen(onBack = { index = 0 })
        } else {
            val category = categories[index]
            @Suppress("UNCHECKED_CAST")
            key(category.id) {
                CategoryConfigPanel(category, (configData[category.id] as? Map<String, Any?>) ?: emptyMap()) {
                    onSaveCategory(category.id, it)
                }
            }
        }
    }
}
