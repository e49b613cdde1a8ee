package com.raltero.app.knowledge

import com.raltero.app.billing.SignedInUser
import com.raltero.app.viewmodel.TodoViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * To-dos: one written by hand with a deadline is stored and listed by the
 * todo route. A class of its own: a screen's view model keeps the first test's Application.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class TodoJobTest : KnowledgeUserTest() {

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

        // A photo check-in, as the camera's result hands it to the view model.
        vm.checkIn(todo.id, "content://photos/checkin.jpg")
        SignedInUser.await { runBlocking { app.database.todoDao().getTodosForUserPaged(uid, 10, 0) }.single().checkInTime > 0 }
        val checkedIn = runBlocking { app.database.todoDao().getTodosForUserPaged(uid, 10, 0) }.single()

        // The todo route counts it and lists its card; expanded, the card shows the check-in.
        val host = SignedInUser.route(auth, "todo")
        host.settle(10) { "回访张总报价" in host.laidOutTexts() }
        assertTrue(host.texts().toString(), "共 1 条 · 待处理 1 · 进行中 0 · 已完成 0" in host.texts() && "回访张总报价" in host.texts())
        // The AI panel follows the list.
        assertTrue(host.texts().toString(), "AI 助手建议" in host.texts())
        host.click("更多")
        host.click("展开")
        host.settle(2) { host.texts().any { it.startsWith(checkedIn.checkInAddress + " · ") } }
        assertTrue(host.texts().toString(), host.texts().any { it.startsWith(checkedIn.checkInAddress + " · ") })
    }
}
