package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.viewmodel.LoginLogEntry
import com.raltero.app.viewmodel.LoginStat
import com.raltero.app.viewmodel.SessionBrief
import com.raltero.app.viewmodel.UserDetail
import com.raltero.app.viewmodel.UserStat

/** The gold of the lifetime member badge. */
internal val LifetimeBadgeColor = Color(0xFFFFB300)

/** One user of the admin stats list; a tap opens the user's detail. */
@Composable
internal fun UserStatCard(stat: UserStat, formatDuration: (Int) -> String, onClick: () -> Unit) {
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) {
        UserStatCard1(stat, formatDuration).invoke(this)
    }
}

/** One row of the login-log tab: the card body (LoginLogCardContent) in a card. */
@Composable
internal fun LoginLogCard(log: LoginLogEntry) {
    Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) {
        with(LoginLogCardContent(log)) { invoke() }
    }
}

/** One row of the summary's login statistics: the card body (LoginStatCardBody) in a card. */
@Composable
internal fun LoginStatCard(stat: LoginStat) {
    Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) {
        LoginStatCardBody(stat).invoke(this)
    }
}

/** One figure of a stat card: the value over its label. */
@Composable
internal fun StatChip(label: String, value: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(value, fontSize = 14.sp, fontWeight = FontWeight.Bold)
        Text(label, fontSize = 11.sp, color = MaterialTheme.colorScheme.outline)
    }
}

/** One metric of the user detail card: the value with its unit over its label. */
@Composable
internal fun showMetricColumn(label: String, value: String, unit: String) {
    StatChip(label, value + unit)
}

/** The user detail's head card: the user and the four metrics. */
@Composable
internal fun UserInfoCard(detail: UserDetail, formatDuration: (Int) -> String) {
    Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) {
        UserInfoCardContent(detail.userInfo, formatDuration, detail).invoke(this)
    }
}

/** One session of the user detail. */
@Composable
internal fun SessionItem(session: SessionBrief, formatDuration: (Int) -> String) {
    Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) {
        SessionItemContent1(session, formatDuration).invoke(this)
    }
}

