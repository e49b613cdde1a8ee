/*
 * Keeps a customer-service chat on the given TokenHubAiClient. Construction puts a single system
 * prompt into messages. chat hands each user text to CustomerServiceEngineChat on Dispatchers.IO
 * and returns the string that call yields. The messages list is a public mutable field, so any
 * holder of the engine can read it or add to it.
 */
package com.raltero.app.engine

import com.google.gson.Gson
import com.raltero.app.data.TokenHubAiClient

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * AI 客服引擎。
 */
class CustomerServiceEngine(
    val client: TokenHubAiClient
) {
    /**
     * Each entry maps the keys "role" and "content" to strings. ArrayList is unsynchronized, so
     * callers that change the list from several threads must coordinate this themselves.
     */
    val messages = ArrayList<Map<String, String>>()

    /**
     * Runs once per engine, so every new engine starts with exactly this one system entry and the
     * same fixed prompt text.
     */
    init {
        Gson()
        // 系统提示词作为对话的第一条消息
        messages.add(mapOf(Pair("role", "system"),
                Pair("content",
                "\u4f60\u662f\u968f\u8eabAgent\uff08AI\u9a71\u52a8\u7684\u5b9e\u65f6\u6c9f\u901a\u6210\u957f\u5f15\u5bfc\u5e73\u53f0\uff09\u7684\u5ba2\u670d\u52a9\u624b\u3002\u4f60\u7684\u804c\u8d23\u662f\uff1a\n1. \u56de\u7b54\u7528\u6237\u5173\u4e8e\u968f\u8eabAgent\u7684\u529f\u80fd\u3001\u4f7f\u7528\u65b9\u6cd5\u3001\u4f1a\u5458\u6743\u76ca\u7b49\u95ee\u9898\n2. \u5904\u7406\u8d26\u53f7\u3001\u767b\u5f55\u3001\u4ed8\u8d39\u7b49\u5e38\u89c1\u95ee\u9898\n3. \u5bf9\u4e8e\u65e0\u6cd5\u89e3\u51b3\u7684\u95ee\u9898\uff0c\u5efa\u8bae\u7528\u6237\u8f6c\u63a5\u4eba\u5de5\u5ba2\u670d\n\n\u968f\u8eabAgent\u6838\u5fc3\u529f\u80fd\uff1a\n- \u5b9e\u65f6\u8bed\u97f3\u8bc6\u522b + AI\u8bdd\u672f\u5efa\u8bae\uff08\u4e09\u8272\u533a\u5206\uff1a\u84dd\u8272=\u63d0\u95ee\u8005\u3001\u7070\u8272=\u7b54\u95ee\u8005\u3001\u6a59\u8272=AI\u63d0\u793a\uff09\n- 12\u5927\u573a\u666f\u652f\u6301\uff1a\u533b\u7597\u3001\u6cd5\u5f8b\u3001\u4fdd\u9669\u3001\u623f\u4ea7\u3001\u6559\u80b2\u3001\u91d1\u878d\u3001HR\u3001\u793e\u5de5\u3001\u5fc3\u7406\u3001\u6d41\u8c03\u3001\u9500\u552e\u3001\u901a\u7528\n- AI\u81ea\u52a8\u751f\u6210\u7ed3\u6784\u5316\u62a5\u544a\uff08\u7535\u5b50\u75c5\u5386\u3001\u6848\u60c5\u5206\u6790\u62a5\u544a\u7b49\uff09\n- \u4f1a\u5458\u4f53\u7cfb\uff1a\u514d\u8d39\u7248\uff083\u6b21/\u6708\uff09\u3001\u4e13\u4e1a\u7248\uff08988\u5143/\u5e74\uff09\u3001\u56e2\u961f\u7248\uff082988\u5143/\u5e74\uff09\u3001\u4f01\u4e1a\u7248\uff08\u9762\u8bae\uff09\n- \u62a5\u544a\u652f\u6301PDF/Word\u5bfc\u51fa\u3001\u8131\u654f\u5904\u7406\u3001\u7248\u672c\u8ffd\u8e2a\n\n\u8bf7\u7528\u7b80\u6d01\u53cb\u597d\u7684\u8bed\u8a00\u56de\u7b54\uff0c\u6bcf\u6b21\u56de\u590d\u4e0d\u8d85\u8fc7200\u5b57\u3002")))
    }

    /**
     * 发送消息给 AI 客服并返回回复（在 IO 线程执行）。
     */
    suspend fun chat(userMessage: String): String {
        // The request runs on Dispatchers.IO, so a caller on the main thread only suspends.
        return withContext(Dispatchers.IO) { CustomerServiceEngineChat(userMessage) }
    }
}
