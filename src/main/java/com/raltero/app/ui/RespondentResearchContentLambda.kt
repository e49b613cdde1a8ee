/*
 * Builds the body of the respondent research card from one SessionUiState snapshot: a heading row,
 * a hint line, a research button, an optional error banner and an optional result card. The
 * button's enabled flag comes from the loading flag and the company and industry fields. Button
 * content, error row and result card are handed to RespondentResearchButtonLambda,
 * RespondentResearchErrorLambda and researchResultCard, with onClear and onRevise passed straight
 * through to the result card.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PersonSearch
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.viewmodel.SessionUiState

internal class RespondentResearchContentLambda(
	private val onResearch: () -> Unit,
	private val uiState: SessionUiState,
	private val onClear: () -> Unit,
	private val onRevise: (String) -> Unit
) {
	@Composable
	operator fun invoke(cardScope: ColumnScope) {
		// Padding is 14dp on every side, and spacedBy puts 10dp between each visible child, so an
		// absent error or result leaves no gap.
		Column(
			Modifier.padding(14.dp),
			verticalArrangement = Arrangement.spacedBy(10.dp)
		) {
			Row(verticalAlignment = Alignment.CenterVertically) {
				// The null content description marks the icon as decorative, since the bold label
				// next to it carries the meaning.
				Icon(Icons.Filled.PersonSearch, null as String?, Modifier.size(18.dp), MaterialTheme.colorScheme.primary)
				Spacer(Modifier.width(6.dp))
				Text("AI调研被拜访者（可选）", fontSize = 14.sp, fontWeight = FontWeight.Bold)
			}
			Text(
				"基于企业/行业/联系人，AI生成客户背景调研报告，让对话中AI点评/求助更精准。调研后可修正。",
				color = MaterialTheme.colorScheme.onSurfaceVariant,
				fontSize = 11.sp
			)
			// Research needs a company or an industry and no research already running.
			val enabled : Boolean =
				!uiState.researchLoading && (!uiState.companyInfo.isBlank() || !uiState.industry.isBlank())
			// onResearch fires only while enabled; for example, companyInfo "" and industry "  "
			// are both blank, so the button stays disabled.
			Button(
				onClick = onResearch,
				modifier = Modifier.fillMaxWidth(),
				enabled = enabled,
				shape = RoundedCornerShape(10.dp),
				colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary)
			) {
				// The button's RowScope receiver is forwarded so the button lambda can lay out its
				// content in the row.
				RespondentResearchButtonLambda(uiState)(this)
			}
			// Copying to a local lets the null check smart-cast, which a property read on another
			// class does not allow.
			val error : String? = uiState.researchError
			// Error and result are checked separately, so both can show at once.
			if (error != null) {
				Surface(
					modifier = Modifier.fillMaxWidth(),
					shape = RoundedCornerShape(8.dp),
					color = ThemeColors.errorSurfaceColor()
				) {
					RespondentResearchErrorLambda(error)()
				}
			}
			val result : String? = uiState.researchResult
			if (result != null) {
				// The title gets a suffix only when researchRevised is true.
				researchResultCard(("AI客户调研报告" + (if (uiState.researchRevised) "（已修正）" else "")), result, onClear, onRevise)
			}
		}
	}
}
