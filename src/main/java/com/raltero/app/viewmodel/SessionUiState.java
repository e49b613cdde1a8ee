package com.raltero.app.viewmodel;

import androidx.camera.camera2.internal.n_2;
import androidx.compose.material3.b2_2;
import androidx.media3.common.z0_2;

import checks.NullChecks;

import com.raltero.app.engine.ReportType;

import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;

/**
 * Immutable snapshot of one session screen; every field is final and a change is made by building
 * a new instance through the constructor or copy$default. List and Map fields are stored as
 * passed, without a copy, so a caller that mutates such a collection afterwards changes this state
 * as well.
 */
public final class SessionUiState {
   public final String sessionId;
   public final String sceneId;
   public final String sceneName;
   public final boolean sceneDetected;
   public final String sessionStatus;
   public final boolean voiceprintArchiveEmpty;
   public final String proLabel;
   public final String cliLabel;
   public final List messages;
   public final boolean isRecording;
   public final int recordingSeconds;
   public final boolean aiProcessing;
   public final boolean helpProcessing;
   public final List latestSuggestions;
   public final String stage;
   public final String progress;
   public final List collectedInfo;
   public final boolean loading;
   public final String loadingText;
   public final int aiMinutesRemaining;
   public final String memberLevel;
   public final boolean cloudSyncEnabled;
   public final boolean aiExhausted;
   /**
    * May be null, unlike most String fields here; equals and hashCode both accept a null value.
    */
   public final String error;
   public final String selectedRole;
   public final String selectedRoleLabel;
   public final Map confirmedRoles;
   public final List detectedRoles;
   public final boolean showRoleConfirm;
   public final String communicationPurpose;
   public final boolean suggestionsDismissed;
   public final boolean roleLocked;
   public final String suggestionLevel;
   public final String detectedIdentity;
   public final String detectedIdentityRole;
   public final String visitPurpose;
   public final boolean visitPurposeTemplateApplied;
   public final String companyInfo;
   public final String industry;
   public final String contactRole;
   public final String knownInfo;
   public final boolean researchLoading;
   /**
    * Nullable, like researchError, productResearchResult, productResearchError and
    * sceneDetectError.
    */
   public final String researchResult;
   public final String researchError;
   public final boolean productResearchLoading;
   public final String productResearchResult;
   public final String productResearchError;
   public final boolean researchRevised;
   public final boolean productResearchRevised;
   public final String checkInPhotoPath;
   public final String checkInLocation;
   public final boolean checkInDone;
   public final String asrMode;
   public final ReportType reportType;
   public final String periodicSummary;
   public final boolean periodicSummaryLoading;
   public final boolean needsModelDownload;
   public final boolean modelDownloading;
   public final int modelDownloadProgress;
   public final int mainSpeakerId;
   /**
    * Nullable; hashCode folds a null value in as 0.
    */
   public final String sceneDetectError;
   public final List kbSuggestions;
   public final boolean kbHintVisible;
   public final boolean kbHintExpanded;
   public final String previousSessionHint;

   /**
    * Takes all 65 fields in declaration order, and copy$default relies on that order. Every
    * reference argument except error, researchResult, researchError, productResearchResult,
    * productResearchError and sceneDetectError goes through NullChecks.checkNotNull under its own
    * name.
    */
   public SessionUiState(String sessionId, String sceneId, String sceneName, boolean sceneDetected, String sessionStatus, boolean
          voiceprintArchiveEmpty, String proLabel, String cliLabel, List messages, boolean isRecording, int recordingSeconds, boolean
          aiProcessing, boolean helpProcessing, List latestSuggestions, String stage, String progress, List collectedInfo, boolean
          loading, String loadingText, int aiMinutesRemaining, String memberLevel, boolean cloudSyncEnabled, boolean aiExhausted, String
          error, String selectedRole, String selectedRoleLabel, Map confirmedRoles, List detectedRoles, boolean showRoleConfirm, String
          communicationPurpose, boolean suggestionsDismissed, boolean roleLocked, String suggestionLevel, String detectedIdentity, String
          detectedIdentityRole, String visitPurpose, boolean visitPurposeTemplateApplied, String companyInfo, String industry, String
          contactRole, String knownInfo, boolean researchLoading, String researchResult, String researchError, boolean
          productResearchLoading, String productResearchResult, String productResearchError, boolean researchRevised, boolean
          productResearchRevised, String checkInPhotoPath, String checkInLocation, boolean checkInDone, String asrMode, ReportType
          reportType, String periodicSummary, boolean periodicSummaryLoading, boolean needsModelDownload, boolean modelDownloading, int
          modelDownloadProgress, int mainSpeakerId, String sceneDetectError, List kbSuggestions, boolean kbHintVisible, boolean
          kbHintExpanded, String previousSessionHint) {
      super();
      // All checks run before any field is stored, so a null among the checked arguments stops
      // construction before any assignment.
      NullChecks.checkNotNull(sessionId, "sessionId");
      NullChecks.checkNotNull(sceneId, "sceneId");
      NullChecks.checkNotNull(sceneName, "sceneName");
      NullChecks.checkNotNull(sessionStatus, "sessionStatus");
      NullChecks.checkNotNull(proLabel, "proLabel");
      NullChecks.checkNotNull(cliLabel, "cliLabel");
      NullChecks.checkNotNull(messages, "messages");
      NullChecks.checkNotNull(latestSuggestions, "latestSuggestions");
      NullChecks.checkNotNull(stage, "stage");
      NullChecks.checkNotNull(progress, "progress");
      NullChecks.checkNotNull(collectedInfo, "collectedInfo");
      NullChecks.checkNotNull(loadingText, "loadingText");
      NullChecks.checkNotNull(memberLevel, "memberLevel");
      NullChecks.checkNotNull(selectedRole, "selectedRole");
      NullChecks.checkNotNull(selectedRoleLabel, "selectedRoleLabel");
      NullChecks.checkNotNull(confirmedRoles, "confirmedRoles");
      NullChecks.checkNotNull(detectedRoles, "detectedRoles");
      NullChecks.checkNotNull(communicationPurpose, "communicationPurpose");
      NullChecks.checkNotNull(suggestionLevel, "suggestionLevel");
      NullChecks.checkNotNull(detectedIdentity, "detectedIdentity");
      NullChecks.checkNotNull(detectedIdentityRole, "detectedIdentityRole");
      NullChecks.checkNotNull(visitPurpose, "visitPurpose");
      NullChecks.checkNotNull(companyInfo, "companyInfo");
      NullChecks.checkNotNull(industry, "industry");
      NullChecks.checkNotNull(contactRole, "contactRole");
      NullChecks.checkNotNull(knownInfo, "knownInfo");
      NullChecks.checkNotNull(checkInPhotoPath, "checkInPhotoPath");
      NullChecks.checkNotNull(checkInLocation, "checkInLocation");
      NullChecks.checkNotNull(asrMode, "asrMode");
      NullChecks.checkNotNull(reportType, "reportType");
      NullChecks.checkNotNull(periodicSummary, "periodicSummary");
      NullChecks.checkNotNull(kbSuggestions, "kbSuggestions");
      NullChecks.checkNotNull(previousSessionHint, "previousSessionHint");
      this.sessionId = sessionId;
      this.sceneId = sceneId;
      this.sceneName = sceneName;
      this.sceneDetected = sceneDetected;
      this.sessionStatus = sessionStatus;
      this.voiceprintArchiveEmpty = voiceprintArchiveEmpty;
      this.proLabel = proLabel;
      this.cliLabel = cliLabel;
      this.messages = messages;
      this.isRecording = isRecording;
      this.recordingSeconds = recordingSeconds;
      this.aiProcessing = aiProcessing;
      this.helpProcessing = helpProcessing;
      this.latestSuggestions = latestSuggestions;
      this.stage = stage;
      this.progress = progress;
      this.collectedInfo = collectedInfo;
      this.loading = loading;
      this.loadingText = loadingText;
      this.aiMinutesRemaining = aiMinutesRemaining;
      this.memberLevel = memberLevel;
      this.cloudSyncEnabled = cloudSyncEnabled;
      this.aiExhausted = aiExhausted;
      this.error = error;
      this.selectedRole = selectedRole;
      this.selectedRoleLabel = selectedRoleLabel;
      this.confirmedRoles = confirmedRoles;
      this.detectedRoles = detectedRoles;
      this.showRoleConfirm = showRoleConfirm;
      this.communicationPurpose = communicationPurpose;
      this.suggestionsDismissed = suggestionsDismissed;
      this.roleLocked = roleLocked;
      this.suggestionLevel = suggestionLevel;
      this.detectedIdentity = detectedIdentity;
      this.detectedIdentityRole = detectedIdentityRole;
      this.visitPurpose = visitPurpose;
      this.visitPurposeTemplateApplied = visitPurposeTemplateApplied;
      this.companyInfo = companyInfo;
      this.industry = industry;
      this.contactRole = contactRole;
      this.knownInfo = knownInfo;
      this.researchLoading = researchLoading;
      this.researchResult = researchResult;
      this.researchError = researchError;
      this.productResearchLoading = productResearchLoading;
      this.productResearchResult = productResearchResult;
      this.productResearchError = productResearchError;
      this.researchRevised = researchRevised;
      this.productResearchRevised = productResearchRevised;
      this.checkInPhotoPath = checkInPhotoPath;
      this.checkInLocation = checkInLocation;
      this.checkInDone = checkInDone;
      this.asrMode = asrMode;
      this.reportType = reportType;
      this.periodicSummary = periodicSummary;
      this.periodicSummaryLoading = periodicSummaryLoading;
      this.needsModelDownload = needsModelDownload;
      this.modelDownloading = modelDownloading;
      this.modelDownloadProgress = modelDownloadProgress;
      this.mainSpeakerId = mainSpeakerId;
      this.sceneDetectError = sceneDetectError;
      this.kbSuggestions = kbSuggestions;
      this.kbHintVisible = kbHintVisible;
      this.kbHintExpanded = kbHintExpanded;
      this.previousSessionHint = previousSessionHint;
   }

   public final String getSelectedRole() {
      return this.selectedRole;
   }

   public final String getSelectedRoleLabel() {
      return this.selectedRoleLabel;
   }

   /**
    * Exact, case-sensitive match on asrMode; any other mode, including one that differs only in
    * case, gives false. asrMode is never null, so no null case arises.
    */
   public final boolean isLocalZipformer() {
      return NullChecks.areEqual(this.asrMode, "local_zipformer");
   }

   public final String getSceneId() {
      return this.sceneId;
   }

   public final String getSessionId() {
      return this.sessionId;
   }

   public final String getSceneName() {
      return this.sceneName;
   }

   public final boolean isSceneDetected() {
      return this.sceneDetected;
   }

   public final boolean isVoiceprintArchiveEmpty() {
      return this.voiceprintArchiveEmpty;
   }

   public final String getProLabel() {
      return this.proLabel;
   }

   public final String getCliLabel() {
      return this.cliLabel;
   }

   public final List getMessages() {
      return this.messages;
   }

   public final boolean isRecording() {
      return this.isRecording;
   }

   public final int getRecordingSeconds() {
      return this.recordingSeconds;
   }

   public final boolean getHelpProcessing() {
      return this.helpProcessing;
   }

   public final List getLatestSuggestions() {
      return this.latestSuggestions;
   }

   public final String getProgress() {
      return this.progress;
   }

   public final List getCollectedInfo() {
      return this.collectedInfo;
   }

   public final boolean isLoading() {
      return this.loading;
   }

   public final String getLoadingText() {
      return this.loadingText;
   }

   public final int getAiMinutesRemaining() {
      return this.aiMinutesRemaining;
   }

   public final String getMemberLevel() {
      return this.memberLevel;
   }

   public final Map getConfirmedRoles() {
      return this.confirmedRoles;
   }

   public final List getDetectedRoles() {
      return this.detectedRoles;
   }

   public final String getCommunicationPurpose() {
      return this.communicationPurpose;
   }

   public final boolean isSuggestionsDismissed() {
      return this.suggestionsDismissed;
   }

   public final boolean isRoleLocked() {
      return this.roleLocked;
   }

   public final String getSuggestionLevel() {
      return this.suggestionLevel;
   }

   public final String getDetectedIdentity() {
      return this.detectedIdentity;
   }

   public final String getPeriodicSummary() {
      return this.periodicSummary;
   }

   public final boolean isPeriodicSummaryLoading() {
      return this.periodicSummaryLoading;
   }

   public final List getKbSuggestions() {
      return this.kbSuggestions;
   }

   public final boolean isKbHintVisible() {
      return this.kbHintVisible;
   }

   public final boolean isKbHintExpanded() {
      return this.kbHintExpanded;
   }

   public final String getPreviousSessionHint() {
      return this.previousSessionHint;
   }

   // Each set bit in the masks keeps the value of state instead of the given argument.
   public static SessionUiState copy$default(
           SessionUiState state,
           String sessionId,
           String sceneId,
           String sceneName,
           boolean sceneDetected,
           String sessionStatus,
           boolean voiceprintArchiveEmpty,
           String proLabel,
           String cliLabel,
           List messages,
           boolean isRecording,
           int recordingSeconds,
           boolean aiProcessing,
           boolean helpProcessing,
           List latestSuggestions,
           String stage,
           String progress,
           List collectedInfo,
           boolean loading,
           String loadingText,
           int aiMinutesRemaining,
           String memberLevel,
           boolean cloudSyncEnabled,
           boolean aiExhausted,
           String error,
           String selectedRole,
           String selectedRoleLabel,
           Map confirmedRoles,
           EmptyList detectedRoles,
           String communicationPurpose,
           boolean suggestionsDismissed,
           boolean roleLocked,
           String detectedIdentity,
           String detectedIdentityRole,
           String visitPurpose,
           boolean visitPurposeTemplateApplied,
           String companyInfo,
           String industry,
           String contactRole,
           String knownInfo,
           boolean researchLoading,
           String researchResult,
           String researchError,
           boolean productResearchLoading,
           String productResearchResult,
           String productResearchError,
           boolean researchRevised,
           boolean productResearchRevised,
           String checkInPhotoPath,
           String checkInLocation,
           boolean checkInDone,
           String asrMode,
           ReportType reportType,
           boolean needsModelDownload,
           boolean modelDownloading,
           int modelDownloadProgress,
           int mainSpeakerId,
           String sceneDetectError,
           List kbSuggestions,
           boolean kbHintVisible,
           boolean kbHintExpanded,
           String previousSessionHint,
           int mask0,
           int mask1,
           int mask2
   ) {
      // Bit i of mask0 stands for the i-th constructor parameter, bit i of mask1 for the
      // (32+i)-th, and bit 0 of mask2 for the 65th, previousSessionHint. A set bit keeps the field
      // from state and a clear bit takes the argument. For example, to change only isRecording,
      // pass mask0 = 0xFFFFFDFF (every bit but 0x200), mask1 = 0xFFFFFFFF and mask2 = 1.
      if ((mask0 & 1) != 0) {
         sessionId = state.sessionId;
      }

      if ((mask0 & 2) != 0) {
         sceneId = state.sceneId;
      }

      if ((mask0 & 4) != 0) {
         sceneName = state.sceneName;
      }

      if ((mask0 & 8) != 0) {
         sceneDetected = state.sceneDetected;
      }

      if ((mask0 & 0x10) != 0) {
         sessionStatus = state.sessionStatus;
      }

      if ((mask0 & 0x20) != 0) {
         voiceprintArchiveEmpty = state.voiceprintArchiveEmpty;
      }

      if ((mask0 & 0x40) != 0) {
         proLabel = state.proLabel;
      }

      if ((mask0 & 0x80) != 0) {
         cliLabel = state.cliLabel;
      }

      if ((mask0 & 0x100) != 0) {
         messages = state.messages;
      }

      if ((mask0 & 0x200) != 0) {
         isRecording = state.isRecording;
      }

      if ((mask0 & 0x400) != 0) {
         recordingSeconds = state.recordingSeconds;
      }

      if ((mask0 & 0x800) != 0) {
         aiProcessing = state.aiProcessing;
      }

      if ((mask0 & 0x1000) != 0) {
         helpProcessing = state.helpProcessing;
      }

      if ((mask0 & 0x2000) != 0) {
         latestSuggestions = state.latestSuggestions;
      }

      if ((mask0 & 0x4000) != 0) {
         stage = state.stage;
      }

      if ((mask0 & 0x8000) != 0) {
         progress = state.progress;
      }

      if ((mask0 & 0x10000) != 0) {
         collectedInfo = state.collectedInfo;
      }

      if ((mask0 & 0x20000) != 0) {
         loading = state.loading;
      }

      if ((mask0 & 0x40000) != 0) {
         loadingText = state.loadingText;
      }

      if ((mask0 & 0x80000) != 0) {
         aiMinutesRemaining = state.aiMinutesRemaining;
      }

      if ((mask0 & 0x100000) != 0) {
         memberLevel = state.memberLevel;
      }

      if ((mask0 & 0x200000) != 0) {
         cloudSyncEnabled = state.cloudSyncEnabled;
      }

      if ((mask0 & 0x400000) != 0) {
         aiExhausted = state.aiExhausted;
      }

      if ((mask0 & 0x800000) != 0) {
         error = state.error;
      }

      if ((mask0 & 0x1000000) != 0) {
         selectedRole = state.selectedRole;
      }

      if ((mask0 & 0x2000000) != 0) {
         selectedRoleLabel = state.selectedRoleLabel;
      }

      if ((mask0 & 0x4000000) != 0) {
         confirmedRoles = state.confirmedRoles;
      }

      // A separate List local is needed because the detectedRoles parameter is typed EmptyList and
      // cannot hold state.detectedRoles. So the only new value that can be passed is an EmptyList;
      // any other list is kept by setting bit 0x8000000.
      List newDetectedRoles;
      if ((mask0 & 0x8000000) != 0) {
         newDetectedRoles = state.detectedRoles;
      } else {
         newDetectedRoles = detectedRoles;
      }

      // Fields without an argument fall back to false or null when their bit is clear.
      boolean showRoleConfirm = false;
      if ((mask0 & 0x10000000) != 0) {
         showRoleConfirm = state.showRoleConfirm;
      }

      if ((mask0 & 0x20000000) != 0) {
         communicationPurpose = state.communicationPurpose;
      }

      if ((mask0 & 0x40000000) != 0) {
         suggestionsDismissed = state.suggestionsDismissed;
      }

      // 0x80000000 is the int sign bit, so the test has to be != 0; a > 0 test would never see
      // this bit.
      if ((mask0 & 0x80000000) != 0) {
         roleLocked = state.roleLocked;
      }

      // With bit 0x1 of mask1 clear, suggestionLevel stays null and the constructor rejects it. A
      // copy therefore succeeds only when this bit is set.
      String suggestionLevel = null;
      if ((mask1 & 1) != 0) {
         suggestionLevel = state.suggestionLevel;
      }

      if ((mask1 & 2) != 0) {
         detectedIdentity = state.detectedIdentity;
      }

      if ((mask1 & 4) != 0) {
         detectedIdentityRole = state.detectedIdentityRole;
      }

      if ((mask1 & 8) != 0) {
         visitPurpose = state.visitPurpose;
      }

      if ((mask1 & 0x10) != 0) {
         visitPurposeTemplateApplied = state.visitPurposeTemplateApplied;
      }

      if ((mask1 & 0x20) != 0) {
         companyInfo = state.companyInfo;
      }

      if ((mask1 & 0x40) != 0) {
         industry = state.industry;
      }

      if ((mask1 & 0x80) != 0) {
         contactRole = state.contactRole;
      }

      if ((mask1 & 0x100) != 0) {
         knownInfo = state.knownInfo;
      }

      if ((mask1 & 0x200) != 0) {
         researchLoading = state.researchLoading;
      }

      if ((mask1 & 0x400) != 0) {
         researchResult = state.researchResult;
      }

      if ((mask1 & 0x800) != 0) {
         researchError = state.researchError;
      }

      if ((mask1 & 0x1000) != 0) {
         productResearchLoading = state.productResearchLoading;
      }

      if ((mask1 & 0x2000) != 0) {
         productResearchResult = state.productResearchResult;
      }

      if ((mask1 & 0x4000) != 0) {
         productResearchError = state.productResearchError;
      }

      if ((mask1 & 0x8000) != 0) {
         researchRevised = state.researchRevised;
      }

      if ((mask1 & 0x10000) != 0) {
         productResearchRevised = state.productResearchRevised;
      }

      if ((mask1 & 0x20000) != 0) {
         checkInPhotoPath = state.checkInPhotoPath;
      }

      if ((mask1 & 0x40000) != 0) {
         checkInLocation = state.checkInLocation;
      }

      if ((mask1 & 0x80000) != 0) {
         checkInDone = state.checkInDone;
      }

      if ((mask1 & 0x100000) != 0) {
         asrMode = state.asrMode;
      }

      if ((mask1 & 0x200000) != 0) {
         reportType = state.reportType;
      }

      // Same rule as suggestionLevel: periodicSummary is null unless bit 0x400000 of mask1 is set,
      // and the constructor rejects a null here.
      String periodicSummary = null;
      if ((mask1 & 0x400000) != 0) {
         periodicSummary = state.periodicSummary;
      }

      boolean periodicSummaryLoading = false;
      if ((mask1 & 0x800000) != 0) {
         periodicSummaryLoading = state.periodicSummaryLoading;
      }

      if ((mask1 & 0x1000000) != 0) {
         needsModelDownload = state.needsModelDownload;
      }

      if ((mask1 & 0x2000000) != 0) {
         modelDownloading = state.modelDownloading;
      }

      if ((mask1 & 0x4000000) != 0) {
         modelDownloadProgress = state.modelDownloadProgress;
      }

      if ((mask1 & 0x8000000) != 0) {
         mainSpeakerId = state.mainSpeakerId;
      }

      if ((mask1 & 0x10000000) != 0) {
         sceneDetectError = state.sceneDetectError;
      }

      if ((mask1 & 0x20000000) != 0) {
         kbSuggestions = state.kbSuggestions;
      }

      if ((mask1 & 0x40000000) != 0) {
         kbHintVisible = state.kbHintVisible;
      }

      if ((mask1 & 0x80000000) != 0) {
         kbHintExpanded = state.kbHintExpanded;
      }

      // Only bit 0 of mask2 is read; all other bits of mask2 have no effect.
      if ((mask2 & 1) != 0) {
         previousSessionHint = state.previousSessionHint;
      }

      // Arguments go back in constructor order, with newDetectedRoles in place of the parameter.
      // The constructor's null checks apply to the copy as well, so a null passed with a clear bit
      // fails here.
      return new SessionUiState(sessionId, sceneId, sceneName, sceneDetected, sessionStatus, voiceprintArchiveEmpty, proLabel,
              cliLabel, messages, isRecording, recordingSeconds, aiProcessing, helpProcessing, latestSuggestions, stage, progress,
              collectedInfo, loading, loadingText, aiMinutesRemaining, memberLevel, cloudSyncEnabled, aiExhausted, error, selectedRole,
              selectedRoleLabel, confirmedRoles, newDetectedRoles, showRoleConfirm, communicationPurpose, suggestionsDismissed,
              roleLocked, suggestionLevel, detectedIdentity, detectedIdentityRole, visitPurpose, visitPurposeTemplateApplied,
              companyInfo, industry, contactRole, knownInfo, researchLoading, researchResult, researchError, productResearchLoading,
              productResearchResult, productResearchError, researchRevised, productResearchRevised, checkInPhotoPath, checkInLocation,
              checkInDone, asrMode, reportType, periodicSummary, periodicSummaryLoading, needsModelDownload, modelDownloading,
              modelDownloadProgress, mainSpeakerId, sceneDetectError, kbSuggestions, kbHintVisible, kbHintExpanded,
              previousSessionHint);
   }

   /**
    * Hashes every field that equals compares, in the same order. This keeps equal states hashing
    * alike, so a field added to or removed from one method must change in the other too.
    */
   @Override
   public final int hashCode() {
      // sessionId seeds the chain; each later step folds in one field and multiplies by 31.
      int result = this.sessionId.hashCode() * 31;
      result = n_2.f(this.sceneId, result, 31);
      result = n_2.f(this.sceneName, result, 31);
      result = n_2.g(this.sceneDetected, result, 31);
      result = n_2.f(this.sessionStatus, result, 31);
      result = n_2.g(this.voiceprintArchiveEmpty, result, 31);
      result = n_2.f(this.proLabel, result, 31);
      result = n_2.f(this.cliLabel, result, 31);
      result = b2_2.d(this.messages, result, 31);
      result = n_2.g(this.isRecording, result, 31);
      result = n_2.c(this.recordingSeconds, result, 31);
      result = n_2.g(this.aiProcessing, result, 31);
      result = n_2.g(this.helpProcessing, result, 31);
      result = b2_2.d(this.latestSuggestions, result, 31);
      result = n_2.f(this.stage, result, 31);
      result = n_2.f(this.progress, result, 31);
      result = b2_2.d(this.collectedInfo, result, 31);
      result = n_2.g(this.loading, result, 31);
      result = n_2.f(this.loadingText, result, 31);
      result = n_2.c(this.aiMinutesRemaining, result, 31);
      result = n_2.f(this.memberLevel, result, 31);
      result = n_2.g(this.cloudSyncEnabled, result, 31);
      result = n_2.g(this.aiExhausted, result, 31);
      // error is nullable, so it is folded in here with 0 for null instead of through the helper
      // calls used for required fields.
      result = (result + (this.error == null ? 0 : this.error.hashCode())) * 31;
      result = n_2.f(this.selectedRole, result, 31);
      result = n_2.f(this.selectedRoleLabel, result, 31);
      result = z0_2.d(this.confirmedRoles, result, 31);
      result = b2_2.d(this.detectedRoles, result, 31);
      result = n_2.g(this.showRoleConfirm, result, 31);
      result = n_2.f(this.communicationPurpose, result, 31);
      result = n_2.g(this.suggestionsDismissed, result, 31);
      result = n_2.g(this.roleLocked, result, 31);
      result = n_2.f(this.suggestionLevel, result, 31);
      result = n_2.f(this.detectedIdentity, result, 31);
      result = n_2.f(this.detectedIdentityRole, result, 31);
      result = n_2.f(this.visitPurpose, result, 31);
      result = n_2.g(this.visitPurposeTemplateApplied, result, 31);
      result = n_2.f(this.companyInfo, result, 31);
      result = n_2.f(this.industry, result, 31);
      result = n_2.f(this.contactRole, result, 31);
      result = n_2.f(this.knownInfo, result, 31);
      result = n_2.g(this.researchLoading, result, 31);
      result = (result + (this.researchResult == null ? 0 : this.researchResult.hashCode())) * 31;
      result = (result + (this.researchError == null ? 0 : this.researchError.hashCode())) * 31;
      result = n_2.g(this.productResearchLoading, result, 31);
      result = (result + (this.productResearchResult == null ? 0 : this.productResearchResult.hashCode())) * 31;
      result = (result + (this.productResearchError == null ? 0 : this.productResearchError.hashCode())) * 31;
      result = n_2.g(this.researchRevised, result, 31);
      result = n_2.g(this.productResearchRevised, result, 31);
      result = n_2.f(this.checkInPhotoPath, result, 31);
      result = n_2.f(this.checkInLocation, result, 31);
      result = n_2.g(this.checkInDone, result, 31);
      result = n_2.f(this.asrMode, result, 31);
      // reportType is never null after construction, so its hashCode is called directly.
      result = (this.reportType.hashCode() + result) * 31;
      result = n_2.f(this.periodicSummary, result, 31);
      result = n_2.g(this.periodicSummaryLoading, result, 31);
      result = n_2.g(this.needsModelDownload, result, 31);
      result = n_2.g(this.modelDownloading, result, 31);
      result = n_2.c(this.modelDownloadProgress, result, 31);
      result = n_2.c(this.mainSpeakerId, result, 31);
      result = (result + (this.sceneDetectError == null ? 0 : this.sceneDetectError.hashCode())) * 31;
      result = b2_2.d(this.kbSuggestions, result, 31);
      result = n_2.g(this.kbHintVisible, result, 31);
      result = n_2.g(this.kbHintExpanded, result, 31);
      // The last field is added without a trailing multiplication by 31, which ends the chain.
      return this.previousSessionHint.hashCode() + result;
   }

   /**
    * Compares fields one by one in declaration order and returns false at the first mismatch.
    * Lists and the Map compare by content through their own equals, while booleans and ints
    * compare by value.
    */
   @Override
   public final boolean equals(Object other) {
      // Identity shortcut; every field of an instance equals itself, so no comparison is needed.
      if (this == other) {
         return true;
      } else if (!(other instanceof SessionUiState)) {
         return false;
      } else {
         SessionUiState that = (SessionUiState) other;
         if (!NullChecks.areEqual(this.sessionId, that.sessionId)) {
            return false;
         } else if (!NullChecks.areEqual(this.sceneId, that.sceneId)) {
            return false;
         } else if (!NullChecks.areEqual(this.sceneName, that.sceneName)) {
            return false;
         } else if (this.sceneDetected != that.sceneDetected) {
            return false;
         } else if (!NullChecks.areEqual(this.sessionStatus, that.sessionStatus)) {
            return false;
         } else if (this.voiceprintArchiveEmpty != that.voiceprintArchiveEmpty) {
            return false;
         } else if (!NullChecks.areEqual(this.proLabel, that.proLabel)) {
            return false;
         } else if (!NullChecks.areEqual(this.cliLabel, that.cliLabel)) {
            return false;
         } else if (!NullChecks.areEqual(this.messages, that.messages)) {
            return false;
         } else if (this.isRecording != that.isRecording) {
            return false;
         } else if (this.recordingSeconds != that.recordingSeconds) {
            return false;
         } else if (this.aiProcessing != that.aiProcessing) {
            return false;
         } else if (this.helpProcessing != that.helpProcessing) {
            return false;
         } else if (!NullChecks.areEqual(this.latestSuggestions, that.latestSuggestions)) {
            return false;
         } else if (!NullChecks.areEqual(this.stage, that.stage)) {
            return false;
         } else if (!NullChecks.areEqual(this.progress, that.progress)) {
            return false;
         } else if (!NullChecks.areEqual(this.collectedInfo, that.collectedInfo)) {
            return false;
         } else if (this.loading != that.loading) {
            return false;
         } else if (!NullChecks.areEqual(this.loadingText, that.loadingText)) {
            return false;
         } else if (this.aiMinutesRemaining != that.aiMinutesRemaining) {
            return false;
         } else if (!NullChecks.areEqual(this.memberLevel, that.memberLevel)) {
            return false;
         } else if (this.cloudSyncEnabled != that.cloudSyncEnabled) {
            return false;
         } else if (this.aiExhausted != that.aiExhausted) {
            return false;
         } else if (!NullChecks.areEqual(this.error, that.error)) {
            return false;
         } else if (!NullChecks.areEqual(this.selectedRole, that.selectedRole)) {
            return false;
         } else if (!NullChecks.areEqual(this.selectedRoleLabel, that.selectedRoleLabel)) {
            return false;
         } else if (!NullChecks.areEqual(this.confirmedRoles, that.confirmedRoles)) {
            return false;
         } else if (!NullChecks.areEqual(this.detectedRoles, that.detectedRoles)) {
            return false;
         } else if (this.showRoleConfirm != that.showRoleConfirm) {
            return false;
         } else if (!NullChecks.areEqual(this.communicationPurpose, that.communicationPurpose)) {
            return false;
         } else if (this.suggestionsDismissed != that.suggestionsDismissed) {
            return false;
         } else if (this.roleLocked != that.roleLocked) {
            return false;
         } else if (!NullChecks.areEqual(this.suggestionLevel, that.suggestionLevel)) {
            return false;
         } else if (!NullChecks.areEqual(this.detectedIdentity, that.detectedIdentity)) {
            return false;
         } else if (!NullChecks.areEqual(this.detectedIdentityRole, that.detectedIdentityRole)) {
            return false;
         } else if (!NullChecks.areEqual(this.visitPurpose, that.visitPurpose)) {
            return false;
         } else if (this.visitPurposeTemplateApplied != that.visitPurposeTemplateApplied) {
            return false;
         } else if (!NullChecks.areEqual(this.companyInfo, that.companyInfo)) {
            return false;
         } else if (!NullChecks.areEqual(this.industry, that.industry)) {
            return false;
         } else if (!NullChecks.areEqual(this.contactRole, that.contactRole)) {
            return false;
         } else if (!NullChecks.areEqual(this.knownInfo, that.knownInfo)) {
            return false;
         } else if (this.researchLoading != that.researchLoading) {
            return false;
         } else if (!NullChecks.areEqual(this.researchResult, that.researchResult)) {
            return false;
         } else if (!NullChecks.areEqual(this.researchError, that.researchError)) {
            return false;
         } else if (this.productResearchLoading != that.productResearchLoading) {
            return false;
         } else if (!NullChecks.areEqual(this.productResearchResult, that.productResearchResult)) {
            return false;
         } else if (!NullChecks.areEqual(this.productResearchError, that.productResearchError)) {
            return false;
         } else if (this.researchRevised != that.researchRevised) {
            return false;
         } else if (this.productResearchRevised != that.productResearchRevised) {
            return false;
         } else if (!NullChecks.areEqual(this.checkInPhotoPath, that.checkInPhotoPath)) {
            return false;
         } else if (!NullChecks.areEqual(this.checkInLocation, that.checkInLocation)) {
            return false;
         } else if (this.checkInDone != that.checkInDone) {
            return false;
         } else if (!NullChecks.areEqual(this.asrMode, that.asrMode)) {
            return false;
         } else if (this.reportType != that.reportType) {
            // Reached when reportType differs by reference; this field is compared with != rather
            // than through areEqual.
            return false;
         } else if (!NullChecks.areEqual(this.periodicSummary, that.periodicSummary)) {
            return false;
         } else if (this.periodicSummaryLoading != that.periodicSummaryLoading) {
            return false;
         } else if (this.needsModelDownload != that.needsModelDownload) {
            return false;
         } else if (this.modelDownloading != that.modelDownloading) {
            return false;
         } else if (this.modelDownloadProgress != that.modelDownloadProgress) {
            return false;
         } else if (this.mainSpeakerId != that.mainSpeakerId) {
            return false;
         } else if (!NullChecks.areEqual(this.sceneDetectError, that.sceneDetectError)) {
            return false;
         } else if (!NullChecks.areEqual(this.kbSuggestions, that.kbSuggestions)) {
            return false;
         } else if (this.kbHintVisible != that.kbHintVisible) {
            return false;
         } else if (this.kbHintExpanded != that.kbHintExpanded) {
            return false;
         } else {
            return NullChecks.areEqual(this.previousSessionHint, that.previousSessionHint);
         }
      }
   }

   /**
    * Lists every field in declaration order as name=value, with null printed as "null". Collection
    * fields print through their own toString.
    */
   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("SessionUiState(sessionId=");
      builder.append(this.sessionId);
      builder.append(", sceneId=");
      builder.append(this.sceneId);
      builder.append(", sceneName=");
      builder.append(this.sceneName);
      builder.append(", sceneDetected=");
      builder.append(this.sceneDetected);
      builder.append(", sessionStatus=");
      builder.append(this.sessionStatus);
      builder.append(", voiceprintArchiveEmpty=");
      builder.append(this.voiceprintArchiveEmpty);
      builder.append(", proLabel=");
      builder.append(this.proLabel);
      builder.append(", cliLabel=");
      builder.append(this.cliLabel);
      builder.append(", messages=");
      builder.append(this.messages);
      builder.append(", isRecording=");
      builder.append(this.isRecording);
      builder.append(", recordingSeconds=");
      builder.append(this.recordingSeconds);
      builder.append(", aiProcessing=");
      builder.append(this.aiProcessing);
      builder.append(", helpProcessing=");
      builder.append(this.helpProcessing);
      builder.append(", latestSuggestions=");
      builder.append(this.latestSuggestions);
      builder.append(", stage=");
      builder.append(this.stage);
      builder.append(", progress=");
      builder.append(this.progress);
      builder.append(", collectedInfo=");
      builder.append(this.collectedInfo);
      builder.append(", loading=");
      builder.append(this.loading);
      builder.append(", loadingText=");
      builder.append(this.loadingText);
      builder.append(", aiMinutesRemaining=");
      builder.append(this.aiMinutesRemaining);
      builder.append(", memberLevel=");
      builder.append(this.memberLevel);
      builder.append(", cloudSyncEnabled=");
      builder.append(this.cloudSyncEnabled);
      builder.append(", aiExhausted=");
      builder.append(this.aiExhausted);
      builder.append(", error=");
      builder.append(this.error);
      builder.append(", selectedRole=");
      builder.append(this.selectedRole);
      builder.append(", selectedRoleLabel=");
      builder.append(this.selectedRoleLabel);
      builder.append(", confirmedRoles=");
      builder.append(this.confirmedRoles);
      builder.append(", detectedRoles=");
      builder.append(this.detectedRoles);
      builder.append(", showRoleConfirm=");
      builder.append(this.showRoleConfirm);
      builder.append(", communicationPurpose=");
      builder.append(this.communicationPurpose);
      builder.append(", suggestionsDismissed=");
      builder.append(this.suggestionsDismissed);
      builder.append(", roleLocked=");
      builder.append(this.roleLocked);
      builder.append(", suggestionLevel=");
      builder.append(this.suggestionLevel);
      builder.append(", detectedIdentity=");
      builder.append(this.detectedIdentity);
      builder.append(", detectedIdentityRole=");
      builder.append(this.detectedIdentityRole);
      builder.append(", visitPurpose=");
      builder.append(this.visitPurpose);
      builder.append(", visitPurposeTemplateApplied=");
      builder.append(this.visitPurposeTemplateApplied);
      builder.append(", companyInfo=");
      builder.append(this.companyInfo);
      builder.append(", industry=");
      builder.append(this.industry);
      builder.append(", contactRole=");
      builder.append(this.contactRole);
      builder.append(", knownInfo=");
      builder.append(this.knownInfo);
      builder.append(", researchLoading=");
      builder.append(this.researchLoading);
      builder.append(", researchResult=");
      builder.append(this.researchResult);
      builder.append(", researchError=");
      builder.append(this.researchError);
      builder.append(", productResearchLoading=");
      builder.append(this.productResearchLoading);
      builder.append(", productResearchResult=");
      builder.append(this.productResearchResult);
      builder.append(", productResearchError=");
      builder.append(this.productResearchError);
      builder.append(", researchRevised=");
      builder.append(this.researchRevised);
      builder.append(", productResearchRevised=");
      builder.append(this.productResearchRevised);
      builder.append(", checkInPhotoPath=");
      builder.append(this.checkInPhotoPath);
      builder.append(", checkInLocation=");
      builder.append(this.checkInLocation);
      builder.append(", checkInDone=");
      builder.append(this.checkInDone);
      builder.append(", asrMode=");
      builder.append(this.asrMode);
      builder.append(", reportType=");
      builder.append(this.reportType);
      builder.append(", periodicSummary=");
      builder.append(this.periodicSummary);
      builder.append(", periodicSummaryLoading=");
      builder.append(this.periodicSummaryLoading);
      builder.append(", needsModelDownload=");
      builder.append(this.needsModelDownload);
      builder.append(", modelDownloading=");
      builder.append(this.modelDownloading);
      builder.append(", modelDownloadProgress=");
      builder.append(this.modelDownloadProgress);
      builder.append(", mainSpeakerId=");
      builder.append(this.mainSpeakerId);
      builder.append(", sceneDetectError=");
      builder.append(this.sceneDetectError);
      builder.append(", kbSuggestions=");
      builder.append(this.kbSuggestions);
      builder.append(", kbHintVisible=");
      builder.append(this.kbHintVisible);
      builder.append(", kbHintExpanded=");
      builder.append(this.kbHintExpanded);
      builder.append(", previousSessionHint=");
      builder.append(this.previousSessionHint);
      builder.append(")");
      return builder.toString();
   }
}
