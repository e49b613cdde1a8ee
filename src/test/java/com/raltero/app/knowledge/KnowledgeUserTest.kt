package com.raltero.app.knowledge

import com.raltero.app.RalteRoApp
import com.raltero.app.StandIns
import com.raltero.app.billing.SignedInUser
import com.raltero.app.cloud.CloudService
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.viewmodel.AuthViewModel
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.RuntimeEnvironment

/** The start of the knowledge tests and others: before each test a new user signs in through the app's own sign-in. */
abstract class KnowledgeUserTest {

    companion object {
        @BeforeClass @JvmStatic
        fun standIns() { StandIns.ai }

        private var phones = 0
    }

    protected lateinit var app: RalteRoApp
    protected lateinit var auth: AuthViewModel

    @Before
    fun start() {
        // A new user each test: the stand-in keeps its users across the tests of this JVM.
        auth = SignedInUser.user(StandIns.backend, "1380000%04d".format(++phones))
        app = RuntimeEnvironment.getApplication() as RalteRoApp
    }

    /** The signed-in user's id as the app's services read it. */
    protected fun userId() = BackendFactory.backend?.apiClient?.userId ?: CloudService.userId

    /** The user's plan marked paid with text tokens, the quota of the AI's text calls. */
    protected fun paidForText() = SignedInUser.paid(StandIns.backend, userId(), "pro", mapOf("text_tokens" to 100_000L))
}
