package com.raltero.app.rec

import com.raltero.app.RalteRoApp
import com.raltero.app.StandIns
import com.raltero.app.billing.SignedInUser
import com.raltero.app.data.Message
import com.raltero.app.data.Session
import com.raltero.app.viewmodel.AuthViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Communication trend (route communication-trend): the completed sessions of the
 * current user ("local_user" without a sign-in) per day, and the language-model stand-in's comment
 * on them. A class of its own: a second test in one class would meet a view model that still holds
 * the first test's database.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CommunicationTrendTest {

    companion object {
        @BeforeClass @JvmStatic
        fun standIns() { StandIns.ai }
    }

    @Test
    fun trendCountsTheSessionsAndGetsAnAiComment() {
        val app = StandIns.startApp()
        val now = System.currentTimeMillis()
        runBlocking {
            listOf("t1" to "王经理", "t2" to "赵主任").forEach { (id, partner) ->
                app.database.sessionDao().insertSession(Session(id = id, sceneName = "客户拜访", status = "completed",
                    durationSeconds = 120, partnerTag = partner, creatorId = "local_user", createdAt = now - 60_000))
                app.database.messageDao().insertMessage(Message(id = "$id-m", sessionId = id, role = "client", content = "好的，下周再谈。", time = now))
            }
            // another user's session stays out
            app.database.sessionDao().insertSession(Session(id = "t3", status = "completed", creatorId = "someone_else", createdAt = now - 60_000))
        }
        val host = SignedInUser.route(AuthViewModel(RuntimeEnvironment.getApplication() as RalteRoApp), "communication-trend")
        host.settle(10) { "沟通 2 次 · 4 分钟 · 消息 2 条" in host.texts() }
        assertTrue(host.texts().toString(), "沟通对象 2 个 · 日均 2.0 次" in host.texts())

        host.click("生成分析")
        host.settle(20) { "重新分析" in host.texts() }
        assertTrue(host.texts().toString(), "重新分析" in host.texts())
    }
}
