package com.raltero.app.audiotuner;

import androidx.camera.camera2.internal.n_2;
import androidx.compose.material3.b2_2;
import androidx.media3.common.z0_2;

import checks.NullChecks;

import java.util.Map;

/**
 * Immutable snapshot of the tuner screen. stage and bands are never null, while noiseFloorDb,
 * report, advice, roomReport and error may be null.
 */
public final class TunerUiState {
    public final AudioTunerViewModel$Stage stage;
    public final boolean calibrating;
    public final int countdown;
    public final Double noiseFloorDb;
    public final double levelDb;
    public final double peakDb;
    public final boolean clipped;
    public final Map bands;
    public final TuningReport report;
    public final boolean analyzing;
    public final boolean advising;
    public final String advice;
    public final boolean adviceFromPhoto;
    public final boolean measuringRoom;
    public final int roomCountdown;
    public final RoomReport roomReport;
    public final String error;

    /**
     * Only stage and bands are checked. The other reference fields carry their absence as null.
     */
    public TunerUiState(AudioTunerViewModel$Stage stage, boolean calibrating, int countdown, Double noiseFloorDb, double levelDb, double peakDb, boolean clipped, Map bands, TuningReport report, boolean analyzing, boolean advising, String advice, boolean adviceFromPhoto, boolean measuringRoom, int roomCountdown, RoomReport roomReport, String error) {
        NullChecks.checkNotNullParameter(stage, "stage");
        NullChecks.checkNotNullParameter(bands, "bands");
        this.stage = stage;
        this.calibrating = calibrating;
        this.countdown = countdown;
        this.noiseFloorDb = noiseFloorDb;
        this.levelDb = levelDb;
        this.peakDb = peakDb;
        this.clipped = clipped;
        this.bands = bands;
        this.report = report;
        this.analyzing = analyzing;
        this.advising = advising;
        this.advice = advice;
        this.adviceFromPhoto = adviceFromPhoto;
        this.measuringRoom = measuringRoom;
        this.roomCountdown = roomCountdown;
        this.roomReport = roomReport;
        this.error = error;
    }

    /**
     * Each set bit in mask keeps the existing field instead of the argument, from bit 0 for stage
     * up to bit 16 (65536) for error, in constructor order. For example, mask 129 (1 + 128) keeps
     * stage and bands and takes every other field from the arguments.
     */
    public static TunerUiState copy$default(TunerUiState tunerUiState, AudioTunerViewModel$Stage stage, boolean calibrating, int countdown, Double noiseFloorDb, double levelDb, double peakDb, boolean clipped, Map bands, TuningReport report, boolean analyzing, boolean advising, String advice, boolean adviceFromPhoto, boolean measuringRoom, int roomCountdown, RoomReport roomReport, String error, int mask) {
        AudioTunerViewModel$Stage newStage;
        if ((mask & 1) != 0) {
            newStage = tunerUiState.stage;
        } else {
            newStage = stage;
        }
        boolean newCalibrating = (mask & 2) != 0 ? tunerUiState.calibrating : calibrating;
        int newCountdown = (mask & 4) != 0 ? tunerUiState.countdown : countdown;
        Double newNoiseFloorDb = (mask & 8) != 0 ? tunerUiState.noiseFloorDb : noiseFloorDb;
        double newLevelDb = (mask & 16) != 0 ? tunerUiState.levelDb : levelDb;
        double newPeakDb = (mask & 32) != 0 ? tunerUiState.peakDb : peakDb;
        boolean newClipped = (mask & 64) != 0 ? tunerUiState.clipped : clipped;
        Map newBands = (mask & 128) != 0 ? tunerUiState.bands : bands;
        TuningReport newReport = (mask & 256) != 0 ? tunerUiState.report : report;
        boolean newAnalyzing = (mask & 512) != 0 ? tunerUiState.analyzing : analyzing;
        boolean newAdvising = (mask & 1024) != 0 ? tunerUiState.advising : advising;
        String newAdvice = (mask & 2048) != 0 ? tunerUiState.advice : advice;
        boolean newAdviceFromPhoto = (mask & 4096) != 0 ? tunerUiState.adviceFromPhoto : adviceFromPhoto;
        boolean newMeasuringRoom = (mask & 8192) != 0 ? tunerUiState.measuringRoom : measuringRoom;
        int newRoomCountdown = (mask & 16384) != 0 ? tunerUiState.roomCountdown : roomCountdown;
        RoomReport newRoomReport = (mask & 32768) != 0 ? tunerUiState.roomReport : roomReport;
        String newError = (mask & 65536) != 0 ? tunerUiState.error : error;
        // Fails with NullPointerException on a null source even when mask is 0 and no field of the
        // source was read.
        tunerUiState.getClass();
        // Repeats the constructor's checks, so a null stage or bands fails whether it came from
        // the arguments or from the source.
        NullChecks.checkNotNullParameter(newStage, "stage");
        NullChecks.checkNotNullParameter(newBands, "bands");
        return new TunerUiState(newStage, newCalibrating, newCountdown, newNoiseFloorDb, newLevelDb, newPeakDb, newClipped, newBands, newReport, newAnalyzing, newAdvising, newAdvice, newAdviceFromPhoto, newMeasuringRoom, newRoomCountdown, newRoomReport, newError);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TunerUiState)) {
            return false;
        }
        TunerUiState tunerUiState = (TunerUiState) other;
        // stage is an enum, so identity comparison suffices.
        if (this.stage != tunerUiState.stage) {
            return false;
        }
        if (this.calibrating != tunerUiState.calibrating) {
            return false;
        }
        if (this.countdown != tunerUiState.countdown) {
            return false;
        }
        if (!NullChecks.areEqual(this.noiseFloorDb, tunerUiState.noiseFloorDb)) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        if (Double.compare(this.levelDb, tunerUiState.levelDb) != 0) {
            return false;
        }
        if (Double.compare(this.peakDb, tunerUiState.peakDb) != 0) {
            return false;
        }
        if (this.clipped != tunerUiState.clipped) {
            return false;
        }
        if (!NullChecks.areEqual(this.bands, tunerUiState.bands)) {
            return false;
        }
        if (!NullChecks.areEqual(this.report, tunerUiState.report)) {
            return false;
        }
        if (this.analyzing != tunerUiState.analyzing) {
            return false;
        }
        if (this.advising != tunerUiState.advising) {
            return false;
        }
        if (!NullChecks.areEqual(this.advice, tunerUiState.advice)) {
            return false;
        }
        if (this.adviceFromPhoto != tunerUiState.adviceFromPhoto) {
            return false;
        }
        if (this.measuringRoom != tunerUiState.measuringRoom) {
            return false;
        }
        if (this.roomCountdown != tunerUiState.roomCountdown) {
            return false;
        }
        if (!NullChecks.areEqual(this.roomReport, tunerUiState.roomReport)) {
            return false;
        }
        if (!NullChecks.areEqual(this.error, tunerUiState.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields fold in the same order as equals, with a factor of 31. stage and bands are
        // non-null by construction and are hashed directly.
        int calibratingHash = n_2.g(this.calibrating, this.stage.hashCode() * 31, 31);
        Double noiseFloor = this.noiseFloorDb;
        // A null noiseFloorDb contributes 0. report, advice and roomReport below follow the same
        // rule.
        int peakHash = b2_2.b(this.peakDb, b2_2.b(this.levelDb, (n_2.c(this.countdown, calibratingHash, 31) + (noiseFloor == null ? 0 : noiseFloor.hashCode())) * 31, 31), 31);
        boolean clipped = this.clipped;
        int bandsHash = z0_2.d(this.bands, n_2.g(clipped, peakHash, 31), 31);
        TuningReport tuningReport = this.report;
        int flagsHash = n_2.g(this.analyzing, (bandsHash + (tuningReport == null ? 0 : tuningReport.hashCode())) * 31, 31);
        flagsHash = n_2.g(this.advising, flagsHash, 31);
        String advice = this.advice;
        int measuringHash = n_2.g(this.measuringRoom, n_2.g(this.adviceFromPhoto, (flagsHash + (advice == null ? 0 : advice.hashCode())) * 31, 31), 31);
        RoomReport roomReport = this.roomReport;
        int roomHash = (n_2.c(this.roomCountdown, measuringHash, 31) + (roomReport == null ? 0 : roomReport.hashCode())) * 31;
        String error = this.error;
        // A null error contributes 0. It is added last, with no further multiply.
        return roomHash + (error != null ? error.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TunerUiState(stage=");
        sb.append(this.stage);
        sb.append(", calibrating=");
        sb.append(this.calibrating);
        sb.append(", countdown=");
        sb.append(this.countdown);
        sb.append(", noiseFloorDb=");
        sb.append(this.noiseFloorDb);
        sb.append(", levelDb=");
        sb.append(this.levelDb);
        sb.append(", peakDb=");
        sb.append(this.peakDb);
        sb.append(", clipped=");
        sb.append(this.clipped);
        sb.append(", bands=");
        sb.append(this.bands);
        sb.append(", report=");
        sb.append(this.report);
        sb.append(", analyzing=");
        sb.append(this.analyzing);
        sb.append(", advising=");
        sb.append(this.advising);
        sb.append(", advice=");
        sb.append(this.advice);
        sb.append(", adviceFromPhoto=");
        sb.append(this.adviceFromPhoto);
        sb.append(", measuringRoom=");
        sb.append(this.measuringRoom);
        sb.append(", roomCountdown=");
        sb.append(this.roomCountdown);
        sb.append(", roomReport=");
        sb.append(this.roomReport);
        sb.append(", error=");
        return ai.onnxruntime.a.q(sb, this.error, ")");
    }
}
