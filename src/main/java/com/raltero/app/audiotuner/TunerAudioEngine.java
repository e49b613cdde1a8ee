/*
 * Captures mono 16-bit microphone audio at 44100 Hz on a background thread and passes it to a
 * callback 2048 samples at a time. start builds the AudioRecord and thread, stop tears both down,
 * and the volatile running flag is the only signal the capture thread checks to exit.
 */
package com.raltero.app.audiotuner;

import android.media.AudioRecord;
import android.util.Log;

import com.raltero.app.util.LogLines;

import kotlin.jvm.functions.Function1;

public final class TunerAudioEngine {

    public AudioRecord recorder;

    public volatile boolean running;

    public Thread captureThread;

    /**
     * While already running this returns true and keeps the earlier callback; the new onFrame is
     * ignored.
     */
    public final boolean start(Function1<? super short[], kotlin.Unit> onFrame) {
        if (this.running) {
            return true;
        } else {
            // 16 and 2 are AudioFormat.CHANNEL_IN_MONO and ENCODING_PCM_16BIT; a non-positive
            // result is an error code.
            int minBuf = AudioRecord.getMinBufferSize(44100, 16, 2);
            if (minBuf <= 0) {
                Log.e("TunerAudioEngine", "getMinBufferSize failed");
                return false;
            } else {
                // At least 8192 bytes, room for two 2048-sample frames.
                minBuf = Math.max(minBuf, 8192);

                try {
                    AudioRecord record = new AudioRecord(1, 44100, 16, 2, minBuf);
                    if (record.getState() != 1) {
                        record.release();
                        Log.e("TunerAudioEngine", "AudioRecord not initialized");
                        return false;
                    } else {
                        this.recorder = record;
                        // Set before the thread starts so captureLoop's first check sees true.
                        this.running = true;
                        record.startRecording();
                        Thread thread = new Thread(() -> captureLoop(record, onFrame));
                        thread.setName("tuner-capture");
                        thread.start();
                        this.captureThread = thread;
                        return true;
                    }
                } catch (SecurityException se) {
                    LogLines.error("缺少录音权限: ", se.getMessage(), "TunerAudioEngine");
                } catch (Exception e) {
                    LogLines.error("start capture failed: ", e.getMessage(), "TunerAudioEngine");
                }

                return false;
            }
        }
    }

    /**
     * The capture thread: reads 2048-sample frames (the FFT size) while running and hands each
     * full frame to onFrame. A read error ends the loop.
     */
    private void captureLoop(AudioRecord record, Function1 onFrame) {
        short[] frame = new short[2048];
        int filled = 0;
        while (this.running) {
            // Reads append at offset filled, so short reads accumulate until the frame is full.
            int n = record.read(frame, filled, frame.length - filled);
            if (n < 0) {
                Log.e("TunerAudioEngine", "AudioRecord.read failed: " + n);
                break;
            }
            filled += n;
            if (filled == frame.length) {
                // The callback runs on this thread and gets a copy, because frame is refilled by
                // the next reads.
                onFrame.invoke(frame.clone());
                filled = 0;
            }
        }
    }

    public final void stop() {
        // Cleared first so the loop exits at its next check; interrupt does not wait for the
        // thread to end.
        this.running = false;

        try {
            Thread thread = this.captureThread;
            if (thread != null) {
                thread.interrupt();
            }
        } catch (Exception e) {
            LogLines.warn("interrupt failed: ", e.getMessage(), "TunerAudioEngine");
        }

        this.captureThread = null;

        // Stop and release each have their own try, so one failing still lets the other run and
        // recorder gets cleared.
        try {
            AudioRecord record = this.recorder;
            if (record != null) {
                record.stop();
            }
        } catch (Exception e) {
            LogLines.warn("stop failed: ", e.getMessage(), "TunerAudioEngine");
        }

        try {
            AudioRecord record = this.recorder;
            if (record != null) {
                record.release();
            }
        } catch (Exception e) {
            LogLines.warn("release failed: ", e.getMessage(), "TunerAudioEngine");
        }

        this.recorder = null;
    }
}
