/*
 * Feeds each recorded audio chunk to the speech engine through an AudioSendCollector, suspending
 * until the recorder's chunk flow completes.
 */
package com.raltero.app.viewmodel

import com.raltero.app.engine.AudioRecorder
import com.raltero.app.engine.XingchenSttEngine
import kotlin.jvm.internal.Ref

internal suspend fun VisualAssistantViewModel.captureAudioForCloudAsrBody(recorder: AudioRecorder, engine: XingchenSttEngine) {
    // A fresh mutable long is created per call and handed to the collector.
    val longRef = Ref.LongRef()
    val audioSendCollector = AudioSendCollector(longRef, engine, this)
    recorder.chunks.collect(audioSendCollector)
}
