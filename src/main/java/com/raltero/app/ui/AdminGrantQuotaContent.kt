/*
 * Builds the body of an admin form that grants quotas to accounts: a column laid out with the
 * given padding and scrollState, holding an info card, a phone text field, a heading, four quota
 * fields, a button, an optional result card and a box that appears during a request. All form
 * state lives in MutableState objects passed to the constructor, so this class only reads and
 * writes them, and those writes decide what the next composition shows. Pressing the button turns
 * the phone text into a list and the quota fields into a LinkedHashMap, then launches a coroutine
 * on scope. That coroutine calls grantQuota on the backend and writes the outcome into
 * resultMessage and resultSuccess. isProcessing is set before the launch and cleared in finally,
 * and both the button's enabled flag and the trailing box read it.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.raltero.app.engine.backend.BackendMarker
import com.raltero.app.engine.backend.CtyunBackendAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** 主内容区 */
internal class AdminGrantQuotaContent(
    private val scrollState: androidx.compose.foundation.j1_2,
    private val phoneInput: MutableState<String>,
    private val asrInput: MutableState<String>,
    private val ttsInput: MutableState<String>,
    private val imageInput: MutableState<String>,
    private val textInput: MutableState<String>,
    private val isProcessing: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val resultMessage: MutableState<String?>,
    private val resultSuccess: MutableState<Boolean>,
    private val backend: BackendMarker
) : (PaddingValues, Composer?, Int) -> Unit {
    /**
     * padding is the only per-call input and everything else comes from constructor fields, so one
     * instance can be invoked on every recomposition and reads the current state values each time.
     */
    override fun invoke(
        padding: PaddingValues,
        composer: Composer?,
        int: Int
    ) {
        // int is copied into a var so bits for padding can be merged in: when the bits under mask
        // 14 are all zero, g(padding) picks 4 or 2 before the skip test below.
        var int = int

        if ((int and 14) == 0) {
            int = int or (if ((composer as ComposerImpl).g(padding)) 4 else 2)
        }
        // The body runs unless the masked flags equal 18 and G() returns true; in that case only
        // W() is called and none of the form state is read.
        if ((int and 91) != 18 || !(composer as ComposerImpl).G()) {
            val composerImpl = composer as ComposerImpl
            val modifier = Modifier
            val modifier2 = androidx.compose.foundation.i_2.w(
                androidx.compose.foundation.layout.b_2.t(androidx.compose.foundation.layout.k1_2.c, padding),
                scrollState
            )
            val modifier3 = androidx.compose.foundation.layout.b_2.u(modifier2, 16.0f)
            val verticalArrangement = androidx.compose.foundation.layout.l_2.i(16.0f)
            composerImpl.d0(-483455358)
            val columnMeasurePolicy = androidx.compose.foundation.layout.u_2.a(
                verticalArrangement,
                androidx.compose.ui.b_2.q,
                composerImpl
            )
            composerImpl.d0(-1323940314)
            // compoundKeyHash is captured before the node is emitted so it can be compared with
            // R() before the key-hash setter is applied.
            val compoundKeyHash = composerImpl.P
            val compositionLocalMap = composerImpl.p()
            val factory = androidx.compose.ui.node.g_2.b
            val materializedModifier = androidx.compose.ui.layout.s_2.m(modifier3)
            // hasApplier is computed once here and reused by the box further down; when it is
            // false, o_2.w is called and a NullPointerException is thrown before any node is
            // emitted.
            val hasApplier = composerImpl.a_2 is Applier<*>
            if (!hasApplier) {
                com.google.android.gms.internal.mlkit_common.o_2.w()
                throw NullPointerException()
            }
            composerImpl.g0()
            if (composerImpl.O) {
                composerImpl.o(factory)
            } else {
                composerImpl.s0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.g_2.f
            androidx.compose.runtime.o_2.p(composerImpl, columnMeasurePolicy, setMeasurePolicy)
            val setCompositionLocals = androidx.compose.ui.node.g_2.e
            androidx.compose.runtime.o_2.p(composerImpl, compositionLocalMap, setCompositionLocals)
            val setCompoundKeyHash = androidx.compose.ui.node.g_2.g
            // The key-hash setter runs only when O is set or R() differs from the captured hash;
            // the measure-policy and composition-local setters above run on every pass.
            if (composerImpl.O || composerImpl.R() != compoundKeyHash) {
                androidx.camera.camera2.internal.n_2.u(
                    compoundKeyHash,
                    composerImpl,
                    compoundKeyHash,
                    setCompoundKeyHash
                )
            }
            androidx.camera.camera2.internal.n_2.v(
                0,
                materializedModifier,
                androidx.compose.runtime.j2_2(
                    composerImpl
                ),
                composerImpl,
                2058660585
            )
            // Every full-width child starts from the bare Modifier with k1_2.e(…, 1.0f), not from
            // modifier3, so the column's padding and scroll settings are not repeated on the
            // children.
            val modifier4 = androidx.compose.foundation.layout.k1_2.e(
                modifier,
                1.0f
            )
            val localColorScheme = androidx.compose.material3.i1_2.a
            // The info card's container colour comes from the colour scheme's c entry passed with
            // 0.2f; the success result card below uses the same entry with 0.3f.
            androidx.compose.material3.j_2.d(
                modifier4,
                null,
                androidx.compose.material3.j_2.I(
                    androidx.compose.ui.graphics.s_2.c(
                        (composerImpl.m(localColorScheme) as androidx.compose.material3.g1_2).c,
                        0.2f
                    ),
                    composerImpl,
                    0
                ),
                null,
                null,
                AdminGrantQuotaLambdas.infoCardContent,
                composerImpl,
                196614,
                26
            )
            // phoneInput is read during composition, so any later write to it, from typing or from
            // the success path clearing it, shows up in the field on the next pass.
            val value: String = phoneInput.value
            val modifier5 = androidx.compose.foundation.layout.k1_2.e(modifier, 1.0f)
            composerImpl.d0(-602138636)
            // A handler is built only when R() yields the sentinel from i_2.a, and the new one is
            // handed to p0; any other value from R() is used as the handler directly, so the same
            // lambda object is kept across passes.
            var onPhoneChange = composerImpl.R()
            val empty = androidx.compose.runtime.i_2.a
            if (onPhoneChange == empty) {
                onPhoneChange = object : Function1<String, Unit> {
                    override fun invoke(it: String) {
                        phoneInput.value = it
                    }
                }
                composerImpl.p0(onPhoneChange)
            }
            // The cast is unchecked: whatever R() returned must already be a (String) -> Unit,
            // which holds when it is the handler stored through p0.
            @Suppress("UNCHECKED_CAST")
            val phoneChangeHandler = onPhoneChange as (String) -> Unit
            // Each d0 call with its own integer is matched by t(false) once the handler is
            // resolved; a new field should copy this bracket with a distinct integer.
            composerImpl.t(false)
            androidx.compose.material3.m5_2.b(
                value,
                phoneChangeHandler,
                modifier5,
                false,
                false,
                null,
                AdminGrantQuotaLambdas.phoneLabel,
                AdminGrantQuotaLambdas.phonePlaceholder,
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                true,
                0,
                0,
                null,
                null,
                null,
                composerImpl,
                14156208,
                12582912,
                0,
                8257336
            )
            androidx.compose.foundation.layout.b_2.e(
                androidx.compose.foundation.layout.k1_2.g(
                    modifier,
                    4.0f
                ),
                composerImpl
            )
            // The heading reads "Quota dimensions (units as described):" and uses the k entry of
            // the value read through x8_2.a, the same style the result message uses.
            androidx.compose.material3.g8_2.b(
                "配额维度（单位见说明）：",
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                (composerImpl.m(androidx.compose.material3.x8_2.a) as androidx.compose.material3.v8_2).k,
                composerImpl,
                6,
                0,
                65534
            )
            val value2: String = asrInput.value
            // ASR transcription time, in minutes, repeats the phone field's handler pattern, then
            // passes label, unit, current value and handler to GrantQuotaField with the same flag
            // value 3126 as the other three fields.
            composerImpl.d0(-602138113)
            var onAsrChange = composerImpl.R()
            if (onAsrChange == empty) {
                onAsrChange = object : Function1<String, Unit> {
                    override fun invoke(it: String) {
                        asrInput.value = it
                    }
                }
                composerImpl.p0(onAsrChange)
            }
            @Suppress("UNCHECKED_CAST")
            val asrChangeHandler = onAsrChange as (String) -> Unit
            composerImpl.t(false)
            GrantQuotaField(
                "ASR 转写时长",
                "分钟",
                value2,
                asrChangeHandler,
                composerImpl,
                3126
            )
            val value3: String = ttsInput.value
            // TTS speech time, also in minutes, writes into ttsInput through its own stored
            // handler.
            composerImpl.d0(-602137921)
            var onTtsChange = composerImpl.R()
            if (onTtsChange == empty) {
                onTtsChange = object : Function1<String, Unit> {
                    override fun invoke(it: String) {
                        ttsInput.value = it
                    }
                }
                composerImpl.p0(onTtsChange)
            }
            @Suppress("UNCHECKED_CAST")
            val ttsChangeHandler = onTtsChange as (String) -> Unit
            composerImpl.t(false)
            GrantQuotaField(
                "TTS 语音时长",
                "分钟",
                value3,
                ttsChangeHandler,
                composerImpl,
                3126
            )
            val value4: String = imageInput.value
            // Image understanding is counted in times (次), and its handler writes into imageInput.
            composerImpl.d0(-602137732)
            var onImageChange = composerImpl.R()
            if (onImageChange == empty) {
                onImageChange = object : Function1<String, Unit> {
                    override fun invoke(it: String) {
                        imageInput.value = it
                    }
                }
                composerImpl.p0(onImageChange)
            }
            @Suppress("UNCHECKED_CAST")
            val imageChangeHandler = onImageChange as (String) -> Unit
            composerImpl.t(false)
            GrantQuotaField(
                "图像理解",
                "次",
                value4,
                imageChangeHandler,
                composerImpl,
                3126
            )
            val value5: String = textInput.value
            composerImpl.d0(-602137511)
            var onTextChange = composerImpl.R()
            if (onTextChange == empty) {
                onTextChange = object : Function1<String, Unit> {
                    override fun invoke(it: String) {
                        textInput.value = it
                    }
                }
                composerImpl.p0(onTextChange)
            }
            @Suppress("UNCHECKED_CAST")
            val textChangeHandler = onTextChange as (String) -> Unit
            composerImpl.t(false)
            // The unit text says 1 means 1000 tokens; the click handler keeps that promise by
            // multiplying the parsed value by 1000 before sending text_tokens.
            GrantQuotaField(
                "文本 AI Token",
                "千 token（填 1 = 1000 token）",
                value5,
                textChangeHandler,
                composerImpl,
                3126
            )
            // Blank phone text or a running request disables the button. The click handler does
            // not read isProcessing itself, so this flag is what blocks a second submit. Text such
            // as " , " is not blank, so it enables the button and is then rejected inside the
            // handler.
            val enabled = !isProcessing.value && !phoneInput.value.isBlank()
            val modifier6 = androidx.compose.foundation.layout.k1_2.e(modifier, 1.0f)
            androidx.compose.material3.j_2.c(
                {
                    // The phone text is split on commas, each part is trimmed and empty parts are
                    // dropped, so "a, b,," becomes [a, b]; duplicates are kept as they are.
                    val strings: List<String> = phoneInput.value.split(",")
                    val arrayList = strings.map { it.trim() }
                    val list = arrayList.filter { !it.isBlank() }
                    // An empty list shows "please enter a phone number" as a failure and sends
                    // nothing.
                    if (list.isEmpty()) {
                        resultMessage.value = "请输入手机号"
                        resultSuccess.value = false
                    } else {
                        // LinkedHashMap keeps the order asr_minutes, tts_minutes, image_count,
                        // text_tokens for whichever keys are present. If parseIntOrZero returns
                        // 30, 0, 0 and 2, the map becomes {asr_minutes=30, text_tokens=2000}. A
                        // result of 0 or less leaves its key out rather than sending it.
                        val linkedHashMap = LinkedHashMap<String, Int>()
                        val intOrZero: Int = parseIntOrZero(asrInput.value)
                        if (intOrZero > 0) {
                            linkedHashMap.put(
                                "asr_minutes",
                                intOrZero
                            )
                        }
                        val intOrZero2: Int = parseIntOrZero(ttsInput.value)
                        if (intOrZero2 > 0) {
                            linkedHashMap.put(
                                "tts_minutes",
                                intOrZero2
                            )
                        }
                        val intOrZero3: Int = parseIntOrZero(imageInput.value)
                        if (intOrZero3 > 0) {
                            linkedHashMap.put(
                                "image_count",
                                intOrZero3
                            )
                        }
                        val intOrZero4: Int = parseIntOrZero(textInput.value)
                        if (intOrZero4 > 0) {
                            linkedHashMap.put(
                                "text_tokens",
                                1000 * intOrZero4
                            )
                        }
                        // If every dimension was left out, "please fill in at least one quota
                        // greater than 0" is shown as a failure and no request starts.
                        if (linkedHashMap.isEmpty()) {
                            resultMessage.value = "请至少填写一个大于 0 的配额"
                            resultSuccess.value = false
                        } else {
                            // isProcessing is set before launch, so the button is disabled on the
                            // next composition even if the coroutine has not started running yet.
                            isProcessing.value = true
                            scope.launch {
                                try {
                                    // backend is cast to the imported adapter class inside the
                                    // try, so a backend of another type throws here, lands in the
                                    // catch block and is shown as a failure message.
                                    val result = (backend as CtyunBackendAdapter).grantQuota(list, linkedHashMap)
                                    result.onSuccess {
                                        // grantedCount is accepted as any Number; if it is missing
                                        // or not numeric, the shown count falls back to list.size,
                                        // so three parsed entries give "granted quota to 3
                                        // accounts".
                                        val grantedCount = it["grantedCount"] as? Number
                                        resultMessage.value =
                                            "成功为 " + (grantedCount?.toInt() ?: list.size) + " 个账号授予配额"
                                        resultSuccess.value = true
                                        // All five inputs are cleared only on success, so after a
                                        // failure the form stays filled and can be submitted
                                        // again.
                                        phoneInput.value = ""
                                        asrInput.value = ""
                                        ttsInput.value = ""
                                        imageInput.value = ""
                                        textInput.value = ""
                                    }
                                    result.onFailure {
                                        // The text is "Operation failed: " plus the throwable's
                                        // message; Kotlin string concatenation prints a null
                                        // message as "null".
                                        resultMessage.value = "操作失败: " + it.message
                                        resultSuccess.value = false
                                    }
                                } catch (e: Exception) {
                                    // Exceptions thrown while making the call, rather than carried
                                    // inside the result, take this path and produce the same
                                    // message format.
                                    resultMessage.value = "操作失败: " + e.message
                                    resultSuccess.value = false
                                } finally {
                                    // finally clears isProcessing after success, failure and
                                    // exception alike, which re-enables the button and removes the
                                    // trailing box.
                                    isProcessing.value = false
                                }
                            }
                        }
                    }
                },
                modifier6,
                enabled,
                null,
                null,
                null,
                null,
                null,
                null,
                AdminGrantQuotaLambdas.grantButtonContent,
                composerImpl,
                805306416,
                504
            )
            composerImpl.d0(-602135115)
            // The result card is composed whenever resultMessage is non-null; nothing in this
            // class sets it back to null, so a message stays until the next attempt replaces it.
            if (resultMessage.value != null) {
                val modifier7 = androidx.compose.foundation.layout.k1_2.e(modifier, 1.0f)
                val containerColor: Long
                // Success and failure pick different colour-scheme entries, c and y, each passed
                // with 0.3f; the text colour inside the card switches the same way between a and
                // w.
                if (resultSuccess.value) {
                    composerImpl.d0(-602134823)
                    containerColor = androidx.compose.ui.graphics.s_2.c(
                        (composerImpl.m(localColorScheme) as androidx.compose.material3.g1_2).c,
                        0.3f
                    )
                    composerImpl.t(false)
                } else {
                    composerImpl.d0(-602134706)
                    containerColor = androidx.compose.ui.graphics.s_2.c(
                        (composerImpl.m(localColorScheme) as androidx.compose.material3.g1_2).y,
                        0.3f
                    )
                    composerImpl.t(false)
                }
                androidx.compose.material3.j_2.d(
                    modifier7,
                    null,
                    androidx.compose.material3.j_2.I(containerColor, composerImpl, 0),
                    null,
                    null,
                    kotlin.jvm.internal.l_2.v(
                        composerImpl,
                        1524047313,
                        { _: ColumnScope, composer3: Composer?, int3: Int ->
                            if ((int3 and 81) != 16 || !(composer3 as ComposerImpl).G()) {
                                // The card body repeats the column's node setup for a row with 16f
                                // padding from b_2.u, checking the applier on cardComposer itself
                                // instead of reusing hasApplier.
                                val cardComposer = composer3 as ComposerImpl
                                val rowModifier = androidx.compose.foundation.layout.b_2.u(Modifier, 16.0f)
                                val verticalAlignment = androidx.compose.ui.b_2.n
                                cardComposer.d0(693286680)
                                val rowMeasurePolicy = androidx.compose.foundation.layout.f1_2.a(
                                    androidx.compose.foundation.layout.l_2.a,
                                    verticalAlignment,
                                    cardComposer
                                )
                                cardComposer.d0(-1323940314)
                                val rowKeyHash = cardComposer.P
                                val rowLocalMap = cardComposer.p()
                                val rowFactory = androidx.compose.ui.node.g_2.b
                                val rowMaterializedModifier = androidx.compose.ui.layout.s_2.m(rowModifier)
                                if (cardComposer.a_2 !is Applier<*>) {
                                    com.google.android.gms.internal.mlkit_common.o_2.w()
                                    throw NullPointerException()
                                }
                                cardComposer.g0()
                                if (cardComposer.O) {
                                    cardComposer.o(rowFactory)
                                } else {
                                    cardComposer.s0()
                                }
                                androidx.compose.runtime.o_2.p(
                                    cardComposer,
                                    rowMeasurePolicy,
                                    androidx.compose.ui.node.g_2.f
                                )
                                androidx.compose.runtime.o_2.p(
                                    cardComposer,
                                    rowLocalMap,
                                    androidx.compose.ui.node.g_2.e
                                )
                                val rowSetKeyHash = androidx.compose.ui.node.g_2.g
                                if (cardComposer.O || cardComposer.R() != rowKeyHash) {
                                    androidx.camera.camera2.internal.n_2.u(
                                        rowKeyHash,
                                        cardComposer,
                                        rowKeyHash,
                                        rowSetKeyHash
                                    )
                                }
                                androidx.camera.camera2.internal.n_2.v(
                                    0,
                                    rowMaterializedModifier,
                                    androidx.compose.runtime.j2_2(cardComposer),
                                    cardComposer,
                                    2058660585
                                )
                                // The !! relies on the card being composed only under the non-null
                                // check on resultMessage; the lambda reads the state again rather
                                // than capturing the earlier value.
                                val message: String = resultMessage.value!!
                                val style = (cardComposer.m(androidx.compose.material3.x8_2.a) as androidx.compose.material3.v8_2).k
                                val textColor: Long
                                if (resultSuccess.value) {
                                    cardComposer.d0(-720196595)
                                    textColor = (cardComposer.m(androidx.compose.material3.i1_2.a) as androidx.compose.material3.g1_2).a
                                    cardComposer.t(false)
                                } else {
                                    cardComposer.d0(-720196496)
                                    textColor = (cardComposer.m(androidx.compose.material3.i1_2.a) as androidx.compose.material3.g1_2).w
                                    cardComposer.t(false)
                                }
                                androidx.compose.material3.g8_2.b(
                                    message,
                                    null,
                                    textColor,
                                    0L,
                                    null,
                                    androidx.compose.ui.text.font.s_2.f,
                                    null,
                                    0L,
                                    null,
                                    null,
                                    0L,
                                    0,
                                    false,
                                    0,
                                    0,
                                    null,
                                    style,
                                    cardComposer,
                                    196608,
                                    0,
                                    65498
                                )
                                androidx.camera.camera2.internal.n_2.z(cardComposer, false, true, false, false)
                            } else {
                                (composer3 as ComposerImpl).W()
                            }
                        }
                    ),
                    composerImpl,
                    196614,
                    26
                )
            }
            // Ends the result group and reads the processing flag inside a new group
            if (com.raltero.app.audiotuner.restartGroupAndRead(composerImpl, false, 663415466, isProcessing) as Boolean) {
                // This box exists only while the flag read from isProcessing is true, meaning from
                // the button press until the finally block runs. It reuses factory, the setters
                // and hasApplier from the column setup.
                val modifier8 = androidx.compose.foundation.layout.k1_2.e(modifier, 1.0f)
                val contentAlignment = androidx.compose.ui.b_2.e
                composerImpl.d0(733328855)
                val boxMeasurePolicy = androidx.compose.foundation.layout.o_2.c(contentAlignment, false, composerImpl)
                composerImpl.d0(-1323940314)
                val boxKeyHash = composerImpl.P
                val boxLocalMap = composerImpl.p()
                val boxMaterializedModifier = androidx.compose.ui.layout.s_2.m(modifier8)
                if (!hasApplier) {
                    com.google.android.gms.internal.mlkit_common.o_2.w()
                    throw NullPointerException()
                }
                composerImpl.g0()
                if (composerImpl.O) {
                    composerImpl.o(factory)
                } else {
                    composerImpl.s0()
                }
                androidx.compose.runtime.o_2.p(composerImpl, boxMeasurePolicy, setMeasurePolicy)
                androidx.compose.runtime.o_2.p(composerImpl, boxLocalMap, setCompositionLocals)
                if (composerImpl.O || composerImpl.R() != boxKeyHash) {
                    androidx.camera.camera2.internal.n_2.u(
                        boxKeyHash,
                        composerImpl,
                        boxKeyHash,
                        setCompoundKeyHash
                    )
                }
                androidx.camera.camera2.internal.n_2.v(
                    0,
                    boxMaterializedModifier,
                    androidx.compose.runtime.j2_2(composerImpl),
                    composerImpl,
                    2058660585
                )
                androidx.compose.material3.p5_2.c(0.0f, 0, 0, 31, 0L, 0L, composerImpl, null)
                androidx.camera.camera2.internal.n_2.z(composerImpl, false, true, false, false)
            }
            androidx.camera.camera2.internal.n_2.z(composerImpl, false, false, true, false)
            composerImpl.t(false)
        } else {
            (composer as ComposerImpl).W()
        }
    }
}
