/*
 * Holds OCR client state built once at class load (a session id, a shared Gson and a client
 * delegate), and recognize runs its coroutine body on Dispatchers.IO.
 */
package com.raltero.app.engine;

import com.google.gson.Gson;

import java.util.UUID;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public abstract class TeleAiOcrClient {
    public static final String sessionId;
    public static final Gson gson;
    public static final kotlin.b_2 client$delegate;

    static {
        // 会话 ID：去掉连字符的随机 UUID
        String uuid = UUID.randomUUID().toString();
        // Removing the four hyphens leaves the 32 hex digits of the UUID; the id stays the same
        // for as long as the class stays loaded.
        sessionId = kotlin.text.StringsKt.replace(uuid, "-", "", false);
        gson = new Gson();
        client$delegate = kotlin.d_2.b(TeleAiOcrClient$client$2.INSTANCE);
    }

    public static Object recognize(String imageBase64, Continuation<? super String> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new TeleAiOcrClient$recognize$2(imageBase64, null),
                continuation);
    }
}
