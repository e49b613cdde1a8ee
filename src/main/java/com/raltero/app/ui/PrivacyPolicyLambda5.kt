/*
 * Emits one lead line and four bullets on data protection: local storage, encrypted cloud data,
 * audio deletion and no selling.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

internal object PrivacyPolicyLambda5 {
    @Composable
    operator fun invoke() {
        policyLead("我们采取合理措施保护您的信息安全：")
        policyBullet("对话记录和报告存储在您的本地设备上，您可以随时删除")
        policyBullet("云端仅保存必要的服务数据，采用加密传输和存储")
        policyBullet("录音文件在后处理完成后从服务器删除，不留存原始音频")
        policyBullet("我们不会将您的个人信息出售给第三方")
    }
}
