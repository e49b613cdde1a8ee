/*
 * Enumerates report types, each with a key, a display label and a description. Static lookups by
 * key, label and scene are delegated to ReportTypeLookup. The static initializer fills the entry
 * list and the selectable list, and selectable excludes AUTO.
 */
package com.raltero.app.engine;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ReportType {
    AUTO("auto", "AI自动识别", "根据对话内容自动选择报告类型"),
    MEETING("meeting", "会议纪要", "会议纪要、待办事项、个人收获"),
    TRAINING("training", "培训记录", "知识要点、学习收获、提升建议"),
    BUSINESS("business", "商务洽谈", "合作机会、商务建议、下一步行动"),
    MARKETING("marketing", "营销沟通", "话术建议、客户分析、成交策略"),
    SERVICE("service", "专业服务", "医疗问诊、法律咨询、流调等专业记录");

    public static final ReportTypeLookup Companion;
    /**
     * Plain key strings that no enum constant carries.
     */
    public static final String KEY_IMPORT_ANALYSIS = "import_analysis";
    public static final String KEY_PRACTICE = "practice";
    private static final EnumEntries $ENTRIES;
    /**
     * Holds the five selectable types in a fixed order: MEETING, TRAINING, BUSINESS, MARKETING,
     * SERVICE.
     */
    static final List<ReportType> selectableTypes;
    private final String description;
    private final String key;
    private final String label;

    ReportType(String key, String label, String description) {
        this.key = key;
        this.label = label;
        this.description = description;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getDescription() {
        return description;
    }

    public final String getKey() {
        return key;
    }

    public final String getLabel() {
        return label;
    }

    public static String typeForScene(String sceneId) {
        // Delegates to a static method of ReportTypeLookup, not to the Companion instance. The
        // other three lookups below do the same.
        return ReportTypeLookup.typeForScene(sceneId);
    }

    public static ReportType findByKey(String key) {
        return ReportTypeLookup.findByKey(key);
    }

    public static String labelFor(String key) {
        return ReportTypeLookup.labelFor(key);
    }

    public static List<ReportType> getSelectableTypes() {
        return ReportTypeLookup.getSelectableTypes();
    }

    static {
        // Runs after all constants exist, so values() returns all six.
        $ENTRIES = EnumEntriesKt.enumEntries(values());
        Companion = new ReportTypeLookup();
        // Wraps a fixed array, so the list keeps that order and its size cannot change.
        selectableTypes = ArraysKt.asList(new ReportType[]{MEETING, TRAINING, BUSINESS, MARKETING, SERVICE});
    }
}
