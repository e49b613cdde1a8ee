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

/** The knowledge tests' start: before each test a new user signs in through the app's own sign-in. */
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
        StandIns.pointAppAtBackend()
        app = RuntimeEnvironment.getApplication() as RalteRoApp
        // A new user each test: the stand-in keeps its users across the tests of this JVM.
        auth = SignedInUser.signIn(StandIns.backend, "1380000%04d".format(++phones))
    }

    /** The signed-in user's id as the app's services read it. */
    protected fun userId() = BackendFactory.backend?.apiClient?.userId ?: CloudService.userId
}
