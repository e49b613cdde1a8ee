/*
 * Runs the WebSocket side of one speech-synthesis request and reports through state the caller
 * owns. onOpen sends the prepared JSON; each onMessage either records an error and closes, or
 * decodes a base64 audio chunk into audioChunks and, on is_end, completes done with true.
 * onFailure stores the error text and completes done with false, and onClosed completes it with
 * true. Whichever of these completes done first decides its value.
 */
package com.raltero.app.engine

import android.util.Log
import kotlinx.coroutines.CompletableDeferred
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * TTS WebSocket 监听器。
 * 处理连接建立（发送请求）、音频帧接收、错误/完成通知。
 */
class XingchenTtsListener(
    private val requestJson: JSONObject,
    private val reqId: String,
    private val config: XingchenTtsEngine,
    private val text: String,
    private val errorHolder: Ref.ObjectRef<String?>,
    private val done: CompletableDeferred<Boolean>,
    private val audioChunks: MutableList<ByteArray>,
) : okhttp3.WebSocketListener() {

    override fun onOpen(ws: okhttp3.WebSocket, response: okhttp3.Response) {
        Log.i("XingchenTtsEngine", "TTS WS: connected (${response.code}), sending synthesis request...")
        // The request is sent only once the connection is open; send returns false if it could not
        // be queued, and that is only logged.
        val sent = ws.send(requestJson.toString())
        Log.i("XingchenTtsEngine", "TTS synthesis request sent: $sent, reqId=$reqId, voice=${config.voice}, textLen=${text.length}")
    }

    /**
     * This text parameter is the received frame and hides the class's text property inside this
     * method.
     */
    override fun onMessage(ws: okhttp3.WebSocket, text: String) {
        try {
            val json = org.json.JSONObject(text)
            val status = json.optInt("status", -1)
            val statusMsg = json.optString("status_msg", "")

            // Any status other than 10000, including a missing one read as -1, is treated as an
            // error.
            if (status != 10000) {
                Log.e("XingchenTtsEngine", "TTS error: status=$status, msg=$statusMsg, raw=${text.take(300)}")
                errorHolder.element = "status=$status $statusMsg"
                if (!done.isCompleted) done.complete(false)
                ws.close(1000, "error")
                return
            }

            // A success frame without a result object is ignored.
            val resultJson = json.optJSONObject("result") ?: return
            val audioBase64 = resultJson.optString("audio", "")
            val audioLen = resultJson.optInt("audio_len", 0)
            val isEnd = resultJson.optBoolean("is_end", false)

            // A chunk that fails to decode is logged and dropped, and later chunks are still
            // collected.
            if (audioBase64.isNotEmpty()) {
                try {
                    val decoded = android.util.Base64.decode(audioBase64, android.util.Base64.NO_WRAP)
                    audioChunks.add(decoded)
                    // Logs the first three chunks and then every thirtieth.
                    if (audioChunks.size <= 3 || audioChunks.size % 30 == 0) {
                        Log.d("XingchenTtsEngine", "TTS audio chunk #${audioChunks.size} ${decoded.size} bytes, total=${audioChunks.sumOf { it.size }}")
                    }
                } catch (e: Exception) {
                    Log.w("XingchenTtsEngine", "TTS base64 decode error: ${e.message}")
                }
            }

            if (isEnd) {
                val total = audioChunks.sumOf { it.size }
                Log.i("XingchenTtsEngine", "TTS all audio received: chunks=${audioChunks.size}, totalBytes=$total")
                if (!done.isCompleted) done.complete(true)
                ws.close(1000, "done")
            }
        } catch (e: Exception) {
            // Parse errors are only logged, so done stays open for a later frame or callback.
            Log.e("XingchenTtsEngine", "TTS parse error: ${e.message}, raw=${text.take(200)}")
        }
    }

    override fun onFailure(ws: okhttp3.WebSocket, t: Throwable, response: okhttp3.Response?) {
        Log.e("XingchenTtsEngine", "TTS WS failure: ${t.message}")
        errorHolder.element = t.message
        if (!done.isCompleted) done.complete(false)
    }

    override fun onClosed(ws: okhttp3.WebSocket, code: Int, reason: String) {
        Log.i("XingchenTtsEngine", "TTS WS closed: code=$code, reason=$reason")
        // Completes with true only when no error and no is_end frame has completed it already.
        if (!done.isCompleted) done.complete(true)
    }
}
