package com.raltero.app.engine.voiceprint;

import android.content.Context;
import android.util.Log;

import checks.NullChecks;

import com.google.android.gms.internal.mlkit_vision_common.x9_2;
import com.k2fsa.sherpa.onnx.OnlineStream;
import com.k2fsa.sherpa.onnx.SpeakerEmbeddingExtractor;
import com.k2fsa.sherpa.onnx.SpeakerEmbeddingExtractorConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Process-wide holder for one speaker-embedding extractor, shared through static volatile fields.
 */
public final class VoiceprintExtractor {
    private static final String TAG = "VoiceprintExtractor";
    private static final String MODEL_FILE = "3dspeaker_speech_campplus_sv_zh_en_16k-common_advanced.onnx";
    private static final String VOICEPRINT_MODEL_DIR = "asr_models/voiceprint";
    private static final String LEGACY_MODEL_DIR = "sherpa_models";

    public static final VoiceprintExtractor INSTANCE = new VoiceprintExtractor();
    public static volatile SpeakerEmbeddingExtractor extractor;
    public static volatile boolean initialized;

    /*
     * Copies the bundled model from assets into files/sherpa_models unless a copy of the same
     * size is already there. Returns the model directory, or null on failure.
     */
    public static java.lang.String copyModelToFiles(Context context) {
        try {
            // Same directory as LEGACY_MODEL_DIR, so a copy made here is found by the legacy
            // branch of initialize next time.
            File modelDir = new File(context.getFilesDir(), "sherpa_models");
            if (!modelDir.exists()) {
                modelDir.mkdirs();
            }
            File modelFile = new File(modelDir, MODEL_FILE);
            // The asset is opened once just to read available(), closed, then reopened for the
            // copy below.
            InputStream input = context.getAssets().open(MODEL_FILE);
            long available;
            try {
                available = (long) input.available();
            } catch (java.lang.Throwable e) {
                NullChecks.closeFinally(input, e);
                throw e;
            }
            NullChecks.closeFinally(input, null);
            // A zero count never counts as a match, so the file is then always copied again.
            if (modelFile.exists() && modelFile.length() == available && available > 0) {
                return modelDir.getAbsolutePath();
            }
            if (modelFile.exists()) {
                modelFile.delete();
            }
            InputStream modelInput = context.getAssets().open(MODEL_FILE);
            try {
                FileOutputStream output = new FileOutputStream(modelFile);
                try {
                    NullChecks.checkNotNull(modelInput);
                    x9_2.f(modelInput, output, 8192);
                } catch (java.lang.Throwable e) {
                    NullChecks.closeFinally(output, e);
                    throw e;
                }
                NullChecks.closeFinally(output, null);
            } catch (java.lang.Throwable e) {
                NullChecks.closeFinally(modelInput, e);
                throw e;
            }
            NullChecks.closeFinally(modelInput, null);
            // A copy that ends missing or empty returns null, and initialize then loads straight
            // from assets.
            return (!modelFile.exists() || modelFile.length() <= 0) ? null : modelDir.getAbsolutePath();
        } catch (java.lang.Throwable e) {
            Log.e(TAG, "Failed to copy model: " + e.getMessage(), e);
            return null;
        }
    }

    /*
     * Prefers the downloaded model, then the legacy directory, then a fresh copy from assets;
     * if none is available the extractor loads the model straight from assets.
     */
    public final synchronized void initialize(Context context) {
        NullChecks.checkParameter(context, "context");
        // initialized is set only after a good load. Any failure leaves it false, so a later call
        // tries again.
        if (!initialized) {
            try {
                Log.i(TAG, "Initializing voiceprint extractor...");
                java.lang.String absolutePath = null;
                File downloadedDir = new File(context.getFilesDir(), VoiceprintExtractor.VOICEPRINT_MODEL_DIR);
                File legacyDir = new File(context.getFilesDir(), VoiceprintExtractor.LEGACY_MODEL_DIR);
                if (downloadedDir.exists() && new File(downloadedDir, VoiceprintExtractor.MODEL_FILE).exists()) {
                    Log.i(TAG, "Using ModelManager downloaded model: " + downloadedDir.getAbsolutePath());
                    absolutePath = downloadedDir.getAbsolutePath();
                } else if (legacyDir.exists() && new File(legacyDir, VoiceprintExtractor.MODEL_FILE).exists()) {
                    Log.i(TAG, "Using legacy model dir: " + legacyDir.getAbsolutePath());
                    absolutePath = legacyDir.getAbsolutePath();
                } else {
                    absolutePath = VoiceprintExtractor.copyModelToFiles(context);
                }
                SpeakerEmbeddingExtractor speakerEmbeddingExtractor;
                if (absolutePath != null) {
                    // A null AssetManager with an absolute path loads from disk. Passing the
                    // AssetManager with the bare file name loads from the bundled assets.
                    speakerEmbeddingExtractor = new SpeakerEmbeddingExtractor(null, new SpeakerEmbeddingExtractorConfig(absolutePath + "/" + VoiceprintExtractor.MODEL_FILE, 2, false, "cpu"));
                } else {
                    speakerEmbeddingExtractor = new SpeakerEmbeddingExtractor(context.getAssets(), new SpeakerEmbeddingExtractorConfig(VoiceprintExtractor.MODEL_FILE, 2, false, "cpu"));
                }
                if (!speakerEmbeddingExtractor.isReady()) {
                    Log.e(TAG, "SpeakerEmbeddingExtractor init failed (ptr=0)");
                    VoiceprintExtractor.extractor = null;
                    return;
                }
                // A ready extractor can still report a non-positive dimension. That case is
                // rejected too.
                int dim = speakerEmbeddingExtractor.dim();
                if (dim <= 0) {
                    Log.e(TAG, "Invalid embedding dim=" + dim);
                    VoiceprintExtractor.extractor = null;
                    return;
                }
                // The extractor is published before the flag is set.
                VoiceprintExtractor.extractor = speakerEmbeddingExtractor;
                initialized = true;
                Log.i(TAG, "Initialized. Embedding dim=" + dim);
            } catch (java.lang.Throwable e) {
                Log.e(TAG, "Failed to initialize: " + e.getMessage(), e);
            }
        }
    }

    /* Converts 16-bit little-endian PCM to floats and computes a speaker embedding; null on failure. */
    public static float[] extractEmbedding(byte[] pcmBytes) {
        float[] embedding;
        float[] result = null;
        NullChecks.checkParameter(pcmBytes, "pcmBytes");
        // An odd trailing byte is dropped. For example, 7 bytes give 3 samples.
        float[] samples = new float[(pcmBytes.length / 2)];
        int length = samples.length;
        for (int i = 0; i < length; i++) {
            // Low byte masked, high byte shifted, cast to short for the sign, then divided by
            // 32768. Bytes 00 80 give -1.0, and FF 7F give 32767/32768.
            samples[i] = ((float) ((short) ((((short) ((int) pcmBytes[i * 2])) & 255) | (((short) ((int) pcmBytes[(i * 2) + 1])) << 8)))) / 32768.0f;
        }
        // Read once into a local, so a concurrent release() cannot null it mid-call.
        SpeakerEmbeddingExtractor speakerEmbeddingExtractor = extractor;
        if (speakerEmbeddingExtractor == null) {
            Log.w(TAG, "Not initialized, cannot extract embedding");
            return null;
        }
        try {
            OnlineStream onlineStream = speakerEmbeddingExtractor.createStream();
            // Samples are passed as 16 kHz regardless of the input's actual rate.
            onlineStream.acceptWaveform(samples, 16000);
            onlineStream.inputFinished();
            if (!speakerEmbeddingExtractor.isReady(onlineStream)) {
                Log.w(TAG, "Extractor not ready for given samples (too short?)");
                onlineStream.release();
                return null;
            }
            embedding = speakerEmbeddingExtractor.compute(onlineStream);
            onlineStream.release();
            // A null or zero-length embedding both become a null result.
            if (embedding != null) {
                if (embedding.length != 0) {
                    result = embedding;
                }
            }
            if (result == null) {
                Log.w(TAG, "compute() returned empty embedding");
            }
            return result;
        } catch (java.lang.Exception e) {
            ai.onnxruntime.a.z("extractEmbedding error: ", e.getMessage(), TAG, e);
            return null;
        }
    }

    /**
     * Drops the shared reference and clears the flag, so the next initialize builds a new
     * extractor.
     */
    public final synchronized void release() {
        extractor = null;
        initialized = false;
        Log.i(TAG, "Released");
    }
}
