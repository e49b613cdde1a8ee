/*
 * Draws the header above a session's message list: a bold title row with a role-filter menu
 * button, and below it a horizontal row of role filter items. The menu button is given the current
 * filter, the already filtered messages, the session detail and a Context. The role row writes the
 * chosen role into roleFilter. Both the button and the row use roleLabel to turn a role into its
 * displayed text.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight

class SessionDetailHeaderContent(
    private val availableRoles: List<String>,
    private val currentRoleFilter: String,
    private val roleLabel: (String) -> String,
    private val filteredMessages: List<RecordMessage>,
    private val detail: SessionDetail,
    private val context: Context,
    private val roleFilter: MutableState<String>,
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        // Leaves an 8dp gap above the title row.
        Spacer(Modifier.height(8.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A weight of 1f makes the title take all the width the button leaves, which pushes
            // the button to the row's end.
            Text(
                text = "对话记录",
                modifier = Modifier.weight(1f).padding(vertical = 4.dp),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            )
            // A new SessionRoleFilterMenu is built on every composition from the values held now,
            // so a click acts on the filter and messages from the last composition.
            IconButton(onClick = SessionRoleFilterMenu(currentRoleFilter, roleLabel, filteredMessages, detail, context)) {
                SessionRoleFilterMenuIcon()
            }
        }
        // When there are no roles, the role row is left out entirely and only the title row
        // remains.
        if (availableRoles.isNotEmpty()) {
            LazyRow(
                modifier = Modifier.fillMaxWidth().padding(top = 2.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                content = RoleFilterRowContent(availableRoles, roleFilter, roleLabel),
            )
        }
    }
}
