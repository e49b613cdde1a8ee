/*
 * Two static legal screens, the privacy policy and the user agreement, each with a NavController
 * overload that maps back to popBackStack and delegates to an onBack overload. The privacy policy
 * is a scrolling column of numbered sections laid out by policySection, and policyLead and
 * policyBullet give paragraphs and bullet points the same body style.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

/** 隐私政策（privacy-policy 路由）。 */
@Composable
fun PrivacyPolicyScreen(navController: NavController) {
    // The lambda argument is named onBack, which picks the () -> Unit overload instead of calling
    // this one again.
    PrivacyPolicyScreen(onBack = { navController.popBackStack() })
}

/** 隐私政策：各节内容来自 PrivacyPolicyLambda3..9。 */
@Composable
fun PrivacyPolicyScreen(onBack: () -> Unit) {
    // The top bar is built by PrivacyPolicyTopBarLambda from onBack and called at once. The
    // Scaffold padding and the 20/12dp inset come before verticalScroll, so they stay fixed while
    // the sections scroll inside them.
    Scaffold(topBar = { PrivacyPolicyTopBarLambda(onBack)() }) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(horizontal = 20.dp, vertical = 12.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Text("随身Agent隐私政策", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineSmall)
            policySection("一、信息收集") { PrivacyPolicyLambda3() }
            policySection("二、信息使用") { PrivacyPolicyLambda4() }
            policySection("三、信息安全") { PrivacyPolicyLambda5() }
            policySection("四、信息共享") { PrivacyPolicyLambda6() }
            policySection("五、您的权利") { PrivacyPolicyLambda7() }
            policySection("六、未成年人保护") { PrivacyPolicyLambda8() }
            policySection("七、政策更新") { PrivacyPolicyLambda9() }
            // Adds 32dp of room below the last section, on top of the 16dp spacing.
            Spacer(Modifier.height(32.dp))
        }
    }
}

/** 用户协议（user-agreement 路由）：正文是 PrivacyPolicyLambda23。 */
@Composable
fun UserAgreementScreen(navController: NavController) {
    UserAgreementScreen(onBack = { navController.popBackStack() })
}

@Composable
fun UserAgreementScreen(onBack: () -> Unit) {
    // The Scaffold's inner padding is passed straight to the body lambda.
    Scaffold(topBar = { UserAgreementTopBarLambda(onBack)() }) { padding -> PrivacyPolicyLambda23(padding) }
}

/** The policy top bars' titles and back icons (PrivacyPolicyTopBarLambda, UserAgreementTopBarLambda). */
internal val privacyPolicyTitle: @Composable () -> Unit = { Text("隐私政策") }
internal val privacyPolicyBackIcon: @Composable () -> Unit = { PrivacyPolicyLambda2() }
internal val userAgreementTitle: @Composable () -> Unit = { Text("用户协议") }
internal val userAgreementBackIcon: @Composable () -> Unit = { PrivacyPolicyLambda13() }

/** 一节：粗体标题，下面是该节的段落与要点。 */
@Composable
internal fun policySection(title: String, content: @Composable () -> Unit) {
    // content emits straight into this Column, so the 6dp gap falls between the title and each
    // paragraph or bullet it adds, not just once.
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(title, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
        content()
    }
}

@Composable
internal fun policyLead(text: String) {
    Text(text, style = MaterialTheme.typography.bodyMedium)
}

@Composable
internal fun policyBullet(text: String) {
    // The bullet and the text are separate Row children, so wrapped lines of text stay aligned
    // after the bullet: 8dp indent, the bullet's width, then a 6dp gap.
    Row(modifier = Modifier.padding(start = 8.dp)) {
        Text("•", style = MaterialTheme.typography.bodyMedium)
        Spacer(Modifier.width(6.dp))
        Text(text, style = MaterialTheme.typography.bodyMedium)
    }
}
