/*
 * Renders the customer-research part of the setup form from PracticeUiState and reports every edit
 * or button press through callbacks, holding no state of its own. The research button is enabled
 * once a company or a profile is entered and no request is running; while one runs, a spinner
 * shows both in the button and under the company field. After a result or an error, a card reports
 * the outcome and offers a clear button. The profile text can then be edited in two fields, and
 * both show customerProfile.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.filled.Person
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.ui.components.VoiceInputTextField
import com.raltero.app.viewmodel.PracticeUiState

/** 客户背景调查区：公司/行业/接待角色等输入，以及 AI 调查结果与画像修订。 */
@Composable
internal fun ResearchSection(
    uiState: PracticeUiState,
    onCompanyInfoChange: (String) -> Unit,
    onIndustryChange: (String) -> Unit,
    onContactRoleChange: (String) -> Unit,
    onKnownInfoChange: (String) -> Unit,
    onProfileChange: (String) -> Unit,
    onResearch: () -> Unit,
    onClearResearch: () -> Unit,
    onReviseResearch: (String) -> Unit,
) {
    Text(
        text = "客户背景调查（可选但推荐）",
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = 15.sp,
        fontWeight = FontWeight.Bold,
    )
    Text(
        text = "填公司或人 → 点 🤖AI 调查，让 AI 联网查公司基本信息；" +
                "若你本次想练的产品不在 AI 范围，可手动填产品补充。" +
                "AI 结果可手动修订；录音怕漏信息时改学员开新一轮炼化。",
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        fontSize = 12.sp,
        modifier = Modifier.padding(top = 2.dp, bottom = 8.dp),
    )
    // Right-aligned "AI 调查" button; the loading state shows in the label itself.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.fillMaxWidth(),
    ) {
        Spacer(Modifier.weight(1f))
        // Example: a blank companyInfo with a filled customerProfile still enables the button,
        // while researchLoading = true disables it whatever was typed.
        val canSearch = (uiState.companyInfo.isNotBlank() || uiState.customerProfile.isNotBlank()) && !uiState.researchLoading
        val primary = MaterialTheme.colorScheme.primary
        val onPrimary = MaterialTheme.colorScheme.onPrimary
        // The disabled colours are the enabled ones faded to 0.3 and 0.5 alpha, so the button
        // keeps its hue when off.
        Button(
            onClick = onResearch,
            enabled = canSearch,
            modifier = Modifier.height(32.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = primary,
                contentColor = onPrimary,
                disabledContainerColor = primary.copy(alpha = 0.3f),
                disabledContentColor = onPrimary.copy(alpha = 0.5f),
            ),
            shape = RoundedCornerShape(8.dp),
            contentPadding = androidx.compose.foundation.layout.PaddingValues(horizontal = 10.dp, vertical = 0.dp),
        ) {
            // The label swaps to a spinner and 调查中… while loading; canSearch is false then, so
            // this content is drawn with the faded disabled colours.
            if (uiState.researchLoading) {
                CircularProgressIndicator(modifier = Modifier.height(12.dp), strokeWidth = 2.dp, color = onPrimary)
                Spacer(Modifier.width(4.dp))
                Text("调查中…", fontSize = 11.sp)
            } else {
                Icon(androidx.compose.material.icons.Icons.Filled.Person, null, modifier = Modifier.size(13.dp), tint = onPrimary)
                Spacer(Modifier.width(4.dp))
                Text("AI 调查", fontSize = 12.sp, fontWeight = FontWeight.Bold, color = onPrimary)
            }
        }
    }

    Spacer(Modifier.height(8.dp))
    // The text typed here is what canSearch checks and what the success card repeats.
    VoiceInputTextField(
        text = uiState.companyInfo,
        onTextChange = onCompanyInfoChange,
        label = "公司或人",
        placeholder = "如：示例科技 王五 / 字节跳动 张三 / 比亚迪 李四",
    )

    // This second spinner shows the loading state below the company field, where the result card
    // will appear.
    if (uiState.researchLoading) {
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(top = 8.dp)) {
            CircularProgressIndicator(modifier = Modifier.height(14.dp), strokeWidth = 2.dp)
            Text("  AI 联网调查公司背景中…", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
        }
    }

    // The card appears once research has a result or an error. A missing company name (the view
    // model's only input check) is checked before hasData, so the request for more input wins. The
    // background colour depends on hasData alone.
    if (uiState.researchResult != null || uiState.researchError != null) {
        val hasData = uiState.researchResult != null
        Spacer(Modifier.height(8.dp))
        Surface(
            color = if (hasData) MaterialTheme.colorScheme.surfaceVariant else MaterialTheme.colorScheme.errorContainer,
            shape = RoundedCornerShape(10.dp),
            tonalElevation = 0.dp,
        ) {
            Column(modifier = Modifier.padding(12.dp)) {
                when {
                    // Trace: an error with a blank company field shows 需要更多信息; an error with a
                    // company typed falls to the else branch and shows 没找到该公司信息; any result shows
                    // AI 调查完成, even if an error is also set.
                    !hasData && uiState.companyInfo.isBlank() -> {
                        Text("需要更多信息", color = MaterialTheme.colorScheme.onErrorContainer, fontWeight = FontWeight.Bold)
                        Text(uiState.researchError ?: "请补充人物、公司名称或城市后重试", color = MaterialTheme.colorScheme.onErrorContainer)
                    }
                    hasData -> {
                        Text("AI 调查完成", color = MaterialTheme.colorScheme.onSurface, fontWeight = FontWeight.Bold)
                        // On success the card repeats the typed companyInfo; the content of
                        // researchResult is not read here.
                        Text(uiState.companyInfo, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
                    }
                    else -> {
                        Text("没找到该公司信息", color = MaterialTheme.colorScheme.onErrorContainer, fontWeight = FontWeight.Bold)
                        Text(uiState.researchError ?: "网络异常或公司信息不足", color = MaterialTheme.colorScheme.onErrorContainer)
                    }
                }
                // Clear only calls onClearResearch; the card disappears only once the caller
                // resets both researchResult and researchError.
                TextButton(onClick = onClearResearch) {
                    Text("清除", fontSize = 12.sp)
                }
            }
        }
    }

    // 可编辑 AI 画像修订：AI 调查完成 / 手动填完后可手动修订这份画像。
    if (uiState.researchResult != null || uiState.customerProfile.isNotBlank()) {
        // This field and the manual profile field below both show customerProfile; PracticeScreen
        // wires onReviseResearch and onProfileChange to the same setCustomerProfile, so typing in
        // either one updates both.
        VoiceInputTextField(
            text = uiState.customerProfile,
            onTextChange = onReviseResearch,
            label = "AI 画像修订",
            placeholder = "不满意可在此修改。录音实在怕漏时，改学员请开新一轮炼化重述。",
            minLines = 4,
            allowDrawing = true,
            modifier = Modifier.padding(top = 10.dp),
        )
    }

    // Industry, contact role and known info are always shown after the research block, and each
    // reports to its own callback.
    VoiceInputTextField(
        text = uiState.industry,
        onTextChange = onIndustryChange,
        label = "行业 / 赛道（强烈推荐）",
        placeholder = "如：白酒、白酒包装、快消品、汽车、IT基础设施…",
        minLines = 2,
    )
    VoiceInputTextField(
        text = uiState.contactRole,
        onTextChange = onContactRoleChange,
        label = "接待角色",
        placeholder = "如：销售总监、区域经理、渠道主管、运营专员",
        minLines = 2,
    )
    VoiceInputTextField(
        text = uiState.knownInfo,
        onTextChange = onKnownInfoChange,
        label = "已知公开信息（选填）",
        placeholder = "如：该公司主做高端白酒代工和广告投放",
        minLines = 2,
    )

    // Filling this field alone enables the research button, because canSearch also accepts a
    // non-blank customerProfile, and it also makes the revision field above appear.
    VoiceInputTextField(
        text = uiState.customerProfile,
        onTextChange = onProfileChange,
        label = "手动公司画像（选填，填了就不走 AI 调查也会检索 RAG）",
        placeholder = "公司规模：小型 / 中型 / 大型\n业务模式：生产商 / 经销商 / 零售商 / 加盟商 / 渠道商 / ……",
        minLines = 3,
        modifier = Modifier.padding(top = 10.dp),
    )
}
