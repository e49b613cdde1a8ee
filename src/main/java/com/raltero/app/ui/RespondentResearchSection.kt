/*
 * Builds two full-width cards with 12 dp rounded corners for the session screen: the respondent
 * research card and the structured customer-info card. Each card passes its ColumnScope to a
 * content object built from the caller's state and callbacks, so these functions only wrap that
 * content. RespondentResearchButtonLambda picks the research button's label from SessionUiState,
 * and its loading flag takes priority over any earlier result.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.viewmodel.SessionUiState

/** The session's respondent research card: its body is RespondentResearchContentLambda. */
@Composable
internal fun RespondentResearchSection(uiState: SessionUiState, onResearch: () -> Unit, onClear: () -> Unit, onRevise: (String) -> Unit) {
    Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) {
        // The content object is built again on each recomposition and applied at once to the
        // card's scope through (this). Its arguments come in a different order than this
        // function's parameters, with onResearch first.
        RespondentResearchContentLambda(onResearch, uiState, onClear, onRevise)(this)
    }
}

/** The research button's label: a spinner while it runs, then 重新调研 once a result is there. */
internal class RespondentResearchButtonLambda(private val uiState: SessionUiState) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // researchLoading is checked first, so the spinner shows during a run even when an earlier
        // researchResult exists.
        if (uiState.researchLoading) {
            CircularProgressIndicator(modifier = Modifier.size(16.dp), color = Color.White, strokeWidth = 2.dp)
            Spacer(modifier = Modifier.width(8.dp))
            Text("AI调研中...", fontSize = 13.sp)
        } else {
            // Any non-null researchResult counts as a result here, and its content is never looked
            // at.
            Text(if (uiState.researchResult != null) "重新调研" else "AI调研被拜访者", fontSize = 13.sp)
        }
    }
}

/** The session's customer-info card: its body is StructuredCustomerInfoInputContent. */
@Composable
internal fun StructuredCustomerInfoInput(
    companyInfo: String, industry: String, contactRole: String, knownInfo: String,
    onCompanyInfoChange: (String) -> Unit, onIndustryChange: (String) -> Unit,
    onContactRoleChange: (String) -> Unit, onKnownInfoChange: (String) -> Unit,
) {
    Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) {
        // The values are passed in a different order than they arrive, with role and known info
        // first, so each value must stay next to its own change callback.
        StructuredCustomerInfoInputContent(
            contactRole, onContactRoleChange, knownInfo, onKnownInfoChange, companyInfo, onCompanyInfoChange, industry, onIndustryChange,
        )(this)
    }
}
