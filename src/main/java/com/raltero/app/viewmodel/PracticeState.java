package com.raltero.app.viewmodel;

/**
 * 练习界面的UI状态
 */
public final class PracticeState {

    /**
     * Every field is final and set once in the constructor. Adding or reordering a field means
     * changing the constructor, copy (including a new mask bit), equals, hashCode and toString
     * together. Otherwise copy passes arguments into the wrong slots, or equality stops covering
     * the new field.
     */
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String mode;

    @org.jetbrains.annotations.NotNull()
    public final java.lang.String sceneId;

    @org.jetbrains.annotations.NotNull()
    public final java.lang.String sceneName;

    @org.jetbrains.annotations.NotNull()
    public final java.lang.String customerProfile;

    @org.jetbrains.annotations.NotNull()
    public final java.lang.String visitPurpose;

    @org.jetbrains.annotations.NotNull()
    public final java.lang.String methodology;

    @org.jetbrains.annotations.NotNull()
    public final java.lang.String targetGoal;

    @org.jetbrains.annotations.NotNull()
    public final java.lang.String taskAiRole;

    /**
     * 客户情绪标签（供 UI 展示）
     */
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String customerEmotion;

    @org.jetbrains.annotations.NotNull()
    public final java.lang.String selectedRoleId;

    @org.jetbrains.annotations.NotNull()
    public final java.lang.String companyInfo;

    @org.jetbrains.annotations.NotNull()
    public final java.lang.String industry;

    @org.jetbrains.annotations.NotNull()
    public final java.lang.String contactRole;

    @org.jetbrains.annotations.NotNull()
    public final java.lang.String knownInfo;

    public final boolean sceneDetecting;

    /**
     * 是否已识别场景
     */
    public final boolean sceneDetected;

    /**
     * 场景输入方式
     */
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String sceneInputMode;

    @org.jetbrains.annotations.NotNull()
    public final java.lang.String manualSceneName;

    public final boolean researchLoading;

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String researchResult;

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String researchError;

    public final boolean productResearchLoading;

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String productResearchResult;

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String productResearchError;

    public final boolean isPracticing;

    public final boolean isAiSpeaking;

    public final boolean aiThinking;

    public final boolean isMicRecording;

    public final boolean voiceEnabled;

    /**
     * The list reference passed in is stored as is, and copy hands the same reference on to the
     * next state. If a caller later changes that list, equals and hashCode of every state sharing
     * it change too.
     */
    @org.jetbrains.annotations.NotNull()
    public final java.util.List<com.raltero.app.engine.PracticeMessage> messages;

    public final int durationSeconds;

    public final boolean reviewGenerating;

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String reviewJson;

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String savedSessionId;

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String recordingPath;

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String voiceSelfEvalJson;

    public final boolean voiceSelfEvalGenerating;

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String whisperTip;

    public final boolean whisperTipGenerating;

    public final int researchCompleteness;

    @org.jetbrains.annotations.NotNull()
    public final java.util.List<java.lang.String> researchMissingInfo;

    @org.jetbrains.annotations.NotNull()
    public final java.util.List<java.lang.String> researchClarifying;

    @org.jetbrains.annotations.NotNull()
    public final java.util.List<java.lang.String> researchSources;

    @org.jetbrains.annotations.NotNull()
    public final java.util.List<java.lang.String> researchCompliance;

    public final int productCompleteness;

    @org.jetbrains.annotations.NotNull()
    public final java.util.List<java.lang.String> productMissingInfo;

    @org.jetbrains.annotations.NotNull()
    public final java.util.List<java.lang.String> productClarifying;

    @org.jetbrains.annotations.NotNull()
    public final java.util.List<java.lang.String> productSources;

    @org.jetbrains.annotations.NotNull()
    public final java.util.List<java.lang.String> productCompliance;

    @org.jetbrains.annotations.NotNull()
    public final java.util.List<java.lang.String> productCompetitive;

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String visitOutline;

    public final boolean visitOutlineLoading;

    public final boolean hasPriorMemory;

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String error;

    /**
     * Takes all 54 fields in declaration order. Many are Strings or booleans next to each other,
     * so a swapped argument still compiles; check the order against the field list when calling
     * this directly.
     */
    public PracticeState(@org.jetbrains.annotations.NotNull()
    java.lang.String mode, @org.jetbrains.annotations.NotNull()
    java.lang.String sceneId, @org.jetbrains.annotations.NotNull()
    java.lang.String sceneName, @org.jetbrains.annotations.NotNull()
    java.lang.String customerProfile, @org.jetbrains.annotations.NotNull()
    java.lang.String visitPurpose, @org.jetbrains.annotations.NotNull()
    java.lang.String methodology, @org.jetbrains.annotations.NotNull()
    java.lang.String targetGoal, @org.jetbrains.annotations.NotNull()
    java.lang.String taskAiRole, @org.jetbrains.annotations.NotNull()
    java.lang.String customerEmotion, @org.jetbrains.annotations.NotNull()
    java.lang.String selectedRoleId, @org.jetbrains.annotations.NotNull()
    java.lang.String companyInfo, @org.jetbrains.annotations.NotNull()
    java.lang.String industry, @org.jetbrains.annotations.NotNull()
    java.lang.String contactRole, @org.jetbrains.annotations.NotNull()
    java.lang.String knownInfo, boolean sceneDetecting, boolean sceneDetected, @org.jetbrains.annotations.NotNull()
    java.lang.String sceneInputMode, @org.jetbrains.annotations.NotNull()
    java.lang.String manualSceneName, boolean researchLoading, @org.jetbrains.annotations.Nullable()
    java.lang.String researchResult, @org.jetbrains.annotations.Nullable()
    java.lang.String researchError, boolean productResearchLoading, @org.jetbrains.annotations.Nullable()
    java.lang.String productResearchResult, @org.jetbrains.annotations.Nullable()
    java.lang.String productResearchError, boolean isPracticing, boolean isAiSpeaking, boolean aiThinking, boolean isMicRecording, boolean voiceEnabled, @org.jetbrains.annotations.NotNull()
    java.util.List<com.raltero.app.engine.PracticeMessage> messages, int durationSeconds, boolean reviewGenerating, @org.jetbrains.annotations.Nullable()
    java.lang.String reviewJson, @org.jetbrains.annotations.Nullable()
    java.lang.String savedSessionId, @org.jetbrains.annotations.Nullable()
    java.lang.String recordingPath, @org.jetbrains.annotations.Nullable()
    java.lang.String voiceSelfEvalJson, boolean voiceSelfEvalGenerating, @org.jetbrains.annotations.Nullable()
    java.lang.String whisperTip, boolean whisperTipGenerating, int researchCompleteness, @org.jetbrains.annotations.NotNull()
    java.util.List<java.lang.String> researchMissingInfo, @org.jetbrains.annotations.NotNull()
    java.util.List<java.lang.String> researchClarifying, @org.jetbrains.annotations.NotNull()
    java.util.List<java.lang.String> researchSources, @org.jetbrains.annotations.NotNull()
    java.util.List<java.lang.String> researchCompliance, int productCompleteness, @org.jetbrains.annotations.NotNull()
    java.util.List<java.lang.String> productMissingInfo, @org.jetbrains.annotations.NotNull()
    java.util.List<java.lang.String> productClarifying, @org.jetbrains.annotations.NotNull()
    java.util.List<java.lang.String> productSources, @org.jetbrains.annotations.NotNull()
    java.util.List<java.lang.String> productCompliance, @org.jetbrains.annotations.NotNull()
    java.util.List<java.lang.String> productCompetitive, @org.jetbrains.annotations.Nullable()
    java.lang.String visitOutline, boolean visitOutlineLoading, boolean hasPriorMemory, @org.jetbrains.annotations.Nullable()
    java.lang.String error) {
        super();
        // The NotNull annotations only guide static analysis. Nothing here checks them, so a null
        // passed in is stored as is.
        this.mode = mode;
        this.sceneId = sceneId;
        this.sceneName = sceneName;
        this.customerProfile = customerProfile;
        this.visitPurpose = visitPurpose;
        this.methodology = methodology;
        this.targetGoal = targetGoal;
        this.taskAiRole = taskAiRole;
        this.customerEmotion = customerEmotion;
        this.selectedRoleId = selectedRoleId;
        this.companyInfo = companyInfo;
        this.industry = industry;
        this.contactRole = contactRole;
        this.knownInfo = knownInfo;
        this.sceneDetecting = sceneDetecting;
        this.sceneDetected = sceneDetected;
        this.sceneInputMode = sceneInputMode;
        this.manualSceneName = manualSceneName;
        this.researchLoading = researchLoading;
        this.researchResult = researchResult;
        this.researchError = researchError;
        this.productResearchLoading = productResearchLoading;
        this.productResearchResult = productResearchResult;
        this.productResearchError = productResearchError;
        this.isPracticing = isPracticing;
        this.isAiSpeaking = isAiSpeaking;
        this.aiThinking = aiThinking;
        this.isMicRecording = isMicRecording;
        this.voiceEnabled = voiceEnabled;
        this.messages = messages;
        this.durationSeconds = durationSeconds;
        this.reviewGenerating = reviewGenerating;
        this.reviewJson = reviewJson;
        this.savedSessionId = savedSessionId;
        this.recordingPath = recordingPath;
        this.voiceSelfEvalJson = voiceSelfEvalJson;
        this.voiceSelfEvalGenerating = voiceSelfEvalGenerating;
        this.whisperTip = whisperTip;
        this.whisperTipGenerating = whisperTipGenerating;
        this.researchCompleteness = researchCompleteness;
        this.researchMissingInfo = researchMissingInfo;
        this.researchClarifying = researchClarifying;
        this.researchSources = researchSources;
        this.researchCompliance = researchCompliance;
        this.productCompleteness = productCompleteness;
        this.productMissingInfo = productMissingInfo;
        this.productClarifying = productClarifying;
        this.productSources = productSources;
        this.productCompliance = productCompliance;
        this.productCompetitive = productCompetitive;
        this.visitOutline = visitOutline;
        this.visitOutlineLoading = visitOutlineLoading;
        this.hasPriorMemory = hasPriorMemory;
        this.error = error;
    }

    /**
     * 复制状态：掩码中对应位为 1 的字段沿用原状态的值，否则取传入的参数；
     * 未作为参数传入的字段在对应位为 0 时取 null 或 false
     */
    @org.jetbrains.annotations.NotNull()
    public static com.raltero.app.viewmodel.PracticeState copy(com.raltero.app.viewmodel.PracticeState state,
    java.lang.String mode, java.lang.String sceneId, java.lang.String sceneName, java.lang.String customerProfile,
    java.lang.String visitPurpose, java.lang.String customerEmotion, java.lang.String companyInfo,
    java.lang.String industry, java.lang.String contactRole, java.lang.String knownInfo, boolean sceneDetected,
    boolean researchLoading, java.lang.String researchResult, java.lang.String researchError,
    boolean productResearchLoading, java.lang.String productResearchResult, java.lang.String productResearchError,
    boolean isPracticing, boolean isAiSpeaking, boolean aiThinking, boolean isMicRecording,
    java.util.List<com.raltero.app.engine.PracticeMessage> messages, int durationSeconds, boolean reviewGenerating,
    java.lang.String reviewJson, java.lang.String savedSessionId, java.lang.String recordingPath,
    java.lang.String voiceSelfEvalJson, java.lang.String whisperTip, boolean whisperTipGenerating,
    int researchCompleteness, java.util.List<java.lang.String> researchMissingInfo,
    java.util.List<java.lang.String> researchClarifying, java.util.List<java.lang.String> researchSources,
    java.util.List<java.lang.String> researchCompliance, int productCompleteness,
    java.util.List<java.lang.String> productMissingInfo, java.util.List<java.lang.String> productClarifying,
    java.util.List<java.lang.String> productSources, java.util.List<java.lang.String> productCompliance,
    java.util.List<java.lang.String> productCompetitive, java.lang.String visitOutline, boolean hasPriorMemory,
    java.lang.String error, int mask, int mask2) {
        // Bit set in mask or mask2 means keep the value from state, and the matching argument is
        // ignored. Bit clear means take the argument. Example: mask = 0xDFFFFFFF with mask2 =
        // 0x3FFFFF replaces only messages (bit 0x20000000) and keeps all other fields.
        java.lang.String newMode = (mask & 0x1) != 0 ? state.mode : mode;
        java.lang.String newSceneId = (mask & 0x2) != 0 ? state.sceneId : sceneId;
        java.lang.String newSceneName = (mask & 0x4) != 0 ? state.sceneName : sceneName;
        java.lang.String newCustomerProfile = (mask & 0x8) != 0 ? state.customerProfile : customerProfile;
        java.lang.String newVisitPurpose = (mask & 0x10) != 0 ? state.visitPurpose : visitPurpose;
        // methodology, targetGoal, taskAiRole, selectedRoleId, sceneInputMode and manualSceneName
        // have no parameter. They come out null when their bits (0x20, 0x40, 0x80, 0x200, 0x10000,
        // 0x20000) are clear, even though the fields are marked NotNull.
        java.lang.String newMethodology = (mask & 0x20) != 0 ? state.methodology : null;
        java.lang.String newTargetGoal = (mask & 0x40) != 0 ? state.targetGoal : null;
        java.lang.String newTaskAiRole = (mask & 0x80) != 0 ? state.taskAiRole : null;
        java.lang.String newCustomerEmotion = (mask & 0x100) != 0 ? state.customerEmotion : customerEmotion;
        java.lang.String newSelectedRoleId = (mask & 0x200) != 0 ? state.selectedRoleId : null;
        java.lang.String newCompanyInfo = (mask & 0x400) != 0 ? state.companyInfo : companyInfo;
        java.lang.String newIndustry = (mask & 0x800) != 0 ? state.industry : industry;
        java.lang.String newContactRole = (mask & 0x1000) != 0 ? state.contactRole : contactRole;
        java.lang.String newKnownInfo = (mask & 0x2000) != 0 ? state.knownInfo : knownInfo;
        // sceneDetecting has no parameter, so with bit 0x4000 clear it becomes false rather than
        // being carried over.
        boolean newSceneDetecting = (mask & 0x4000) != 0 ? state.sceneDetecting : false;
        boolean newSceneDetected = (mask & 0x8000) != 0 ? state.sceneDetected : sceneDetected;
        // No parameter here either: bit 0x10000 clear yields null.
        java.lang.String newSceneInputMode = (mask & 0x10000) != 0 ? state.sceneInputMode : null;
        java.lang.String newManualSceneName = (mask & 0x20000) != 0 ? state.manualSceneName : null;
        boolean newResearchLoading = (mask & 0x40000) != 0 ? state.researchLoading : researchLoading;
        java.lang.String newResearchResult = (mask & 0x80000) != 0 ? state.researchResult : researchResult;
        java.lang.String newResearchError = (mask & 0x100000) != 0 ? state.researchError : researchError;
        boolean newProductResearchLoading = (mask & 0x200000) != 0 ? state.productResearchLoading : productResearchLoading;
        java.lang.String newProductResearchResult = (mask & 0x400000) != 0 ? state.productResearchResult : productResearchResult;
        java.lang.String newProductResearchError = (mask & 0x800000) != 0 ? state.productResearchError : productResearchError;
        boolean newIsPracticing = (mask & 0x1000000) != 0 ? state.isPracticing : isPracticing;
        boolean newIsAiSpeaking = (mask & 0x2000000) != 0 ? state.isAiSpeaking : isAiSpeaking;
        boolean newAiThinking = (mask & 0x4000000) != 0 ? state.aiThinking : aiThinking;
        boolean newIsMicRecording = (mask & 0x8000000) != 0 ? state.isMicRecording : isMicRecording;
        // voiceEnabled has no parameter; bit 0x10000000 clear turns it off.
        boolean newVoiceEnabled = (mask & 0x10000000) != 0 ? state.voiceEnabled : false;
        // With bit 0x20000000 set, the new state shares the same list instance as the old one.
        java.util.List<com.raltero.app.engine.PracticeMessage> newMessages = (mask & 0x20000000) != 0 ? state.messages : messages;
        int newDurationSeconds = (mask & 0x40000000) != 0 ? state.durationSeconds : durationSeconds;
        // 0x80000000 is the sign bit of an int. The != 0 test is right for it, whereas a > 0 test
        // would never match.
        boolean newReviewGenerating = (mask & 0x80000000) != 0 ? state.reviewGenerating : reviewGenerating;
        // mask covers the first 32 fields in declaration order, and mask2 starts again at 0x1 with
        // reviewJson.
        java.lang.String newReviewJson = (mask2 & 0x1) != 0 ? state.reviewJson : reviewJson;
        java.lang.String newSavedSessionId = (mask2 & 0x2) != 0 ? state.savedSessionId : savedSessionId;
        java.lang.String newRecordingPath = (mask2 & 0x4) != 0 ? state.recordingPath : recordingPath;
        java.lang.String newVoiceSelfEvalJson = (mask2 & 0x8) != 0 ? state.voiceSelfEvalJson : voiceSelfEvalJson;
        // voiceSelfEvalGenerating has no parameter; bit 0x10 clear gives false.
        boolean newVoiceSelfEvalGenerating = (mask2 & 0x10) != 0 ? state.voiceSelfEvalGenerating : false;
        java.lang.String newWhisperTip = (mask2 & 0x20) != 0 ? state.whisperTip : whisperTip;
        boolean newWhisperTipGenerating = (mask2 & 0x40) != 0 ? state.whisperTipGenerating : whisperTipGenerating;
        int newResearchCompleteness = (mask2 & 0x80) != 0 ? state.researchCompleteness : researchCompleteness;
        java.util.List<java.lang.String> newResearchMissingInfo = (mask2 & 0x100) != 0 ? state.researchMissingInfo : researchMissingInfo;
        java.util.List<java.lang.String> newResearchClarifying = (mask2 & 0x200) != 0 ? state.researchClarifying : researchClarifying;
        java.util.List<java.lang.String> newResearchSources = (mask2 & 0x400) != 0 ? state.researchSources : researchSources;
        java.util.List<java.lang.String> newResearchCompliance = (mask2 & 0x800) != 0 ? state.researchCompliance : researchCompliance;
        int newProductCompleteness = (mask2 & 0x1000) != 0 ? state.productCompleteness : productCompleteness;
        java.util.List<java.lang.String> newProductMissingInfo = (mask2 & 0x2000) != 0 ? state.productMissingInfo : productMissingInfo;
        java.util.List<java.lang.String> newProductClarifying = (mask2 & 0x4000) != 0 ? state.productClarifying : productClarifying;
        java.util.List<java.lang.String> newProductSources = (mask2 & 0x8000) != 0 ? state.productSources : productSources;
        java.util.List<java.lang.String> newProductCompliance = (mask2 & 0x10000) != 0 ? state.productCompliance : productCompliance;
        java.util.List<java.lang.String> newProductCompetitive = (mask2 & 0x20000) != 0 ? state.productCompetitive : productCompetitive;
        java.lang.String newVisitOutline = (mask2 & 0x40000) != 0 ? state.visitOutline : visitOutline;
        // visitOutlineLoading has no parameter; bit 0x80000 clear gives false.
        boolean newVisitOutlineLoading = (mask2 & 0x80000) != 0 ? state.visitOutlineLoading : false;
        boolean newHasPriorMemory = (mask2 & 0x100000) != 0 ? state.hasPriorMemory : hasPriorMemory;
        // error is the 22nd field in mask2, so 0x3FFFFF is the mask2 value that keeps every field
        // from there on. mask = 0xFFFFFFFF with mask2 = 0x3FFFFF returns a state equal to state.
        java.lang.String newError = (mask2 & 0x200000) != 0 ? state.error : error;
        // The arguments must follow the constructor order exactly. The locals are named after the
        // fields to make a shift visible.
        return new com.raltero.app.viewmodel.PracticeState(newMode, newSceneId, newSceneName, newCustomerProfile,
                newVisitPurpose, newMethodology, newTargetGoal, newTaskAiRole, newCustomerEmotion, newSelectedRoleId,
                newCompanyInfo, newIndustry, newContactRole, newKnownInfo, newSceneDetecting, newSceneDetected,
                newSceneInputMode, newManualSceneName, newResearchLoading, newResearchResult, newResearchError,
                newProductResearchLoading, newProductResearchResult, newProductResearchError, newIsPracticing,
                newIsAiSpeaking, newAiThinking, newIsMicRecording, newVoiceEnabled, newMessages, newDurationSeconds,
                newReviewGenerating, newReviewJson, newSavedSessionId, newRecordingPath, newVoiceSelfEvalJson,
                newVoiceSelfEvalGenerating, newWhisperTip, newWhisperTipGenerating, newResearchCompleteness,
                newResearchMissingInfo, newResearchClarifying, newResearchSources, newResearchCompliance,
                newProductCompleteness, newProductMissingInfo, newProductClarifying, newProductSources,
                newProductCompliance, newProductCompetitive, newVisitOutline, newVisitOutlineLoading,
                newHasPriorMemory, newError);
    }

    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getCustomerProfile() {
        return customerProfile;
    }

    public final int getDurationSeconds() {
        return durationSeconds;
    }

    @org.jetbrains.annotations.NotNull()
    public final java.util.List<com.raltero.app.engine.PracticeMessage> getMessages() {
        return messages;
    }

    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getMethodology() {
        return methodology;
    }

    /**
     * Compares all 54 fields; two states are equal only if every field matches. The class is
     * final, so the instanceof test keeps equals symmetric.
     */
    @java.lang.Override()
    public final boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof com.raltero.app.viewmodel.PracticeState)) {
            return false;
        }
        com.raltero.app.viewmodel.PracticeState that = (com.raltero.app.viewmodel.PracticeState) other;
        // Objects.equals treats two nulls as equal. That matters for fields copy can leave null
        // despite their NotNull marking.
        if (!java.util.Objects.equals(mode, that.mode)) {
            return false;
        }
        if (!java.util.Objects.equals(sceneId, that.sceneId)) {
            return false;
        }
        if (!java.util.Objects.equals(sceneName, that.sceneName)) {
            return false;
        }
        if (!java.util.Objects.equals(customerProfile, that.customerProfile)) {
            return false;
        }
        if (!java.util.Objects.equals(visitPurpose, that.visitPurpose)) {
            return false;
        }
        if (!java.util.Objects.equals(methodology, that.methodology)) {
            return false;
        }
        if (!java.util.Objects.equals(targetGoal, that.targetGoal)) {
            return false;
        }
        if (!java.util.Objects.equals(taskAiRole, that.taskAiRole)) {
            return false;
        }
        if (!java.util.Objects.equals(customerEmotion, that.customerEmotion)) {
            return false;
        }
        if (!java.util.Objects.equals(selectedRoleId, that.selectedRoleId)) {
            return false;
        }
        if (!java.util.Objects.equals(companyInfo, that.companyInfo)) {
            return false;
        }
        if (!java.util.Objects.equals(industry, that.industry)) {
            return false;
        }
        if (!java.util.Objects.equals(contactRole, that.contactRole)) {
            return false;
        }
        if (!java.util.Objects.equals(knownInfo, that.knownInfo)) {
            return false;
        }
        if (sceneDetecting != that.sceneDetecting) {
            return false;
        }
        if (sceneDetected != that.sceneDetected) {
            return false;
        }
        if (!java.util.Objects.equals(sceneInputMode, that.sceneInputMode)) {
            return false;
        }
        if (!java.util.Objects.equals(manualSceneName, that.manualSceneName)) {
            return false;
        }
        if (researchLoading != that.researchLoading) {
            return false;
        }
        if (!java.util.Objects.equals(researchResult, that.researchResult)) {
            return false;
        }
        if (!java.util.Objects.equals(researchError, that.researchError)) {
            return false;
        }
        if (productResearchLoading != that.productResearchLoading) {
            return false;
        }
        if (!java.util.Objects.equals(productResearchResult, that.productResearchResult)) {
            return false;
        }
        if (!java.util.Objects.equals(productResearchError, that.productResearchError)) {
            return false;
        }
        if (isPracticing != that.isPracticing) {
            return false;
        }
        if (isAiSpeaking != that.isAiSpeaking) {
            return false;
        }
        if (aiThinking != that.aiThinking) {
            return false;
        }
        if (isMicRecording != that.isMicRecording) {
            return false;
        }
        if (voiceEnabled != that.voiceEnabled) {
            return false;
        }
        // Message lists are equal when they have the same size and PracticeMessage.equals holds
        // pairwise in order.
        if (!java.util.Objects.equals(messages, that.messages)) {
            return false;
        }
        if (durationSeconds != that.durationSeconds) {
            return false;
        }
        if (reviewGenerating != that.reviewGenerating) {
            return false;
        }
        if (!java.util.Objects.equals(reviewJson, that.reviewJson)) {
            return false;
        }
        if (!java.util.Objects.equals(savedSessionId, that.savedSessionId)) {
            return false;
        }
        if (!java.util.Objects.equals(recordingPath, that.recordingPath)) {
            return false;
        }
        if (!java.util.Objects.equals(voiceSelfEvalJson, that.voiceSelfEvalJson)) {
            return false;
        }
        if (voiceSelfEvalGenerating != that.voiceSelfEvalGenerating) {
            return false;
        }
        if (!java.util.Objects.equals(whisperTip, that.whisperTip)) {
            return false;
        }
        if (whisperTipGenerating != that.whisperTipGenerating) {
            return false;
        }
        if (researchCompleteness != that.researchCompleteness) {
            return false;
        }
        // List equality is order-sensitive. The same strings in another order make the states
        // unequal.
        if (!java.util.Objects.equals(researchMissingInfo, that.researchMissingInfo)) {
            return false;
        }
        if (!java.util.Objects.equals(researchClarifying, that.researchClarifying)) {
            return false;
        }
        if (!java.util.Objects.equals(researchSources, that.researchSources)) {
            return false;
        }
        if (!java.util.Objects.equals(researchCompliance, that.researchCompliance)) {
            return false;
        }
        if (productCompleteness != that.productCompleteness) {
            return false;
        }
        if (!java.util.Objects.equals(productMissingInfo, that.productMissingInfo)) {
            return false;
        }
        if (!java.util.Objects.equals(productClarifying, that.productClarifying)) {
            return false;
        }
        if (!java.util.Objects.equals(productSources, that.productSources)) {
            return false;
        }
        if (!java.util.Objects.equals(productCompliance, that.productCompliance)) {
            return false;
        }
        if (!java.util.Objects.equals(productCompetitive, that.productCompetitive)) {
            return false;
        }
        if (!java.util.Objects.equals(visitOutline, that.visitOutline)) {
            return false;
        }
        if (visitOutlineLoading != that.visitOutlineLoading) {
            return false;
        }
        if (hasPriorMemory != that.hasPriorMemory) {
            return false;
        }
        if (!java.util.Objects.equals(error, that.error)) {
            return false;
        }
        return true;
    }

    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getMode() {
        return mode;
    }

    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getSceneId() {
        return sceneId;
    }

    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getSceneName() {
        return sceneName;
    }

    /**
     * Uses the same fields as equals, so equal states give equal hashes. Keep both methods in step
     * when fields change.
     */
    @java.lang.Override()
    public final int hashCode() {
        // Each step adds a field hash and multiplies by 31, and int overflow simply wraps. For
        // just mode and sceneId the value would be (mode.hashCode() * 31 + sceneId.hashCode()) *
        // 31.
        int result = mode.hashCode() * 31;
        result = (result + sceneId.hashCode()) * 31;
        result = (result + sceneName.hashCode()) * 31;
        // Fields marked NotNull are dereferenced here without a null check. A null in one of them
        // (for example from copy with a cleared bit and no parameter) throws NullPointerException.
        result = (result + customerProfile.hashCode()) * 31;
        result = (result + visitPurpose.hashCode()) * 31;
        result = (result + methodology.hashCode()) * 31;
        result = (result + targetGoal.hashCode()) * 31;
        result = (result + taskAiRole.hashCode()) * 31;
        result = (result + customerEmotion.hashCode()) * 31;
        result = (result + selectedRoleId.hashCode()) * 31;
        result = (result + companyInfo.hashCode()) * 31;
        result = (result + industry.hashCode()) * 31;
        result = (result + contactRole.hashCode()) * 31;
        result = (result + knownInfo.hashCode()) * 31;
        // Boolean.hashCode gives 1231 for true and 1237 for false, so flipping a flag always
        // changes the hash.
        result = (result + java.lang.Boolean.hashCode(sceneDetecting)) * 31;
        result = (result + java.lang.Boolean.hashCode(sceneDetected)) * 31;
        result = (result + sceneInputMode.hashCode()) * 31;
        result = (result + manualSceneName.hashCode()) * 31;
        result = (result + java.lang.Boolean.hashCode(researchLoading)) * 31;
        // Only the nullable fields map null to 0 before mixing.
        result = (result + (researchResult == null ? 0 : researchResult.hashCode())) * 31;
        result = (result + (researchError == null ? 0 : researchError.hashCode())) * 31;
        result = (result + java.lang.Boolean.hashCode(productResearchLoading)) * 31;
        result = (result + (productResearchResult == null ? 0 : productResearchResult.hashCode())) * 31;
        result = (result + (productResearchError == null ? 0 : productResearchError.hashCode())) * 31;
        result = (result + java.lang.Boolean.hashCode(isPracticing)) * 31;
        result = (result + java.lang.Boolean.hashCode(isAiSpeaking)) * 31;
        result = (result + java.lang.Boolean.hashCode(aiThinking)) * 31;
        result = (result + java.lang.Boolean.hashCode(isMicRecording)) * 31;
        result = (result + java.lang.Boolean.hashCode(voiceEnabled)) * 31;
        result = (result + messages.hashCode()) * 31;
        result = (result + java.lang.Integer.hashCode(durationSeconds)) * 31;
        result = (result + java.lang.Boolean.hashCode(reviewGenerating)) * 31;
        result = (result + (reviewJson == null ? 0 : reviewJson.hashCode())) * 31;
        result = (result + (savedSessionId == null ? 0 : savedSessionId.hashCode())) * 31;
        result = (result + (recordingPath == null ? 0 : recordingPath.hashCode())) * 31;
        result = (result + (voiceSelfEvalJson == null ? 0 : voiceSelfEvalJson.hashCode())) * 31;
        result = (result + java.lang.Boolean.hashCode(voiceSelfEvalGenerating)) * 31;
        result = (result + (whisperTip == null ? 0 : whisperTip.hashCode())) * 31;
        result = (result + java.lang.Boolean.hashCode(whisperTipGenerating)) * 31;
        result = (result + java.lang.Integer.hashCode(researchCompleteness)) * 31;
        result = (result + researchMissingInfo.hashCode()) * 31;
        result = (result + researchClarifying.hashCode()) * 31;
        result = (result + researchSources.hashCode()) * 31;
        result = (result + researchCompliance.hashCode()) * 31;
        result = (result + java.lang.Integer.hashCode(productCompleteness)) * 31;
        result = (result + productMissingInfo.hashCode()) * 31;
        result = (result + productClarifying.hashCode()) * 31;
        result = (result + productSources.hashCode()) * 31;
        result = (result + productCompliance.hashCode()) * 31;
        result = (result + productCompetitive.hashCode()) * 31;
        result = (result + (visitOutline == null ? 0 : visitOutline.hashCode())) * 31;
        result = (result + java.lang.Boolean.hashCode(visitOutlineLoading)) * 31;
        result = (result + java.lang.Boolean.hashCode(hasPriorMemory)) * 31;
        // The last field is added without a final multiply by 31.
        return result + (error != null ? error.hashCode() : 0);
    }

    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getVisitPurpose() {
        return visitPurpose;
    }

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String toString() {
        // The output starts with "PracticeUiState(", not the class name, so log searches have to
        // use that prefix. List fields print through the lists' own toString.
        return new java.lang.StringBuilder("PracticeUiState(mode=").append(mode).append(", sceneId=").append(sceneId)
                .append(", sceneName=").append(sceneName).append(", customerProfile=").append(customerProfile)
                .append(", visitPurpose=").append(visitPurpose).append(", methodology=").append(methodology)
                .append(", targetGoal=").append(targetGoal).append(", taskAiRole=").append(taskAiRole)
                .append(", customerEmotion=").append(customerEmotion).append(", selectedRoleId=").append(selectedRoleId)
                .append(", companyInfo=").append(companyInfo).append(", industry=").append(industry)
                .append(", contactRole=").append(contactRole).append(", knownInfo=").append(knownInfo)
                .append(", sceneDetecting=").append(sceneDetecting).append(", sceneDetected=").append(sceneDetected)
                .append(", sceneInputMode=").append(sceneInputMode).append(", manualSceneName=").append(manualSceneName)
                .append(", researchLoading=").append(researchLoading).append(", researchResult=").append(researchResult)
                .append(", researchError=").append(researchError).append(", productResearchLoading=")
                .append(productResearchLoading).append(", productResearchResult=").append(productResearchResult)
                .append(", productResearchError=").append(productResearchError).append(", isPracticing=")
                .append(isPracticing).append(", isAiSpeaking=").append(isAiSpeaking).append(", aiThinking=")
                .append(aiThinking).append(", isMicRecording=").append(isMicRecording).append(", voiceEnabled=")
                .append(voiceEnabled).append(", messages=").append(messages).append(", durationSeconds=")
                .append(durationSeconds).append(", reviewGenerating=").append(reviewGenerating)
                .append(", reviewJson=").append(reviewJson).append(", savedSessionId=").append(savedSessionId)
                .append(", recordingPath=").append(recordingPath).append(", voiceSelfEvalJson=")
                .append(voiceSelfEvalJson).append(", voiceSelfEvalGenerating=").append(voiceSelfEvalGenerating)
                .append(", whisperTip=").append(whisperTip).append(", whisperTipGenerating=")
                .append(whisperTipGenerating).append(", researchCompleteness=").append(researchCompleteness)
                .append(", researchMissingInfo=").append(researchMissingInfo).append(", researchClarifying=")
                .append(researchClarifying).append(", researchSources=").append(researchSources)
                .append(", researchCompliance=").append(researchCompliance).append(", productCompleteness=")
                .append(productCompleteness).append(", productMissingInfo=").append(productMissingInfo)
                .append(", productClarifying=").append(productClarifying).append(", productSources=")
                .append(productSources).append(", productCompliance=").append(productCompliance)
                .append(", productCompetitive=").append(productCompetitive).append(", visitOutline=")
                .append(visitOutline).append(", visitOutlineLoading=").append(visitOutlineLoading)
                .append(", hasPriorMemory=").append(hasPriorMemory).append(", error=").append(error).append(")")
                .toString();
    }
}
