/*
 * Renders a full-width button in a lazy list item that asks the view model to analyze visits for
 * one organization path. The loading flag and the current analysis are read from State holders
 * during composition, so the button recomposes when either changes. While loading, it is disabled
 * and shows a small spinner with a progress label. Otherwise, it shows an icon and a label that
 * depends on whether an analysis already exists.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltero.app.data.OrgAiAnalysis
import com.raltero.app.viewmodel.OrgViewModel

internal class OrgStatsAnalysisItem(
    private val viewModel: OrgViewModel,
    private val orgPath: String,
    private val loading: State<Boolean>,
    private val aiAnalysis: State<OrgAiAnalysis?>,
) {

    @Composable
    fun invoke(itemScope: LazyItemScope) {
        Button(
            onClick = { viewModel.analyzeVisits(orgPath) },
            modifier = Modifier.fillMaxWidth(),
            enabled = !loading.value,
            shape = RoundedCornerShape(12.dp),
        ) {
            if (loading.value) {
                CircularProgressIndicator(
                    modifier = Modifier.size(18.dp),
                    color = MaterialTheme.colorScheme.onPrimary,
                    strokeWidth = 2.dp,
                )
                Spacer(Modifier.width(8.dp))
                Text("分析中…")
            } else {
                Icon(
                    Icons.Filled.AutoAwesome,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                )
                Spacer(Modifier.width(8.dp))
                // A null analysis means none has run yet, so the label offers a first run;
                // otherwise it offers to run again.
                Text(if (aiAnalysis.value == null) "开始 AI 分析" else "重新分析")
            }
        }
    }
}
