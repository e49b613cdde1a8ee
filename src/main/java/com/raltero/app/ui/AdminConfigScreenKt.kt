/*
 * Renders the admin configuration editor with Compose. AdminConfigScreen places a top bar and the
 * content inside AdaptiveScaffold. CategoryConfigPanel keeps an editable copy of one category's
 * values, and FieldEditor picks a widget for each field from its type string. Priority fields use
 * DynamicPriorityList, which orders engine tokens against the tokens AdminConfigManager reports as
 * usable and emits a comma-joined string. CustomEngineListEditor lists and deletes custom engines,
 * and CustomEngineDialog creates or edits one, letting AdminConfigManager save it only after a
 * successful connection test.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.admin.AdminConfigManager
import com.raltero.app.admin.ConfigCategory
import com.raltero.app.admin.ConfigDefaults
import com.raltero.app.admin.ConfigField
import com.raltero.app.admin.ConfigFieldType
import com.raltero.app.admin.TestResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Display names for engine tokens in every priority list except ai_priority and import_priority; a
 * token with no entry is shown as its raw string.
 */
val engineLabels = mapOf(
    "xingchen" to "星辰云端",
    "local" to "端侧 Sherpa",
    "zipformer2" to "端侧 Zipformer2",
    "android" to "端侧系统 TTS",
    "tencent" to "腾讯云 TTS",
    "ctyun" to "天翼云 TokenHub",
    "doubao" to "天翼豆包视觉",
    "paraformer" to "端侧 Paraformer",
)

/**
 * Used only when the priority field key is ai_priority, so a token such as "tencent" gets a
 * different label here than in engineLabels.
 */
val aiPriorityEngineLabels = mapOf(
    "ctyun" to "天翼云 TokenHub",
    "tencent" to "腾讯云hy3",
)

/**
 * Used only for import_priority; "local" gets a different label here than in engineLabels.
 */
val importPriorityEngineLabels = mapOf(
    "xingchen" to "星辰云端",
    "local" to "本机系统转写",
    "paraformer" to "端侧 Paraformer",
    "zipformer2" to "端侧 Zipformer2",
)

/**
 * Top-level admin screen: the top bar gets the back and cloud-sync callbacks, and
 * AdminConfigContent gets the category list, the selected index, the full config map and the
 * per-category save callback.
 */
@Composable
fun AdminConfigScreen(
    configData: Map<String, Any?>,
    onSaveCategory: (String, Map<String, Any?>) -> Unit,
    onSyncFromCloud: () -> Unit,
    onBack: () -> Unit
) {
    val categories = ConfigDefaults.configGroups
    // Index into categories, starting at the first group and kept across recompositions by
    // remember.
    var selectedCategory by remember { mutableIntStateOf(0) }
    AdaptiveScaffold(
        topBar = {
            AdminConfigTopBar(onBack, onSyncFromCloud)
        },
        content = { _, padding ->
            Box(Modifier.padding(padding)) {
                AdminConfigContent(selectedCategory, categories, configData, onSaveCategory)
            }
        }
    )
}

/**
 * Edits one category: every field writes into localData, and the save button, shown only after an
 * edit, hands a snapshot of the whole map to onSave.
 */
@Composable
fun CategoryConfigPanel(
    category: ConfigCategory,
    configData: Map<String, Any?>,
    onSave: (Map<String, Any?>) -> Unit
) {
    // A working copy, so edits do not touch the caller's map until save; it has no remember key,
    // so it is built once and later inputs arrive through the effect below.
    val localData = remember { mutableStateMapOf<String, Any?>().apply { putAll(configData) } }
    var isDirty by remember { mutableStateOf(false) }

    // Runs whenever the caller passes a new configData, for example after a save or a sync. putAll
    // overwrites shared keys but keeps keys that exist only locally: local {a:1,b:2} plus incoming
    // {a:3} gives {a:3,b:2}.
    LaunchedEffect(configData) {
        localData.putAll(configData)
        isDirty = false
    }

    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        LazyColumn(
            modifier = Modifier.weight(1f),
            contentPadding = PaddingValues(16.dp, 8.dp, 16.dp, 8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // A key missing from localData yields null, which makes FieldEditor fall back to the
            // field's default.
            items(category.fields) { field ->
                FieldEditor(field, localData[field.key]) {
                    localData[field.key] = it
                    isDirty = true
                }
            }
        }

        // isDirty is cleared only by the effect above, so the button stays visible after a click
        // until a new configData arrives.
        if (isDirty) {
            // toMap copies the state map, so the receiver gets a plain snapshot rather than the
            // live observable map.
            Button(
                onClick = {
                    onSave(localData.toMap())
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
            ) { Text("保存") }
        }
    }
}

/**
 * Chooses an editor from field.type. Every branch reports new values through onChange, and an
 * unrecognised type shows only the dimmed label, with no input.
 */
@OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)
@Composable
fun FieldEditor(field: ConfigField, value: Any?, onChange: (Any?) -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f)
        )
    ) {
        // A string with options is chosen from them.
        when (if (field.type == ConfigFieldType.STRING && field.options != null) "SELECT_SINGLE" else field.type.name) {
            "BOOL" -> {
                // The fallback order is value, then defaultValue, then false; a value that is not
                // a Boolean, such as the string "true", counts as missing.
                val checked = (value as? Boolean) ?: (field.defaultValue as? Boolean) ?: false
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text(field.label, modifier = Modifier.weight(1f))
                    Switch(checked = checked, onCheckedChange = { onChange(it) })
                }
            }
            "STRING" -> {
                val v = (value as? String) ?: field.defaultValue?.toString() ?: ""
                // Keyed on v, the local text is reset whenever the incoming value differs from
                // what was typed, while normal typing stays in sync because onChange writes the
                // same text back.
                var text by remember(v) { mutableStateOf(v) }
                OutlinedTextField(
                    value = text, onValueChange = { text = it; onChange(it) },
                    label = { Text(field.label) }, modifier = Modifier.fillMaxWidth(),
                    placeholder = field.description?.let { hint -> { Text(hint) } },
                    minLines = if (field.type.name == "TEXT_LOG") 5 else 1
                )
            }
            "SECRET" -> {
                // Unlike STRING, there is no fallback to defaultValue here; a missing or
                // non-String value shows as empty.
                val v = (value as? String) ?: ""
                var visible by remember { mutableStateOf(false) }
                var text by remember(v) { mutableStateOf(v) }
                OutlinedTextField(
                    value = text, onValueChange = { text = it; onChange(it) },
                    label = { Text(field.label) }, modifier = Modifier.fillMaxWidth(),
                    visualTransformation = if (visible) VisualTransformation.None else PasswordVisualTransformation(),
                )
            }
            "INT", "FLOAT" -> {
                // Accepts any stored type by converting it with toString, so a stored Int 5 is
                // shown as "5".
                val v = value?.toString() ?: field.defaultValue.toString()
                var text by remember(v) { mutableStateOf(v) }
                // The text always updates, but onChange fires only when it parses as a Float, and
                // it is truncated when the default is an Int: typing "3.7" reports 3, and "abc"
                // stays on screen without being reported.
                OutlinedTextField(
                    value = text, onValueChange = { text = it; text.toFloatOrNull()?.let { n -> onChange(if (field.defaultValue is Int) n.toInt() else n) } },
                    label = { Text(field.label) }, modifier = Modifier.fillMaxWidth()
                )
            }
            "SELECT_SINGLE" -> {
                val v = (value as? String) ?: field.defaultValue.toString()
                val expanded = remember { mutableStateOf(false) }
                ExposedDropdownMenuBox(expanded = expanded.value, onExpandedChange = { expanded.value = it }) {
                    FieldEditorDropdownContent(v, expanded, field, onChange)(this)
                }
            }
            "SELECT_MULTI" -> {
                val v = (value as? String) ?: field.defaultValue.toString()
                // Stored as one comma-separated string; empty pieces are dropped, so "a,,b" gives
                // {a,b} and "" gives an empty set.
                val selected = v.split(",").filter { it.isNotEmpty() }.toSet()
                Column {
                    Text(field.label, modifier = Modifier.padding(bottom = 4.dp))
                    FlowRow(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                        field.options.forEach { opt ->
                            val sel = opt.toString() in selected
                            // The new value is rebuilt in options order, so toggling never
                            // reorders it: with options [a,b,c] and {c} selected, clicking a emits
                            // "a,c". Stored values that are not among the options are dropped.
                            Button(
                                onClick = {
                                    val newSet = if (sel) selected - opt.toString() else selected + opt.toString()
                                    onChange(field.options.map { it.toString() }.filter { it in newSet }.joinToString(","))
                                },
                                colors = ButtonDefaults.buttonColors(containerColor = if (sel) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceVariant),
                            ) {
                                Text(opt.toString())
                            }
                        }
                    }
                    // Only a warning; an empty selection is still passed to onChange and can be
                    // saved.
                    if (selected.isEmpty()) Text("至少选一个", color = MaterialTheme.colorScheme.error, fontSize = 12.sp)
                }
            }
            "PRIORITY_LIST" -> {
                // field.key goes in as the category argument, which selects the token source and
                // label map; the reordered list comes back joined with commas.
                DynamicPriorityList(field.key, value, field.defaultValue.toString(), field.options.map { it.toString() }) {
                    onChange(it.joinToString(","))
                }
            }
            "CUSTOM_ENGINE_LIST" -> CustomEngineListEditor(field.engineType ?: "", onAdd = {})
            "TEXT_LOG" -> {
                val v = (value as? String) ?: ""
                // Display only: it is disabled and read-only, so edits to this log never reach
                // onChange.
                OutlinedTextField(
                    value = v, onValueChange = { onChange(it) }, enabled = false, readOnly = true,
                    label = { Text(field.label) }, modifier = Modifier.fillMaxWidth().height(200.dp),
                    minLines = 8
                )
            }
            else -> {
                // Fallback for unknown field types: the label alone, dimmed.
                Text(field.label, color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                    modifier = Modifier.fillMaxWidth())
            }
        }
    }
}

/**
 * Shows an ordered list of engine tokens with up and down buttons. Every move emits the whole
 * reordered list. category is the priority field's key, and available is the option values that
 * count as known engines.
 */
@Composable
fun DynamicPriorityList(
    category: String,
    value: Any?,
    defaultValue: String,
    available: List<String>,
    onChange: (List<String>) -> Unit
) {
    // Fetched once per key; later changes inside AdminConfigManager do not show up until category
    // changes or the composable is recreated.
    val availableTokens = remember(category) {
        when (category) {
            "vision_priority" -> AdminConfigManager.availableVisionTokens
            "asr_priority" -> AdminConfigManager.availableAsrTokens
            "ai_priority" -> AdminConfigManager.availableAiTokens
            "tts_priority" -> AdminConfigManager.availableTtsTokens
            "import_priority" -> AdminConfigManager.availableImportTokens
            else -> emptyList()
        }
    }
    // Known engines without a usable token are dropped; usable engines missing from the list go first.
    val items = remember(value, availableTokens) {
        // Tokens are trimmed and lowercased, then take the spelling of a usable token that matches
        // regardless of case. Example: available [a,b,c], usable tokens [a,c], and value "B, c"
        // give raw [c] (b is dropped), missing [a], and items [a,c]. Tokens that are not in
        // available are kept as they are.
        val raw = ((value as? String) ?: "").split(",").map { it.trim().lowercase() }
            .map { t -> availableTokens.firstOrNull { it.lowercase() == t } ?: t }
            .filter { it.isNotEmpty() }.filter { !(it in available && it !in availableTokens) }
        val missing = availableTokens.filter { it !in raw }
        // With nothing stored, the default list is used as written: it is not filtered against
        // usable tokens and no missing tokens are added to the front.
        if (raw.isEmpty()) {
            defaultValue.split(",").map { it.trim() }.filter { it.isNotEmpty() }
        } else {
            missing + raw
        }
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        items.forEachIndexed { index, token ->
            val isConfigured = token in availableTokens || token !in available
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    modifier = Modifier.weight(1f),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        "${index + 1}.",
                        modifier = Modifier.width(22.dp),
                        color = if (isConfigured) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(Modifier.width(8.dp))
                    // The label map is chosen by field key; a token with no entry shows as itself.
                    val label = when (category) {
                        "ai_priority" -> aiPriorityEngineLabels[token] ?: token
                        "import_priority" -> importPriorityEngineLabels[token] ?: token
                        else -> engineLabels[token] ?: token
                    }
                    Text(
                        label,
                        modifier = Modifier.weight(1f),
                        color = if (isConfigured) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold
                    )
                    if (!isConfigured) {
                        Text("（未配置）", color = MaterialTheme.colorScheme.error, fontSize = 10.sp)
                    }
                }
                Row {
                    // removeAt followed by add at index-1 swaps the row with the one above:
                    // [a,b,c] at index 2 becomes [a,c,b]. Being disabled at index 0 keeps add(-1)
                    // from ever running.
                    IconButton(
                        onClick = {
                            val newList = items.toMutableList()
                            newList.add(index - 1, newList.removeAt(index))
                            onChange(newList)
                        },
                        modifier = Modifier.size(32.dp),
                        enabled = index > 0
                    ) { Icon(Icons.Default.KeyboardArrowUp, contentDescription = null) }
                    // The mirror of the up move, swapping with the next row; it is disabled on the
                    // last row, so the index never goes past the end.
                    IconButton(
                        onClick = {
                            val newList = items.toMutableList()
                            newList.add(index + 1, newList.removeAt(index))
                            onChange(newList)
                        },
                        modifier = Modifier.size(32.dp),
                        enabled = index < items.size - 1
                    ) { Icon(Icons.Default.KeyboardArrowDown, contentDescription = null) }
                }
            }
        }
    }
}

/**
 * Maps short category keys to display names; any other key is returned unchanged.
 */
fun getCategoryLabel(category: String): String = when (category) {
    "asr" -> "ASR"
    "tts" -> "TTS"
    "ai" -> "AI文本"
    "vision" -> "视觉"
    "import" -> "音频导入"
    else -> category
}

/**
 * Lists the custom engines of one category, each with edit and delete buttons, and an add button
 * that opens the dialog. After any add, edit or delete, engines is reloaded from
 * AdminConfigManager and onAdd is called.
 */
@Composable
fun CustomEngineListEditor(category: String, onAdd: () -> Unit) {
    val scope = rememberCoroutineScope()
    // A snapshot taken once; since remember is not keyed on the manager's state, every change
    // below reloads it by hand.
    var engines by remember { mutableStateOf(AdminConfigManager.getCustomEngineNames(category)) }
    var showAdd by remember { mutableStateOf(false) }
    var editing by remember { mutableStateOf<String?>(null) }
    var deleting by remember { mutableStateOf<String?>(null) }
    var showDeleteConfirm by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        if (engines.isEmpty()) {
            Text(
                "暂无自定义${getCategoryLabel(category)}引擎，点击下方按钮添加",
                modifier = Modifier.padding(vertical = 4.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 12.sp
            )
        } else {
            engines.forEach { name ->
                val config = AdminConfigManager.getCustomEngineConfig(category, name)
                // Each stored config is parsed as JSON with blank defaults; a parse failure leaves
                // all three blank, so the card shows only the name.
                val parsed = try {
                    val engineJson = JSONObject(config)
                    Triple(engineJson.optString("baseUrl", ""), engineJson.optString("apiKey", ""), engineJson.optString("model", ""))
                } catch (e: Exception) { Triple("", "", "") }
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    colors = CardDefaults.cardColors(
                        containerColor = MaterialTheme.colorScheme.surface.copy(alpha = 0.3f)
                    )
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column(modifier = Modifier.weight(1f)) {
                            Text(name, fontSize = 14.sp)
                            // Only the model appears on the card; the base URL and key are read
                            // but not shown.
                            Text(parsed.third, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
                        }
                        Button(
                            onClick = { editing = name },
                            modifier = Modifier.height(32.dp),
                        ) { Text("编辑", fontSize = 12.sp) }
                        Spacer(Modifier.width(4.dp))
                        // Deletes at once, with no confirmation, then reloads the names and
                        // notifies the caller.
                        Button(
                            onClick = {
                                AdminConfigManager.deleteCustomEngine(category, name)
                                engines = AdminConfigManager.getCustomEngineNames(category)
                                onAdd()
                            },
                            modifier = Modifier.height(32.dp),
                            colors = ButtonDefaults.textButtonColors(),
                        ) { Text("删除", color = MaterialTheme.colorScheme.error, fontSize = 12.sp) }
                    }
                }
            }
        }
        OutlinedButton(
            onClick = { showAdd = true },
            modifier = Modifier.fillMaxWidth(),
        ) { Text("+ 添加${getCategoryLabel(category)}自定义引擎") }
    }

    if (showAdd) {
        // A null engine name puts the dialog into add mode.
        CustomEngineDialog(category, null, { showAdd = false }, {
            engines = AdminConfigManager.getCustomEngineNames(category)
            showAdd = false
            onAdd()
        })
    }
    if (editing != null) {
        // editing holds the name being edited; clearing it to null on save or dismiss closes this
        // dialog.
        CustomEngineDialog(category, editing, { editing = null }, {
            engines = AdminConfigManager.getCustomEngineNames(category)
            editing = null
            onAdd()
        })
    }
}

/**
 * Adds an engine when engineName is null and edits one otherwise, prefilling the fields from its
 * stored JSON. Changing any field clears testResult, so a new successful test is needed before
 * saving.
 */
@Composable
fun CustomEngineDialog(
    category: String,
    engineName: String?,
    onDismiss: () -> Unit,
    onSaved: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    val isAdd = engineName == null
    // Recomputed on every recomposition, but it only seeds the remembered fields below, so later
    // reads do not overwrite user edits.
    val existingConfig = if (engineName != null) {
        try {
            val engineJson = JSONObject(AdminConfigManager.getCustomEngineConfig(category, engineName))
            Triple(engineJson.optString("baseUrl", ""), engineJson.optString("apiKey", ""), engineJson.optString("model", ""))
        } catch (e: Exception) { Triple("", "", "") }
    } else Triple("", "", "")

    var name by remember { mutableStateOf(engineName ?: "") }
    var baseUrl by remember { mutableStateOf(existingConfig.first) }
    var apiKey by remember { mutableStateOf(existingConfig.second) }
    var model by remember { mutableStateOf(existingConfig.third) }
    var testing by remember { mutableStateOf(false) }
    var testResult by remember { mutableStateOf<TestResult?>(null) }
    var showApiKey by remember { mutableStateOf(false) }
    var saving by remember { mutableStateOf(false) }

    // Checks run in order and the first match wins: "" reports blank, and "my engine" reports the
    // space rule. The duplicate-name check runs only in add mode, because the name field is
    // disabled when editing.
    val nameError = when {
        name.isBlank() -> "名称不能为空"
        name.contains(" ") -> "名称不能含空格"
        name.contains(",") -> "名称不能含逗号"
        isAdd && name in AdminConfigManager.getCustomEngineNames(category) -> "名称已存在"
        else -> null
    }

    // Model is not required; name, base URL and key are.
    val hasRequired = nameError == null && baseUrl.isNotBlank() && apiKey.isNotBlank()
    // Saving is only allowed after a successful connection test.
    val canSave = hasRequired && (testResult?.success == true)

    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(if (isAdd) "添加${getCategoryLabel(category)}自定义引擎" else "编辑${getCategoryLabel(category)}自定义引擎") },
        text = {
            Column {
                // Every field's onValueChange also clears testResult, so a result always matches
                // the current inputs.
                OutlinedTextField(value = name, onValueChange = { name = it; testResult = null },
                    label = { Text("名称") }, modifier = Modifier.fillMaxWidth(),
                    enabled = isAdd,
                    isError = nameError != null,
                    supportingText = if (nameError != null) { { Text(nameError, color = MaterialTheme.colorScheme.error) } } else null,
                )
                Spacer(Modifier.height(8.dp))
                OutlinedTextField(value = baseUrl, onValueChange = { baseUrl = it; testResult = null },
                    label = { Text("Base URL") }, modifier = Modifier.fillMaxWidth(),
                    placeholder = { Text("https://api.example.com") })
                Spacer(Modifier.height(8.dp))
                OutlinedTextField(value = apiKey, onValueChange = { apiKey = it; testResult = null },
                    label = { Text("API Key") }, modifier = Modifier.fillMaxWidth(),
                    visualTransformation = if (showApiKey) VisualTransformation.None else PasswordVisualTransformation(),
                    trailingIcon = {
                        TextButton(onClick = { showApiKey = !showApiKey }) {
                            Text(if (showApiKey) "隐藏" else "显示", fontSize = 12.sp)
                        }
                    })
                Spacer(Modifier.height(8.dp))
                OutlinedTextField(value = model, onValueChange = { model = it; testResult = null },
                    label = { Text("Model") }, modifier = Modifier.fillMaxWidth(),
                    placeholder = { Text("gpt-4o") })
                Spacer(Modifier.height(8.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The request runs on the IO dispatcher, and the result is written back on the
                    // scope's dispatcher. While testing is true the button is disabled, so only
                    // one test runs at a time.
                    Button(
                        onClick = {
                            testing = true; testResult = null
                            val tested = Triple(baseUrl, apiKey, model)
                            scope.launch {
                                // Takes the values as they were when the button was pressed; an
                                // edit during the test clears testResult, and the result that
                                // arrives later is kept only if the inputs still match.
                                val r = withContext(Dispatchers.IO) {
                                    AdminConfigManager.testCustomEngineConnection(tested.first, tested.second, tested.third)
                                }
                                if (tested == Triple(baseUrl, apiKey, model)) testResult = r
                                testing = false
                            }
                        },
                        enabled = hasRequired && !testing,
                    ) { Text(if (testing) "测试中..." else "🔍 测试连接") }
                    Spacer(Modifier.width(8.dp))
                    // Shows the outcome message with a success or failure mark; nothing is shown
                    // before a test or after an edit clears the result.
                    testResult?.let {
                        Text(
                            if (it.success) "✅ ${it.message}" else "❌ ${it.message}",
                            color = if (it.success) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error,
                            fontSize = 12.sp
                        )
                    }
                }
            }
        },
        confirmButton = {
            TextButton(
                onClick = {
                    saving = true
                    AdminConfigManager.saveCustomEngine(category, name, baseUrl, apiKey, model)
                    onSaved()
                },
                enabled = canSave && !saving,
            ) { Text("保存") }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("取消") } }
    )
}
