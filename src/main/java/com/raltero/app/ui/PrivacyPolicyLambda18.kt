package com.raltero.app.ui

import androidx.compose.runtime.Composable

/**
 * Emits three numbered intellectual-property clauses. The numbers are part of each string, so
 * reordering the calls means renumbering the text.
 */
@Composable
fun PrivacyPolicyLambda18() {
                policyLead("1. 本应用的所有内容（包括但不限于软件、界面设计、图标、文字）均受知识产权法保护。")
                policyLead("2. 您在使用服务过程中产生的内容（如沟通记录、报告），其知识产权归您所有。")
                policyLead("3. 未经许可，您不得复制、传播本应用的任何受保护内容。")
}
