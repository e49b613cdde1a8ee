/*
 * Collects QCloud TTS audio over a WebSocket. Binary frames are appended to a shared chunk list,
 * and text frames are parsed as JSON status messages. The caller owns the list, the error holder,
 * the finished flag and the latch. This listener fills them and counts the latch down on the final
 * frame, an error code, a close or a failure, so the caller can wait on the latch before reading
 * chunks and error.
 */
package com.raltero.app.engine

import android.util.Log
import kotlin.jvm.internal.Ref
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import org.json.JSONObject
import java.util.concurrent.CountDownLatch

/**
 * QCloud TTS WebSocket 监听器
 * 收集 WebSocket 音频帧，处理 WS 消息、关闭与异常
 */
internal class QCloudTtsListener(
    private val audioChunks: MutableList<ByteArray>,
    private val errorMessage: Ref.ObjectRef<String?>,
    private val finished: Ref.BooleanRef,
    private val doneLatch: CountDownLatch
) : WebSocketListener() {
    override fun onOpen(ws: WebSocket, response: Response) {
        Log.i("TtsEngine", "QCloud TTS WS connected")
    }

    override fun onMessage(ws: WebSocket, bytes: ByteString) {
        // Chunks are appended in arrival order for the caller to join.
        audioChunks.add(bytes.toByteArray())
    }

    override fun onMessage(ws: WebSocket, text: String) {
        val json: JSONObject
        try { json = JSONObject(text) } catch (e: Exception) {
            Log.w("TtsEngine", "QCloud TTS JSON parse error: ${e.message}")
            return
        }
        // A message without "code" defaults to -1, so it takes the error path.
        val code = json.optInt("code", -1)
        try {
            if (code != 0) {
                errorMessage.element = "QCloud TTS error: code=$code, message=${json.optString("message", "")}"
                Log.e("TtsEngine", errorMessage.element!!)
                finished.element = true
                doneLatch.countDown()
                ws.close(1000, "error")
                return
            }
            // The "final" flag comes from a nested "result" object when present, else from the top
            // level.
            val result = json.optJSONObject("result") ?: json
            val isLast = result.optInt("final", 0) == 1
            if (isLast) {
                finished.element = true
                doneLatch.countDown()
                ws.close(1000, "done")
            }
        } catch (e: Exception) {
            Log.w("TtsEngine", "QCloud TTS JSON parse error: ${e.message}")
        }
    }

    override fun onClosed(ws: WebSocket, code: Int, reason: String) {
        // This releases the waiter when the socket closes before any final or error message.
        if (!finished.element) doneLatch.countDown()
    }

    override fun onFailure(ws: WebSocket, t: Throwable, response: Response?) {
        errorMessage.element = "QCloud TTS WS failure: ${t.message}"
        Log.e("TtsEngine", errorMessage.element!!, t)
        doneLatch.countDown()
    }
}
