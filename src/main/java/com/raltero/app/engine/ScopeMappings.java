/*
 * Static initializer builds an ordinal-indexed array mapping ORGANIZATION to 1, BOTH to 2 and
 * PERSONAL to 3, leaving 0 for any other scope.
 */
package com.raltero.app.engine;

// Switch mapping from KnowledgeIngestionService.Scope to branch indices.
public abstract class ScopeMappings {
    public static final int DEFAULT_MAPPING;

    static {
        DEFAULT_MAPPING = 0;
        int[] mapping = new int[KnowledgeIngestionService.Scope.values().length];
        // A constant absent from the loaded Scope enum throws NoSuchFieldError, caught so its slot
        // stays 0.
        try {
            mapping[KnowledgeIngestionService.Scope.ORGANIZATION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[KnowledgeIngestionService.Scope.BOTH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[KnowledgeIngestionService.Scope.PERSONAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
