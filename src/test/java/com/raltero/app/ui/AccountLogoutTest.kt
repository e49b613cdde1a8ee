package com.raltero.app.ui

import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavHostController
import com.raltero.app.SharedUiState
import com.raltero.app.StandIns
import com.raltero.app.billing.SignedInUser
import com.raltero.app.docs.ScreenHost
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Logout from the profile route (in its own class: a sign-in carries over between the tests of
 * one class): 退出登录 clears the local sign-in and the login-state observer brings back the login
 * screen, with no signed-in screen under it for Back to return to (the backend's logout mark is only logged
 * when it fails, so it is not asserted here).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-xxhdpi")
class AccountLogoutTest {

    companion object {
        @BeforeClass @JvmStatic
        fun standIn() { StandIns.backend }
    }

    @Test
    fun logoutFromProfileShowsLogin() {
        SignedInUser.user(StandIns.backend, "13800138031")
        lateinit var nav: NavHostController
        val host = SignedInUser.app { nav = it }
        host.settle(20) { host.texts().any { it.startsWith("你好，") } }
        SharedUiState.pendingNavigation.tryEmit("profile")
        host.settle(10) { "会话数" in host.texts() }
        // The logout button sits below the fold: scroll the profile list to its end.
        scrollListToEnd(host)
        host.settle(5) { "退出登录" in host.texts() }
        host.click("退出登录")
        host.settle(20) { "登录 / 注册" in host.texts() }
        val texts = host.texts()
        assertTrue(texts.toString(), "登录 / 注册" in texts && "会话数" !in texts)
        // Nothing of the signed-in screens stays under the login screen for Back to return to.
        val routes = nav.currentBackStack.value.mapNotNull { it.destination.route }
        assertTrue(routes.toString(), routes.none { it == "home" || it == "profile" })
    }

    /** Compose's semantics scroll action on the screen's scrollable list: down to its end. */
    private fun scrollListToEnd(host: ScreenHost) {
        val root = composeRoot(host.activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        fun lists(n: SemanticsNode): List<SemanticsNode> =
            listOfNotNull(n.takeIf { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }) + n.children.flatMap(::lists)
        val list = lists(root).first()
        repeat(5) { list.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 5000f); host.settle(1) }
    }

    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }
}
