package com.raltero.app.viewmodel

import android.util.Log
import com.raltero.app.data.Todo
import java.util.UUID

internal class AddTodoFromSession(
    private val `$owner`: PhotoHelpViewModel,
    private val userId: String,
    private val title: String,
    private val answer: String,
    private val sessionId: String
) {
    suspend fun run() {
        try {
            val now = System.currentTimeMillis()
            // A blank title becomes a fixed prefix plus the first 20 characters of the trimmed
            // question text, and the description keeps at most 500 characters of the answer.
            val todo = Todo(
                id = UUID.randomUUID().toString(),
                userId = userId,
                title = if (title.isBlank()) "完成操作：${`$owner`.questionText.value.trim().take(20)}" else title,
                description = answer.take(500),
                status = "pending",
                priority = "medium",
                source = "session",
                sessionId = sessionId,
                sessionSceneName = "拍照听音求助",
                createdAt = now,
                updatedAt = now
            )
            `$owner`.app.database.todoDao().insertTodo(todo)
            `$owner`.errorMessage.value = "已加入待办事项"
        } catch (e: Exception) {
            // A failed insert is logged, and the user is told through errorMessage.
            Log.e(`$owner`.TAG, "addTodo failed: ${e.message}")
            `$owner`.errorMessage.value = "加入待办事项失败"
        }
    }
}
