/*
 * Bridges OkHttp WebSocket callbacks to one ASR session whose state lives in the shared engine's
 * fields. onOpen marks the engine connected and sends a JSON start frame carrying the session id,
 * recognition options and any hot words. onMessage parses each server reply: error codes become
 * error events plus a state change or a reconnect, and recognized text becomes SttResult events.
 * When res_status 4 arrives, onMessage sets engine.started and closes the socket. onClosing,
 * onClosed and onFailure then update connected and _state, never overwriting FAILED with
 * DISCONNECTED. The started flag lets onFailure treat an error after completion as a normal close.
 */
package com.raltero.app.engine;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltero.app.admin.AdminConfigManager;

import java.util.List;

import kotlin.text.StringsKt;

import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import hotword.HotwordLibraryHolder;

/**
 * 星辰 ASR 的 WebSocket 监听器：连接建立后发送开始帧，解析服务端识别结果，
 *   并维护引擎的连接状态与事件流。
 */
public final class XingchenWebSocketListener extends WebSocketListener {

    public final XingchenSttEngine engine;

    public XingchenWebSocketListener(XingchenSttEngine engine) {
        this.engine = engine;
    }

    @Override
    public void onOpen(@NonNull WebSocket ws, @NonNull Response response) {
        android.util.Log.i("XingchenSttEngine", "WebSocket OPEN (code=" + response.code() + "), sending start frame...");
        // Connected and CONNECTED are set before the start frame is built, so observers see the
        // connection even if sending the frame fails afterwards.
        engine.connected = true;
        engine._state.setValue(SttEngineAdapter.ConnectionState.CONNECTED);
        engine.logDiagnostic("WebSocket OPEN (code=" + response.code() + ")");
        // The engine's own list takes precedence when it is non-empty; otherwise the current value
        // of the shared hot word library is used.
        List<String> hotWords = engine.emptyList.isEmpty()
            ? HotwordLibraryHolder.INSTANCE.getHotwords().getValue()
            : engine.emptyList;

        try {
            JSONObject startFrame = new JSONObject();
            // req_id ties this frame to the engine's current sessionId, which is also logged
            // below. The frame is sent with rec_status 0.
            startFrame.put("req_id", engine.sessionId);
            startFrame.put("rec_status", 0);

            JSONObject option = new JSONObject();
            // The sample rate is fixed at 16000 here and is not read from configuration.
            option.put("sample_rate", 16000);
            option.put("enable_punctuation", true);
            option.put("enable_inverse_text_normalization", true);
            option.put("enable_emendation", true);
            option.put("enable_words", false);

            // 注入热词：option.hotwords 为字符串数组
            if (!hotWords.isEmpty()) {
                JSONArray hwArr = new JSONArray();
                for (String w : hotWords) hwArr.put(w);
                option.put("hotwords", hwArr);
                android.util.Log.i("XingchenSttEngine",
                    "Start frame: injecting " + hotWords.size() + " hotwords -> option.hotwords");
            }

            startFrame.put("option", option);
            String startJson = startFrame.toString();
            // WebSocket.send returns whether the frame was queued. The result is only logged, and
            // a false value changes no state.
            android.util.Log.i("XingchenSttEngine", "Start frame sent: " + ws.send(startJson)
                + ", req_id=" + engine.sessionId);
        } catch (JSONException e) {
            // A JSONException from put is rethrown unchecked, out of the OkHttp callback.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void onMessage(@NonNull WebSocket ws, @NonNull String text) {
        // The raw text is cut only for logging: a 450-character message logs as its first 300
        // characters plus "...", while parsing still uses the full text.
        String logText = text;
        try {
            JSONObject message = new JSONObject(text);
            // Missing fields fall back to defaults: code -1 goes down the error path, and
            // res_status -1 is never final.
            int code = message.optInt("code", -1);
            String serverMessage = message.optString("message", "");
            int resStatus = message.optInt("res_status", -1);
            if (text.length() > 300) {
                logText = text.substring(0, 300).concat("...");
            }
            Log.i("XingchenSttEngine", "ASR msg: code=" + code + " res_status=" + resStatus + " | " + logText);
            // getAndSet(true) lets only the first message that sees the flag unset write the
            // diagnostic line.
            if (!engine.firstMessageLogged.getAndSet(true)) {
                engine.logDiagnostic("first ASR msg: code=" + code + " res_status=" + resStatus + " | " + logText);
            }
            // Only codes 10000 and 101 reach result parsing. Code 10008 is logged and dropped
            // without touching state.
            if (code != 10000 && code != 101) {
                if (code == 10008) {
                    Log.w("XingchenSttEngine",
                        "ASR code=10008 (Session not begun) \u2014 ignoring, non-fatal timing issue");
                    return;
                }
                Log.e("XingchenSttEngine", "ASR error code=" + code + ", msg=" + serverMessage + ", raw=" + text);
                engine.logDiagnostic("ASR server error: code=" + code + " msg=" + serverMessage);
                if (code == 10007) {
                    // 10007 在重试上限内主动断开，由引擎自动重连；超过上限则标记失败
                    int retry = engine.reconnect10007Count.incrementAndGet();
                    AdminConfigManager manager = AdminConfigManager.INSTANCE;
                    Log.w("XingchenSttEngine",
                        "10007 error #" + retry + "/"
                            + manager.getInt("asr_xingchen", "max10007Retries", 3) + ", will attempt auto-reconnect");
                    if (retry <= manager.getInt("asr_xingchen", "max10007Retries", 3)) {
                        engine._events.tryEmit(new SttResult("", false, 0, "", "", false,
                            "ASR\u901f\u7387\u8c03\u6574\u4e2d\uff0c\u81ea\u52a8\u91cd\u8fde(" + retry
                                + "/" + manager.getInt("asr_xingchen", "max10007Retries", 3) + ")",
                            SttEngineAdapter.EngineType.CLOUD_XINGCHEN, 0));
                        try {
                            WebSocket socket = engine.webSocket;
                            if (socket != null) {
                                socket.close(1000, "10007 reconnect #" + retry);
                            }
                        } catch (Exception ignored) { }
                        // The state is left at DISCONNECTED rather than FAILED, so the later
                        // onClosed keeps it and the engine may reconnect.
                        engine.connected = false;
                        engine._state.setValue(SttEngineAdapter.ConnectionState.DISCONNECTED);
                        return;
                    }
                    Log.e("XingchenSttEngine",
                        "10007 exceeded max retries (" + manager.getInt("asr_xingchen", "max10007Retries", 3)
                            + "), falling back");
                    // FAILED is set after the notice event. Because onClosed and onFailure's
                    // normal-end path never overwrite FAILED, this state persists.
                    engine._events.tryEmit(new SttResult("", false, 0, "", "", false,
                        "\u661f\u8fb0ASR\u591a\u6b21\u91cd\u8fde\u5931\u8d25\uff0c\u5c06\u5207\u6362\u672c\u5730\u6a21\u578b",
                        SttEngineAdapter.EngineType.CLOUD_XINGCHEN, 0));
                    engine._state.setValue(SttEngineAdapter.ConnectionState.FAILED);
                    return;
                }
                // Any other code emits an error event that carries the code and server message,
                // then marks the engine FAILED.
                engine._events.tryEmit(new SttResult("", false, 0, "", "", false, "ASR \u9519\u8bef " + code + ": " + serverMessage,
                    SttEngineAdapter.EngineType.CLOUD_XINGCHEN, 0));
                engine._state.setValue(SttEngineAdapter.ConnectionState.FAILED);
                return;
            }
            JSONObject data = message.optJSONObject("data");
            if (data != null) {
                int sn = data.optInt("sn", 0);
                JSONArray results = data.optJSONArray("results");
                if (results != null && results.length() > 0) {
                    int length = results.length();
                    // Each result with non-blank trimmed text becomes its own event, and all of
                    // them share the message's sn and final flag. Empty texts and entries that are
                    // not objects are skipped.
                    for (int index = 0; index < length; index++) {
                        JSONObject result = results.optJSONObject(index);
                        String resultText = "";
                        if (result != null) {
                            resultText = StringsKt.trim(result.optString("text", "")).toString();
                        }
                        if (resultText.length() > 0) {
                            // res_status 为 3 或 4 时为最终结果
                            boolean isFinal = resStatus == 3 || resStatus == 4;
                            engine._events.tryEmit(new SttResult(resultText, isFinal, sn, "", "", true, null,
                                SttEngineAdapter.EngineType.CLOUD_XINGCHEN, 0));
                            Log.i("XingchenSttEngine",
                                "ASR res_status=" + resStatus + ", sn=" + sn + ", final=" + isFinal + ", text="
                                    + kotlin.text.StringsKt.take(resultText, 80));
                        }
                    }
                }
            }
            // Only res_status 4 goes on to finish the session and close the socket; every other
            // status returns here.
            if (resStatus != 4) {
                return;
            }
            Log.i("XingchenSttEngine", "ASR all finished (res_status=4), session done");
            // started is set before the close below, so a failure callback that follows is treated
            // as a normal end rather than a failure.
            engine.started = true;
            engine.sessionFinished.tryEmit(kotlin.Unit.INSTANCE);
        } catch (Exception e) {
            Log.e("XingchenSttEngine",
                "handleServerMessage parse error: " + e.getMessage() + ", raw=" + kotlin.text.StringsKt.take(text, 200));
            return;
        }
        // This close is reached only after res_status 4 has been handled.
        try {
            WebSocket socket = engine.webSocket;
            if (socket != null) {
                socket.close(1000, "asr done");
            }
        } catch (Exception ignored) { }
    }

    @Override
    public void onClosing(@NonNull WebSocket ws, int code, @NonNull String reason) {
        android.util.Log.i("XingchenSttEngine", "WebSocket closing: code=" + code + ", reason=" + reason);
        // Replies to the server's close with code 1000 so that the closing handshake completes.
        ws.close(1000, null);
    }

    @Override
    public void onClosed(@NonNull WebSocket ws, int code, @NonNull String reason) {
        android.util.Log.i("XingchenSttEngine", "WebSocket closed: code=" + code + ", reason=" + reason);
        engine.connected = false;
        // A FAILED state is kept so that a normal close does not hide the earlier error.
        if (engine._state.getValue() != SttEngineAdapter.ConnectionState.FAILED) {
            engine._state.setValue(SttEngineAdapter.ConnectionState.DISCONNECTED);
        }
    }

    @Override
    public void onFailure(@NonNull WebSocket ws, @NonNull Throwable t, @Nullable Response response) {
        if (engine.started) {
            // 已收到 res_status=4，属于正常收尾，不应标记为失败
            android.util.Log.i("XingchenSttEngine",
                "WebSocket closed normally after res_status=4 (ignoring failure)");
            engine.connected = false;
            if (engine._state.getValue() != SttEngineAdapter.ConnectionState.FAILED) {
                engine._state.setValue(SttEngineAdapter.ConnectionState.DISCONNECTED);
            }
            // started is cleared here so that a failure in a later session is reported normally.
            engine.started = false;
            return;
        }
        String respInfo;
        if (response != null) {
            int code = response.code();
            String body;
            try {
                ResponseBody responseBody = response.body();
                // ResponseBody.string() consumes the body and can run only once. The text is cut
                // to 500 characters, and a read error is recorded as a placeholder instead of
                // being thrown.
                body = responseBody != null ? responseBody.string() : null;
                body = body != null ? kotlin.text.StringsKt.take(body, 500) : null;
            } catch (Exception e) {
                body = "<body read failed>";
            }
            respInfo = "code=" + code + " body=" + body;
        } else {
            respInfo = "no response";
        }
        // Some throwables have no message, so the class simple name is used instead.
        String errMsg = t.getMessage() != null ? t.getMessage() : t.getClass().getSimpleName();
        android.util.Log.e("XingchenSttEngine",
            "WebSocket failure: " + errMsg + ", response=" + respInfo, t);
        engine.logDiagnostic("WebSocket FAILED: " + errMsg + " | resp=" + respInfo);
        engine.connected = false;
        // FAILED is set before the error event is emitted, so listeners that react to the event
        // already see the failed state.
        engine._state.setValue(SttEngineAdapter.ConnectionState.FAILED);
        engine._events.tryEmit(new SttResult(
            "", false, 0, "", "", false,
            "ASR 连接失败: " + errMsg,
            SttEngineAdapter.EngineType.CLOUD_XINGCHEN, 0));
    }

    // 不声明受检异常地重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast lets the original checked exception escape unchanged, while the caller's
        // "throw" satisfies the compiler.
        throw (T) thrown;
    }
}
