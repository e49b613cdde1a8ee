/*
 * Applies a remote TTS configuration to a TtsEngine as the asynchronous OkHttp callback of a
 * config fetch. onResponse parses the JSON body, reads the "tts" object and overwrites the
 * engine's voiceType and speed when the fetched values are non-blank and differ from the current
 * ones. It then stamps lastConfigFetchTime. Network errors, HTTP errors and parse errors are
 * logged and leave the engine's existing values in place.
 */
package com.raltero.app.engine;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import runtime.Checks;

public final class CosConfigCallback implements Callback {
    public final TtsEngine ttsEngine;

    public CosConfigCallback(TtsEngine ttsEngine) {
        this.ttsEngine = ttsEngine;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        Checks.checkNotNullParameter(call, "call");
        Checks.checkNotNullParameter(e, "e");
        // A failed request changes no engine state and is not retried here.
        Log.w("TtsEngine", "Failed to fetch COS config: " + e.getMessage() + ", using defaults");
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Checks.checkNotNullParameter(call, "call");
        Checks.checkNotNullParameter(response, "response");
        try {
            // A non-2xx status is treated like a failure: the response is closed and the defaults
            // stay.
            if (!response.isSuccessful()) {
                Log.w("TtsEngine", "COS config HTTP " + response.code() + ", using defaults");
                response.close();
                return;
            }
            ResponseBody body = response.body();
            // body.string() reads the whole body into memory and closes it.
            String bodyStr = body != null ? body.string() : null;
            if (bodyStr == null) {
                return;
            }
            JSONObject root = new JSONObject(bodyStr);
            // optJSONObject gives null when "tts" is missing or is not an object, and the method
            // then returns before the fetch time is stamped.
            JSONObject tts = root.optJSONObject("tts");
            if (tts == null) {
                return;
            }
            TtsEngine engine = this.ttsEngine;
            engine.getClass();
            // A missing key yields the empty string. The value is applied only when isBlank returns
            // false for it and it differs from the current voice.
            String cloudVoice = tts.optString("default_voice_type", "");
            Checks.checkNotNull(cloudVoice);
            if (!kotlin.text.StringsKt.isBlank(cloudVoice) && !Checks.areEqual(cloudVoice, engine.voiceType)) {
                StringBuilder sb = new StringBuilder("Cloud config: voice ");
                TtsEngine engine2 = this.ttsEngine;
                sb.append(engine2.voiceType).append(" → ").append(cloudVoice);
                Log.i("TtsEngine", sb.toString());
                engine2.voiceType = cloudVoice;
            }
            TtsEngine engine3 = this.ttsEngine;
            engine3.getClass();
            // Speed follows the same rule as voice: a missing key becomes the empty string, and a
            // blank or unchanged value is skipped. Speed is kept as a string.
            String cloudSpeed = tts.optString("default_speed", "");
            Checks.checkNotNull(cloudSpeed);
            if (!kotlin.text.StringsKt.isBlank(cloudSpeed) && !Checks.areEqual(cloudSpeed, engine3.speed)) {
                StringBuilder sb2 = new StringBuilder("Cloud config: speed ");
                TtsEngine engine4 = this.ttsEngine;
                sb2.append(engine4.speed).append(" → ").append(cloudSpeed);
                Log.i("TtsEngine", sb2.toString());
                engine4.speed = cloudSpeed;
            }
            // The time is stamped whenever a tts object was present, even if neither value
            // changed.
            this.ttsEngine.lastConfigFetchTime = System.currentTimeMillis();
            Log.i("TtsEngine", "Fetched TTS config from COS: voice=" + this.ttsEngine.voiceType + ", speed=" + this.ttsEngine.speed);
        } catch (Exception e) {
            Log.w("TtsEngine", "Failed to parse COS config: " + e.getMessage() + ", using defaults");
        }
    }
}
