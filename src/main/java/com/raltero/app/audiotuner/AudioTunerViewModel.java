package com.raltero.app.audiotuner;

import androidx.camera.camera2.internal.n_2;
import androidx.lifecycle.l1_2;
import androidx.lifecycle.u1_2;

import kotlin.jvm.functions.Function1;

import com.google.gson.Gson;

import java.util.Iterator;
import java.util.Map;

import kotlin.collections.e0_2;
import kotlin.text.r_2;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * 调校 ViewModel。
 *
 * UI 状态经 StateFlow 暴露；
 * 各结果对象经 Gson 序列化存入保存状态，进程重建后可恢复。
 */
public final class AudioTunerViewModel extends u1_2 {

    public final l1_2 savedState;

    public final Gson gson;

    public final MutableStateFlow stateFlow;

    public final StateFlow state;

    public TunerAudioEngine engine;

    public TuningReport report;

    public RoomReport room;

    public Map extras;

    public long lastUpdateMs;

    public long startTimeMs;

    public AudioTunerViewModel(l1_2 savedStateHandle) {
        super();
        this.savedState = savedStateHandle;
        // Starts at CALIBRATE with -120 dB levels and empty containers. The restore call below may
        // overwrite these with saved values.
        this.stateFlow = StateFlowKt.MutableStateFlow(new TunerUiState(AudioTunerViewModel$Stage.CALIBRATE, false, 0, null, -120.0, -120.0, false, e0_2.g1(), null, false, false, null, false, false, 0, null, null));
        this.state = FlowKt.asStateFlow(this.stateFlow);
        this.extras = e0_2.g1();
        this.gson = new Gson();
        // This call must stay last because restore reads gson and stateFlow, which are assigned
        // above.
        this.restoreFromSavedState();
    }

    public AudioTunerViewModel() {
        this(new l1_2());
    }

    /**
     * Saved keys are applied in a fixed order. The first exception is logged and ends restoration,
     * so keys after it are skipped while earlier ones stay applied.
     */
    private void restoreFromSavedState() {
        try {
            l1_2 handle = this.savedState;
            String savedStage = (String) handle.b("tuner_stage");
            if (savedStage != null) {
                // Matches by name, so an unknown saved name yields null and is ignored instead of
                // throwing.
                Iterator iterator = AudioTunerViewModel$Stage.getEntries().iterator();
                Object entry;
                while (true) {
                    if (!iterator.hasNext()) {
                        entry = null;
                        break;
                    }

                    entry = iterator.next();
                    if (((AudioTunerViewModel$Stage) entry).name().equals(savedStage)) {
                        break;
                    }
                }

                AudioTunerViewModel$Stage stage = (AudioTunerViewModel$Stage) entry;
                // 只恢复校准之后的阶段
                if (stage != null && stage.ordinal() > AudioTunerViewModel$Stage.CALIBRATE.ordinal()) {
                    MutableStateFlow flow = this.stateFlow;
                    // Each set bit in the mask keeps the current field. 131070 is all 17 bits
                    // except bit 0, so only the stage argument is used and the zero and null
                    // arguments are not.
                    flow.setValue(TunerUiState.copy((TunerUiState) flow.getValue(), stage, false, 0, null, 0.0, 0.0, false, null, null, false, false, null, false, false, 0, null, null, 131070));
                }
            }

            Double noise = (Double) handle.b("tuner_noise");
            if (noise != null) {
                double ln = noise.doubleValue();
                MutableStateFlow flow = this.stateFlow;
                // 131063 clears only bit 3, so only the fourth field, the noise value, is
                // replaced.
                flow.setValue(TunerUiState.copy((TunerUiState) flow.getValue(), null, false, 0, ln, 0.0, 0.0, false, null, null, false, false, null, false, false, 0, null, null, 131063));
            }

            String savedReport = (String) handle.b("tuner_report");
            Gson gson = this.gson;
            if (savedReport != null && !r_2.A0(savedReport)) {
                this.report = gson.fromJson(savedReport, TuningReport.class);
                MutableStateFlow flow = this.stateFlow;
                // 130815 clears only bit 8, so only the report field changes.
                flow.setValue(TunerUiState.copy((TunerUiState) flow.getValue(), null, false, 0, null, 0.0, 0.0, false, null, this.report, false, false, null, false, false, 0, null, null, 130815));
            }

            String savedRoom = (String) handle.b("tuner_room");
            if (savedRoom != null && !r_2.A0(savedRoom)) {
                // The room result goes back into the field only and is not copied into the UI
                // state.
                this.room = gson.fromJson(savedRoom, RoomReport.class);
            }

            String savedAdvice = (String) handle.b("tuner_advice");
            if (savedAdvice != null && !r_2.A0(savedAdvice)) {
                Boolean photo = (Boolean) handle.b("tuner_advice_photo");
                boolean fromPhoto;
                if (photo != null) {
                    fromPhoto = photo.booleanValue();
                } else {
                    fromPhoto = false;
                }

                MutableStateFlow flow = this.stateFlow;
                // 124927 clears bits 11 and 12, so the advice and its photo flag are replaced
                // together. A missing flag counts as false.
                flow.setValue(TunerUiState.copy((TunerUiState) flow.getValue(), null, false, 0, null, 0.0, 0.0, false, null, null, false, false, savedAdvice, fromPhoto, false, 0, null, null, 124927));
            }
        } catch (Exception e) {
            n_2.D("restoreFromSavedState failed: ", e.getMessage(), "AudioTuner");
        }

    }

    /**
     * Applies the transform first, then saves. A save failure is only logged and never rolls back
     * the new state.
     */
    public final void updateAndPersist(Function1 transform) {
        MutableStateFlow flow = this.stateFlow;
        flow.setValue(transform.invoke(flow.getValue()));
        l1_2 handle = this.savedState;
        TunerUiState value = (TunerUiState) flow.getValue();

        try {
            handle.c(value.stage.name(), "tuner_stage");
            Number noise = value.noiseFloorDb;
            if (noise != null) {
                handle.c(noise.doubleValue(), "tuner_noise");
            }

            String advice = value.advice;
            if (advice != null) {
                handle.c(advice, "tuner_advice");
            }

            handle.c(value.adviceFromPhoto, "tuner_advice_photo");
        } catch (Exception e) {
            n_2.D("persistState failed: ", e.getMessage(), "AudioTuner");
            // Returning here also skips saving the report and room.
            return;
        }

        // Report and room are read from the fields, not from the UI state, and are stored as Gson
        // JSON that restore parses back.
        Gson gson = this.gson;

        try {
            if (this.report != null) {
                handle.c(gson.toJson(this.report), "tuner_report");
            }

            if (this.room != null) {
                handle.c(gson.toJson(this.room), "tuner_room");
            }
        } catch (Exception e) {
            n_2.D("persistState failed: ", e.getMessage(), "AudioTuner");
        }

    }

    /**
     * Stops capture if an engine exists, then drops the reference so a later call does nothing.
     */
    @Override
    public final void b() {
        TunerAudioEngine engine = this.engine;
        if (engine != null) {
            engine.stop();
        }

        this.engine = null;
    }
}
