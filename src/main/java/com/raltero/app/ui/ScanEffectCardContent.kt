/*
 * Renders the card that previews the contrast-enhanced scan and offers two actions: run the
 * enhancement again, or save/share the result. The class holds the screen's shared Compose states
 * and is called as a composable. The preview reads enhancedBitmap directly, so any new value there
 * redraws it. The enhance button hands every state to launchDocumentEnhance. The save button
 * captures the current bitmap and passes it to saveEnhancedScan on the IO dispatcher.
 */
package com.raltero.app.ui

import android.content.Context
import android.graphics.Bitmap
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltero.app.util.DocumentScanUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 扫描效果卡片内容：增强图预览与操作按钮
 */
internal class ScanEffectCardContent(
    private val enhancedBitmap: MutableState<Bitmap?>,
    private val scope: CoroutineScope,
    private val imageBitmap: MutableState<Bitmap?>,
    private val context: Context,
    private val isEnhancing: MutableState<Boolean>,
    private val isImageCorrected: MutableState<Boolean>,
    private val scanMode: MutableState<DocumentScanUtils.ScanEnhanceMode>
) {
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        Column(modifier = Modifier.padding(8.dp)) {
            Text(
                text = "扫描文档效果（增强对比度）",
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleSmall
            )

            // Composing this card while enhancedBitmap is null throws a NullPointerException, so
            // callers must show it only after an enhanced image exists.
            val bmp = enhancedBitmap.value!!
            // Fit keeps the whole page in view: a tall bitmap is scaled down until its height fits
            // the 240dp cap.
            Image(
                bitmap = bmp.asImageBitmap(),
                contentDescription = "扫描效果",
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = 240.dp)
                    .clip(RoundedCornerShape(10.dp)),
                contentScale = ContentScale.Fit
            )

            // 操作按钮
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                // The source image, busy flag, corrected flag and chosen mode go in together with
                // the output state, so the helper works from the current settings.
                Button(
                    onClick = {
                        launchDocumentEnhance(imageBitmap, isEnhancing, isImageCorrected, scanMode, scope, context, enhancedBitmap)
                    }
                ) {
                    Text("增强对比")
                }

                Button(
                    onClick = {
                        val currentBmp = enhancedBitmap.value
                        if (currentBmp == null) {
                            Toast.makeText(context, "请先点击「扫描文档」生成增强图", Toast.LENGTH_SHORT).show()
                        } else {
                            scope.launch(Dispatchers.IO) {
                                saveEnhancedScan(
                                    context,
                                    currentBmp
                                )
                            }
                        }
                    }
                ) {
                    Text("保存/分享")
                }
            }
        }
    }
}
