/*
 * Renders the card for a quick-upload result: a title row with a knowledge-base status chip, an
 * optional summary, the recognized text either cut to 200 characters or expanded in a
 * height-capped scroll box, and rows of actions. The retake button writes straight into state
 * owned by the caller and the ViewModel (page mode, bitmap, ui state). Upload, translation and
 * read-aloud go through ViewModel calls. Their progress comes back as collected flows that switch
 * the button content and the translation area below. A separate function clears the shown bitmap
 * and returns the ViewModel to idle.
 */
package com.raltero.app.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.CircularProgressIndicator
import androidx.core.content.ContextCompat
import android.graphics.Bitmap
import android.net.Uri
import com.raltero.app.viewmodel.DocumentScanViewModel
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Description
import com.raltero.app.viewmodel.DocumentScanUiState
import com.raltero.app.viewmodel.DocumentScanUiState.QuickUploadSuccess
import com.raltero.app.viewmodel.DocumentScanTranslationState.Success as TranslatedSuccess
import com.raltero.app.viewmodel.DocumentScanTranslationState.Loading as Translating
import com.raltero.app.viewmodel.DocumentScanTranslationState.Error as ErrorEvent2
import com.raltero.app.viewmodel.DocumentScanUiState.Idle as IdleState

/**
 * 文图矫正结果卡片内容
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun androidx.compose.foundation.layout.ColumnScope.DocumentScanResultContent(
    vm: DocumentScanViewModel,
    imageUri: androidx.compose.runtime.MutableState<Uri?>,
    imageBitmap: androidx.compose.runtime.MutableState<Bitmap?>,
    state: DocumentScanUiState,
    context: Context,
    cameraPermissionLauncher: androidx.activity.compose.ManagedActivityResultLauncher<String, Boolean>,
    cameraLauncher: androidx.activity.compose.ManagedActivityResultLauncher<Uri, Boolean>,
    multiPageMode: androidx.compose.runtime.MutableState<Boolean>
) {
    // Unchecked cast: callers must pass a QuickUploadSuccess, or this throws ClassCastException.
    // After it, state is smart-cast, so summary, plainText and uploadedToKb are readable below.
    state as QuickUploadSuccess

    Column(
        modifier = Modifier.padding(16.dp)
    ) {

        // 标题行
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // contentDescription is null, so accessibility services treat the icon as decorative
            // next to the title text.
            Icon(
                Icons.Filled.Description,
                contentDescription = null,
                Modifier.size(24.dp),
                tint = MaterialTheme.colorScheme.tertiary
            )
            Spacer(Modifier.width(8.dp))
            Text(
                "文图矫正完成",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )

            // The weighted spacer pushes the status chip to the row's end.
            Spacer(Modifier.weight(1f))

            // 仅展示知识库录入状态，点击无动作
            if (state.uploadedToKb) {
                // onClick is empty because the chip only shows status.
                AssistChip(
                    onClick = {},
                    label = { Text("已录入知识库") }
                )
            } else {
                AssistChip(
                    onClick = {},
                    label = { Text("未录入知识库") }
                )
            }
        }

        Spacer(Modifier.height(12.dp))

        // A summary that is empty or whitespace-only hides the whole summary section, heading
        // included.
        if (state.summary.isNotBlank()) {
            Text(
                "内容摘要",
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleSmall
            )
            Spacer(Modifier.height(4.dp))
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(8.dp),
                color = MaterialTheme.colorScheme.tertiaryContainer.copy(alpha = 0.2f)
            ) {
                Text(state.summary, Modifier.padding(12.dp))
            }
            Spacer(Modifier.height(12.dp))
        }

        // 完整内容
        var expandedText by remember { mutableStateOf(false) }
        // expandedText is remembered at this call site, so it starts collapsed again whenever the
        // card leaves composition and comes back, for example after the ui state changes away from
        // this result and returns.
        Text(
            "完整内容",
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleSmall
        )
        Spacer(Modifier.height(4.dp))
        if (expandedText) {
            // Height is capped at 300dp and the inner text scrolls, so a long result cannot push
            // the buttons below off screen.
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = 300.dp)
                    .verticalScroll(rememberScrollState()),
                shape = RoundedCornerShape(8.dp),
                color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.3f)
            ) {
                Text(state.plainText, Modifier.padding(12.dp))
            }
        } else {
            // Collapsed, only the first 200 characters show, and the ellipsis is added only when
            // something was cut. A 450-character text shows 200 characters plus "...", while a
            // 150-character text shows whole with nothing added. The count is in UTF-16 units, as
            // String.take counts them.
            Text(
                text = state.plainText.take(200) + if (state.plainText.length > 200) "..." else "",
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                style = MaterialTheme.typography.bodySmall
            )
        }
        // The toggle is shown even when the text is short enough to fit in the collapsed preview.
        TextButton(onClick = { expandedText = !expandedText }) { Text(if (expandedText) "收起" else "展开完整内容") }

        Spacer(Modifier.height(8.dp))

        // 重新拍摄 / 录入知识库 / 分享
        val isUploading by vm.isUploading.collectAsState()
        // isUploading is collected from the ViewModel, so this row recomposes when an upload
        // starts or ends and the middle button switches between label and spinner.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // The local page mode, the bitmap and the ViewModel state are all reset before the
            // camera or permission request starts, so this card is left in the idle state either
            // way.
            OutlinedButton(
                onClick = {
                    multiPageMode.value = false
                    imageBitmap.value = null
                    vm._uiState.value = IdleState
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
                        PackageManager.PERMISSION_GRANTED
                    ) {
                        // The launch needs a target Uri. If imageUri is null, the reset above
                        // still takes effect and no camera opens.
                        imageUri.value?.let { cameraLauncher.launch(it) }
                    } else {
                        // This only asks for the permission and does not open the camera itself.
                        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                    }
                },
                modifier = Modifier.weight(1f)
            ) { Text("重新拍摄") }
            // The button itself stays enabled, so the guard in onClick is what ignores taps while
            // an upload is already running.
            OutlinedButton(
                onClick = { if (!isUploading) vm.uploadToKnowledgeBase(state.plainText) },
                modifier = Modifier.weight(1f)
            ) {
                if (isUploading) {
                    CircularProgressIndicator(Modifier.size(16.dp), strokeWidth = 2.dp)
                } else {
                    Text("录入知识库")
                }
            }
            // Sends the full plainText, not the collapsed preview, through a system chooser with a
            // null title; nothing here goes through the ViewModel.
            Button(
                onClick = {
                    val intent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, state.plainText)
                    }
                    context.startActivity(Intent.createChooser(intent, null))
                },
                modifier = Modifier.weight(1f)
            ) { Text("分享") }
        }

        // 翻译按钮，翻译进行中时禁用
        val translationState by vm.translation.collectAsState()
        // translationState drives both the enabled flags in this row and the result area under it,
        // so a finished or failed translation re-enables both buttons at once.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // Both translate buttons are disabled while any translation is running, so only one
            // request is in flight from this card.
            OutlinedButton(
                onClick = { vm.translateText(state.plainText, "en") },
                modifier = Modifier.weight(1f),
                enabled = translationState !is Translating
            ) { Text("译成英文") }
            // The same full text is sent with the target code "zh"; the codes go to translateText
            // exactly as written.
            OutlinedButton(
                onClick = { vm.translateText(state.plainText, "zh") },
                modifier = Modifier.weight(1f),
                enabled = translationState !is Translating
            ) { Text("译成中文") }
            // The State object itself, not its current value, is handed to the action and to the
            // button content.
            val isReading = vm.isReading.collectAsState()
            OutlinedButton(onClick = ReadOrStopAction(vm, state, isReading), modifier = Modifier.weight(1f)) {
                // ReadButtonContent returns a function that is invoked here with the button's
                // RowScope as its receiver.
                ReadButtonContent(isReading)(this)
            }
        }

        // Translation Data
        when (val current = translationState) {
            is Translating -> {
                // Only the three listed translation states draw anything; every other state falls
                // into the empty else branch and leaves this area blank.
                Row(
                    Modifier.fillMaxWidth().padding(top = 4.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    CircularProgressIndicator(Modifier.size(16.dp), strokeWidth = 2.dp)
                    Text(
                        "正在翻译…",
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
            is TranslatedSuccess -> {
                // current is the smart-cast snapshot of translationState taken by the when, so
                // result is read without another cast.
                Surface(
                    modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
                    shape = RoundedCornerShape(8.dp),
                    color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.3f)
                ) {
                    Text(current.result, Modifier.padding(12.dp))
                }
                // Both the result and the error are dismissed through clearTranslation.
                TextButton(onClick = { vm.clearTranslation() }) { Text("收起译文") }
            }
            is ErrorEvent2 -> {
                Text(
                    current.message,
                    Modifier.padding(top = 4.dp),
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall
                )
                // The error text and this button stay until clearTranslation is called or a new
                // translation replaces the state.
                TextButton(onClick = { vm.clearTranslation() }) { Text("关闭") }
            }
            else -> {}
        }

        // The full text is passed as a lambda, so it is read only when FeatureActionBar calls it.
        // The preview is limited to 80 characters: a 300-character text gives the first 80, and a
        // 50-character text gives all 50.
        FeatureActionBar(
            "文图矫正",
            { state.plainText },
            preview = state.plainText.take(80)
        )
    }
}

/** 清除当前图片并将界面状态重置为初始状态 */
internal fun DocumentScanClearAction(vm: DocumentScanViewModel, paneState: MutableState<Bitmap?>) {
    // Only the bitmap is cleared. The image Uri held by the caller is left as it is.
    paneState.value = null
    // Writes the ViewModel's mutable state directly, as the retake button above also does, rather
    // than calling a ViewModel method.
    vm._uiState.value = IdleState
}
