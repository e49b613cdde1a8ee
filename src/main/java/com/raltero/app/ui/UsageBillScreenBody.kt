/*
 * Draws the bill screen: a top bar with back, title and refresh controls, a divider, and a body
 * chosen from the current load state. The body shows a centered spinner while loading. On error it
 * shows the message with a retry button, and on success it hands the bill to BillContent. Any
 * other state leaves the area below the divider empty. Refresh and retry both call viewModel.load,
 * and the body changes as new states arrive through stateDelegate.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.viewmodel.BillSuccess
import com.raltero.app.viewmodel.ErrorNotice
import com.raltero.app.viewmodel.LoadState
import com.raltero.app.viewmodel.Loading
import com.raltero.app.viewmodel.UsageBillViewModel

internal class UsageBillScreenBody(
    private val onBack: () -> Unit,
    private val viewModel: UsageBillViewModel,
    private val stateDelegate: State<LoadState>,
) {
    @Composable
    operator fun invoke() {
        Column(modifier = Modifier.fillMaxSize()) {
            // ─ 顶栏
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconButton(onClick = onBack) { Icon(Icons.Filled.ArrowBack, contentDescription = "返回") }
                Text("我的账单", fontSize = 18.sp, fontWeight = FontWeight.Bold)
                // This weighted spacer takes up the free width, so the refresh button sits at the
                // far end of the bar.
                Spacer(Modifier.weight(1f))
                TextButton(onClick = ReloadAction(viewModel)) { Text("刷新") }
            }
            HorizontalDivider()

            // Reading stateDelegate.value during composition subscribes this block to the state.
            // Each new LoadState recomposes it, and a state matching none of the three listed
            // types renders nothing.
            when (val s = stateDelegate.value) {
                is Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
                is ErrorNotice -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    // The column only sizes to its content, so the surrounding Box centers the
                    // message and button as one group.
                    Column(Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(s.message, color = MaterialTheme.colorScheme.error)
                        Spacer(Modifier.height(12.dp))
                        Button(onClick = ReloadRetryAction(viewModel)) { Text("重试") }
                    }
                }
                is BillSuccess -> BillContent(s.bill)
                else -> {}
            }
        }
    }
}
