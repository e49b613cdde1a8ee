package com.raltero.app.knowledge

import com.raltero.app.RalteRoApp
import com.raltero.app.StandIns
import com.raltero.app.billing.SignedInUser
import com.raltero.app.cloud.CloudService
import com.raltero.app.engine.KnowledgeBaseManager
import com.raltero.app.engine.OrganizationManager
import com.raltero.app.engine.backend.BackendFactory
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import com.raltero.app.billing.SubscriptionManager
import com.raltero.app.viewmodel.AiMemoryViewModel
import com.raltero.app.viewmodel.AuthViewModel
import com.raltero.app.viewmodel.DocumentAnalysisViewModel
import com.raltero.app.viewmodel.TodoViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import standin.backend.BillingTestData

/**
 * AI memory (jobs.md §3 D, job 37): a note added is stored and listed by the ai-memory route. A
 * class of its own: a screen's view model keeps the first test's Application.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class AiMemoryJobTest {

    companion object {
        @BeforeClass @JvmStatic
        fun standIns() { StandIns.ai }

        private var phones = 0
    }

    private lateinit var app: RalteRoApp
    private lateinit var auth: AuthViewModel

    @Before
    fun start() {
        StandIns.pointAppAtBackend()
        app = RuntimeEnvironment.getApplication() as RalteRoApp
        // A new user each test: the stand-in keeps its users across the tests of this JVM.
        auth = SignedInUser.signIn(StandIns.backend, "1380000%04d".format(++phones))
    }

    /** The signed-in user's id as the app's services read it. */
    private fun userId() = BackendFactory.backend?.apiClient?.userId ?: CloudService.userId

    @Test
    fun aiMemoryIsAddedAndListed() {
        val vm = AiMemoryViewModel(app)
        vm.addMemory(4, "preference", "沟通偏好", "客户喜欢先看数据再谈方案")
        SignedInUser.await { vm.state.value.memories.any { it.topic == "沟通偏好" } }
        assertEquals("客户喜欢先看数据再谈方案", vm.state.value.memories.single().content)

        // The ai-memory route lists it.
        val host = SignedInUser.route(auth, "ai-memory")
        host.settle(10) { "沟通偏好" in host.texts() }
        assertTrue(host.texts().toString(), "沟通偏好" in host.texts())
    }
}
