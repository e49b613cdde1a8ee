package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.raltero.app.billing.BillData
import com.raltero.app.viewmodel.UsageBillViewModel

/** usage-bill: this month's bill of the signed-in user. */
@Composable
fun UsageBillScreen(navController: NavController) {
    UsageBillScreen(onBack = { navController.popBackStack() })
}

@Composable
fun UsageBillScreen(onBack: () -> Unit, viewModel: UsageBillViewModel = viewModel()) {
    UsageBillScreenBody(onBack, viewModel, viewModel.usage.collectAsState())()
}

/** The loaded bill: period and status, quota left, usage lines, then the packs bought this month. */
@Composable
internal fun BillContent(bill: BillData) {
    Column(
        modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Card(Modifier.fillMaxWidth()) { BillContentCard1(bill) }
        Card(Modifier.fillMaxWidth()) { BillContentCard2(bill) }
        if (bill.usage.isNotEmpty()) Card(Modifier.fillMaxWidth()) { BillContentCard3(bill) }
        if (bill.resourcePacks.isNotEmpty()) Card(Modifier.fillMaxWidth()) { BillContentCard4(bill) }
    }
}

/** One quota line of the bill: its name, remaining of total, and the share left as a bar. */
@Composable
internal fun QuotaRow(key: String, remaining: Int, total: Int) {
    val label = when (key) {
        "tts_minutes" -> "TTS 时长"
        "asr_minutes" -> "ASR 时长"
        "image_count" -> "图像理解"
        else -> key
    }
    Column(Modifier.fillMaxWidth()) {
        Row(Modifier.fillMaxWidth()) {
            Text(label, modifier = Modifier.weight(1f), fontSize = 13.sp)
            Text("$remaining / $total", fontSize = 13.sp, color = MaterialTheme.colorScheme.outline)
        }
        Spacer(Modifier.height(4.dp))
        if (total > 0) LinearProgressIndicator(progress = QuotaProgress(remaining, total), modifier = Modifier.fillMaxWidth())
    }
}
