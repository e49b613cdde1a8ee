/*
 * Hands out one data access object for each record type the app stores: users, textbooks,
 * voiceprints, reports, support tickets, study and sync records, and more. Each of the thirty
 * accessors starts with null in its volatile field, builds its object on first request by passing
 * this database instance to the matching implementation class, and returns that same object on
 * every later call. All accessors lock on this same instance, so callers on different threads
 * share one object per type and never get two.
 */
package com.raltero.app.data;

import androidx.annotation.NonNull;

/**
 * Lazily created, thread-safe accessors for the data access objects.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Every cached field here is volatile so that a thread reading a non-null reference outside the
   * lock also sees the object's constructor writes. Without it, a second thread could take the
   * fast path and use a half-built object. Each field is written at most once, inside the lock,
   * and is never reset to null.
   */
  private volatile UserDao _userDao;

  /**
   * Holds the same kind of cache as every field below. Its only writer is textbookDao(), which is
   * the one place that stores a value in it.
   */
  private volatile TextbookDao _textbookDao;

  private volatile VoiceprintDao _voiceprintDao;

  private volatile VoiceprintAttendanceDao _voiceprintAttendanceDao;

  private volatile SessionDao _sessionDao;

  private volatile TodoDao _todoDao;

  private volatile ScriptCardDao _scriptCardDao;

  private volatile QuickRecordingDao _quickRecordingDao;

  private volatile ReportDao _reportDao;

  private volatile ReportVersionDao _reportVersionDao;

  private volatile SpeakerUtteranceDao _speakerUtteranceDao;

  private volatile WordDao _wordDao;

  private volatile WordProgressDao _wordProgressDao;

  private volatile WordMemoryDao _wordMemoryDao;

  private volatile SkillScoreRecordDao _skillScoreRecordDao;

  /**
   * Filled by photoQuestionRecordDao(), the first accessor in the class. It follows the same read,
   * lock, check-again and create sequence as the other twenty-nine.
   */
  private volatile PhotoQuestionRecordDao _photoQuestionRecordDao;

  private volatile StudyHabitsProfileDao _studyHabitsProfileDao;

  private volatile StudentGrowthDao _studentGrowthDao;

  private volatile SupportTicketDao _supportTicketDao;

  private volatile SupportMessageDao _supportMessageDao;

  private volatile SystemMessageDao _systemMessageDao;

  private volatile SyncSubjectDao _syncSubjectDao;

  private volatile SyncChapterDao _syncChapterDao;

  private volatile SyncKnowledgePointDao _syncKnowledgePointDao;

  private volatile SyncExerciseDao _syncExerciseDao;

  private volatile SyncWrongAnswerDao _syncWrongAnswerDao;

  private volatile SyncKpMasteryDao _syncKpMasteryDao;

  private volatile SyncAbilityProfileDao _syncAbilityProfileDao;

  private volatile SyncReviewPlanDao _syncReviewPlanDao;

  private volatile TrainingPlanDao _trainingPlanDao;

  /**
   * Returns the cached object and creates it on first use. The annotation holds because both paths
   * return either an object already stored or one just built with new, never null.
   */
  @NonNull
  @Override
  public PhotoQuestionRecordDao photoQuestionRecordDao() {
    // The fast path reads the volatile field without locking. Once the object exists, calls pay no
    // lock cost.
    if (_photoQuestionRecordDao != null) {
      return _photoQuestionRecordDao;
    } else {
      // Locks on this database instance, the same monitor that every other accessor in the class
      // uses. Creating one type's object therefore briefly holds up a first-time creation of any
      // other type.
      synchronized(this) {
        // The field is checked a second time under the lock because another thread may have
        // created the object between the check above and getting the lock. Skipping this check
        // would let two threads each build their own instance.
        if(_photoQuestionRecordDao == null) {
          // The new implementation gets this database as its constructor argument. Every object
          // handed out here is tied to the instance that created it.
          _photoQuestionRecordDao = new PhotoQuestionRecordDao_Impl(this);
        }
        // Reads the field again while still holding the lock. The caller gets whichever object
        // won, whether this thread created it or another thread created it first.
        return _photoQuestionRecordDao;
      }
    }
  }

  @NonNull
  @Override
  public QuickRecordingDao quickRecordingDao() {
    if (_quickRecordingDao != null) {
      return _quickRecordingDao;
    } else {
      synchronized(this) {
        if(_quickRecordingDao == null) {
          _quickRecordingDao = new QuickRecordingDao_Impl(this);
        }
        return _quickRecordingDao;
      }
    }
  }

  /**
   * Example: threads A and B call at the same moment and both see null. A takes the lock, builds
   * the object and stores it. B then takes the lock, finds the field set, and returns A's object.
   * Any call after that returns at the first check without locking.
   */
  @NonNull
  @Override
  public ReportDao reportDao() {
    if (_reportDao != null) {
      return _reportDao;
    } else {
      synchronized(this) {
        if(_reportDao == null) {
          _reportDao = new ReportDao_Impl(this);
        }
        return _reportDao;
      }
    }
  }

  @NonNull
  @Override
  public ReportVersionDao reportVersionDao() {
    if (_reportVersionDao != null) {
      return _reportVersionDao;
    } else {
      synchronized(this) {
        if(_reportVersionDao == null) {
          _reportVersionDao = new ReportVersionDao_Impl(this);
        }
        return _reportVersionDao;
      }
    }
  }

  @NonNull
  @Override
  public ScriptCardDao scriptCardDao() {
    if (_scriptCardDao != null) {
      return _scriptCardDao;
    } else {
      synchronized(this) {
        if(_scriptCardDao == null) {
          _scriptCardDao = new ScriptCardDao_Impl(this);
        }
        return _scriptCardDao;
      }
    }
  }

  /**
   * The order of the methods in the class does not match the order of the fields. Each method
   * touches only its own field, so the order has no effect on behaviour.
   */
  @NonNull
  @Override
  public SessionDao sessionDao() {
    if (_sessionDao != null) {
      return _sessionDao;
    } else {
      synchronized(this) {
        if(_sessionDao == null) {
          _sessionDao = new SessionDao_Impl(this);
        }
        return _sessionDao;
      }
    }
  }

  @NonNull
  @Override
  public SkillScoreRecordDao skillScoreRecordDao() {
    if (_skillScoreRecordDao != null) {
      return _skillScoreRecordDao;
    } else {
      synchronized(this) {
        if(_skillScoreRecordDao == null) {
          _skillScoreRecordDao = new SkillScoreRecordDao_Impl(this);
        }
        return _skillScoreRecordDao;
      }
    }
  }

  @NonNull
  @Override
  public SpeakerUtteranceDao speakerUtteranceDao() {
    if (_speakerUtteranceDao != null) {
      return _speakerUtteranceDao;
    } else {
      synchronized(this) {
        if(_speakerUtteranceDao == null) {
          _speakerUtteranceDao = new SpeakerUtteranceDao_Impl(this);
        }
        return _speakerUtteranceDao;
      }
    }
  }

  @NonNull
  @Override
  public StudentGrowthDao studentGrowthDao() {
    if (_studentGrowthDao != null) {
      return _studentGrowthDao;
    } else {
      synchronized(this) {
        if(_studentGrowthDao == null) {
          _studentGrowthDao = new StudentGrowthDao_Impl(this);
        }
        return _studentGrowthDao;
      }
    }
  }

  @NonNull
  @Override
  public StudyHabitsProfileDao studyHabitsProfileDao() {
    if (_studyHabitsProfileDao != null) {
      return _studyHabitsProfileDao;
    } else {
      synchronized(this) {
        if(_studyHabitsProfileDao == null) {
          _studyHabitsProfileDao = new StudyHabitsProfileDao_Impl(this);
        }
        return _studyHabitsProfileDao;
      }
    }
  }

  @NonNull
  @Override
  public SupportMessageDao supportMessageDao() {
    if (_supportMessageDao != null) {
      return _supportMessageDao;
    } else {
      synchronized(this) {
        if(_supportMessageDao == null) {
          _supportMessageDao = new SupportMessageDao_Impl(this);
        }
        return _supportMessageDao;
      }
    }
  }

  @NonNull
  @Override
  public SupportTicketDao supportTicketDao() {
    if (_supportTicketDao != null) {
      return _supportTicketDao;
    } else {
      synchronized(this) {
        if(_supportTicketDao == null) {
          _supportTicketDao = new SupportTicketDao_Impl(this);
        }
        return _supportTicketDao;
      }
    }
  }

  /**
   * This and the following sync-related accessors each cache a separate object. Asking for one
   * does not create any of the others.
   */
  @NonNull
  @Override
  public SyncAbilityProfileDao syncAbilityProfileDao() {
    if (_syncAbilityProfileDao != null) {
      return _syncAbilityProfileDao;
    } else {
      synchronized(this) {
        if(_syncAbilityProfileDao == null) {
          _syncAbilityProfileDao = new SyncAbilityProfileDao_Impl(this);
        }
        return _syncAbilityProfileDao;
      }
    }
  }

  @NonNull
  @Override
  public SyncChapterDao syncChapterDao() {
    if (_syncChapterDao != null) {
      return _syncChapterDao;
    } else {
      synchronized(this) {
        if(_syncChapterDao == null) {
          _syncChapterDao = new SyncChapterDao_Impl(this);
        }
        return _syncChapterDao;
      }
    }
  }

  @NonNull
  @Override
  public SyncExerciseDao syncExerciseDao() {
    if (_syncExerciseDao != null) {
      return _syncExerciseDao;
    } else {
      synchronized(this) {
        if(_syncExerciseDao == null) {
          _syncExerciseDao = new SyncExerciseDao_Impl(this);
        }
        return _syncExerciseDao;
      }
    }
  }

  @NonNull
  @Override
  public SyncKnowledgePointDao syncKnowledgePointDao() {
    if (_syncKnowledgePointDao != null) {
      return _syncKnowledgePointDao;
    } else {
      synchronized(this) {
        if(_syncKnowledgePointDao == null) {
          _syncKnowledgePointDao = new SyncKnowledgePointDao_Impl(this);
        }
        return _syncKnowledgePointDao;
      }
    }
  }

  @NonNull
  @Override
  public SyncKpMasteryDao syncKpMasteryDao() {
    if (_syncKpMasteryDao != null) {
      return _syncKpMasteryDao;
    } else {
      synchronized(this) {
        if(_syncKpMasteryDao == null) {
          _syncKpMasteryDao = new SyncKpMasteryDao_Impl(this);
        }
        return _syncKpMasteryDao;
      }
    }
  }

  @NonNull
  @Override
  public SyncReviewPlanDao syncReviewPlanDao() {
    if (_syncReviewPlanDao != null) {
      return _syncReviewPlanDao;
    } else {
      synchronized(this) {
        if(_syncReviewPlanDao == null) {
          _syncReviewPlanDao = new SyncReviewPlanDao_Impl(this);
        }
        return _syncReviewPlanDao;
      }
    }
  }

  /**
   * Calling this repeatedly from one thread returns the identical reference each time. Identity
   * comparisons between results therefore hold for the life of this database instance.
   */
  @NonNull
  @Override
  public SyncSubjectDao syncSubjectDao() {
    if (_syncSubjectDao != null) {
      return _syncSubjectDao;
    } else {
      synchronized(this) {
        if(_syncSubjectDao == null) {
          _syncSubjectDao = new SyncSubjectDao_Impl(this);
        }
        return _syncSubjectDao;
      }
    }
  }

  @NonNull
  @Override
  public SyncWrongAnswerDao syncWrongAnswerDao() {
    if (_syncWrongAnswerDao != null) {
      return _syncWrongAnswerDao;
    } else {
      synchronized(this) {
        if(_syncWrongAnswerDao == null) {
          _syncWrongAnswerDao = new SyncWrongAnswerDao_Impl(this);
        }
        return _syncWrongAnswerDao;
      }
    }
  }

  @NonNull
  @Override
  public SystemMessageDao systemMessageDao() {
    if (_systemMessageDao != null) {
      return _systemMessageDao;
    } else {
      synchronized(this) {
        if(_systemMessageDao == null) {
          _systemMessageDao = new SystemMessageDao_Impl(this);
        }
        return _systemMessageDao;
      }
    }
  }

  @NonNull
  @Override
  public TextbookDao textbookDao() {
    if (_textbookDao != null) {
      return _textbookDao;
    } else {
      synchronized(this) {
        if(_textbookDao == null) {
          _textbookDao = new TextbookDao_Impl(this);
        }
        return _textbookDao;
      }
    }
  }

  @NonNull
  @Override
  public TodoDao todoDao() {
    if (_todoDao != null) {
      return _todoDao;
    } else {
      synchronized(this) {
        if(_todoDao == null) {
          _todoDao = new TodoDao_Impl(this);
        }
        return _todoDao;
      }
    }
  }

  /**
   * The creation step runs at most once for this field, since the field is only assigned while it
   * is null and under the lock. Any later call never builds a replacement.
   */
  @NonNull
  @Override
  public TrainingPlanDao trainingPlanDao() {
    if (_trainingPlanDao != null) {
      return _trainingPlanDao;
    } else {
      synchronized(this) {
        if(_trainingPlanDao == null) {
          _trainingPlanDao = new TrainingPlanDao_Impl(this);
        }
        return _trainingPlanDao;
      }
    }
  }

  /**
   * If the constructor throws, the field keeps its null value. The lock is released as the
   * exception leaves the synchronized block, so the next call tries to create the object again.
   */
  @NonNull
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @NonNull
  @Override
  public VoiceprintAttendanceDao voiceprintAttendanceDao() {
    if (_voiceprintAttendanceDao != null) {
      return _voiceprintAttendanceDao;
    } else {
      synchronized(this) {
        if(_voiceprintAttendanceDao == null) {
          _voiceprintAttendanceDao = new VoiceprintAttendanceDao_Impl(this);
        }
        return _voiceprintAttendanceDao;
      }
    }
  }

  /**
   * The separate attendance accessor above keeps its own field. Creating one of these two objects
   * never sets the other.
   */
  @NonNull
  @Override
  public VoiceprintDao voiceprintDao() {
    if (_voiceprintDao != null) {
      return _voiceprintDao;
    } else {
      synchronized(this) {
        if(_voiceprintDao == null) {
          _voiceprintDao = new VoiceprintDao_Impl(this);
        }
        return _voiceprintDao;
      }
    }
  }

  @NonNull
  @Override
  public WordDao wordDao() {
    if (_wordDao != null) {
      return _wordDao;
    } else {
      synchronized(this) {
        if(_wordDao == null) {
          _wordDao = new WordDao_Impl(this);
        }
        return _wordDao;
      }
    }
  }

  @NonNull
  @Override
  public WordMemoryDao wordMemoryDao() {
    if (_wordMemoryDao != null) {
      return _wordMemoryDao;
    } else {
      synchronized(this) {
        if(_wordMemoryDao == null) {
          _wordMemoryDao = new WordMemoryDao_Impl(this);
        }
        return _wordMemoryDao;
      }
    }
  }

  /**
   * As the last accessor, it completes the set of thirty, one for each cached field. Adding a new
   * record type means adding both a volatile field and an accessor in the same double-checked
   * form.
   */
  @NonNull
  @Override
  public WordProgressDao wordProgressDao() {
    if (_wordProgressDao != null) {
      return _wordProgressDao;
    } else {
      synchronized(this) {
        if(_wordProgressDao == null) {
          _wordProgressDao = new WordProgressDao_Impl(this);
        }
        return _wordProgressDao;
      }
    }
  }
}
