/*
 * Emits one lead line and five bullets on collected data, from registration to device details,
 * stacked in call order inside the caller's layout.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

internal object PrivacyPolicyLambda3 {
    @Composable
    operator fun invoke() {
        policyLead("我们收集以下信息以提供服务：")
        policyBullet("注册信息：手机号码，用于账号注册和登录验证")
        policyBullet("角色信息：您选择的服务者身份或服务对象身份，以及职业类别")
        policyBullet("录音数据：在您使用实时转写服务时，录音会被临时处理为文字，录音文件在处理后从服务器删除")
        policyBullet("对话内容：AI分析所需的文字记录，用于生成沟通报告和话术建议")
        policyBullet("设备信息：设备型号、操作系统版本，用于适配和故障排查")
    }
}
