/*
 * Serves as the concrete database behind AppDatabase. It hands out one DAO implementation per DAO
 * type, each built on first request around this database, cached in a volatile field and reused
 * after that. clearAllTables empties all tables in one transaction, then checkpoints and compacts
 * the file. createInvalidationTracker names the tables Room watches for changes. The remaining
 * overrides report that no auto-migrations exist and which type converters each DAO implementation
 * needs. A new entity or DAO has to be added to the field list, its accessor, the delete list, the
 * tracker list and the converter map together.
 */
package com.raltero.app.data;

import androidx.room.InvalidationTracker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * All DAO accessors lock on the same monitor, this instance, so the first creation of two
 * different DAOs on two threads runs one after the other; once a DAO exists, reads take no lock.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO is created lazily on first request and then reused. The fields are volatile so the
  // unlocked null check in the accessors sees a fully constructed instance.
  // Every DAO field is volatile so the unlocked null check in its getter sees either null or a
  // fully constructed instance. Without volatile, a thread could read the reference before the
  // constructor's writes become visible to it.
  private volatile UserDao _userDao;

  private volatile SessionDao _sessionDao;

  private volatile MessageDao _messageDao;

  private volatile ReportDao _reportDao;

  private volatile ReportVersionDao _reportVersionDao;

  private volatile FavoriteScriptDao _favoriteScriptDao;

  private volatile SupportTicketDao _supportTicketDao;

  private volatile SupportMessageDao _supportMessageDao;

  private volatile TodoDao _todoDao;

  private volatile OrgDao _orgDao;

  private volatile SystemMessageDao _systemMessageDao;

  private volatile SkillScoreRecordDao _skillScoreRecordDao;

  private volatile ScriptCardDao _scriptCardDao;

  private volatile TrainingPlanDao _trainingPlanDao;

  private volatile CloneTemplateDao _cloneTemplateDao;

  private volatile CertificationStandardDao _certificationStandardDao;

  private volatile CertificationBadgeDao _certificationBadgeDao;

  private volatile TextbookDao _textbookDao;

  private volatile LessonDao _lessonDao;

  private volatile WordDao _wordDao;

  private volatile WordMemoryDao _wordMemoryDao;

  private volatile WordProgressDao _wordProgressDao;

  private volatile ChallengeResultDao _challengeResultDao;

  private volatile SyncSubjectDao _syncSubjectDao;

  private volatile SyncChapterDao _syncChapterDao;

  private volatile SyncKnowledgePointDao _syncKnowledgePointDao;

  private volatile SyncExerciseDao _syncExerciseDao;

  private volatile SyncWrongAnswerDao _syncWrongAnswerDao;

  private volatile SyncAbilityProfileDao _syncAbilityProfileDao;

  private volatile SyncReviewPlanDao _syncReviewPlanDao;

  private volatile SyncKpMasteryDao _syncKpMasteryDao;

  private volatile PhotoQuestionRecordDao _photoQuestionRecordDao;

  private volatile StudentGrowthDao _studentGrowthDao;

  private volatile PhotoDiagnosisRecordDao _photoDiagnosisRecordDao;

  private volatile PhotoDiagnosisWrongDao _photoDiagnosisWrongDao;

  private volatile DocumentScanRecordDao _documentScanRecordDao;

  private volatile EssayGradingRecordDao _essayGradingRecordDao;

  private volatile StudyHabitsProfileDao _studyHabitsProfileDao;

  private volatile OlympiadTopicDao _olympiadTopicDao;

  private volatile OlympiadCodeSubmissionDao _olympiadCodeSubmissionDao;

  private volatile VoiceprintDao _voiceprintDao;

  private volatile SpeakerUtteranceDao _speakerUtteranceDao;

  private volatile QuickRecordingDao _quickRecordingDao;

  private volatile KnowledgeBaseDao _knowledgeBaseDao;

  private volatile KnowledgeDocDao _knowledgeDocDao;

  private volatile CustomerProfileMemoryDao _customerProfileMemoryDao;

  private volatile PersonalKnowledgeDao _personalKnowledgeDao;

  private volatile AiMemoryDao _aiMemoryDao;

  private volatile VoiceprintAttendanceDao _voiceprintAttendanceDao;

  private volatile AuditLogDao _auditLogDao;

  private volatile OrgCustomerDao _orgCustomerDao;

  // Uses double-checked locking, and the other accessors below repeat the same steps. Suppose
  // threads A and B both see null at the first check: A takes the lock and builds the instance, B
  // then finds it set at the second check and returns A's object, so only one AiMemoryDao_Impl is
  // ever created.
  @Override
  public AiMemoryDao aiMemoryDao() {
    // Fast path without locking, which is correct only because the field is volatile.
    if (_aiMemoryDao != null) {
      return _aiMemoryDao;
    } else {
      synchronized(this) {
        // The second check is what stops a thread that waited on the lock from overwriting an
        // instance another thread has just stored.
        if(_aiMemoryDao == null) {
          // The implementation receives this database, so all of its queries run through this
          // instance's open helper and transactions.
          _aiMemoryDao = new AiMemoryDao_Impl(this);
        }
        // Returns inside the lock so the caller gets the value this thread just saw or wrote, not
        // a second volatile read.
        return _aiMemoryDao;
      }
    }
  }

  // Returns the single AuditLogDao_Impl, built under the shared lock on first call.
  @Override
  public AuditLogDao auditLogDao() {
    if (_auditLogDao != null) {
      return _auditLogDao;
    } else {
      synchronized(this) {
        if(_auditLogDao == null) {
          _auditLogDao = new AuditLogDao_Impl(this);
        }
        return _auditLogDao;
      }
    }
  }

  // Lazily builds and caches CertificationBadgeDao_Impl the same way as aiMemoryDao.
  @Override
  public CertificationBadgeDao certificationBadgeDao() {
    if (_certificationBadgeDao != null) {
      return _certificationBadgeDao;
    } else {
      synchronized(this) {
        if(_certificationBadgeDao == null) {
          _certificationBadgeDao = new CertificationBadgeDao_Impl(this);
        }
        return _certificationBadgeDao;
      }
    }
  }

  // Same lazy single-instance pattern, for CertificationStandardDao_Impl.
  @Override
  public CertificationStandardDao certificationStandardDao() {
    if (_certificationStandardDao != null) {
      return _certificationStandardDao;
    } else {
      synchronized(this) {
        if(_certificationStandardDao == null) {
          _certificationStandardDao = new CertificationStandardDao_Impl(this);
        }
        return _certificationStandardDao;
      }
    }
  }

  // Same lazy single-instance pattern, for ChallengeResultDao_Impl.
  @Override
  public ChallengeResultDao challengeResultDao() {
    if (_challengeResultDao != null) {
      return _challengeResultDao;
    } else {
      synchronized(this) {
        if(_challengeResultDao == null) {
          _challengeResultDao = new ChallengeResultDao_Impl(this);
        }
        return _challengeResultDao;
      }
    }
  }

  // Removes all rows but keeps the schema. If any DELETE throws, setTransactionSuccessful is
  // skipped, so endTransaction rolls every delete back. The checkpoint and VACUUM in the finally
  // block still run, and then the exception propagates to the caller.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes and the VACUUM below block on
    // disk I/O.
    super.assertNotMainThread();
    // Obtained before the try so the finally block can use the same handle for the checkpoint and
    // VACUUM.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Goes through the database's own beginTransaction rather than _db's, so Room's invalidation
      // tracking stays in step and observers of these tables are told about the changes once the
      // transaction ends.
      super.beginTransaction();
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // This list must name the same tables as the one given to the InvalidationTracker; a table
      // missing here keeps its rows after a clear.
      _db.execSQL("DELETE FROM `users`");
      _db.execSQL("DELETE FROM `sessions`");
      _db.execSQL("DELETE FROM `messages`");
      _db.execSQL("DELETE FROM `reports`");
      _db.execSQL("DELETE FROM `report_versions`");
      _db.execSQL("DELETE FROM `favorite_scripts`");
      _db.execSQL("DELETE FROM `support_tickets`");
      _db.execSQL("DELETE FROM `support_messages`");
      _db.execSQL("DELETE FROM `todos`");
      _db.execSQL("DELETE FROM `organizations`");
      _db.execSQL("DELETE FROM `system_messages`");
      _db.execSQL("DELETE FROM `skill_score_records`");
      _db.execSQL("DELETE FROM `script_cards`");
      _db.execSQL("DELETE FROM `training_plans`");
      _db.execSQL("DELETE FROM `clone_templates`");
      _db.execSQL("DELETE FROM `certification_standards`");
      _db.execSQL("DELETE FROM `certification_badges`");
      _db.execSQL("DELETE FROM `textbooks`");
      _db.execSQL("DELETE FROM `lessons`");
      _db.execSQL("DELETE FROM `words`");
      _db.execSQL("DELETE FROM `word_memories`");
      _db.execSQL("DELETE FROM `word_progress`");
      _db.execSQL("DELETE FROM `challenge_results`");
      _db.execSQL("DELETE FROM `sync_subjects`");
      _db.execSQL("DELETE FROM `sync_chapters`");
      _db.execSQL("DELETE FROM `sync_knowledge_points`");
      _db.execSQL("DELETE FROM `sync_exercises`");
      _db.execSQL("DELETE FROM `sync_wrong_answers`");
      _db.execSQL("DELETE FROM `sync_ability_profile`");
      _db.execSQL("DELETE FROM `sync_review_plan`");
      _db.execSQL("DELETE FROM `sync_kp_mastery`");
      _db.execSQL("DELETE FROM `photo_question_records`");
      _db.execSQL("DELETE FROM `student_growth_log`");
      _db.execSQL("DELETE FROM `student_growth_dimension`");
      _db.execSQL("DELETE FROM `student_growth_plan`");
      _db.execSQL("DELETE FROM `student_growth_advice`");
      _db.execSQL("DELETE FROM `photo_diagnosis_records`");
      _db.execSQL("DELETE FROM `photo_diagnosis_wrong`");
      _db.execSQL("DELETE FROM `essay_grading_records`");
      _db.execSQL("DELETE FROM `handwriting_ocr_records`");
      _db.execSQL("DELETE FROM `study_habits_profile`");
      _db.execSQL("DELETE FROM `olympiad_topics`");
      _db.execSQL("DELETE FROM `olympiad_code_submissions`");
      _db.execSQL("DELETE FROM `voiceprints`");
      _db.execSQL("DELETE FROM `speaker_utterances`");
      _db.execSQL("DELETE FROM `quick_recordings`");
      _db.execSQL("DELETE FROM `knowledge_bases`");
      _db.execSQL("DELETE FROM `knowledge_docs`");
      _db.execSQL("DELETE FROM `customer_profile_memory`");
      _db.execSQL("DELETE FROM `personal_knowledge_items`");
      _db.execSQL("DELETE FROM `ai_memories`");
      _db.execSQL("DELETE FROM `voiceprint_attendance`");
      _db.execSQL("DELETE FROM `audit_logs`");
      _db.execSQL("DELETE FROM `org_customer_profiles`");
      // Reached only when every DELETE above succeeded; without it, endTransaction discards all of
      // them.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back depending on whether the transaction was marked successful.
      super.endTransaction();
      // A FULL checkpoint writes the write-ahead log back into the main database file before
      // compaction. The query returns a cursor, which is closed at once so it does not hold the
      // database open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller had its own transaction open
      // around this call, _db is still in a transaction here, so compaction is skipped instead of
      // failing.
      if (!_db.inTransaction()) {
        // Rebuilds the database file to give back the pages freed by the deletes.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Same lazy single-instance pattern, for CloneTemplateDao_Impl.
  @Override
  public CloneTemplateDao cloneTemplateDao() {
    if (_cloneTemplateDao != null) {
      return _cloneTemplateDao;
    } else {
      synchronized(this) {
        if(_cloneTemplateDao == null) {
          _cloneTemplateDao = new CloneTemplateDao_Impl(this);
        }
        return _cloneTemplateDao;
      }
    }
  }

  // Builds the tracker that records writes to the listed tables, which lets Room re-run queries
  // that observe them.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Empty because no table is declared as a shadow of another.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because no database view is mapped to underlying tables.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists the same tables, in the same order, as clearAllTables deletes. A table left out here
    // would not trigger change notifications.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "users","sessions","messages","reports","report_versions","favorite_scripts","support_tickets","support_messages","todos","organizations","system_messages","skill_score_records","script_cards","training_plans","clone_templates","certification_standards","certification_badges","textbooks","lessons","words","word_memories","word_progress","challenge_results","sync_subjects","sync_chapters","sync_knowledge_points","sync_exercises","sync_wrong_answers","sync_ability_profile","sync_review_plan","sync_kp_mastery","photo_question_records","student_growth_log","student_growth_dimension","student_growth_plan","student_growth_advice","photo_diagnosis_records","photo_diagnosis_wrong","essay_grading_records","handwriting_ocr_records","study_habits_profile","olympiad_topics","olympiad_code_submissions","voiceprints","speaker_utterances","quick_recordings","knowledge_bases","knowledge_docs","customer_profile_memory","personal_knowledge_items","ai_memories","voiceprint_attendance","audit_logs","org_customer_profiles");
  }

  // Same lazy single-instance pattern, for CustomerProfileMemoryDao_Impl.
  @Override
  public CustomerProfileMemoryDao customerProfileMemoryDao() {
    if (_customerProfileMemoryDao != null) {
      return _customerProfileMemoryDao;
    } else {
      synchronized(this) {
        if(_customerProfileMemoryDao == null) {
          _customerProfileMemoryDao = new CustomerProfileMemoryDao_Impl(this);
        }
        return _customerProfileMemoryDao;
      }
    }
  }

  // Same lazy single-instance pattern, for DocumentScanRecordDao_Impl.
  @Override
  public DocumentScanRecordDao documentScanRecordDao() {
    if (_documentScanRecordDao != null) {
      return _documentScanRecordDao;
    } else {
      synchronized(this) {
        if(_documentScanRecordDao == null) {
          _documentScanRecordDao = new DocumentScanRecordDao_Impl(this);
        }
        return _documentScanRecordDao;
      }
    }
  }

  // Same lazy single-instance pattern, for EssayGradingRecordDao_Impl.
  @Override
  public EssayGradingRecordDao essayGradingRecordDao() {
    if (_essayGradingRecordDao != null) {
      return _essayGradingRecordDao;
    } else {
      synchronized(this) {
        if(_essayGradingRecordDao == null) {
          _essayGradingRecordDao = new EssayGradingRecordDao_Impl(this);
        }
        return _essayGradingRecordDao;
      }
    }
  }

  // Same lazy single-instance pattern, for FavoriteScriptDao_Impl.
  @Override
  public FavoriteScriptDao favoriteScriptDao() {
    if (_favoriteScriptDao != null) {
      return _favoriteScriptDao;
    } else {
      synchronized(this) {
        if(_favoriteScriptDao == null) {
          _favoriteScriptDao = new FavoriteScriptDao_Impl(this);
        }
        return _favoriteScriptDao;
      }
    }
  }

  // The spec map is ignored and the list is empty, so Room applies no automatic schema migrations
  // for this database.
  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return new ArrayList<>();
  }

  // Empty, so the database builder is not required to supply any AutoMigrationSpec instance.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  // Maps each DAO interface to the converter classes its implementation reports, so Room can check
  // them against the converters given to the builder. Keys go into a HashMap, so the order of the
  // put calls has no effect.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    // Each value comes from the implementation's static getRequiredConverters and is stored as
    // returned.
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SessionDao.class, SessionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MessageDao.class, MessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReportDao.class, ReportDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReportVersionDao.class, ReportVersionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FavoriteScriptDao.class, FavoriteScriptDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SupportTicketDao.class, SupportTicketDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SupportMessageDao.class, SupportMessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TodoDao.class, TodoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrgDao.class, OrgDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SystemMessageDao.class, SystemMessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SkillScoreRecordDao.class, SkillScoreRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ScriptCardDao.class, ScriptCardDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TrainingPlanDao.class, TrainingPlanDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CloneTemplateDao.class, CloneTemplateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CertificationStandardDao.class, CertificationStandardDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CertificationBadgeDao.class, CertificationBadgeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TextbookDao.class, TextbookDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LessonDao.class, LessonDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WordDao.class, WordDao_Impl.getRequiredConverters());
    // This entry comes before WordMemoryDao although the fields declare them the other way round;
    // that is harmless because the map is unordered.
    _typeConvertersMap.put(WordProgressDao.class, WordProgressDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WordMemoryDao.class, WordMemoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChallengeResultDao.class, ChallengeResultDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SyncSubjectDao.class, SyncSubjectDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SyncChapterDao.class, SyncChapterDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SyncKnowledgePointDao.class, SyncKnowledgePointDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SyncExerciseDao.class, SyncExerciseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SyncWrongAnswerDao.class, SyncWrongAnswerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SyncAbilityProfileDao.class, SyncAbilityProfileDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SyncReviewPlanDao.class, SyncReviewPlanDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SyncKpMasteryDao.class, SyncKpMasteryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PhotoQuestionRecordDao.class, PhotoQuestionRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PhotoDiagnosisRecordDao.class, PhotoDiagnosisRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PhotoDiagnosisWrongDao.class, PhotoDiagnosisWrongDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EssayGradingRecordDao.class, EssayGradingRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DocumentScanRecordDao.class, DocumentScanRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StudyHabitsProfileDao.class, StudyHabitsProfileDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OlympiadTopicDao.class, OlympiadTopicDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OlympiadCodeSubmissionDao.class, OlympiadCodeSubmissionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VoiceprintDao.class, VoiceprintDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SpeakerUtteranceDao.class, SpeakerUtteranceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuickRecordingDao.class, QuickRecordingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(KnowledgeBaseDao.class, KnowledgeBaseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(KnowledgeDocDao.class, KnowledgeDocDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CustomerProfileMemoryDao.class, CustomerProfileMemoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PersonalKnowledgeDao.class, PersonalKnowledgeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AuditLogDao.class, AuditLogDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrgCustomerDao.class, OrgCustomerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AiMemoryDao.class, AiMemoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VoiceprintAttendanceDao.class, VoiceprintAttendanceDao_Impl.getRequiredConverters());
    // A new DAO needs its own entry here, or its converter needs are not reported.
    _typeConvertersMap.put(StudentGrowthDao.class, StudentGrowthDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Same lazy single-instance pattern, for KnowledgeBaseDao_Impl.
  @Override
  public KnowledgeBaseDao knowledgeBaseDao() {
    if (_knowledgeBaseDao != null) {
      return _knowledgeBaseDao;
    } else {
      synchronized(this) {
        if(_knowledgeBaseDao == null) {
          _knowledgeBaseDao = new KnowledgeBaseDao_Impl(this);
        }
        return _knowledgeBaseDao;
      }
    }
  }

  // Same lazy single-instance pattern, for KnowledgeDocDao_Impl.
  @Override
  public KnowledgeDocDao knowledgeDocDao() {
    if (_knowledgeDocDao != null) {
      return _knowledgeDocDao;
    } else {
      synchronized(this) {
        if(_knowledgeDocDao == null) {
          _knowledgeDocDao = new KnowledgeDocDao_Impl(this);
        }
        return _knowledgeDocDao;
      }
    }
  }

  // Same lazy single-instance pattern, for LessonDao_Impl.
  @Override
  public LessonDao lessonDao() {
    if (_lessonDao != null) {
      return _lessonDao;
    } else {
      synchronized(this) {
        if(_lessonDao == null) {
          _lessonDao = new LessonDao_Impl(this);
        }
        return _lessonDao;
      }
    }
  }

  // Same lazy single-instance pattern, for MessageDao_Impl.
  @Override
  public MessageDao messageDao() {
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new MessageDao_Impl(this);
        }
        return _messageDao;
      }
    }
  }

  // Same lazy single-instance pattern, for OlympiadCodeSubmissionDao_Impl.
  @Override
  public OlympiadCodeSubmissionDao olympiadCodeSubmissionDao() {
    if (_olympiadCodeSubmissionDao != null) {
      return _olympiadCodeSubmissionDao;
    } else {
      synchronized(this) {
        if(_olympiadCodeSubmissionDao == null) {
          _olympiadCodeSubmissionDao = new OlympiadCodeSubmissionDao_Impl(this);
        }
        return _olympiadCodeSubmissionDao;
      }
    }
  }

  // Same lazy single-instance pattern, for OlympiadTopicDao_Impl.
  @Override
  public OlympiadTopicDao olympiadTopicDao() {
    if (_olympiadTopicDao != null) {
      return _olympiadTopicDao;
    } else {
      synchronized(this) {
        if(_olympiadTopicDao == null) {
          _olympiadTopicDao = new OlympiadTopicDao_Impl(this);
        }
        return _olympiadTopicDao;
      }
    }
  }

  // Same lazy single-instance pattern, for OrgCustomerDao_Impl.
  @Override
  public OrgCustomerDao orgCustomerDao() {
    if (_orgCustomerDao != null) {
      return _orgCustomerDao;
    } else {
      synchronized(this) {
        if(_orgCustomerDao == null) {
          _orgCustomerDao = new OrgCustomerDao_Impl(this);
        }
        return _orgCustomerDao;
      }
    }
  }

  // Same lazy single-instance pattern, for OrgDao_Impl.
  @Override
  public OrgDao orgDao() {
    if (_orgDao != null) {
      return _orgDao;
    } else {
      synchronized(this) {
        if(_orgDao == null) {
          _orgDao = new OrgDao_Impl(this);
        }
        return _orgDao;
      }
    }
  }

  // Same lazy single-instance pattern, for PersonalKnowledgeDao_Impl.
  @Override
  public PersonalKnowledgeDao personalKnowledgeDao() {
    if (_personalKnowledgeDao != null) {
      return _personalKnowledgeDao;
    } else {
      synchronized(this) {
        if(_personalKnowledgeDao == null) {
          _personalKnowledgeDao = new PersonalKnowledgeDao_Impl(this);
        }
        return _personalKnowledgeDao;
      }
    }
  }

  // Same lazy single-instance pattern, for PhotoDiagnosisRecordDao_Impl.
  @Override
  public PhotoDiagnosisRecordDao photoDiagnosisRecordDao() {
    if (_photoDiagnosisRecordDao != null) {
      return _photoDiagnosisRecordDao;
    } else {
      synchronized(this) {
        if(_photoDiagnosisRecordDao == null) {
          _photoDiagnosisRecordDao = new PhotoDiagnosisRecordDao_Impl(this);
        }
        return _photoDiagnosisRecordDao;
      }
    }
  }

  // Same lazy single-instance pattern, for PhotoDiagnosisWrongDao_Impl.
  @Override
  public PhotoDiagnosisWrongDao photoDiagnosisWrongDao() {
    if (_photoDiagnosisWrongDao != null) {
      return _photoDiagnosisWrongDao;
    } else {
      synchronized(this) {
        if(_photoDiagnosisWrongDao == null) {
          _photoDiagnosisWrongDao = new PhotoDiagnosisWrongDao_Impl(this);
        }
        return _photoDiagnosisWrongDao;
      }
    }
  }
}
