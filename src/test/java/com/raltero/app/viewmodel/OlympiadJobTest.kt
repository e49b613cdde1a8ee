package com.raltero.app.viewmodel

import androidx.navigation.NavHostController
import com.raltero.app.StandIns
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * 同步奥赛: from home's 同步学, the olympiad list shows a subject's
 * topics, and a topic's AI explanation and variant questions open, each answer behind 查看答案.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class OlympiadJobTest {

    companion object {
        @BeforeClass @JvmStatic
        fun standIns() { StandIns.ai }
    }

    @Test
    fun topicIsExplainedWithVariants() {
        lateinit var nav: NavHostController
        val host = studyModuleFromHome("13900000063", "sync_learn", "同步奥赛") { nav = it }
        assertEquals("sync-olympiad", nav.currentDestination?.route)
        assertTrue(host.texts().toString(), "奥赛知识殿堂" in host.laidOutTexts())

        host.click("数学")
        host.settle(20) { "AI讲解" in host.laidOutTexts() }
        assertTrue(host.texts().toString(), "知识点列表" in host.laidOutTexts())
        host.clickNth("AI讲解", 0)
        host.settle(30) { "变式训练 · AI出题" in host.laidOutTexts() && "AI正在思考..." !in host.laidOutTexts() }
        assertEquals("sync-olympiad-topic/{topicId}", nav.currentDestination?.route)
        assertTrue(host.texts().toString(), "奥赛讲解" in host.texts() && "数学 · ${com.raltero.app.ui.currentOlympiadTopic?.module}" in host.texts())
        // No variants asked for yet: the variant area shows no progress row.
        assertTrue("AI生成变式训练中..." !in host.texts())
        // The 思路提示 card (OlympiadExplanationContentLambda6) holds the explanation's thinking prompt.
        host.scrollTo("思路提示")
        assertTrue(host.texts().toString(), "思路提示" in host.laidOutTexts())
        host.scrollTo("变式训练 · AI出题")
        host.click("变式训练 · AI出题")
        // The variant cards come below the topic's explanation: scroll down until they are in.
        repeat(30) { if ("查看答案" !in host.texts()) host.scrollToEnd() }
        host.clickNth("查看答案", 0)
        assertTrue(host.texts().toString(), "收起" in host.texts())
        // The AI assistant at the foot of the page advises from the topic and its explanation.
        repeat(10) { host.scrollToEnd() }
        host.settle(20) { "AI 助手建议" in host.texts() && "AI 正在为你思考…" !in host.texts() }
        val topicName = com.raltero.app.ui.currentOlympiadTopic?.topicName
        assertTrue(host.texts().toString(), host.texts().any { it.contains("专题：$topicName") && it.contains("核心概念：") })
    }

    @Test
    fun informaticsCodeIsJudged() {
        lateinit var nav: NavHostController
        val host = studyModuleFromHome("13900000163", "sync_learn", "同步奥赛") { nav = it }
        host.scrollRowsToEnd(); host.click("信息学")
        host.settle(20) { "代码提交" in host.laidOutTexts() }
        host.clickNth("代码提交", 0)
        host.settle(10) { "sync-olympiad-code/{topicId}" == nav.currentDestination?.route }
        // The editor starts empty, the sample program only its placeholder; the typed code is judged.
        host.type("// 请在此输入C++代码\n#include <iostream>\nusing namespace std;\n\nint main() {\n    \n    return 0;\n}", "int main(){int a,b;cin>>a>>b;cout<<a+b;}")
        host.click("提交")
        host.settle(30) { host.texts().any { it.startsWith("时间复杂度") } }
        assertTrue(host.texts().toString(), host.texts().any { it.startsWith("时间复杂度") })
    }
}
