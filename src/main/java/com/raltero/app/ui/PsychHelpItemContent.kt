/*
 * Draws the profile section: a header row with a loading spinner and a refresh button, then either
 * an empty-state card or a horizontally scrolling row of profile chips. All displayed data comes
 * from the ui snapshot given at construction, and every user action is sent to viewModel. Refresh
 * calls loadProfiles. Both a chip's body and its trailing icon button run
 * PsychHelpScreenSelectProfile for that profile. Only the icon button is disabled for the locked
 * profile.
 */
package com.raltero.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class PsychHelpItemContent(
    private val ui: PsychHelpUiState,
    private val viewModel: PsychHelpViewModel
) {
    /**
     * Lays out the header, a 6 dp gap, then the profile area, top to bottom.
     */
    @Composable
    operator fun invoke(item: LazyItemScope) {
        Column {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // The icon uses wordColor(), the same color that fills and outlines the selected
                // chip.
                Icon(PsychHelpIcons.person(), null, modifier = Modifier.width(16.dp), tint = wordColor())
                Spacer(Modifier.width(4.dp))
                Text("关注人档案", color = Color(0xFF3A4250), fontSize = 13.sp, fontWeight = FontWeight.Bold)
                Spacer(Modifier.width(8.dp))

                // The spinner shows only while ui.loading. The refresh button stays enabled
                // meanwhile, so repeated taps each reach loadProfiles.
                if (ui.loading) {
                    CircularProgressIndicator(
                        modifier = Modifier.width(14.dp).height(14.dp),
                        strokeWidth = 1.5.dp
                    )
                }

                // This weighted spacer takes the leftover width, which pushes the refresh button
                // to the end of the header.
                Spacer(Modifier.weight(1f))
                TextButton(onClick = { viewModel.loadProfiles() }) { PsychHelpHeaderActionLabel() }
            }

            Spacer(Modifier.height(6.dp))

            // With an empty list no chips are drawn, so the only action left is refresh.
            if (ui.profiles.isEmpty()) {
                Card(
                    shape = RoundedCornerShape(10.dp),
                    colors = CardDefaults.cardColors(containerColor = Color(0xFFF0F3F9))
                ) {
                    Text("暂无档案", color = Color(0xFF747684))
                }
            } else {
                // Horizontally scrollable chips, one per profile
                Row(
                    modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A chip is highlighted when its id equals ui.profileId. If no profile
                    // has that id, no chip is highlighted.
                    ui.profiles.forEach { profile ->
                        val isSelected = profile.id == ui.profileId
                        // Background and border share RoundedCornerShape(16.dp), so the outline
                        // follows the fill. A selected chip gets a wordColor fill and border,
                        // while an unselected chip gets a fixed grey fill and a transparent
                        // border. Because clickable comes before padding, the padded area also
                        // responds to taps. The end padding is 4 dp rather than 12 dp because the
                        // icon button sits at that edge.
                        Box(
                            modifier = Modifier
                                .background(
                                    if (isSelected) wordColor() else Color(0xFFEDF0F6),
                                    RoundedCornerShape(16.dp)
                                )
                                .border(
                                    1.dp,
                                    if (isSelected) wordColor() else Color.Transparent,
                                    RoundedCornerShape(16.dp)
                                )
                                .clickable(onClick = PsychHelpScreenSelectProfile(viewModel, profile))
                                .padding(start = 12.dp, top = 6.dp, end = 4.dp, bottom = 6.dp)
                        ) {
                            // Name, optional message count and the icon button sit on one centered
                            // line inside the chip.
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Text(
                                    profile.name,
                                    color = if (isSelected) Color.White else Color(0xFF3A4250),
                                    fontSize = 13.sp,
                                    fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
                                )
                                // The count and its spacer appear only when messageCount is above
                                // zero. For example, 3 renders as "3条", while 0 adds nothing.
                                if (profile.messageCount > 0) {
                                    Spacer(Modifier.width(4.dp))
                                    // On a selected chip the count uses white at 85% alpha, so it
                                    // reads as secondary to the bold white name.
                                    Text(
                                        "${profile.messageCount}条",
                                        color = if (isSelected) Color.White.copy(alpha = 0.85f) else Color(0xFF8A93A3),
                                        fontSize = 10.sp
                                    )
                                }

                                // The button runs the same selection action as the chip body. It
                                // is disabled when profile.id equals ui.lockedProfileId. For
                                // example, if lockedProfileId matches profile "a", chip "a"'s
                                // button is disabled, but the Box's clickable is not gated, so
                                // tapping the rest of the chip still selects it.
                                IconButton(
                                    onClick = PsychHelpScreenSelectProfile(viewModel, profile),
                                    modifier = Modifier.width(24.dp).height(24.dp),
                                    enabled = ui.lockedProfileId != profile.id
                                ) { PsychHelpProfileActionLabel(profile, isSelected) }
                            }
                        }
                    }
                }
            }
        }
    }
}
