package com.raltero.app.data;

@androidx.room.Dao()
public abstract interface OlympiadTopicDao {
    
    /**
     * Sorting by subject first keeps each subject's topics together, ordered by sortOrder.
     */
    @org.jetbrains.annotations.NotNull()
    @androidx.room.Query(value = "SELECT * FROM olympiad_topics ORDER BY subject, sortOrder")
    public abstract kotlinx.coroutines.flow.Flow<java.util.List<com.raltero.app.data.OlympiadTopic>> getAllTopics();
    
    /**
     * Observable variant. It emits again after any write to olympiad_topics.
     */
    @org.jetbrains.annotations.NotNull()
    @androidx.room.Query(value = "SELECT * FROM olympiad_topics WHERE subject = :subject ORDER BY sortOrder")
    public abstract kotlinx.coroutines.flow.Flow<java.util.List<com.raltero.app.data.OlympiadTopic>> getTopicsBySubject(@org.jetbrains.annotations.NotNull()
    java.lang.String subject);
    
    /**
     * One-shot variant of getTopicsBySubject. It returns a single snapshot list and does not
     * observe changes.
     */
    @org.jetbrains.annotations.Nullable()
    @androidx.room.Query(value = "SELECT * FROM olympiad_topics WHERE subject = :subject ORDER BY sortOrder")
    public abstract Object getTopicsBySubjectList(@org.jetbrains.annotations.NotNull()
    java.lang.String subject, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super java.util.List<com.raltero.app.data.OlympiadTopic>> $completion);
    
    /**
     * Topics whose primary key already exists are replaced, so inserting the same ids again
     * overwrites them.
     */
    @org.jetbrains.annotations.Nullable()
    @androidx.room.Insert(onConflict = 1)
    public abstract Object insertAll(@org.jetbrains.annotations.NotNull()
    java.util.List<com.raltero.app.data.OlympiadTopic> topics, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super kotlin.Unit> $completion);
}
