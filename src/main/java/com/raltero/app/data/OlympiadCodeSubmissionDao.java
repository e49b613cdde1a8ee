package com.raltero.app.data;

@androidx.room.Dao()
public abstract interface OlympiadCodeSubmissionDao {
    
    /**
     * onConflict 1 replaces any existing row with the same primary key instead of failing.
     */
    @org.jetbrains.annotations.Nullable()
    @androidx.room.Insert(onConflict = 1)
    public abstract java.lang.Object insert(@org.jetbrains.annotations.NotNull()
    com.raltero.app.data.OlympiadCodeSubmission submission, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super kotlin.Unit> $completion);
    
    /**
     * Newest first; the flow emits again after every write to the table.
     */
    @org.jetbrains.annotations.NotNull()
    @androidx.room.Query(value = "SELECT * FROM olympiad_code_submissions WHERE userId = :userId ORDER BY createdAt DESC")
    public abstract kotlinx.coroutines.flow.Flow<java.util.List<com.raltero.app.data.OlympiadCodeSubmission>> getSubmissions(@org.jetbrains.annotations.NotNull()
    java.lang.String userId);
}
