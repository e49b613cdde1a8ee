/*
 * Signs an unpaid user in against StandIns.backend, opens the learning route and checks that the
 * gate's message is on screen. It then taps the gate's button and checks that the paywall appears.
 * Each wait is a settle on a screen text before the matching assertion runs.
 */
package com.raltero.app.ui

import com.raltero.app.StandIns
import com.raltero.app.billing.SignedInUser
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** The learning route (practice a visit) stays behind the practice_visit gate while unpaid; its button opens the paywall. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class LearningGateTest {

    /**
     * Reading StandIns.backend once before any test makes it initialise before the lazily loaded
     * application starts.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun standIn() { StandIns.backend }
    }

    @Test
    fun unpaidUserMeetsTheGateAndReachesThePaywall() {
        StandIns.pointAppAtBackend()
        val host = SignedInUser.route(SignedInUser.signIn(StandIns.backend, "13700000023"), "learning")
        host.settle(3) { "当前套餐未包含该功能，开通套餐后即可使用。" in host.texts() }
        assertTrue(host.texts().toString(), "当前套餐未包含该功能，开通套餐后即可使用。" in host.texts())
        // The button is taken as the first entry of texts() that is not the gate message, so this
        // relies on the order texts() returns; index 0 taps that label's first occurrence.
        host.clickNth(host.texts().first { it != "当前套餐未包含该功能，开通套餐后即可使用。" }, 0)
        host.settle(3) { "开通套餐" in host.texts() }
        // The paywall counts as reached only when the 开通套餐 heading and the 按年 option both show.
        assertTrue(host.texts().toString(), "开通套餐" in host.texts() && "按年" in host.texts())
    }
}
