package com.raltero.app.org

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.raltero.app.StandIns
import com.raltero.app.docs.ScreenHost
import com.raltero.app.engine.OrganizationManager
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment

/** A user of the organisation tests, signed in (registered on first use) through the app's backend adapter. */
object OrgUser {
    fun be() = BackendFactory.getBackend(RuntimeEnvironment.getApplication()) as CtyunBackendAdapter

    fun signIn(phone: String, nickname: String) = runBlocking {
        val be = be()
        // As the app does after a login: the organisation state follows the signed-in user.
        if (be.login(phone, "robolectric", "sn-$phone").isSuccess) return@runBlocking OrganizationManager.refreshOrgState()
        val token = be.getCaptcha().getOrThrow()["captchaToken"] as String
        be.sendSmsCode(phone, token, StandIns.backend.captchaText(token)).getOrThrow()
        be.verifySmsCode(phone, StandIns.backend.lastSmsCode(phone), "robolectric", "sn-$phone").getOrThrow()
        be.register(phone, nickname, "robolectric", "sn-$phone").getOrThrow()
        OrganizationManager.refreshOrgState()
    }

    /** Admin [admin] creates an organisation, [member] joins it by code; returns the org id. */
    fun team(admin: String, member: String, name: String): String = runBlocking {
        signIn(admin, "王经理$admin")
        assertTrue(OrganizationManager.createOrganization(name, ""))
        val org = OrganizationManager.currentOrgFlow.value!!
        signIn(member, "李销售$member")
        assertTrue(OrganizationManager.joinOrganization(org.inviteCode))
        org.id
    }

    /** Opens [route] the way the route table does: NavHost destination calling Screen(navController). */
    fun open(route: String, pattern: String = route, screen: @Composable AnimatedContentScope.(NavHostController, NavBackStackEntry) -> Unit) = ScreenHost {
        val nav = rememberNavController()
        NavHost(nav, startDestination = "blank") {
            composable("blank") { androidx.compose.material3.Text("blank") }
            composable(pattern, arguments = listOf(navArgument("orgPath") { defaultValue = "" })) { screen(nav, it) }
        }
        LaunchedEffect(Unit) { nav.navigate(route) }
    }
}

