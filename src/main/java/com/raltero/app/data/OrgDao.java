package com.raltero.app.data;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

@Dao
public interface OrgDao {

    /**
     * Lower levels come first, and id breaks ties, so repeated reads give a stable order.
     */
    @Query("SELECT * FROM organizations ORDER BY level ASC, id ASC")
    Flow<List<OrgEntity>> getAllOrgs();

    @Query("SELECT * FROM organizations WHERE level = :level ORDER BY name ASC")
    Flow<List<OrgEntity>> getOrgsByLevel(int level);

    @Query("SELECT * FROM organizations WHERE parentId = :parentId ORDER BY name ASC")
    Flow<List<OrgEntity>> getChildOrgs(String parentId);

    /**
     * This is the same query as getChildOrgs, read once instead of observed.
     */
    @Query("SELECT * FROM organizations WHERE parentId = :parentId ORDER BY name ASC")
    Object getChildOrgsList(String parentId, kotlin.coroutines.Continuation<? super List<OrgEntity>> cont);

    @Query("SELECT * FROM organizations WHERE id = :id")
    Object getOrg(String id, kotlin.coroutines.Continuation<? super OrgEntity> cont);

    /**
     * Any % or _ inside pathPrefix also acts as a wildcard. SQLite LIKE ignores ASCII case.
     */
    @Query("SELECT * FROM organizations WHERE path LIKE :pathPrefix || '%' ORDER BY level ASC, name ASC")
    Object getOrgsByPathPrefix(String pathPrefix, kotlin.coroutines.Continuation<? super List<OrgEntity>> cont);

    /**
     * An existing row with the same key is replaced whole.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insertOrgs(List<OrgEntity> orgs, kotlin.coroutines.Continuation<? super kotlin.Unit> cont);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insertOrg(OrgEntity org, kotlin.coroutines.Continuation<? super kotlin.Unit> cont);

    @Query("DELETE FROM organizations")
    Object deleteAllOrgs(kotlin.coroutines.Continuation<? super kotlin.Unit> cont);

    @Query("SELECT COUNT(*) FROM organizations")
    Object getOrgCount(kotlin.coroutines.Continuation<? super Integer> cont);
}
