package com.raltero.app.ui

import androidx.compose.runtime.Composable

/**
 * Emits the prohibited-conduct section: one lead sentence followed by five bullets, the last being
 * a catch-all clause.
 */
@Composable
fun PrivacyPolicyLambda17() {
                policyLead("您在使用本服务时，不得从事以下行为：")
                policyBullet("利用服务从事违法活动")
                policyBullet("侵犯他人隐私或知识产权")
                policyBullet("恶意攻击、破坏服务系统")
                policyBullet("使用自动化工具大量抓取数据")
                policyBullet("其他违反法律法规或公序良俗的行为")
}
