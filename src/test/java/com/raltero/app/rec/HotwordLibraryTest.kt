package com.raltero.app.rec

import com.raltero.app.RalteRoApp
import com.raltero.app.StandIns
import com.raltero.app.billing.SignedInUser
import com.raltero.app.viewmodel.AuthViewModel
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
 * Hotword library (route hotword-library): a word typed and added is kept in the preferences the
 * recognizer reads; a repeated word is refused; deleting it removes it from the kept list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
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
        val host = SignedInUser.route(AuthViewModel(RuntimeEnvironment.getApplication() as RalteRoApp), "hotword-library")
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
    }
}
