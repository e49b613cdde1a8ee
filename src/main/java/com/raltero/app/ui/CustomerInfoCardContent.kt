/*
 * Lays out the body of the customer info card: a company name field, a row with industry and
 * contact role fields, a multi-line known info field, the research button, and any research error
 * or result below it. Each field shows a value read from the PracticeUiState passed in and reports
 * edits through its matching callback, so typed text appears only once the caller supplies a new
 * state. The button is enabled only when companyInfo has a non-whitespace character and
 * researchLoading is false, so a name of only spaces keeps it disabled.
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.raltero.app.viewmodel.PracticeUiState

// CustomerInfoSection 中 Card 的内容 — 客户信息卡片
private class CustomerInfoCardContent(
    val uiState: PracticeUiState,
    val onCompanyInfoChange: (String) -> Unit,
    val onKnownInfoChange: (String) -> Unit,
    val onResearch: () -> Unit,
    val onIndustryChange: (String) -> Unit,
    val onContactRoleChange: (String) -> Unit,
    val onClearResearch:   () -> Unit,
    val onReviseResearch: (String) -> Unit,
    ) {

    /**
     * Reads uiState, which is fixed when the instance is built, so showing a newer state takes a
     * new instance built with it.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
    // Each child sits 10dp from the next. The 4dp Spacer before the result card is itself a child,
    // so the result card ends up 10 + 4 + 10 = 24dp below the element above it.
    Column(
        modifier = Modifier.padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // 公司名称（在已知信息之上）
        OutlinedTextField(
            value = uiState.companyInfo,
            onValueChange = onCompanyInfoChange,
            modifier = Modifier.fillMaxWidth(),
            label = PracticeScreenLambda17.content,
            placeholder = PracticeScreenLambda18.content,
            leadingIcon = PracticeScreenLambda19.content,
            singleLine = true,
            shape = RoundedCornerShape(10.dp),
        )

        // 行业 + 联系人角色
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // Both fields in this row use weight(1f), so they split the width left after the 10dp
            // gap evenly. For example, a 300dp row gives each field 145dp.
            OutlinedTextField(
                value = uiState.industry,
                onValueChange = onIndustryChange,
                modifier = Modifier.weight(1f),
                label = practiceScreenLambda20,
                placeholder = practiceScreenLambda21,
                leadingIcon = practiceScreenLambda22,
                singleLine = true,
                shape = RoundedCornerShape(10.dp),
            )
            // Its weight matches the industry field. Changing only one of the two weights would
            // make the widths unequal.
            OutlinedTextField(
                value = uiState.contactRole,
                onValueChange = onContactRoleChange,
                modifier = Modifier.weight(1f),
                label = practiceScreenLambda23,
                placeholder = practiceScreenLambda24,
                leadingIcon = practiceScreenLambda25,
                singleLine = true,
                shape = RoundedCornerShape(10.dp),
            )
        }

        // 已知信息（长文本）
        OutlinedTextField(
            value = uiState.knownInfo,
            onValueChange = onKnownInfoChange,
            modifier = Modifier.fillMaxWidth(),
            label = practiceScreenLambda26,
            placeholder = practiceScreenLambda27,
            leadingIcon = practiceScreenLambda28,
            singleLine = false,
            maxLines = 3,
            minLines = 2,
            shape = RoundedCornerShape(10.dp),
        )

        // AI 调研被拜访者按钮
        Button(
            onClick = onResearch,
            modifier = Modifier.fillMaxWidth(),
            enabled = uiState.companyInfo.isNotBlank() && !uiState.researchLoading,
            shape = RoundedCornerShape(10.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color(0xFF6A1B9A),
                disabledContainerColor = Color(0xFF6A1B9A).copy(alpha = 0.3f),
            ),
        ) { ResearchButtonContent(uiState)(this) }

        // 调研结果 / 错误展示
        uiState.researchError?.let { err ->
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(8.dp),
                color = Color(0xFFFFEBEE),
            ) { ErrorTextContent(err)() }
        }

        // This check is separate from the researchError check above, so if both values are
        // non-null the error box and the result card both show, with the error first.
        uiState.researchResult?.let { result ->
            Spacer(modifier = Modifier.height(4.dp))
            // The card title is a fixed string. The clear and revise callbacks are passed through
            // unchanged, so acting on the result card reaches the caller directly.
            researchResultCard("AI客户调研报告", result, onClearResearch, onReviseResearch)
        }
    }
    }
}
