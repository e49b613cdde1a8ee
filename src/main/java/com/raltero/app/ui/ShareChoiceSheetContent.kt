/*
 * Draws the sheet that lets the user choose how to handle one shared audio uri: a heading, then
 * two clickable cards. On click, each card first clears the app-wide pending share URI, hides the
 * sheet and nulls the local pending URI. It then passes the same uri to the view model. The first
 * card calls handleSharedAudio, and the second calls importAudio(uri, true, true). These are the
 * same three resets that ClearShareStateAction performs, written inline in each click handler.
 */
package com.raltero.app.ui

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltero.app.SharedUiState
import com.raltero.app.viewmodel.AudioImportViewModel

/**
 * As a ColumnScope extension, this can only be called from inside a ColumnScope. The two
 * MutableState arguments belong to the caller and are reset here when a card is picked.
 */
@Composable
fun ColumnScope.ShareChoiceSheetContent(
    viewModel: AudioImportViewModel,
    uri: Uri,
    showShareChoiceSheet: MutableState<Boolean>,
    pendingShareUri: MutableState<Uri?>,
) {
    val ty = MaterialTheme.typography
    val cs = MaterialTheme.colorScheme
    // The inner column centres every child horizontally and pads the content by 24 dp at the sides
    // and 8 dp top and bottom.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = "收到分享的音频",
            style = ty.h,
            fontWeight = FontWeight.Bold,
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = "请选择处理方式",
            style = ty.l,
            color = cs.s,
        )

        Spacer(modifier = Modifier.height(20.dp))

        // The state is cleared before the view model call, so the sheet is already closed and the
        // pending uri gone even if that call throws. shareBusCollector ignores the null written to
        // SharedUiState, so that write does not reopen the sheet.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = {
                    SharedUiState.pendingShareUri.value = null
                    showShareChoiceSheet.value = false
                    pendingShareUri.value = null
                    viewModel.handleSharedAudio(uri)
                }),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(containerColor = cs.c),
        ) {
            Column(modifier = Modifier.padding(20.dp)) {
                Text(
                    text = "调音诊断报告",
                    style = ty.h,
                    fontWeight = FontWeight.Bold,
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = "生成调音报告与AI调音建议，保存所有试奏演奏后的音频",
                    style = ty.l,
                    color = cs.s,
                )
            }
        }

        Spacer(modifier = Modifier.height(12.dp))

        // 降噪
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = {
                    SharedUiState.pendingShareUri.value = null
                    showShareChoiceSheet.value = false
                    pendingShareUri.value = null
                    viewModel.importAudio(uri, true, true)
                }),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(containerColor = ThemeColors.lavender),
        ) {
            Column(modifier = Modifier.padding(20.dp)) {
                Text(
                    text = "降噪",
                    style = ty.h,
                    fontWeight = FontWeight.Bold,
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = "对录音进行降噪处理",
                    style = ty.l,
                    color = cs.s,
                )
            }
        }

        // The 24 dp gap after the second card leaves space at the bottom of the sheet.
        Spacer(modifier = Modifier.height(24.dp))

    }
}
