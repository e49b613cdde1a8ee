package com.raltero.app.ui

import androidx.compose.runtime.Composable

/**
 * Emits one lead paragraph stating how the agreement may be changed and accepted.
 */
@Composable
fun PrivacyPolicyLambda20() {
                policyLead("我们有权在必要时修改本协议。修改后的协议将在应用内公示。如果您不同意修改内容，可以停止使用本服务。继续使用视为接受修改后的协议。")
}
