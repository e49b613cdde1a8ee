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
 * To-dos (jobs.md §3 D, job 41): one written by hand with a deadline is stored and listed by the
 * todo route. A class of its own: a screen's view model keeps the first test's Application.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class TodoJobTest {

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
    fun todoByHandWithDeadlineIsStored() {
        val vm = TodoViewModel(app)
        val due = System.currentTimeMillis() + 3 * 24 * 3600_000L
        vm.createTodo("回访张总报价", "带上新版合同", "high", due)
        val uid = userId()
        SignedInUser.await { runBlocking { app.database.todoDao().getTodosForUserPaged(uid, 10, 0) }.isNotEmpty() }
        val todo = runBlocking { app.database.todoDao().getTodosForUserPaged(uid, 10, 0) }.single()
        assertEquals("回访张总报价", todo.title)
        assertEquals(due, todo.dueDate)
        assertEquals("high", todo.priority)

        // The todo route counts it and lists its card.
        val host = SignedInUser.route(auth, "todo")
        host.settle(10) { "回访张总报价" in host.laidOutTexts() }
        assertTrue(host.texts().toString(), "共 1 条 · 待处理 1 · 进行中 0 · 已完成 0" in host.texts() && "回访张总报价" in host.texts())
    }
}
