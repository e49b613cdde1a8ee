/*
 * Starts an admin user through SignedInUser.started and keeps its NavHostController in nav. It
 * writes a voiceprint, a company memory and one utterance straight into the app's database for the
 * signed-in user id. It then checks that the customer-memory screen joins them. Next it loops over
 * profile labels, returning to home before each one and comparing the reached route with the
 * expected route string.
 */
package com.raltero.app.ui

import androidx.navigation.NavHostController
import com.raltero.app.RalteRoApp
import com.raltero.app.StandIns
import com.raltero.app.billing.SignedInUser
import com.raltero.app.data.CustomerProfileMemory
import com.raltero.app.data.VoiceprintInfo
import com.raltero.app.engine.backend.BackendFactory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The profile's entries of the fuller 'mine' page, from the start for an admin:
 * 客户跨会话记忆 shows a labelled customer's company profile and what they said; 团队成员,
 * ASR参数配置 and the account, learning and help entries open their routes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ProfileEntriesTest {

    companion object {
        @BeforeClass @JvmStatic
        fun standIn() { StandIns.backend }
    }

    @Test
    fun customerMemoryTeamAndAsrConfigOpenFromTheProfile() {
        lateinit var nav: NavHostController
        // The lambda receives the app's NavHostController, and nav captures it for the route
        // checks; .first keeps only the screen host from the returned pair.
        val host = SignedInUser.started(StandIns.backend, "13800138023", admin = true) { nav = it }.first
        val app = RuntimeEnvironment.getApplication() as RalteRoApp
        // The rows below carry the API client's userId, so the memory screen reads them as this
        // user's data.
        val user = BackendFactory.backend!!.apiClient.userId
        // A labelled customer with a company profile and one thing they said in a session.
        runBlocking {
            // The voiceprint's org has spaces around it while the memory's companyKey has none, so
            // the profile-text assertion passes only if the screen still pairs the two.
            app.database.voiceprintDao().insertVoiceprint(VoiceprintInfo(id = "vp_wang", userId = user, speakerName = "王总", org = " 华东科技 "))
            app.database.customerProfileMemoryDao().insert(CustomerProfileMemory(id = "m1", userId = user, companyKey = "华东科技", profileText = "偏好年付，关注交付周期"))
        }
        // The utterance goes in as raw SQL with bound arguments in the order id, speakerId, text;
        // speakerId vp_wang ties it to the voiceprint inserted above.
        app.database.openHelper.writableDatabase.execSQL(
            "INSERT INTO speaker_utterances (id, sessionId, messageId, speakerId, startTimeMs, endTimeMs, text, role, createdAt) VALUES (?, 's1', '', ?, 0, 0, ?, '', 1000)",
            arrayOf<Any>("u1", "vp_wang", "预算下季度批"))

        SignedInUser.openProfileEntry(host, "客户跨会话记忆")
        host.settle(10) { "王总" in host.texts() }
        val texts = host.texts()
        // 共 1 段 matches the single utterance inserted above, and · 预算下季度批 is its text.
        assertTrue(texts.toString(), "偏好年付，关注交付周期" in texts && "历史发言（共 1 段）" in texts && "· 预算下季度批" in texts)

        for ((label, route) in listOf(
            "团队成员" to "team-members", "ASR参数配置" to "admin-asr-config", "我的画像" to "portrait", "声纹档案" to "voiceprint-manage",
            "话术收藏" to "scripts", "导入沟通记录" to "import", "帮助" to "help-guide",
        )) {
            // Popping to home, with home itself kept, makes every label start from the same screen
            // rather than from the route the previous round opened.
            nav.popBackStack("home", false)
            SignedInUser.openProfileEntry(host, label)
            host.settle(5) { nav.currentDestination?.route == route }
            assertEquals(route, nav.currentDestination?.route)
        }
    }
}
