package com.raltero.app.ui

import com.raltero.app.StandIns
import com.raltero.app.billing.SignedInUser
import com.raltero.app.engine.AiProviderManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.ai.AiStandins

/**
 * AI settings (ai-settings route, the profile's AI服务商设置): a custom OpenAI-compatible text engine pointed at the language-model
 * stand-in passes its connection test and is saved as the personal text model; an admin on the
 * server's whitelist sees the thinking-mode card.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AiSettingsScreenTest {

    companion object {
        @BeforeClass @JvmStatic
        fun standIns() { StandIns.pointAppAtBackend(); StandIns.ai }
    }

    @Test
    fun customEngineConnectsAndIsSaved() {
        // An admin by the server's whitelist (the local role is client) gets the thinking-mode card.
        val host = SignedInUser.started(StandIns.backend, "13700000021", admin = true).first
        SignedInUser.openProfileEntry(host, "AI服务商设置")
        host.settle(10) { "文本大模型" in host.texts() && "视觉思考模式" in host.texts() }
        assertTrue(host.texts().toString(), "视觉思考模式" in host.texts())
        val llm = StandIns.ai.llmBaseUrl
        host.type("API Key", AiStandins.PLACEHOLDER)
        host.type("Base URL", llm)
        host.type("Chat Model", "my-model")
        host.click("测试连接")
        host.settle(10) { "连接成功" in host.texts() }
        assertTrue(host.texts().toString(), "连接成功" in host.texts())

        host.clickNth("保存", 1)
        host.settle(5) { AiProviderManager.textConfigState.value.baseUrl == llm }
        val saved = AiProviderManager.textConfigState.value
        assertEquals(listOf(AiStandins.PLACEHOLDER, llm, "my-model"), listOf(saved.apiKey, saved.baseUrl, saved.chatModel))
    }
}
