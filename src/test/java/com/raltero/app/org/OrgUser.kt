package com.raltero.app.org

import com.raltero.app.RalteRoApp
import com.raltero.app.StandIns
import com.raltero.app.billing.SignedInUser
import com.raltero.app.engine.OrganizationManager
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter
import com.raltero.app.viewmodel.AuthViewModel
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

    /** Opens [route] (filling [pattern]'s arguments) in the app's graph, for the signed-in user. */
    fun open(route: String, pattern: String = route) =
        SignedInUser.route(AuthViewModel(RuntimeEnvironment.getApplication() as RalteRoApp), pattern, route.takeIf { it != pattern })
}
