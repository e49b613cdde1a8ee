/*
 * A non-composable semantics block that sets one fixed content description on whichever semantics
 * node runs it, for accessibility services to announce.
 */
package com.raltero.app.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal val VisualAssistantScreenLambda3Inner: SemanticsPropertyReceiver.() -> Unit = {
    contentDescription = (
        "\u4e91\u7aefAI\u6682\u4e0d\u53ef\u7528\uff0c\u5df2\u964d\u7ea7\u4e3a\u6587\u5b57\u8bc6\u522b\u6a21\u5f0f\u3002\u5207\u6362\u6a21\u5f0f\u53ef\u91cd\u8bd5AI\u3002"
    )
}
