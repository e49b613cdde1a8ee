package com.raltero.app.engine;

import com.raltero.app.data.KnowledgeItemKind;

public abstract class KnowledgeItemKindSwitchMap {
    public static final int[] $SwitchMap$com$raltero$app$data$KnowledgeItemKind;

    static {
        int[] mapping = new int[KnowledgeItemKind.values().length];
        try {
            mapping[KnowledgeItemKind.TODO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[KnowledgeItemKind.KEY_POINT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$raltero$app$data$KnowledgeItemKind = mapping;
    }
}
