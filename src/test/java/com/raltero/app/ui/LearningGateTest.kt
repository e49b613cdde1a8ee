package com.raltero.app.ui

import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.compose.material3.Text
import com.raltero.app.StandIns
import com.raltero.app.docs.ScreenHost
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

    companion object {
        @BeforeClass @JvmStatic
        fun standIn() { StandIns.backend }
    }

    @Test
    fun unpaidUserMeetsTheGateAndReachesThePaywall() {
        StandIns.pointAppAtBackend()
        val host = ScreenHost {
            val nav = rememberNavController()
            NavHost(nav, startDestination = "learning") {
                composable("learning") { LearningScreen(nav) }
                composable("paywall") { Text("paywall-destination") }
            }
        }
        host.settle(3) { "当前套餐未包含该功能，开通套餐后即可使用。" in host.texts() }
        assertTrue(host.texts().toString(), "当前套餐未包含该功能，开通套餐后即可使用。" in host.texts())
        host.clickNth(host.texts().first { it != "当前套餐未包含该功能，开通套餐后即可使用。" }, 0)
        host.settle(3) { "paywall-destination" in host.texts() }
        assertTrue(host.texts().toString(), "paywall-destination" in host.texts())
    }
}
