package com.raltero.app.rec

import com.raltero.app.RalteRoApp
import com.raltero.app.StandIns
import com.raltero.app.billing.SignedInUser
import com.raltero.app.data.VoiceprintInfo
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Hotword library (route hotword-library): a labeled voiceprint's name is suggested and taken with a
 * tap; a word typed and added is kept in the preferences the recognizer reads; a repeated word is
 * refused; deleting it removes it from the kept list; a pasted list imported through the top bar's
 * 批量导入 is split at commas and line breaks and kept once a word.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h1200dp")
class HotwordLibraryTest {

    companion object {
        @BeforeClass @JvmStatic
        fun standIns() { StandIns.backend }
    }

    private fun kept(): List<String> {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("hotword_library", 0)
        val arr = JSONArray(prefs.getString("global_words", "[]"))
        return List(arr.length()) { arr.getString(it) }
    }

    @Test
    fun wordIsAddedKeptAndRemoved() {
        val auth = SignedInUser.user(StandIns.backend, "13800005695")
        val app = RuntimeEnvironment.getApplication() as RalteRoApp
        runBlocking {
            app.database.voiceprintDao().insertVoiceprint(VoiceprintInfo(id = "vp1", userId = SignedInUser.userId(auth), speakerName = "王老师", labeled = true))
        }
        val host = SignedInUser.route(auth, "hotword-library")
        host.settle(5) { "王老师" in host.texts() }
        host.click("王老师")
        assertEquals(listOf("王老师"), kept())
        host.settle(2) { "全局热词（永久生效） · 1/100" in host.texts() }
        host.click("删除")
        assertEquals(emptyList<String>(), kept())

        host.type("输入热词", "  声纹考勤 ")
        host.click("添加")
        assertEquals(listOf("声纹考勤"), kept())
        host.settle(2) { "全局热词（永久生效） · 1/100" in host.texts() }
        assertTrue(host.texts().toString(), "声纹考勤" in host.texts())

        host.type("输入热词", "声纹考勤")
        host.click("添加")
        host.settle(2) { "添加失败：重复或已达上限 100" in host.texts() }
        assertEquals(listOf("声纹考勤"), kept())

        host.click("删除")
        assertEquals(emptyList<String>(), kept())

        host.click("批量导入")
        host.type("粘贴或输入热词", "客户甲，客户乙\n客户甲")
        host.click("导入")
        host.settle(2) { "成功导入 2 个热词" in host.texts() }
        assertEquals(listOf("客户甲", "客户乙"), kept())
    }
}
