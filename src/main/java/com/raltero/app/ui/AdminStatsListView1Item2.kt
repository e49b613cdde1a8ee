/*
 * Renders the header row above the user list: a section title with the user count, then two
 * buttons pushed to the right edge. The first button only sets the shared showUpgradeDialog flag
 * to true, and the second calls upgradeAllFreeToTemporary on the view model directly. Both buttons
 * are disabled while loading.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.People
import com.raltero.app.viewmodel.AdminStatsViewModel
import com.raltero.app.viewmodel.UserStat

internal class AdminStatsListView1Item2(
    private val stats: List<UserStat>,
    private val loading: Boolean,
    private val showUpgradeDialog: MutableState<Boolean>,
    private val viewModel: AdminStatsViewModel
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            sectionTitle(
                "用户列表 (${stats.size})",
                Icons.Filled.People
            )
            // Takes all the leftover row width, so both buttons sit at the right end.
            Spacer(Modifier.weight(1f))
            Button(onClick = ({ showUpgradeDialog.value = true }), enabled = (!loading), content = adminStatsUpgradeLabel)
            // While loading is true, this button is disabled and shows an 18dp spinner in place of
            // its label.
            Button(onClick = ({ viewModel.upgradeAllFreeToTemporary() }), enabled = (!loading), content = ({ if (loading) {
                    CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
                }
                else {
                    Text("升级全部Free用户")
                } }))
        }
    }
}
