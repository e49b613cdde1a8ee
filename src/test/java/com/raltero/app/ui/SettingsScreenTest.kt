package com.raltero.app.ui

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.raltero.app.SessionPrefs
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * General settings (settings route): the auto-save switch and the speech engine are stored where
 * recording and read-aloud read them, the TTS cache can be cleared, and the privacy policy and
 * user agreement open from their rows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SettingsScreenTest {

    @Test
    fun settingsAreStoredAndPoliciesOpen() {
        val app = RuntimeEnvironment.getApplication()
        val cache = File(app.cacheDir, "tts_cache").apply { mkdirs() }
        File(cache, "hello.wav").writeBytes(ByteArray(44))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            val nav = rememberNavController()
            NavHost(nav, startDestination = "settings") {
                composable("settings") { SettingsScreen(nav) }
                composable("privacy-policy") { PrivacyPolicyScreen(nav) }
                composable("user-agreement") { UserAgreementScreen(nav) }
            }
        }
        settle { "已缓存 1 条语音" in texts(activity) }

        // Auto-save recording: the second switch (the first is the recording notification).
        settle { switches(activity).getOrNull(1)?.config?.getOrNull(SemanticsProperties.Disabled) == null }
        clickNode(switches(activity)[1])
        settle { runBlocking { SessionPrefs.loadAutoSaveRecording(app) } }

        // The cloud voice, then clearing the cache.
        clickNode(nodes(root(activity)) { it.config.getOrNull(SemanticsProperties.Role) == Role.RadioButton }[1])
        assertEquals("qcloud", app.getSharedPreferences("tts_settings", Context.MODE_PRIVATE).getString("tts_engine", null))
        click(activity, "清除")
        assertEquals(0, cache.listFiles()!!.size)

        click(activity, "隐私政策")
        settle { "我们收集以下信息以提供服务：" in texts(activity) }
        clickNode(nodes(root(activity)) { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null &&
                nodes(n) { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("返回") }.isNotEmpty()
        }.last())
        settle { "用户协议" in texts(activity) && "随身Agent隐私政策" !in texts(activity) }
        click(activity, "用户协议")
        settle { "随身Agent用户服务协议" in texts(activity) }
    }

    private fun switches(activity: ComponentActivity) =
        nodes(root(activity)) { it.config.getOrNull(SemanticsProperties.Role) == Role.Switch }

    private fun settle(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun root(activity: ComponentActivity): SemanticsNode {
        fun find(view: View): ViewRootForTest? = when (view) {
            is ViewRootForTest -> view
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        return find(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
    }

    private fun nodes(node: SemanticsNode, match: (SemanticsNode) -> Boolean): List<SemanticsNode> =
        listOf(node).filter(match) + node.children.flatMap { nodes(it, match) }

    private fun nodeText(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun texts(activity: ComponentActivity) = nodes(root(activity)) { true }.flatMap(::nodeText)

    private fun clickNode(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Clicks the innermost clickable node whose subtree shows [text]. */
    private fun click(activity: ComponentActivity, text: String) {
        val node = nodes(root(activity)) { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null && nodes(n) { nodeText(it) == listOf(text) }.isNotEmpty()
        }.lastOrNull() ?: throw AssertionError("no button $text in ${texts(activity)}")
        assertTrue(node.config.getOrNull(SemanticsActions.OnClick) != null)
        clickNode(node)
    }
}
