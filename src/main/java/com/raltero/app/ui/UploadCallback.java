/*
 * Handles the outcome of one OkHttp call by deleting targetFile and then reporting a (Boolean,
 * String) pair to resultCallback. Success is reported only for an HTTP success whose JSON body has
 * code 0 or ok true.
 */
package com.raltero.app.ui;

import java.io.File;
import java.io.IOException;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public final class UploadCallback implements Callback {
    public final Function2 resultCallback;
    public final File targetFile;

    public UploadCallback(File file, Function2 resultCallback) {
        this.targetFile = file;
        this.resultCallback = resultCallback;
    }

    @Override // okhttp3.Callback
    public final void onFailure(Call call, IOException e) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(e, "e");
        // The file is deleted before reporting on both paths, and the result of delete is ignored.
        this.targetFile.delete();
        Boolean failure = Boolean.FALSE;
        String message = e.getMessage();
        this.resultCallback.invoke(failure, message == null ? "\u4e0a\u4f20\u5931\u8d25" : message);
    }

    @Override // okhttp3.Callback
    public final void onResponse(Call call, Response response) throws IOException {
        String bodyText;
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        this.targetFile.delete();
        ResponseBody body = response.body();
        // A missing body becomes "", which makes the JSONObject constructor throw, so it is
        // reported as a parse failure.
        if (body == null || (bodyText = body.string()) == null) {
            bodyText = "";
        }
        boolean isSuccessful = response.isSuccessful();
        Function2 callback = this.resultCallback;
        if (isSuccessful) {
            try {
                JSONObject json = new JSONObject(bodyText);
                // code defaults to -1, so a missing code never counts as success. Either test
                // alone is enough, so {"code":5,"ok":true} succeeds.
                if (json.optInt("code", -1) == 0 || json.optBoolean("ok", false)) {
                    callback.invoke(Boolean.TRUE, "\u4e0a\u4f20\u6210\u529f");
                    return;
                }
                Boolean failure = Boolean.FALSE;
                String serverMessage = json.optString("message", "\u4e0a\u4f20\u5931\u8d25");
                Intrinsics.checkNotNullExpressionValue(serverMessage, "optString(...)");
                callback.invoke(failure, serverMessage);
                return;
            } catch (Exception unused) {
                callback.invoke(Boolean.FALSE, "\u89e3\u6790\u54cd\u5e94\u5931\u8d25");
                return;
            }
        }
        // Non-success statuses ignore the body, so a 404 reports "HTTP 404".
        callback.invoke(Boolean.FALSE, "HTTP " + response.code());
    }
}
