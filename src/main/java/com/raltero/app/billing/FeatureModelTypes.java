/*
 * Holds two static lookup tables keyed by feature id string: featureModels gives the set of
 * FeatureIds.ModelType values a feature needs, and featureNames gives its display label. Both are
 * built once in the static initializer with Kotlin mapOf over Pair arrays. They are raw Maps, so
 * callers must cast keys and values. The key sets differ: handwriting_ocr and ai_suggestion have
 * names but no model entry, while psych_help and top_student have model types but no name.
 */
package com.raltero.app.billing;

import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.EmptySet;

public abstract class FeatureModelTypes {
    /**
     * Maps a feature id to a Set of ModelType; an id missing from the map yields null from get,
     * while member_management maps to an empty set.
     */
    public static final Map featureModels;
    public static final Map featureNames;

    static {
        // Display names per feature, as featureLabel shows them.
        featureNames = MapsKt.mapOf(new Pair[]{new Pair<>("doc_scan", "\u6587\u6863\u626b\u63cf"), new Pair<>("visual_guide", "\u89c6\u89c9\u5f15\u5bfc"), new Pair<>("homework_diagnosis", "\u4f5c\u4e1a\u8bca\u65ad"), new Pair<>("photo_question", "\u62cd\u7167\u8bb2\u9898"), new Pair<>("word_memorize", "\u8bb0\u5355\u8bcd"), new Pair<>("handwriting_ocr", "\u624b\u5199\u8bc6\u522b(\u5df2\u5e9f\u5f03)"), new Pair<>("sync_learn", "\u540c\u6b65\u5b66"), new Pair<>("ai_suggestion", "AI\u5efa\u8bae"), new Pair<>("voiceprint", "\u58f0\u7eb9\u6863\u6848"), new Pair<>("realtime_suggestion", "\u5b9e\u65f6\u5efa\u8bae"), new Pair<>("practice_visit", "\u6a21\u62df\u62dc\u8bbf"), new Pair<>("report_generation", "\u62a5\u544a\u751f\u6210"), new Pair<>("member_management", "\u4f1a\u5458\u7ba1\u7406"), new Pair<>("tts", "\u8bed\u97f3\u5408\u6210(TTS)"), new Pair<>("asr", "\u8bed\u97f3\u8bc6\u522b(ASR)"), new Pair<>("new_session", "\u5b9e\u65f6\u4f1a\u8bdd"), new Pair<>("audio_import", "\u97f3\u9891\u6587\u4ef6\u5bfc\u5165"), new Pair<>("doc_import", "\u6587\u6863\u5bfc\u5165"), new Pair<>("link_import", "\u94fe\u63a5\u5bfc\u5165"), new Pair<>("photo_help", "\u62cd\u7167\u542c\u97f3\u6c42\u52a9"), new Pair<>("photo_coach", "\u6444\u5f71\u6559\u7ec3")});
        // modelType holds TEXT and vision holds VISION, and every later use of these locals means
        // those two constants.
        FeatureIds.ModelType modelType = FeatureIds.ModelType.TEXT;
        // The array length must equal the number of pairs filled below, 21 here, because mapOf
        // reads every slot.
        Pair[] pairs = new Pair[21];
        // Kotlin setOf keeps element order, so new_session iterates ASR and then TEXT.
        pairs[0] = new Pair<>("new_session", SetsKt.setOf(new FeatureIds.ModelType[]{FeatureIds.ModelType.ASR, modelType}));
        pairs[1] = new Pair<>("audio_import", SetsKt.setOf(new FeatureIds.ModelType[]{FeatureIds.ModelType.ASR, modelType}));
        pairs[2] = new Pair<>("doc_import", SetsKt.setOf(modelType));
        pairs[3] = new Pair<>("link_import", SetsKt.setOf(new FeatureIds.ModelType[]{FeatureIds.ModelType.ASR, modelType}));
        pairs[4] = new Pair<>("sync_learn", SetsKt.setOf(new FeatureIds.ModelType[]{FeatureIds.ModelType.VISION, modelType}));
        pairs[5] = new Pair<>("homework_diagnosis", SetsKt.setOf(new FeatureIds.ModelType[]{FeatureIds.ModelType.VISION, modelType}));
        FeatureIds.ModelType vision = FeatureIds.ModelType.VISION;
        pairs[6] = new Pair<>("photo_question", SetsKt.setOf(new FeatureIds.ModelType[]{vision, modelType, FeatureIds.ModelType.TTS}));
        pairs[7] = new Pair<>("doc_scan", SetsKt.setOf(new FeatureIds.ModelType[]{vision, modelType}));
        pairs[8] = new Pair<>("visual_guide", SetsKt.setOf(new FeatureIds.ModelType[]{FeatureIds.ModelType.ASR, vision, FeatureIds.ModelType.TTS}));
        pairs[9] = new Pair<>("word_memorize", SetsKt.setOf(new FeatureIds.ModelType[]{FeatureIds.ModelType.TTS, modelType}));
        pairs[10] = new Pair<>("practice_visit", SetsKt.setOf(new FeatureIds.ModelType[]{FeatureIds.ModelType.ASR, FeatureIds.ModelType.TTS, modelType}));
        pairs[11] = new Pair<>("realtime_suggestion", SetsKt.setOf(new FeatureIds.ModelType[]{FeatureIds.ModelType.ASR, modelType}));
        pairs[12] = new Pair<>("voiceprint", SetsKt.setOf(modelType));
        pairs[13] = new Pair<>("report_generation", SetsKt.setOf(modelType));
        pairs[14] = new Pair<>("tts", SetsKt.setOf(FeatureIds.ModelType.TTS));
        pairs[15] = new Pair<>("asr", SetsKt.setOf(FeatureIds.ModelType.ASR));
        // photo_help is the one entry that needs all four model types.
        pairs[16] = new Pair<>("photo_help", SetsKt.setOf(new FeatureIds.ModelType[]{vision, modelType, FeatureIds.ModelType.ASR, FeatureIds.ModelType.TTS}));
        pairs[17] = new Pair<>("photo_coach", SetsKt.setOf(vision));
        pairs[18] = new Pair<>("psych_help", SetsKt.setOf(modelType));
        pairs[19] = new Pair<>("top_student", SetsKt.setOf(new FeatureIds.ModelType[]{vision, modelType}));
        // EmptySet.INSTANCE is Kotlin's shared empty set, so member_management needs no model
        // type.
        pairs[20] = new Pair<>("member_management", EmptySet.INSTANCE);
        // mapOf keeps pair order for iteration; a repeated key would keep the later value, and no
        // key repeats here.
        featureModels = MapsKt.mapOf(pairs);
    }
}
