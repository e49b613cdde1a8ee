/*
 * Lays out the product research block in a padded column: a research button, a hint when the visit
 * purpose is empty, an error banner and the result card. Every part is driven by PracticeUiState
 * and the given callbacks, and nothing is remembered here. The error banner and the result card
 * are checked separately, so both show at once if the state holds both.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.viewmodel.PracticeUiState

/**
 * 产品研究模块容器 — 研究按钮 + 错误显示 + 结果区域。
 */
@Composable
fun ColumnScope.ProductResearchCardContent(
    onResearchProduct: () -> Unit,
    uiState: PracticeUiState,
    onClearProductResearch: () -> Unit,
    onReviseProductResearch: (String) -> Unit
) { Column(modifier = Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {

    // Enabled only when a visit purpose is entered and no research is loading. A blank purpose or
    // productResearchLoading set to true each disables it. The label comes from
    // ProductResearchContent.
    Button(
        onClick = onResearchProduct,
        modifier = Modifier.fillMaxWidth(),
        enabled = uiState.visitPurpose.isNotBlank() && !uiState.productResearchLoading,
        shape = RoundedCornerShape(10.dp),
        colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF00695C),
            disabledContainerColor = Color(0xFF00695C).copy(alpha = 0.3f))
    ) { ProductResearchContent(uiState) }

    // Explains why the button is off; it shows under the same blank-purpose condition that
    // disables the button.
    if(uiState.visitPurpose.isBlank())Text("请先填写上方「拜访目的」",fontSize=11.sp,color=MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f))

    // The red banner appears only while productResearchError is non-null; clearing it in state
    // removes the banner.
    uiState.productResearchError?.let { err -> Surface(modifier=Modifier.fillMaxWidth(),shape=RoundedCornerShape(8.dp),color=Color(0xFFFFEBEE)) { Row(modifier=Modifier.padding(8.dp),verticalAlignment=Alignment.CenterVertically) {
        Icon(Icons.Filled.Error, null, modifier=Modifier.size(14.dp), tint=Color(0xFFE53935))
        Spacer(Modifier.width(6.dp))
        Text(err,color=Color(0xFFE53935),fontSize=11.sp)}}}

    // ③ 研究结果显示
    uiState.productResearchResult?.let { result ->
        Spacer(Modifier.height(4.dp)); ResearchResultCard(result, onClearProductResearch, onReviseProductResearch)
    }
}
}
