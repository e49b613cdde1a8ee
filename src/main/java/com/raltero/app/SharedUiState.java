package com.raltero.app;

import android.net.Uri;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Process-wide state held in static fields, shared by every caller for as long as the class stays
 * loaded.
 */
public final class SharedUiState {
    /**
     * Writers use the mutable flows; readers get the StateFlow views, which cannot be set.
     */
    public static final MutableStateFlow mutableSlot1;
    public static final StateFlow slot1;
    public static final MutableStateFlow mutableSlot2;
    public static final StateFlow slot2;
    public static final MutableStateFlow mutableSlot3;
    public static final StateFlow slot3;
    public static final MutableStateFlow mutableSlot4;
    public static final StateFlow slot4;
    public static final MutableStateFlow mutableSlot5;
    public static final StateFlow slot5;
    public static final MutableStateFlow mutableSlot6;
    public static final StateFlow slot6;
    public static final MutableStateFlow mutableSlot7;
    public static final StateFlow slot7;
    public static final MutableStateFlow mutableSlot8;
    public static final StateFlow slot8;
    public static final MutableStateFlow mutableSlot9;
    public static final StateFlow slot9;
    public static final MutableStateFlow mutableDocKind;
    public static final StateFlow docKind;
    public static final MutableStateFlow mutableSlot11;
    public static final StateFlow slot11;
    public static final MutableStateFlow mutableSlot12;
    public static final StateFlow slot12;
    public static final MutableStateFlow mutableSlot13;
    public static final StateFlow slot13;

    // Each mutable flow is exposed read-only through its StateFlow counterpart.
    static {
        // Eleven slots start as null, slot3 starts as false and docKind starts as "doc".
        MutableStateFlow rv = StateFlowKt.MutableStateFlow(null);
        mutableSlot1 = rv;
        slot1 = FlowKt.asStateFlow(rv);
        MutableStateFlow rv2 = StateFlowKt.MutableStateFlow(null);
        mutableSlot2 = rv2;
        slot2 = FlowKt.asStateFlow(rv2);
        // Starts at false rather than null, so readers can treat it as a boolean from the first
        // value.
        MutableStateFlow rv3 = StateFlowKt.MutableStateFlow(java.lang.Boolean.FALSE);
        mutableSlot3 = rv3;
        slot3 = FlowKt.asStateFlow(rv3);
        MutableStateFlow rv4 = StateFlowKt.MutableStateFlow(null);
        mutableSlot4 = rv4;
        slot4 = FlowKt.asStateFlow(rv4);
        MutableStateFlow rv5 = StateFlowKt.MutableStateFlow(null);
        mutableSlot5 = rv5;
        slot5 = FlowKt.asStateFlow(rv5);
        MutableStateFlow rv6 = StateFlowKt.MutableStateFlow(null);
        mutableSlot6 = rv6;
        slot6 = FlowKt.asStateFlow(rv6);
        MutableStateFlow rv7 = StateFlowKt.MutableStateFlow(null);
        mutableSlot7 = rv7;
        slot7 = FlowKt.asStateFlow(rv7);
        MutableStateFlow rv8 = StateFlowKt.MutableStateFlow(null);
        mutableSlot8 = rv8;
        slot8 = FlowKt.asStateFlow(rv8);
        MutableStateFlow rv9 = StateFlowKt.MutableStateFlow(null);
        mutableSlot9 = rv9;
        slot9 = FlowKt.asStateFlow(rv9);
        // Collectors see "doc" before any update is made.
        MutableStateFlow rv10 = StateFlowKt.MutableStateFlow("doc");
        mutableDocKind = rv10;
        docKind = FlowKt.asStateFlow(rv10);
        MutableStateFlow rv11 = StateFlowKt.MutableStateFlow(null);
        mutableSlot11 = rv11;
        slot11 = FlowKt.asStateFlow(rv11);
        MutableStateFlow rv12 = StateFlowKt.MutableStateFlow(null);
        mutableSlot12 = rv12;
        slot12 = FlowKt.asStateFlow(rv12);
        MutableStateFlow rv13 = StateFlowKt.MutableStateFlow(null);
        mutableSlot13 = rv13;
        slot13 = FlowKt.asStateFlow(rv13);
    }

    /*
     * The names that the share router (MainActivity) and the navigation host use. docAnalysisKind
     * is docKind (it starts at "doc" and takes "doc" or "chat"), showSystemMessagesDialog is the
     * Boolean slot3; pendingNavigation carries routes asked for by voice. kbImportRequest and linkShares
 * hold a share's 导入知识库 (a file, a link) until the knowledge screen takes it.
     */
    public static final MutableStateFlow<Uri> sharedAudioUri = StateFlowKt.MutableStateFlow(null);
    public static final MutableStateFlow<Uri> sharedPdfUri = StateFlowKt.MutableStateFlow(null);
    public static final MutableStateFlow<Uri> sharedImageUri = StateFlowKt.MutableStateFlow(null);
    public static final MutableStateFlow<String> sharedText = StateFlowKt.MutableStateFlow(null);
    public static final MutableStateFlow<SharePayload> pendingSharePayload = StateFlowKt.MutableStateFlow(null);
    public static final MutableStateFlow<KbImportRequest> kbImportRequest = StateFlowKt.MutableStateFlow(null);
    public static final MutableStateFlow<String> linkShares = StateFlowKt.MutableStateFlow(null);
    /** A shared link the share sheet's 音频导入 hands to the audio import (slot2, which the import clears on taking it). */
    public static final MutableStateFlow<String> pendingAudioLink = mutableSlot2;
    /** A shared link the share sheet's PDF 转 Word hands to the PDF-to-Word screen's link field (which clears it on taking it). */
    public static final MutableStateFlow<String> pendingPdfLink = StateFlowKt.MutableStateFlow(null);
    /** The audio import's share bus (shareBusCollector, ClearShareStateAction) reads the shared audio under this name. */
    public static final MutableStateFlow<Uri> pendingShareUri = sharedAudioUri;
    /** A share that waits for sign-in (observeShareIntents), and the one the share centre is open for (ClearSharePayload clears it). */
    public static final MutableStateFlow<com.raltero.app.ui.ShareIncomingPayload> pendingShareForAuth = StateFlowKt.MutableStateFlow(null);
    public static final MutableStateFlow<com.raltero.app.ui.ShareIncomingPayload> shareCenterOpen = StateFlowKt.MutableStateFlow(null);
    public static final MutableStateFlow<String> docAnalysisKind = mutableDocKind;
    public static final MutableStateFlow<Boolean> showSystemMessagesDialog = mutableSlot3;
    /** A knowledge search query waiting for the knowledge screen (TodoListState takes and clears it). */
    public static final MutableStateFlow<String> pendingQuery = StateFlowKt.MutableStateFlow(null);
    public static final MutableSharedFlow<String> pendingNavigation = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
}
