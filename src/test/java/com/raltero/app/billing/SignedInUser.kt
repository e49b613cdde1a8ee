package com.raltero.app.billing

import android.os.Looper
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.raltero.app.RalteRoApp
import com.raltero.app.docs.ScreenHost
import com.raltero.app.ui.AppNavigation
import com.raltero.app.ui.AppNavigationRoutes
import com.raltero.app.ui.LocalWindowSizeClass
import com.raltero.app.viewmodel.AuthViewModel
import com.raltero.app.viewmodel.authDataStore
import java.io.File
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.backend.BillingTestData
import standin.backend.StandinBackend

/**
 * A user signed in through the app's own sign-in (AuthViewModel: picture captcha, SMS code, role)
 * against the backend stand-in, whose address goes into the app's backend setting first.
 */
object SignedInUser {

    fun pointAppAt(backend: StandinBackend) {
        val prefs = RuntimeEnvironment.getTempDirectory().createIfNotExists("com.raltero.app-dataDir")
            .resolve("shared_prefs").toFile().apply { mkdirs() }
        File(prefs, "backend_config.xml").writeText(
            "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n" +
                "    <string name=\"ctyun_base_url\">${backend.baseUrl()}</string>\n</map>\n"
        )
    }

    /** Points the app at [backend] and signs [phone] in as a new user with role client. */
    fun user(backend: StandinBackend, phone: String): AuthViewModel {
        pointAppAt(backend)
        return signIn(backend, phone)
    }

    /** As [user], for a phone that the stand-in's admin whitelist takes first. */
    fun admin(backend: StandinBackend, phone: String): AuthViewModel {
        pointAppAt(backend)
        backend.addAdminWhitelist(phone)
        return signIn(backend, phone)
    }

    /** [phone] registered at [backend] through the app's sign-in, then signed out: the app starts at login again. */
    fun registered(backend: StandinBackend, phone: String) {
        val vm = user(backend, phone)
        vm.logout()
        await { !vm.uiStateFlow.value.isLoggedIn }
    }

    /** The signed-in user's id. */
    fun userId(vm: AuthViewModel): String = vm.uiStateFlow.value.user!!.id

    /** Signs [phone] in as a new user with role client; returns the view model. */
    fun signIn(backend: StandinBackend, phone: String): AuthViewModel {
        val vm = AuthViewModel(RuntimeEnvironment.getApplication() as RalteRoApp)
        await { !vm.uiStateFlow.value.checkingDevice }
        steps(vm, backend, phone) { await(it) }
        await { signedIn(vm, backend, phone) }
        return vm
    }

    /** Signed in once the app's user is the one the backend registered for this phone. */
    private fun signedIn(vm: AuthViewModel, backend: StandinBackend, phone: String): Boolean {
        val registered = BillingTestData.rows(backend, "users").firstOrNull { it["phone"] == phone }
        return registered != null && vm.uiStateFlow.value.isLoggedIn && vm.uiStateFlow.value.user?.id == registered["userId"]
    }

    /**
     * Signs [phone] in as a new user with role client on [host]'s login route, once it shows, through
     * the graph's own AuthViewModel (activity-scoped); returns it.
     */
    fun signInOn(host: ScreenHost, backend: StandinBackend, phone: String): AuthViewModel {
        host.settle(10) { "登录 / 注册" in host.texts() }
        val vm = ViewModelProvider(host.activity)[AuthViewModel::class.java]
        steps(vm, backend, phone) { host.settle(20, it) }
        host.settle(20) { signedIn(vm, backend, phone) }
        return vm
    }

    /** The sign-in's steps (picture captcha, SMS code, role); [wait] runs the app until each one's answer. */
    private fun steps(vm: AuthViewModel, backend: StandinBackend, phone: String, wait: (() -> Boolean) -> Unit) {
        vm.loadCaptcha()
        wait { vm.uiStateFlow.value.captchaToken.isNotBlank() }
        vm.updateInput(backend.captchaText(vm.uiStateFlow.value.captchaToken))
        vm.sendSmsCode(phone)
        wait { backend.lastSmsCode(phone) != null }
        vm.phoneSmsLogin(phone, backend.lastSmsCode(phone))
        wait { vm.uiStateFlow.value.needRoleSelection }
        vm.completeRegistration("client", "", phone)
    }

    /**
     * The app's graph from the start with [phone] signed in on its login route; an admin when
     * [admin] (the stand-in's whitelist takes the phone first). Returns the host and the graph's
     * AuthViewModel. Endless animations hold still, as in [route].
     */
    fun started(
        backend: StandinBackend, phone: String, admin: Boolean = false, onNav: (NavHostController) -> Unit = {},
    ): Pair<ScreenHost, AuthViewModel> {
        pointAppAt(backend)
        // The auth DataStore is one instance per JVM, so it still holds the sign-in of the class's
        // previous test, which the new app would restore (home as that user, no login route):
        // emptied, as a new install has it.
        runBlocking { RuntimeEnvironment.getApplication().authDataStore.edit { it.clear() } }
        if (admin) backend.addAdminWhitelist(phone)
        holdAnimations()
        val host = app(onNav)
        return host to signInOn(host, backend, phone)
    }

    /**
     * From the home: 我的, then the profile's entry [label], scrolled down to (the admin entries
     * show once the profile's check hears admin).
     */
    fun openProfileEntry(host: ScreenHost, label: String) {
        host.settle(20) { "我的" in host.laidOutTexts() }
        host.click("我的")
        host.settle(20) { label in host.laidOutTexts() || run { host.scrollToEnd(); label in host.laidOutTexts() } }
        host.click(label)
    }

    /** [userId]'s plan [planId] marked paid at [backend] with [quota] (type to amount), and the app's subscription reloaded. */
    fun paid(backend: StandinBackend, userId: String, planId: String, quota: Map<String, Long>) {
        BillingTestData.markPaid(backend, userId, planId, quota)
        runBlocking { SubscriptionManager.refresh() }
    }

    /** The app's whole graph (AppNavigation) as MainActivity's content. */
    fun app(onNav: (NavHostController) -> Unit = {}): ScreenHost = app(DpSize(411.dp, 891.dp), onNav)

    /** As [app], in a window of [window]'s size (a wide one takes the home's navigation rail). */
    fun app(window: DpSize, onNav: (NavHostController) -> Unit = {}): ScreenHost =
        ScreenHost { sized(window) { val nav = rememberNavController(); onNav(nav); AppNavigation(nav) } }

    /**
     * The app's graph opened at [start] (then at [then], a route with its arguments filled) for
     * [vm]'s user, with the window size class MainActivity provides; [onNav] gets its controller. A spinner such as the payment page's (it runs until the page reports loaded, which
     * the shadow WebView never does) asks for frames without end, so every idle step of the looper
     * would run frames: endless animations hold still here.
     */
    fun route(vm: AuthViewModel, start: String, then: String? = null, onNav: (NavHostController) -> Unit = {}): ScreenHost {
        holdAnimations()
        return graph(vm, start, then, onNav)
    }

    @OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
    private fun holdAnimations() = WindowRecomposerPolicy.setFactory { view ->
        view.createLifecycleAwareWindowRecomposer(object : InfiniteAnimationPolicy {
            override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = awaitCancellation()
        })
    }

    private fun graph(vm: AuthViewModel, start: String, then: String?, onNav: (NavHostController) -> Unit) = ScreenHost {
        val nav = rememberNavController()
        onNav(nav)
        val authState = remember { mutableStateOf<Boolean?>(true) }
        sized(DpSize(411.dp, 891.dp)) { NavHost(nav, startDestination = start, builder = AppNavigationRoutes(vm, nav, authState)) }
        LaunchedEffect(Unit) { then?.let { nav.navigate(it) } }
    }

    /** [content] with the window size class MainActivity provides. */
    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @Composable
    private fun sized(window: DpSize, content: @Composable () -> Unit) {
        val size = WindowSizeClass.calculateFromSize(window)
        CompositionLocalProvider(LocalWindowSizeClass provides size, content = content)
    }

    /** Runs the main looper until [done] holds, for at most 20 s. */
    fun await(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < until) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
