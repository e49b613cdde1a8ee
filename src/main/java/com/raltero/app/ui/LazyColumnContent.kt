/*
 * Builds the profile screen's scrolling content as a function object that a lazy list calls with
 * its `LazyListScope`. Each call adds six items in a fixed order: header, account section,
 * learning section, organisation section, system settings, then a logout button. Navigation and
 * logout are never handled here; each row only invokes a callback supplied by the caller. The
 * admin-only rows depend on one observable state and one fixed flag, both read when the
 * organisation item is composed.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.*
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltero.app.data.User

/**
 * Implements `(LazyListScope) -> Unit`, so an instance can be passed directly as a lazy column's
 * content lambda. All inputs are fixed at construction except the three `MutableState` holders,
 * whose values can change afterwards.
 */
class LazyColumnContent(
    private val user: User,
    private val onNavigateToMember: () -> Unit,
    private val sessionCountDelegate: MutableState<Int>,
    private val todoActiveCountDelegate: MutableState<Int>,
    private val onNavigateToPortrait: () -> Unit,
    private val onNavigateToVoiceprintManage: () -> Unit,
    private val onNavigateToScripts: () -> Unit,
    private val onNavigateToHistory: () -> Unit,
    private val onNavigateToImport: () -> Unit,
    private val onNavigateToKnowledge: () -> Unit,
    private val onNavigateToPersonalKnowledge: () -> Unit,
    private val onNavigateToApiLogs: () -> Unit,
    private val onNavigateToOrganization: () -> Unit,
    private val isOrgAdmin: Boolean,
    private val onNavigateToSessionRecords: () -> Unit,
    private val onNavigateToAdminStats: () -> Unit,
    private val onNavigateToAdminMemberUpgrade: () -> Unit,
    private val onNavigateToAdminGrantQuota: () -> Unit,
    private val onNavigateToAdminConfig: () -> Unit,
    private val onNavigateToAdminPlanMgmt: () -> Unit,
    private val isAdminStatsVisibleDelegate: MutableState<Boolean>,
    private val onNavigateToAiSettings: () -> Unit,
    private val onNavigateToSupport: () -> Unit,
    private val onNavigateToHelp: () -> Unit,
    private val onNavigateToFeedback: () -> Unit,
    private val onNavigateToSettings: () -> Unit,
    private val onLogout: () -> Unit,
    private val onNavigateToCustomerMemory: () -> Unit,
    private val onNavigateToTeamMembers: () -> Unit,
    private val onNavigateToAsrConfig: () -> Unit
) : (LazyListScope) -> Unit {
    // Calling this again re-adds all six items in the same order. The item blocks are composable
    // lambdas, so their bodies run at composition time, not during this call.
    override fun invoke(lazyListScope: LazyListScope) {
        // The two counters are passed as `MutableState` holders rather than as their current
        // values. Only code that reads `.value` gets recomposed when a count changes.
        // `onNavigateToMember` is wired both here and into the account section.
        lazyListScope.item { ProfileHeaderItem(user, sessionCountDelegate, todoActiveCountDelegate, onNavigateToMember) }
        lazyListScope.item { ProfileAccountSection(onNavigateToMember, onNavigateToPortrait, onNavigateToVoiceprintManage, onNavigateToScripts, onNavigateToCustomerMemory) }
        lazyListScope.item { ProfileLearningSection(onNavigateToHistory, onNavigateToImport, onNavigateToKnowledge, onNavigateToPersonalKnowledge, onNavigateToApiLogs) }
        lazyListScope.item {
            // This section always shows the organisation-management row; the rows below it depend
            // on the two admin flags.
            ProfileMenuSection("组织协作") {
                ProfileMenuItem(Icons.Default.Groups, "组织管理", "创建/加入组织，成员管理", onNavigateToOrganization)
                // Session records are shown to platform admins and organisation admins
                if (isAdminStatsVisibleDelegate.value || isOrgAdmin) {
                    ProfileMenuItem(Icons.Default.History, "沟通记录", "查看组织成员的沟通记录", onNavigateToSessionRecords)
                    ProfileMenuItem(Icons.Default.People, "团队成员", "查看与管理组织成员", onNavigateToTeamMembers)
                }
                // `isAdminStatsVisibleDelegate.value` is read inside the item lambda, so flipping
                // it recomposes this section. `isOrgAdmin` is a plain `Boolean` captured at
                // construction, so a change to it needs a new instance. Example: an org admin who
                // is not a platform admin sees 3 rows (management, records, team), while a
                // platform admin sees 1 + 2 + 6 = 9.
                if (isAdminStatsVisibleDelegate.value) {
                    ProfileMenuItem(Icons.Default.BarChart, "数据统计", "查看全平台用户登录、使用与沟通记录", onNavigateToAdminStats)
                    ProfileMenuItem(Icons.Default.Upgrade, "会员升级", "为指定账号赠送会员升级", onNavigateToAdminMemberUpgrade)
                    ProfileMenuItem(Icons.Default.AddCard, "配额授予", "为指定账号追加 ASR/TTS/图像/文本配额", onNavigateToAdminGrantQuota)
                    ProfileMenuItem(Icons.Default.Settings, "参数配置", "管理全部参数（含AI/ASR/系统）", onNavigateToAdminConfig)
                    ProfileMenuItem(Icons.Default.Mic, "ASR参数配置", "语音识别引擎参数", onNavigateToAsrConfig)
                    ProfileMenuItem(Icons.Default.History, "套餐管理", "管理套餐、功能与配额配置", onNavigateToAdminPlanMgmt)
                }
            }
        }
        lazyListScope.item {
            ProfileMenuSection("系统设置") {
                ProfileMenuItem(Icons.Default.SmartToy, "AI服务商设置", "配置API Key，多服务商切换", onNavigateToAiSettings)
                ProfileMenuItem(Icons.Default.SupportAgent, "客服中心", "在线客服/FAQ/工单", onNavigateToSupport)
                ProfileMenuItem(Icons.Default.HelpOutline, "帮助", "按功能点查看操作指引", onNavigateToHelp)
                ProfileMenuItem(Icons.Default.Feedback, "意见反馈", "帮助我们改进", onNavigateToFeedback)
                ProfileMenuItem(Icons.Default.Settings, "应用设置", "通知、存储等", onNavigateToSettings)
            }
        }
        // The logout button takes the full width minus 16dp of padding on each side and is 48dp
        // tall, with 24dp of space above it and 32dp below. Its content colour comes from the
        // theme's error colour.
        lazyListScope.item {
            Spacer(modifier = Modifier.height(24.dp))
            Button(
                onClick = onLogout,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).height(48.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(contentColor = MaterialTheme.colorScheme.error),
                content = ProfileScreenComposable3
            )
            Spacer(modifier = Modifier.height(32.dp))
        }
    }
}
