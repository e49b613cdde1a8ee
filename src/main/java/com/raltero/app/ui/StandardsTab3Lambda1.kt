/*
 * Builds the lazy list body of the standards tab. The list starts with a spacer and a full-width
 * button that calls onCheckCertification. After that it shows either a single empty-state box or
 * one StandardCard per standard. The captured lists and flags are read each time the list content
 * is built, so the caller controls what appears by passing new values. isAdmin is shared by the
 * empty-state hint and by every card, and each card's delete callback is derived from
 * onDeleteStandard and that card's standard id.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltero.app.data.CertificationStandard
import com.raltero.app.data.SkillScoreRecord

internal class StandardsTab3Lambda1(
    private val standards: List<CertificationStandard>,
    private val onCheckCertification: () -> Unit,
    private val isAdmin: Boolean,
    private val skillRecords: List<SkillScoreRecord>,
    private val onDeleteStandard: (String) -> Unit
) : Function1<LazyListScope, Unit> {
    /**
     * Items are added in order, so the spacer and button always come first, ahead of either the
     * cards or the empty state.
     */
    override fun invoke(listScope: LazyListScope) {
        listScope.item {
            Spacer(modifier = Modifier.height(8.dp))
        }
        listScope.item {
            Button(
                onClick = onCheckCertification,
                modifier = Modifier.fillMaxWidth()
            ) {
                // The button's content comes from CertificationScreenLambda5, invoked inside the
                // button's content scope.
                with(CertificationScreenLambda5) { invoke() }
            }
        }
        // An empty standards list yields exactly one placeholder item instead of any cards.
        if (standards.isEmpty()) {
            // Empty state; the hint depends on whether the user can add standards
            listScope.item {
                Box(
                    modifier = Modifier.fillMaxWidth().height(200.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        // contentDescription is null, so accessibility services treat the icon as
                        // decorative and skip it.
                        Icon(
                            imageVector = Icons.Default.Info,
                            contentDescription = null,
                            modifier = Modifier.size(48.dp),
                            tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.3f)
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(
                            text = "\u6682\u65e0\u8fbe\u6807\u6807\u51c6",
                            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
                        )
                        // The 0.4 alpha here against 0.5 on the line above makes this hint dimmer
                        // than the main message.
                        Text(
                            text = if (isAdmin) "\u70b9\u51fb\u4e0b\u65b9\u6309\u94ae\u6dfb\u52a0\u8fbe\u6807\u6807\u51c6"
                            else "\u7b49\u5f85\u7ba1\u7406\u5458\u8bbe\u5b9a\u8fbe\u6807\u6807\u51c6",
                            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f),
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
            }
        } else {
            // There is one item per standard, in list order, and skillRecords and isAdmin go
            // unchanged to every card.
            listScope.items(standards) { standard ->
                val onDelete = remember(onDeleteStandard, standard) {
                    { onDeleteStandard(standard.id) }
                }
                // onDelete is remembered with onDeleteStandard and standard as keys, so it is
                // rebuilt only when one of them changes; a card whose standard has id "a" keeps
                // the same callback across recompositions, and calling it passes "a" to
                // onDeleteStandard.
                StandardCard(standard, skillRecords, isAdmin, onDelete)
            }
        }
    }
}
