/*
 * Compose form controls for editing engine parameters, plus conversion of AsrEngineConfig to and
 * from a string-keyed map. Every control is stateless about its value: it shows the value it is
 * given and reports a new one through its callback, so the caller must keep the state and
 * recompose with the new value. The AdminConfig* functions only forward to the matching Param*
 * control. The EngineParams map writer and applyTo use the same key names, and applyTo falls back
 * to AsrEngineConfig.defaultConfig() for any key that is absent or has the wrong type.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltero.app.cloud.CloudService
import com.raltero.app.data.AsrEngineConfig
import com.raltero.app.engine.backend.BackendFactory

/**
 * 带标签和可选提示的参数复选框
 */
@Composable
internal fun ParamCheckbox(label: String, checked: Boolean, hint: String = "", onCheckedChange: (Boolean) -> Unit
) {
    // Stacks the checkbox row and the optional hint, both aligned to the start.
    Column(modifier=Modifier.fillMaxWidth(), verticalArrangement=Arrangement.Top,
        horizontalAlignment=Alignment.Start) {
        // The checkbox reports its new state straight to the caller, and the label is not
        // clickable, so only the box toggles.
        Row(horizontalArrangement=Arrangement.Start, verticalAlignment = Alignment.CenterVertically
        ) { Checkbox(checked = checked, onCheckedChange = onCheckedChange)
            Text(label, fontWeight= FontWeight.Normal, style=MaterialTheme.typography.bodySmall)
        }
        // A blank or whitespace-only hint adds nothing, so no empty line takes space.
        if (hint.isNotBlank()) {
            // The 48dp start padding places the hint under the label rather than under the
            // checkbox.
            Text(hint, modifier=Modifier.padding(start = 48.dp), color=MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha=0.6f), style = MaterialTheme.typography.labelSmall
            )
        }
    }
}


/**
 * Shows the selected string on a button that opens a menu of options; the selected string is
 * displayed even if it is not among the options.
 */
@Composable
internal fun ParamDropdown(label: String, selected: String, options: List<String>, hint: String = "", onSelect: (String) -> Unit
) {
    // The open/closed state is the only state this control keeps itself, and it is remembered per
    // call site.
    var expanded by remember { mutableStateOf(false) }
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        Text(label, fontWeight= FontWeight.Normal, style=MaterialTheme.typography.bodySmall)
        // The Box anchors the DropdownMenu to the button so the menu opens over it.
        Box(contentAlignment = Alignment.TopStart) {
            // Tapping the button toggles the menu, so a second tap closes it again.
            TextButton(onClick = { expanded = !expanded }, modifier = Modifier.fillMaxWidth()){
                Text(selected); Icon(Icons.Default.ArrowDropDown, null) }
            DropdownMenu(expanded=expanded, onDismissRequest={expanded=false}){
                // onSelect runs before the menu closes; picking the current option still calls
                // onSelect.
                options.forEach{ o-> DropdownMenuItem(text={Text(o)}, onClick={onSelect(o);expanded=false}) }
            }
        }
        // Unlike the checkbox hint, this hint is not indented, because no checkbox precedes the
        // label.
        if (hint.isNotBlank()) {
            Text(
                hint,
                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f),
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}

/**
 * A minus/plus stepper for a Float kept inside range; the caller owns the value.
 */
@Composable
internal fun ParamFloatStepper(label:String,value:Float,step:Float=0.01f,
    range:ClosedFloatingPointRange<Float>,hint:String="",
    onChange:(Float)->Unit) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        Text(label, fontWeight= FontWeight.Normal, style=MaterialTheme.typography.bodySmall)
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically)
        {
            // The result is clamped. For example, 0.02 minus a step of 0.05 in 0f..1f gives -0.03,
            // which is clamped to 0.0. The button is enabled only while the value is strictly
            // above the range start.
            IconButton(onClick={onChange((value-step).coerceIn(range))}, enabled=value>range.start){
                Text("-") }
            // Shows two decimals, so float drift such as 0.30000001 appears as 0.30. The decimal
            // separator follows the default locale.
            Text("%.2f".format(value),modifier=Modifier.width(60.dp),
                color=MaterialTheme.colorScheme.primary,fontWeight=FontWeight.SemiBold,style = MaterialTheme.typography.bodyMedium)
            // For example, 0.99 plus 0.05 with an end of 1f gives 1.04, which is clamped to 1.0.
            // After that the plus button is disabled, because the value is no longer below the
            // end.
            IconButton(onClick={onChange((value+step).coerceIn(range))},enabled=value<range.endInclusive){
                Text("+")
            }
        }
        // The hint is shown only when it is not blank.
        if(hint.isNotBlank())Text(hint,color=MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha=0.6f), style = MaterialTheme.typography.labelSmall)
    }
}

/**
 * The same stepper logic as the Float version, for Int values in an IntRange.
 */
@Composable
internal fun ParamIntStepper(
    label:String,value:Int,step:Int=1,
    range:IntRange,
    hint:String="",
    onChange:(Int)->Unit
) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        Text(label, fontWeight= FontWeight.Normal, style=MaterialTheme.typography.bodySmall)
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically)
        {
            // For example, 3 minus a step of 5 in 0..10 gives -2, which is clamped to 0. The minus
            // button is then disabled.
            IconButton(onClick={onChange((value-step).coerceIn(range))}, enabled=value>range.first){
                Text("-") }
            // The value is shown as a plain integer with no unit.
            Text("$value",modifier=Modifier.width(60.dp),
                color=MaterialTheme.colorScheme.primary,fontWeight=FontWeight.SemiBold,style = MaterialTheme.typography.bodyMedium)
            // For example, 9 plus 5 in 0..10 gives 14, which is clamped to 10.
            IconButton(onClick={onChange((value+step).coerceIn(range))}, enabled=value<range.last){
                Text("+")
            }
        }
        if(hint.isNotBlank())Text(hint, color=MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha=0.6f), style = MaterialTheme.typography.labelSmall)
    }
}

/**
 * The same stepper logic for Long durations. The default step is 1000, and the value is shown in
 * milliseconds.
 */
@Composable
internal fun ParamLongStepper(
    label:String,value:Long,step:Long=1000L,
    range:ClosedRange<Long>,
    hint:String="",
    onChange:(Long)->Unit
) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        Text(label, fontWeight= FontWeight.Normal, style=MaterialTheme.typography.bodySmall)
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically)
        {
            // For example, 500 minus the default step of 1000 in 0..10000 gives -500, which is
            // clamped to 0.
            IconButton(onClick={onChange((value-step).coerceIn(range))}, enabled=value>range.start){
                Text("-") }
            // The field is 80dp wide instead of 60dp, leaving room for the "ms" suffix on larger
            // values.
            Text("${value}ms",modifier=Modifier.width(80.dp),
                color=MaterialTheme.colorScheme.primary,fontWeight=FontWeight.SemiBold,style = MaterialTheme.typography.bodyMedium)
            // Plus is disabled once the value reaches range.endInclusive. A value above the end
            // still enables minus, and pressing it clamps the result back into the range.
            IconButton(onClick={onChange((value+step).coerceIn(range))}, enabled=value<range.endInclusive){
                Text("+")
            }
        }
        if(hint.isNotBlank())Text(hint
            , color=MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha=0.6f), style = MaterialTheme.typography.labelSmall)
    }
}

/**
 * Emits a spacer, a title and a divider straight into the caller's layout with no wrapper, so they
 * stack only inside a Column-like parent.
 */
@Composable
internal fun SectionHeader(title: String) {
    // Separates the header from the controls of the previous section.
    Spacer(Modifier.height(12.dp))
    Text(title, style=MaterialTheme.typography.titleSmall,
        fontWeight= FontWeight.SemiBold, color=MaterialTheme.colorScheme.primary)
    HorizontalDivider()
}

// ════════════════════════════ ConfigContent 的参数控件 ════════════════════════════

@Composable
internal fun AdminConfigSectionTitle(title: String) = SectionHeader(title)

/** options: 取值 to 显示名；菜单显示名称，回调给出取值。 */
@Composable
internal fun AdminConfigSelect(label: String, value: String, options: List<Pair<String, String>>, hint: String = "", onValueChange: (String) -> Unit) =
    ParamDropdown(label, options.firstOrNull { it.first == value }?.second ?: value, options.map { it.second }, hint) { shown ->
        onValueChange(options.first { it.second == shown }.first)
    }

/**
 * Forwards to ParamFloatStepper; step has no default here, so each caller chooses it.
 */
@Composable
internal fun AdminConfigFloat(label: String, value: Float, step: Float, range: ClosedFloatingPointRange<Float>, hint: String = "", onValueChange: (Float) -> Unit) =
    ParamFloatStepper(label, value, step, range, hint, onValueChange)

/**
 * Forwards to ParamIntStepper, with an explicit step.
 */
@Composable
internal fun AdminConfigInt(label: String, value: Int, step: Int, range: IntRange, hint: String = "", onValueChange: (Int) -> Unit) =
    ParamIntStepper(label, value, step, range, hint, onValueChange)

/**
 * Forwards to ParamLongStepper, with an explicit step.
 */
@Composable
internal fun AdminConfigLong(label: String, value: Long, step: Long, range: ClosedRange<Long>, hint: String = "", onValueChange: (Long) -> Unit) =
    ParamLongStepper(label, value, step, range, hint, onValueChange)

/**
 * Forwards to ParamCheckbox; value becomes the checked state.
 */
@Composable
internal fun AdminConfigSwitch(label: String, value: Boolean, hint: String = "", onValueChange: (Boolean) -> Unit) =
    ParamCheckbox(label, value, hint, onValueChange)

// ════════════════════════════ 工具函数 ════════════════════════════

internal fun AsrEngineConfig.toMap() = mapOf(
    "_id" to "default",
    "local" to local.toMap(),
    "xingchen" to xingchen.toMap(),
    "importAudio" to importAudio.toMap(),
    "updatedAt" to System.currentTimeMillis(),
    "updatedBy" to (BackendFactory.backend?.apiClient?.userId ?:
    CloudService.userId)
)

/**
 * Rebuilds a config from a map. Missing or wrongly typed top-level fields get fixed fallbacks:
 * "default" for the id, the current time for updatedAt, and an empty string for updatedBy.
 */
internal fun Map<String, Any?>.toAsrEngineConfig(): AsrEngineConfig {
    // Built once and used as the fallback source for all three lanes.
    val defaults = AsrEngineConfig.defaultConfig()
    // The casts to Map<String, Any?> check only that the value is a Map, because generic types are
    // erased at runtime. Key types are not verified.
    @Suppress("UNCHECKED_CAST")
    return AsrEngineConfig(
        _id = this["_id"] as? String ?: "default",
        updatedAt = (this["updatedAt"] as? Number)?.toLong() ?: System.currentTimeMillis(),
        updatedBy = this["updatedBy"] as? String ?: "",
        local = (this["local"] as? Map<String, Any?> ?: emptyMap()).applyTo(defaults.local),
        xingchen = (this["xingchen"] as? Map<String, Any?> ?: emptyMap()).applyTo(defaults.xingchen),
        importAudio = (this["importAudio"] as? Map<String, Any?> ?: emptyMap()).let { m ->
            if (m.isNotEmpty()) m.applyTo(defaults.importAudio) else defaults.importAudio
        }
    )
}

/**
 * Returns a copy with one lane's parameters replaced by update; the other lanes are kept.
 */
fun AsrEngineConfig.updateEngineParams(lane: Int, update: (AsrEngineConfig.EngineParams) -> AsrEngineConfig.EngineParams): AsrEngineConfig {
    // Lane 0 is local and lane 1 is xingchen. Any other number, including negative values or 5,
    // selects importAudio.
    return when (lane) {
        0 -> this.copy(local = update(local))
        1 -> this.copy(xingchen = update(xingchen))
        else -> this.copy(importAudio = update(importAudio))
    }
}

/**
 * Writes every EngineParams field under its own property name. The keys must match those read in
 * applyTo, or a field will not survive a round trip and will come back as the default.
 */
private fun AsrEngineConfig.EngineParams.toMap() = mapOf(
    "speakerModel" to speakerModel,
    "ahcClusterThreshold" to ahcClusterThreshold,
        "ahcMinClusterSize" to ahcMinClusterSize,
        "voiceprintSimilarityThreshold" to voiceprintSimilarityThreshold,
        "voiceprintMaxSpeakerDiffScore" to voiceprintMaxSpeakerDiffScore,
        "voiceprintCandidateConfirmThreshold" to voiceprintCandidateConfirmThreshold,
        "voiceprintMinEmbeddingsBeforeNewSpeaker" to voiceprintMinEmbeddingsBeforeNewSpeaker,
        "voiceprintLookbackMs" to voiceprintLookbackMs,
        "voiceprintWeakThreshold" to voiceprintWeakThreshold,
        "voiceprintAiOverrideWhenWeak" to voiceprintAiOverrideWhenWeak,
        "roleClassifyBatchThreshold" to roleClassifyBatchThreshold,
        "roleClassifyDelayMs" to roleClassifyDelayMs,
        "roleMaxConsecutiveSameRole" to roleMaxConsecutiveSameRole,
        "roleStanceEvidenceMinLen" to roleStanceEvidenceMinLen,
        "roleStanceEvidenceMaxLen" to roleStanceEvidenceMaxLen,
        "punctuationAggressive" to punctuationAggressive,
        "punctuationVocative" to punctuationVocative,
        "punctuationInternalPause" to punctuationInternalPause,
        "punctuationForceSplit" to punctuationForceSplit,
        "correctionAggressive" to correctionAggressive,
        "correctionDialect" to correctionDialect,
        "itnAggressive" to itnAggressive,
        "voiceprintIsolatedMaxEmb" to voiceprintIsolatedMaxEmb,
        "voiceprintMergeSimThreshold" to voiceprintMergeSimThreshold,

    )
/**
 * Each field is looked up by key and type-checked with as?, falling back to d when the key is
 * absent or mismatched. Numbers of any boxed type are converted, so a stored 3.0 becomes 3 for an
 * Int field, and 3.7 truncates to 3. A string "3" fails the Number check and yields d's value.
 * Booleans must be real Boolean values, so "true" as a string also falls back.
 */
private fun Map<String, Any?>.applyTo(d: AsrEngineConfig.EngineParams): AsrEngineConfig.EngineParams =
    AsrEngineConfig.EngineParams(
        speakerModel = this["speakerModel"] as? String ?: d.speakerModel,
        ahcClusterThreshold = (this["ahcClusterThreshold"] as? Number)?.toFloat() ?: d.ahcClusterThreshold,
        ahcMinClusterSize = (this["ahcMinClusterSize"] as? Number)?.toInt() ?: d.ahcMinClusterSize,
        voiceprintSimilarityThreshold = (this["voiceprintSimilarityThreshold"] as? Number)?.toFloat() ?: d.voiceprintSimilarityThreshold,
        voiceprintMaxSpeakerDiffScore = (this["voiceprintMaxSpeakerDiffScore"] as? Number)?.toFloat() ?: d.voiceprintMaxSpeakerDiffScore,
        voiceprintCandidateConfirmThreshold = (this["voiceprintCandidateConfirmThreshold"] as? Number)?.toFloat() ?: d.voiceprintCandidateConfirmThreshold,
        voiceprintMinEmbeddingsBeforeNewSpeaker = (this["voiceprintMinEmbeddingsBeforeNewSpeaker"] as? Number)?.toInt() ?: d.voiceprintMinEmbeddingsBeforeNewSpeaker,
        voiceprintLookbackMs = (this["voiceprintLookbackMs"] as? Number)?.toLong() ?: d.voiceprintLookbackMs,
        voiceprintWeakThreshold = (this["voiceprintWeakThreshold"] as? Number)?.toInt() ?: d.voiceprintWeakThreshold,
        voiceprintAiOverrideWhenWeak = this["voiceprintAiOverrideWhenWeak"] as? Boolean ?: d.voiceprintAiOverrideWhenWeak,
        roleClassifyBatchThreshold = (this["roleClassifyBatchThreshold"] as? Number)?.toInt() ?: d.roleClassifyBatchThreshold,
        roleClassifyDelayMs = (this["roleClassifyDelayMs"] as? Number)?.toLong() ?: d.roleClassifyDelayMs,
        roleMaxConsecutiveSameRole = (this["roleMaxConsecutiveSameRole"] as? Number)?.toInt() ?: d.roleMaxConsecutiveSameRole,
        roleStanceEvidenceMinLen = (this["roleStanceEvidenceMinLen"] as? Number)?.toInt() ?: d.roleStanceEvidenceMinLen,
        roleStanceEvidenceMaxLen = (this["roleStanceEvidenceMaxLen"] as? Number)?.toInt() ?: d.roleStanceEvidenceMaxLen,
        punctuationAggressive = this["punctuationAggressive"] as? Boolean ?: d.punctuationAggressive,
        punctuationVocative = this["punctuationVocative"] as? Boolean ?: d.punctuationVocative,
        punctuationInternalPause = this["punctuationInternalPause"] as? Boolean ?: d.punctuationInternalPause,
        punctuationForceSplit = this["punctuationForceSplit"] as? Boolean ?: d.punctuationForceSplit,
        correctionAggressive = this["correctionAggressive"] as? Boolean ?: d.correctionAggressive,
        correctionDialect = this["correctionDialect"] as? Boolean ?: d.correctionDialect,
        itnAggressive = this["itnAggressive"] as? Boolean ?: d.itnAggressive,
        voiceprintIsolatedMaxEmb = (this["voiceprintIsolatedMaxEmb"] as? Number)?.toInt() ?: d.voiceprintIsolatedMaxEmb,
        voiceprintMergeSimThreshold = (this["voiceprintMergeSimThreshold"] as? Number)?.toFloat() ?: d.voiceprintMergeSimThreshold,

    )
