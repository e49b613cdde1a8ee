/*
 * Receives SpeechRecognizer callbacks and turns recognized text and errors into SttResult objects
 * passed to engine.emitResult, each tagged ON_DEVICE. Restart decisions read two engine flags, and
 * isFinishing takes priority over isListening. While the engine is listening and not finishing,
 * end of speech, final results and transient errors each call restartListening. Errors 5 and 9
 * instead emit a FATAL result and mark the connection FAILED.
 */
package com.raltero.app.engine;

import android.os.Bundle;
import android.speech.RecognitionListener;
import android.util.Log;

import java.util.ArrayList;

/**
 * Android SpeechRecognizer 识别监听器。
 *
 * - onPartialResults → 发送实时识别文本
 * - onResults → 发送最终识别文本，连续模式下自动重启
 * - onEndOfSpeech → 结束中则发出结束信号，否则连续模式下自动重启
 * - onError → 发送错误消息
 */
public final class AndroidSpeechListener implements RecognitionListener {
    /**
     * Engine whose flags drive every restart decision and whose emitResult receives every result;
     * callbacks read its fields directly, so flag changes made elsewhere take effect at the next
     * callback.
     */
    public final AndroidSpeechSttEngine engine;

    public AndroidSpeechListener(AndroidSpeechSttEngine engine) {
        this.engine = engine;
    }

    @Override
    public final void onBeginningOfSpeech() {
        Log.d("AndroidSpeechSttEngine", "onBeginningOfSpeech");
    }

    @Override
    public final void onBufferReceived(byte[] buffer) {}

    @Override
    public final void onEndOfSpeech() {
        Log.d("AndroidSpeechSttEngine", "onEndOfSpeech, isFinishing=" + this.engine.isFinishing);
        AndroidSpeechSttEngine engine = this.engine;
        if (engine.isFinishing) {
            // While finishing, end of speech only signals finishEvents; no restart happens even if
            // isListening is still true.
            engine.finishEvents.tryEmit(kotlin.Unit.INSTANCE);
        } else if (engine.isListening) {
            this.engine.restartListening();
        }
    }

    @Override
    public final void onError(int error) {
        String message;
        // Maps the numeric code to a message used in both the log and the emitted result; any code
        // outside 1 to 9 falls to the default, which appends the raw number, so 12 produces the
        // generic text followed by (12).
        switch (error) {
            case 1:
                message = "\u7f51\u7edc\u8d85\u65f6";
                break;
            case 2:
                message = "\u7f51\u7edc\u9519\u8bef";
                break;
            case 3:
                message = "\u97f3\u9891\u9519\u8bef";
                break;
            case 4:
                message = "\u670d\u52a1\u5668\u9519\u8bef";
                break;
            case 5:
                message = "\u5ba2\u6237\u7aef\u9519\u8bef";
                break;
            case 6:
                message = "\u8bed\u97f3\u8d85\u65f6";
                break;
            case 7:
                message = "\u65e0\u5339\u914d\u7ed3\u679c";
                break;
            case 8:
                message = "\u8bc6\u522b\u5668\u5fd9";
                break;
            case 9:
                message = "\u6743\u9650\u4e0d\u8db3";
                break;
            default:
                message = "\u672a\u77e5\u9519\u8bef(" + error + ")";
                break;
        }
        boolean isFinishing = engine.isFinishing;
        Log.w("AndroidSpeechSttEngine",
                new StringBuilder("onError: ").append(error).append(" (").append(message).append("), isFinishing=")
                        .append(isFinishing).toString());
        // 5 = 客户端错误、9 = 权限不足：不可恢复；其余错误视为暂时性
        if (error != 5 && error != 9) {
            // Transient errors produce an empty-text result whose message starts with TRANSIENT:,
            // so consumers can tell them from FATAL: ones by prefix.
            engine.emitResult(new SttResult("", true, 0, "", "", false, "TRANSIENT:" + message,
                    SttEngineAdapter.EngineType.ON_DEVICE, 0));
            if (engine.isListening && !engine.isFinishing) {
                Log.d("AndroidSpeechSttEngine", "Auto-restart listening after error " + error);
                engine.restartListening();
            }
        } else {
            engine.emitResult(new SttResult("", true, 0, "", "", false,
                    "FATAL:\u7aef\u4fa7ASR\u9519\u8bef: " + message,
                    SttEngineAdapter.EngineType.ON_DEVICE, 0));
            // Fatal codes leave the listener idle: no restart call follows, and connectionState
            // becomes FAILED.
            engine.connectionState.setValue(SttEngineAdapter.ConnectionState.FAILED);
        }
    }

    @Override
    public final void onEvent(int eventType, Bundle params) {
        Log.d("AndroidSpeechSttEngine", "onEvent: eventType=" + eventType);
    }

    @Override
    public final void onPartialResults(Bundle results) {
        ArrayList<String> stringArrayList;
        if (results != null) {
            stringArrayList = results.getStringArrayList("results_recognition");
        } else {
            stringArrayList = null;
        }
        String text;
        // A null bundle, a missing list or a null entry all yield an empty string. Text is emitted
        // only when it isn't blank.
        if (stringArrayList == null || (text = kotlin.collections.CollectionsKt.firstOrNull(stringArrayList)) == null) {
            text = "";
        }
        if (!kotlin.text.StringsKt.isBlank(text)) {
            Log.d("AndroidSpeechSttEngine", "onPartialResults: text=".concat(text));
            engine.emitResult(new SttResult(text, false, 0, "", "", true, null, SttEngineAdapter.EngineType.ON_DEVICE, 0));
        }
    }

    @Override
    public final void onReadyForSpeech(Bundle params) {
        Log.d("AndroidSpeechSttEngine", "onReadyForSpeech");
    }

    @Override
    public final void onResults(Bundle results) {
        ArrayList<String> stringArrayList;
        if (results != null) {
            stringArrayList = results.getStringArrayList("results_recognition");
        } else {
            stringArrayList = null;
        }
        String text;
        // Same fallback as in onPartialResults; for example a candidate list ["", "hello"] yields
        // the blank first entry, so nothing is emitted and later candidates are never consulted.
        if (stringArrayList == null || (text = kotlin.collections.CollectionsKt.firstOrNull(stringArrayList)) == null) {
            text = "";
        }
        if (!kotlin.text.StringsKt.isBlank(text)) {
            Log.d("AndroidSpeechSttEngine", "onResults: text=".concat(text));
            this.engine.emitResult(new SttResult(text, true, 0, "", "", true, null, SttEngineAdapter.EngineType.ON_DEVICE, 0));
        }
        // The restart runs even when the final text was blank and nothing was emitted, as long as
        // the engine is listening and not finishing.
        if (this.engine.isListening) {
            AndroidSpeechSttEngine engine = this.engine;
            if (!engine.isFinishing) {
                engine.restartListening();
            }
        }
    }

    @Override
    public final void onRmsChanged(float rmsdB) {}
}
