package com.raltero.app.data;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

@Dao
public abstract interface ScriptCardDao {
  @Query(value = "SELECT * FROM script_cards WHERE id = :id")
  public abstract Object getCard(java.lang.String id,
  kotlin.coroutines.Continuation<? super com.raltero.app.data.ScriptCard> $completion);
  
  /**
   * The Flow emits again whenever script_cards changes. Within a category, rows are ordered by
   * difficulty, lowest first.
   */
  @Query(value = "SELECT * FROM script_cards WHERE category = :category ORDER BY difficulty ASC")
  public abstract kotlinx.coroutines.flow.Flow<java.util.List<com.raltero.app.data.ScriptCard>> getCardsByCategory(
  java.lang.String category);
  
  @Query(value = "SELECT * FROM script_cards ORDER BY category ASC, difficulty ASC")
  public abstract kotlinx.coroutines.flow.Flow<java.util.List<com.raltero.app.data.ScriptCard>> getAllCards();
  
  /**
   * onConflict = 1 is REPLACE. Re-inserting an existing id overwrites the whole row, including
   * usageCount.
   */
  @Insert(onConflict = 1)
  public abstract Object insertCard(com.raltero.app.data.ScriptCard card,
  kotlin.coroutines.Continuation<? super kotlin.Unit> $completion);
  
  @Insert(onConflict = 1)
  public abstract Object insertCards(java.util.List<com.raltero.app.data.ScriptCard> cards,
  kotlin.coroutines.Continuation<? super kotlin.Unit> $completion);
  
  @Query(value = "DELETE FROM script_cards WHERE id = :id")
  public abstract Object deleteCard(java.lang.String id,
  kotlin.coroutines.Continuation<? super kotlin.Unit> $completion);
  
  /**
   * The increment happens inside one SQL statement, so concurrent calls do not lose counts. An
   * unknown id updates nothing.
   */
  @Query(value = "UPDATE script_cards SET usageCount = usageCount + 1 WHERE id = :id")
  public abstract Object incrementUsage(java.lang.String id,
  kotlin.coroutines.Continuation<? super kotlin.Unit> $completion);
}
