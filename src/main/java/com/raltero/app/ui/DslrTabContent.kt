/*
 * Renders the gear part of the DSLR tab as one stateless composable. The caller owns every form
 * field, flag and dialog switch as MutableState holders, and changes to stored profiles go through
 * the view model. Tapping a saved-profile chip asks the view model to select that profile. Tapping
 * a template chip copies its values into the form. The image button starts the passed-in picker
 * launcher. The save button hands all field and flag holders to SaveGearLambda. Deleting a profile
 * needs two steps: the delete button raises a flag, and the confirm button in the dialog does the
 * delete.
 */
package com.raltero.app.ui

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.camera.GearProfile
import com.raltero.app.viewmodel.PhotoCoachViewModel

// Gear section of the DSLR tab: saved gear profiles, templates and the gear form.
@Composable
internal fun DslrTabContent(
    gears: List<GearProfile>, currentGear: GearProfile?,
    gearRecognizing: Boolean, brand: MutableState<String>,
    model: MutableState<String>, lensModel: MutableState<String>,
    vm: PhotoCoachViewModel, showDelConfirm: MutableState<Boolean>,
    focal: MutableState<String>, aperture: MutableState<String>,
    templates: List<GearTemplate>, useDefaultNote: MutableState<Boolean>,
    gearImageLauncher: ManagedActivityResultLauncher<String, Uri?>,
    gearRecogError: MutableState<String?>, saveAsNew: MutableState<Boolean>,
    emptyFormNote: MutableState<Boolean>,
) {
    // With no saved profiles, only a hint is shown, and the chip row, details, delete button and
    // dialog are all skipped. The template row and the form below render in both cases.
    if (gears.isEmpty()) {
        Text(
            "还没有器材档案。录入后，下次直接选用，不用再拍三张。",
            fontSize = 12.sp,
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
        )
    } else {
        // horizontalScroll lets a long chip row run past the screen width instead of wrapping.
        Row(modifier = Modifier.horizontalScroll(rememberScrollState())) {
            gears.forEach { gear ->
                val isSelected = currentGear?.id == gear.id
                // The click only calls vm.selectGear. The highlight changes when the caller
                // recomposes with a new currentGear, and no form field is written here.
                AssistChip(
                    onClick = { vm.selectGear(gear.id) },
                    label = { Text(gear.bodyDisplayName()) },
                    modifier = Modifier.padding(end = 8.dp),
                    colors = AssistChipDefaults.assistChipColors(
                        containerColor = if (isSelected) {
                            MaterialTheme.colorScheme.primary.copy(alpha = 0.15f)
                        } else {
                            MaterialTheme.colorScheme.surface
                        },
                    ),
                )
            }
        }
        // The body model, tip and delete button appear only while some profile is current.
        if (currentGear != null) {
            Spacer(modifier = Modifier.height(6.dp))
            Text(currentGear.bodyModel, fontSize = 12.sp)
            val tip = currentGear.dialTip
            // An empty or whitespace-only tip hides the tip line.
            if (tip.isNotBlank()) {
                Text(
                    "操作提示：$tip",
                    fontSize = 11.sp,
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                )
            }
            // The button only sets the flag. The dialog below appears on the next recomposition
            // that reads it.
            TextButton(onClick = { showDelConfirm.value = true }, content = PhotoCoachScreenLambda13.content)
        }
        // Both conditions are needed because the dialog's text and its delete action dereference
        // currentGear.
        if (showDelConfirm.value && currentGear != null) {
            // Confirming deletes by id, closes the dialog and clears brand, model, lens, focal and
            // aperture, so the form no longer holds the deleted profile's values. saveAsNew and
            // the note flags are left as they are.
            AlertDialog(
                onDismissRequest = { showDelConfirm.value = false },
                confirmButton = {
                    TextButton(onClick = {
                        vm.deleteGear(currentGear.id); showDelConfirm.value = false
                        brand.value = ""; model.value = ""; lensModel.value = ""
                        focal.value = ""; aperture.value = ""
                    }) { Text("删除") }
                },
                dismissButton = {
                    TextButton(onClick = { showDelConfirm.value = false }) { Text("取消") }
                },
                title = { Text("删除器材") },
                text = { Text("确定删除「${currentGear.bodyDisplayName()}」吗？") },
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
    }
    Text(
        "常用器材模板（点击填充）", fontSize = 11.sp,
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
    )
    Row(modifier = Modifier.horizontalScroll(rememberScrollState())) {
        // Each template fills all five fields, and the lens field receives tpl.label. Clearing
        // useDefaultNote hides the default-values note because the template supplies focal and
        // aperture.
        templates.forEach { tpl ->
            AssistChip(
                onClick = {
                    brand.value = tpl.brand; model.value = tpl.model
                    lensModel.value = tpl.label; focal.value = tpl.focal
                    aperture.value = tpl.aperture; useDefaultNote.value = false
                },
                label = { Text(tpl.label) },
                modifier = Modifier.padding(top = 2.dp, end = 6.dp),
            )
        }
    }
    Spacer(modifier = Modifier.height(8.dp))
    OutlinedButton(onClick = { gearImageLauncher.launch("image/*") }, modifier = Modifier.fillMaxWidth(), enabled = !gearRecognizing) {
        if (gearRecognizing) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
                Spacer(modifier = Modifier.width(8.dp)); Text("正在识别机身...", fontSize = 13.sp)
            }
        } else Text("用相册图片识别机身型号", fontSize = 13.sp)
    }
    // The value is read once into a local so Kotlin can smart-cast it to a non-null String for
    // Text.
    val recogError = gearRecogError.value
    if (recogError != null) {
        Spacer(modifier = Modifier.height(4.dp))
        Text(recogError, fontSize = 11.sp, color = MaterialTheme.colorScheme.error)
    }
    Spacer(modifier = Modifier.height(8.dp))
    OutlinedTextField(
        value = brand.value, onValueChange = { brand.value = it },
        modifier = Modifier.fillMaxWidth(),
        label = { Text("品牌（如 PENTAX）") }, singleLine = true,
    )
    Spacer(modifier = Modifier.height(6.dp))
    OutlinedTextField(
        value = model.value, onValueChange = { model.value = it },
        modifier = Modifier.fillMaxWidth(),
        label = { Text("机身型号（如 K-1 Mark II）") }, singleLine = true,
    )
    Spacer(modifier = Modifier.height(6.dp))
    OutlinedTextField(
        value = lensModel.value, onValueChange = { lensModel.value = it },
        modifier = Modifier.fillMaxWidth(),
        label = { Text("镜头型号（如 HD Pentax-D FA 28-105）") }, singleLine = true,
    )
    Spacer(modifier = Modifier.height(6.dp))
    // weight(1f) on both fields splits the row width equally between focal and aperture.
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedTextField(
            value = focal.value, onValueChange = { focal.value = it },
            label = { Text("焦段 mm") }, modifier = Modifier.weight(1f), singleLine = true,
        )
        OutlinedTextField(
            value = aperture.value, onValueChange = { aperture.value = it },
            label = { Text("最大光圈（如 5.6）") }, modifier = Modifier.weight(1f), singleLine = true,
        )
    }
    // This composable never sets useDefaultNote to true; it only clears it on template tap. The
    // note reports the defaults that were used when focal or aperture was blank.
    if (useDefaultNote.value) {
        Spacer(modifier = Modifier.height(4.dp))
        Text("焦段/光圈未填写，已按默认 35mm / f1.8 计算参数，建议补全以获得准确建议", fontSize = 11.sp, color = MaterialTheme.colorScheme.tertiary)
    }
    // The switch appears only with a selected profile. When off, its label names that profile in
    // the error color to warn that saving will overwrite it.
    if (currentGear != null) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Switch(checked = saveAsNew.value,
                onCheckedChange = { saveAsNew.value = it })
            Spacer(modifier = Modifier.width(8.dp))
            Text(if (saveAsNew.value) "保存为新器材（不影响现有档案）"
                else "覆盖当前「${currentGear.bodyDisplayName()}」",
                fontSize = 11.sp,
                color = if (saveAsNew.value) {
                    MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
                } else {
                    MaterialTheme.colorScheme.error
                },
            )
        }
    }
    Spacer(modifier = Modifier.height(8.dp))
    // SaveGearLambda receives the state holders rather than their current strings, so it can read
    // the field values when the button is clicked and set emptyFormNote and useDefaultNote.
    Button(
        // The save handler parses the focal range and aperture and saves a new or edited profile.
        onClick = SaveGearLambda(currentGear, vm, brand, model, lensModel, focal, aperture, emptyFormNote, useDefaultNote, saveAsNew),
        modifier = Modifier.fillMaxWidth(),
    ) { Text("保存器材") }
    // emptyFormNote is only read in this composable, and its error note shows directly under the
    // save button.
    if (emptyFormNote.value) {
        Spacer(modifier = Modifier.height(4.dp))
        Text("表单为空：请填写器材信息、点击模板填充，或直接点选上方已有器材档案", fontSize = 11.sp, color = MaterialTheme.colorScheme.error)
    }
    // A fixed footer under the form, dimmed to half opacity, states that profiles are stored only
    // on this device.
    Text("器材档案仅保存在本机（卸载或换机会丢失，暂不同步到云端）",
        modifier = Modifier.padding(top = 4.dp),
        fontSize = 11.sp,
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
    )
}
