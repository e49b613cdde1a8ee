/*
 * Builds a lookup table once, when the class initializes. It maps each
 * KnowledgeGraphService.EntityType ordinal to a case number from 1 to 8, for CUSTOMER through
 * UNKNOWN in that order.
 */
package com.raltero.app.engine.innovation;

public abstract class EntityTypeSwitchMap {

    // Maps each entity type's ordinal to its case index in switch statements.
    public static final int[] $SwitchMap$com$raltero$app$engine$innovation$KnowledgeGraphService$EntityType;

    static {
        // The array is sized from values(), so every ordinal of the loaded enum is a valid index.
        // Any slot not assigned below stays 0, which matches none of the case numbers.
        int[] map = new int[KnowledgeGraphService.EntityType.values().length];
        try {
            // Each assignment sits in its own try block. A constant missing from the loaded enum
            // raises NoSuchFieldError, which leaves only that slot at 0 while the others still
            // map, for instance SCRIPT's slot to 2.
            map[KnowledgeGraphService.EntityType.CUSTOMER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[KnowledgeGraphService.EntityType.SCRIPT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[KnowledgeGraphService.EntityType.KNOWLEDGE_POINT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[KnowledgeGraphService.EntityType.ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[KnowledgeGraphService.EntityType.SCENE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[KnowledgeGraphService.EntityType.ABILITY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[KnowledgeGraphService.EntityType.COLLEAGUE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[KnowledgeGraphService.EntityType.UNKNOWN.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$raltero$app$engine$innovation$KnowledgeGraphService$EntityType = map;
    }
}
