/*
 * Builds the help screen: a top bar with back, then a lazy list of help groups whose cards expand
 * to show steps. The static helpGroups list feeds HelpGuideLazyListBuilder, which supplies the
 * list's items. Each HelpCard keeps its own expanded flag. The card's click lambda and its content
 * lambda both receive that same state object, so a tap toggles what the content draws.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.SupportAgent
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** 帮助（help-guide 路由）：按功能分组的操作指引，点开卡片看步骤。 */
@Composable
fun HelpGuideScreen(onBack: () -> Unit) {
    Scaffold(topBar = { HelpGuideTopBarLambda(onBack)() }) { padding ->
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
            // widthIn(max = 600.dp) caps the column on wide screens, and the Box centers it at the
            // top. The Scaffold padding is applied last so the list starts below the top bar.
            Column(modifier = Modifier.widthIn(max = 600.dp).fillMaxSize().padding(padding)) {
                HelpGuideContent()
            }
        }
    }
}

/**
 * The list gets 16.dp side padding and 8.dp between items; the items themselves come from
 * helpGroups through HelpGuideLazyListBuilder.
 */
@Composable
internal fun HelpGuideContent() {
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        content = HelpGuideLazyListBuilder(helpGroups),
    )
}

/** 一张指引卡片，点按展开或收起步骤。 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun HelpCard(item: HelpItem) {
    // A plain remember inside a lazy list item, so a card that scrolls out of composition comes
    // back collapsed.
    val expanded = remember { mutableStateOf(false) }
    Card(onClick = HelpCardToggleLambda(expanded), modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) {
        HelpCardContentLambda(item, expanded)(this)
    }
}

/** 指引内容：各条目对应设置、客服中心、意见反馈页面上的入口与按钮。 */
private val helpGroups = listOf(
    HelpGroup(
        "设置", Icons.Default.Settings,
        listOf(
            HelpItem("切换语音合成引擎", "星辰 TTS 需联网", listOf("我的 → 应用设置", "在「语音合成引擎」中选择 Android 系统 TTS 或星辰 TTS")),
            HelpItem("配置 AI 服务商", null, listOf("我的 → AI服务商设置", "填写 API Key 后保存")),
        ),
    ),
    HelpGroup(
        "客服与反馈", Icons.Default.SupportAgent,
        listOf(
            HelpItem("提交工单", null, listOf("我的 → 客服中心 → 工单", "点「提交工单」，选择问题分类，填写标题和详细描述后提交")),
            HelpItem("意见反馈", null, listOf("我的 → 意见反馈", "描述问题或建议，留下联系方式后点「提交反馈」")),
        ),
    ),
)
