/*
 * Shows the document section's start page: a scrollable column with an intro line and two entry
 * cards, one for scanning and one for document analysis. The screen holds no state and only
 * forwards taps and back presses to the caller's callbacks, so all navigation is decided outside
 * it. DocHubCard gives both entries the same layout and tints each one with its own accent colour.
 */
package com.raltero.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.DocumentScanner
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Document hub: the two document entries, scanning (document-scan) and document analysis
 * (document-analysis), with the texts of the hub's cards.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DocumentHubScreen(
    onBack: () -> Unit,
    onNavigateToDocumentScan: () -> Unit,
    onNavigateToDocumentAnalysis: () -> Unit,
) {
    // In the Column below, the Scaffold padding is applied before verticalScroll, so the bar
    // insets stay fixed while the inner padding scrolls with the content.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("文档") },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回") }
                },
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp, vertical = 8.dp),
        ) {
            // Uses the muted onSurfaceVariant colour so the intro reads as secondary to the card
            // titles.
            Text(
                "把纸质资料数字化、把分享文档变成可检索的知识",
                modifier = Modifier.padding(bottom = 16.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
            // The tertiary colour marks the scan entry, keeping it apart from the analysis entry's
            // primary colour.
            DocHubCard(Icons.Filled.DocumentScanner, "扫描文档 / 文图矫正", "拍照自动裁剪、矫正正视、OCR 识别文字，保存到相册并提炼入知识库",
                MaterialTheme.colorScheme.tertiary, onNavigateToDocumentScan)
            Spacer(Modifier.height(8.dp))
            // Tapping this card only calls onNavigateToDocumentAnalysis; the caller decides where
            // it leads.
            DocHubCard(Icons.Filled.Description, "文档分析学习", "加载 PDF / Word / PPT / Excel / 文本，AI 提炼结构化学习概要，一键沉淀知识库，可提问、可建议",
                MaterialTheme.colorScheme.primary, onNavigateToDocumentAnalysis)
        }
    }
}

/** One hub entry: the icon in a tinted box, the title and the description; a tap opens it. */
@Composable
private fun DocHubCard(icon: ImageVector, title: String, subtitle: String, accent: Color, onClick: () -> Unit) {
    // The whole card is the tap target, not just its icon or text.
    Card(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // The icon box uses the accent at 15% alpha, so the icon, drawn in the full accent
            // colour, stands out against its own tint.
            Box(
                modifier = Modifier.size(44.dp).background(accent.copy(alpha = 0.15f), RoundedCornerShape(12.dp)),
                contentAlignment = Alignment.Center,
            ) { Icon(icon, contentDescription = null, tint = accent) }
            Spacer(Modifier.width(12.dp))
            Column {
                // The title sits above the subtitle, in a column that takes the width left after
                // the icon and spacer.
                Text(title, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
                Text(subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
