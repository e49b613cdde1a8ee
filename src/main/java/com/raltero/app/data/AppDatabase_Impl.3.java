package com.raltero.app.data;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete AppDatabase that hands out one lazily created instance of each DAO. It also supplies
 * the migration and type-converter information Room reads when building the database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Every DAO field is volatile so the unlocked null check in its getter sees either null or a
  // fully constructed instance. Without volatile, a thread could read the reference before the
  // constructor's writes become visible to it.
  private volatile MessageDao _messageDao;

  private volatile FavoriteScriptDao _favoriteScriptDao;

  private volatile OrgDao _orgDao;

  private volatile LessonDao _lessonDao;

  private volatile PhotoDiagnosisRecordDao _photoDiagnosisRecordDao;

  private volatile PhotoDiagnosisWrongDao _photoDiagnosisWrongDao;

  private volatile EssayGradingRecordDao _essayGradingRecordDao;

  private volatile DocumentScanRecordDao _documentScanRecordDao;

  private volatile OlympiadTopicDao _olympiadTopicDao;

  private volatile OlympiadCodeSubmissionDao _olympiadCodeSubmissionDao;

  private volatile KnowledgeBaseDao _knowledgeBaseDao;

  private volatile KnowledgeDocDao _knowledgeDocDao;

  private volatile CustomerProfileMemoryDao _customerProfileMemoryDao;

  private volatile PersonalKnowledgeDao _personalKnowledgeDao;

  private volatile OrgCustomerDao _orgCustomerDao;

  @Override
  public CustomerProfileMemoryDao customerProfileMemoryDao() {
    // Nothing here ever resets the field once it is set, so each getter returns the same instance
    // for the life of this database object.
    if (_customerProfileMemoryDao != null) {
      return _customerProfileMemoryDao;
    } else {
      // The lock is this database object, shared by every DAO getter, so first-time creation of
      // different DAOs is serialized. Once a field is set, the fast path above never takes the
      // lock again.
      synchronized(this) {
        // Checked again under the lock because another thread may have created the instance
        // between the first check and taking the lock. Skipping this would build a second DAO and
        // overwrite the first.
        if(_customerProfileMemoryDao == null) {
          // The DAO is handed this database, so it is bound to this instance and belongs to no
          // other.
          _customerProfileMemoryDao = new CustomerProfileMemoryDao_Impl(this);
        }
        // Returned while still holding the lock, so the caller gets exactly the instance this
        // block saw or created.
        return _customerProfileMemoryDao;
      }
    }
  }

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

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations are declared, so a schema version change needs a Migration or a
    // destructive fallback set on the database builder. Without either, opening a database at an
    // older version fails.
    return new ArrayList<>();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because no auto-migration spec classes are required, so the builder demands none.
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  // Maps each DAO interface to the type-converter classes its implementation needs, so Room's
  // builder can check that every such converter was supplied. A new DAO therefore needs an entry
  // here. A fresh map is built on each call.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    // Map.put replaces the value on a duplicate key, so listing a DAO twice would keep only the
    // later entry.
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
    _typeConvertersMap.put(StudentGrowthDao.class, StudentGrowthDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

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
