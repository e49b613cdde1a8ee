package com.raltero.app.rec

import com.raltero.app.StandIns
import com.raltero.app.billing.SignedInUser
import com.raltero.app.billing.SubscriptionManager
import com.raltero.app.engine.MemberManager
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * AI tips in a live session: for a user with a paid plan, the transcript lines that arrive go to the
 * language-model stand-in and its suggestions show in the session's AI card.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LiveSessionTipTest {

    companion object {
        @BeforeClass @JvmStatic
        fun standIns() { StandIns.ai }
    }

    @Test
    fun aPaidUserSeesAiTips() {
        val vm = recordingUser("13800005679")
        SignedInUser.paid(StandIns.backend, SignedInUser.userId(vm), "pro", mapOf("asr_minutes" to 600L))
        assertTrue(SubscriptionManager.getCurrentSubscription()?.subscribed == true && MemberManager.canUseAiSuggestion())

        val host = newSession()
        // The screen resumes a new session's recording when it comes to the front (ON_RESUME), which
        // on a slow run may come before the tap.
        if ("开始录音" in host.texts()) host.click("开始录音")
        host.settle(60) { "AI建议" in host.texts() }
        val shown = host.texts()
        host.click("停止录音")
        // The card's suggestion shows its label (its own, or its type's) and then its text, above the
        // live transcript's line.
        val card = shown.indexOf("AI建议")
        val item = shown.drop(card + 1).filter { it != "收起建议" }.take(2)
        assertTrue("$shown", card >= 0 && item.size == 2 && item.none { it.isBlank() || it == "等待语音输入..." })
    }
}
