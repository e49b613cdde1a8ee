/*
 * Assembles the setup form shown before practice as a lazy list: mode choice, scene choice, visit
 * purpose, a research block and the start button. It only reads PracticeUiState and forwards
 * callbacks, so every change goes through the caller and comes back as new state. The mode string
 * drives two things: which ModeCard looks selected, and whether the customer-research or the
 * product-research block is shown.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.RecordVoiceOver
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.viewmodel.PracticeUiState

@Composable
internal fun PracticeSetupContent(
    uiState: PracticeUiState,
    onSelectMode: (String) -> Unit,
    onSelectScene: (String, String) -> Unit,
    onCompanyInfoChange: (String) -> Unit,
    onIndustryChange: (String) -> Unit,
    onContactRoleChange: (String) -> Unit,
    onKnownInfoChange: (String) -> Unit,
    onProfileChange: (String) -> Unit,
    onResearch: () -> Unit,
    onClearResearch: () -> Unit,
    onReviseResearch: (String) -> Unit,
    onResearchProduct: () -> Unit,
    onClearProductResearch: () -> Unit,
    onReviseProductResearch: (String) -> Unit,
    onVisitPurposeChange: (String) -> Unit,
    onStart: () -> Unit,
) {
    // Each section is a single item, composed lazily as it scrolls into view; a whole block such
    // as ResearchSection lives inside one item.
    LazyColumn {
        item {
            Text(
                text = "选择练习模式",
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
            )
            Spacer(Modifier.height(8.dp))
            // Both cards take weight(1f), so they split the row's width evenly after the 10 dp
            // gap.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Selection is a plain string comparison, so a mode other than "ai_customer" or
                // "ai_manager" leaves both cards unselected.
                ModeCard(
                    modifier = Modifier.weight(1f),
                    title = "AI扮演被拜访者",
                    description = "你扮演拜访人\n对AI被拜访者进行拜访",
                    icon = Icons.Filled.Person,
                    selected = uiState.mode == "ai_customer",
                    accentColor = Color(0xFF1E88E5),
                    onClick = { onSelectMode("ai_customer") },
                )
                ModeCard(
                    modifier = Modifier.weight(1f),
                    title = "AI扮演拜访人",
                    description = "你扮演被拜访者\n听AI拜访人如何拜访",
                    icon = Icons.Filled.RecordVoiceOver,
                    selected = uiState.mode == "ai_manager",
                    accentColor = Color(0xFF4CAF50),
                    onClick = { onSelectMode("ai_manager") },
                )
            }
        }
        item {
            Text(
                text = "选择拜访场景",
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
            )
            Spacer(Modifier.height(8.dp))
            // SceneGrid receives the current sceneId and reports a pick through onSelectScene,
            // which takes two strings.
            SceneGrid(uiState.sceneId, onSelectScene)
        }
        item {
            // VisitPurposeSection receives the mode so it can switch its wording for "ai_manager".
            VisitPurposeSection(uiState.visitPurpose, uiState.mode, onVisitPurposeChange)
        }
        item {
            // Only "ai_customer" shows ResearchSection; any other mode, including an unexpected
            // string, falls to the product block, even though the cards above would then show
            // nothing selected.
            if (uiState.mode == "ai_customer") {
                ResearchSection(
                    uiState,
                    onCompanyInfoChange,
                    onIndustryChange,
                    onContactRoleChange,
                    onKnownInfoChange,
                    onProfileChange,
                    onResearch,
                    onClearResearch,
                    onReviseResearch,
                )
            } else {
                // ProductResearchSection takes the state and the three product callbacks; the
                // customer-research callbacks are not used in this branch.
                ProductResearchSection(uiState, onResearchProduct, onClearProductResearch, onReviseProductResearch)
            }
        }
        item {
            val primary = MaterialTheme.colorScheme.primary
            // The only start condition checked here is a non-empty sceneId; company, purpose and
            // research may all be blank. Example: with sceneId "", the button is disabled and the
            // red hint below appears; choosing any scene enables it.
            Button(
                onClick = onStart,
                modifier = Modifier.fillMaxWidth().height(52.dp),
                enabled = uiState.sceneId.isNotEmpty(),
                shape = RoundedCornerShape(14.dp),
                colors = ButtonDefaults.buttonColors(containerColor = primary, disabledContainerColor = primary.copy(alpha = 0.3f)),
            ) {
                Icon(Icons.Filled.Phone, contentDescription = null, modifier = Modifier.size(18.dp))
                Spacer(Modifier.width(6.dp))
                Text("开始", fontSize = 15.sp, fontWeight = FontWeight.Bold)
            }
            // 未选场景时在按钮下方提示
            if (uiState.sceneId.isEmpty()) {
                Spacer(Modifier.height(6.dp))
                Text(
                    text = "请先选择一个拜访场景",
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.error,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
