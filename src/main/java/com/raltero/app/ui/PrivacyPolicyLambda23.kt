/*
 * Draws a full-height, vertically scrolling agreement page: a bold headline, a muted date line,
 * then nine titled sections whose text is emitted through policySection, policyLead and
 * policyBullet calls. The object holds no state and needs only the enclosing screen's
 * PaddingValues. Every string is fixed in code, so changing the text means editing these calls in
 * place.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * The invoke operator lets callers use the object like a composable function, e.g.
 * PrivacyPolicyLambda23(innerPadding).
 */
internal object PrivacyPolicyLambda23 {
    @Composable
    operator fun invoke(
        padding: PaddingValues
    ) {
        // Modifier order matters: the caller's padding comes first so content clears whatever bars
        // supplied it, then a fixed 20dp by 12dp inset, and verticalScroll last so both insets
        // stay put while only the column's contents scroll.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(horizontal = 20.dp, vertical = 12.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // spacedBy(16.dp) puts 16dp between every child, so the headline, date line and each
            // section are evenly separated without per-item spacers.
            Text("随身Agent用户服务协议", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineSmall)
            Text("更新日期：2026年7月14日", style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)

            // Sections appear in the order they are called here, and each takes a heading string
            // and a block of lead and bullet lines.
            policySection("一、服务内容") {
                policyLead("随身Agent 是一款职场语音智能助手，提供以下核心服务：")
                policyBullet("实时语音转文字：将您的对话录音实时转写为可检索的文字记录")
                policyBullet("AI 话术建议：基于您的角色和对话内容，提供沟通技巧和话术参考")
                policyBullet("沟通报告生成：对每次对话生成结构化的分析报告")
            }

            policySection("二、账号注册与使用") {
                policyLead("1. 注册方式：通过手机号码获取验证码注册或登录")
                policyLead("2. 使用要求：您应提供真实、准确的注册信息")
                policyLead("3. 账号安全：您应妥善保管手机号码和验证码，不得将账号转让或出借给他人")
                policyLead("4. 注销：您可以通过应用内联系我们的方式申请注销账号")
            }

            // Numbered lead lines act as sub-headings here, each followed by the bullets that
            // belong to it.
            policySection("三、会员服务") {
                policyLead("1. 免费权益（普通用户）：")
                policyBullet("每月 10 小时语音识别")
                policyBullet("体验基础功能")
                policyLead("2. 会员权益：")
                policyBullet("每月 20 小时语音识别")
                policyBullet("完整分级 AI 建议")
                policyBullet("沟通进步息")
                policyBullet("30 天历史记录保留")
                policyLead("3. 会员价格：")
                policyBullet("月度会员：¥28.9/月")
                policyBullet("年度会员：¥298/年")
                policyLead("4. 支付方式：支持微信支付和支付宝支付")
                policyLead("5. 自动续费：年度会员到期后将自动续费，您可在应用内设置中取消")
            }

            policySection("四、用户行为规范") {
                policyLead("您在使用本服务时应遵守以下规范：")
                policyBullet("不得使用本服务从事任何违法违规活动")
                policyBullet("不得录制或转写他人在未知情况下的敏感对话以侵犯他人隐私")
                policyBullet("不得批量注册账号、恶意占用服务器资源")
                policyBullet("不得反向工程、反编译或逆向分析本应用")
                policyBullet("不得利用本服务传播虚假信息或从事欺诈行为")
            }

            policySection("五、知识产权") {
                policyLead("1. 随身Agent 的应用名称、Logo、界面设计、算法等均受知识产权法律保护")
                policyLead("2. 您的语音数据所产生的文字记录、沟通报告等内容归您所有")
                policyLead("3. 您授权我们使用脱敏后的统计数据来改善服务质量")
            }

            policySection("六、免责声明") {
                policyLead("1. AI 生成的话术建议、沟通报告仅供参考，不构成专业法律、心理或商业咨询建议")
                policyLead("2. 因网络故障、设备问题等不可抗力导致的服务中断，我们不承担责任")
                policyLead("3. 您因不当使用语音识别功能而导致的隐私泄露风险，需自行承担")
            }

            policySection("七、协议变更") {
                policyLead("我们可能会适时修订本协议。协议变更后，您继续使用我们的服务即表示您接受修订后的协议。重大变更将通过应用内通知告知您。")
            }

            policySection("八、争议解决") {
                policyLead("因本协议或使用本服务产生的争议，双方应友好协商解决；协商不成的，提交运营方所在地人民法院诉讼解决。")
            }

            policySection("九、联系我们") {
                policyLead("如有任何疑问或投诉，请通过以下方式联系我们：")
                policyBullet("邮箱：your-email@example.com")
            }

            // With the 16dp arrangement gap, this leaves 48dp of scrollable room after the last
            // section (16 + 32).
            Spacer(Modifier.height(32.dp))
        }
    }
}
