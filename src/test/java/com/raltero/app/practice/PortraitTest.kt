package com.raltero.app.practice

import com.raltero.app.cloud.CloudService
import com.raltero.app.billing.SignedInUser
import com.raltero.app.data.PersonalKnowledgeItem
import com.raltero.app.engine.innovation.UserDemandSink
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** The portrait route: the ability radar averages the practice scores, 我的观点 lists the user's own knowledge; feedback has the AI rewrite the portrait; 智能训练计划 opens the training plan. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class PortraitTest : PracticeUserTest() {
    companion object {
        @BeforeClass @JvmStatic
        fun standIns() { com.raltero.app.StandIns.ai }
    }

    @Test
    fun radarShowsScoresAndFeedbackRewritesPortrait() {
        signIn("13700000030")
        runBlocking {
            app.database.personalKnowledgeDao().insertItem(PersonalKnowledgeItem("pk-own", CloudService.userId, title = "冷链客户最看重温控记录", content = "拜访时先给出全程温度曲线", isMe = true))
        }
        val host = open("portrait")
        host.settle(10) { "基于2次会话" in host.texts() }
        assertTrue(host.texts().toString(), "能力雷达图" in host.texts() && "近30天成长" in host.texts())
        // 我的观点 holds the user's own item; 学习内容 has none yet
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("我的观点", "冷链客户最看重温控记录", "拜访时先给出全程温度曲线", "学习内容")))
        assertTrue(host.texts().toString(), host.texts().any { it.startsWith("暂无内容。") })

        host.type("例如：我其实是做电商的，不是医生；我更关注现金流和转化率。", "我主要负责冷链物流的大客户销售")
        host.click("提交反馈")
        host.settle(30) { "画像已更新" in host.texts() }
        val user = runBlocking { app.database.userDao().getUser(CloudService.userId) }!!
        assertTrue(user.portraitCorrectionLog, "我主要负责冷链物流的大客户销售" in user.portraitCorrectionLog)
        assertTrue(host.texts().toString(), user.portraitProfession in host.texts() && user.portraitProfession.isNotBlank())
        assertTrue(host.texts().toString(), "反馈历史" in host.texts() && "我主要负责冷链物流的大客户销售" in host.texts())
        // A question put to the AI is appended to the same log as a preference.
        UserDemandSink.sink("我想多练价格谈判", "通用")
        SignedInUser.await { "我想多练价格谈判" in runBlocking { app.database.userDao().getUser(CloudService.userId) }!!.portraitCorrectionLog }

        host.click("智能训练计划")
        host.settle(30) { "开始训练" in host.texts() }
    }
}
