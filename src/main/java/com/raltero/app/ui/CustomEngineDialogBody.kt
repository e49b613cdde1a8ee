/*
 * On click, puts the trimmed base URL, API key and model into a JSON string, stores it through
 * AdminConfigManager under engineType and the untrimmed name, then calls onSaved.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.raltero.app.admin.AdminConfigManager
import org.json.JSONObject

@Composable
private fun CustomEngineConfirmButton(
    engineType: String,
    onSaved: () -> Unit,
    canSave: Boolean,
    baseUrl: MutableState<String>,
    apiKey: MutableState<String>,
    model: MutableState<String>,
    name: MutableState<String>,
    saving: MutableState<Boolean>
) {
    // The click lambda is remembered per engineType and onSaved and reads the state values when
    // clicked; it is enabled only while canSave is true and saving is false.
    androidx.compose.material3.j_2.c(
        onClick = remember(engineType, onSaved) {
            {
                val config = JSONObject().apply {
                    put("baseUrl", baseUrl.value.trim())
                    put("apiKey", apiKey.value.trim())
                    put("model", model.value.trim())
                }
                AdminConfigManager.putCustomEngineConfig(
                    engineType,
                    name.value,
                    config.toString()
                )
                onSaved()
            }
        },
        enabled = canSave && !saving.value,
        content = com.raltero.app.ui.AdminConfigComposableLambdas.adminConfigLambda10
    )
}
