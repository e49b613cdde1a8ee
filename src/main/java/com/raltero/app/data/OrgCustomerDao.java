package com.raltero.app.data;

@androidx.room.Dao()
public abstract interface OrgCustomerDao {
    
    /**
     * onConflict 1 replaces an existing profile with the same primary key instead of failing.
     */
    @org.jetbrains.annotations.Nullable()
    @androidx.room.Insert(onConflict = 1)
    public abstract java.lang.Object insert(@org.jetbrains.annotations.NotNull()
    com.raltero.app.data.OrgCustomerProfile profile, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super kotlin.Unit> $completion);
    
    /**
     * One-shot read, most recently updated first. An org with no profiles gives an empty list.
     */
    @org.jetbrains.annotations.Nullable()
    @androidx.room.Query(value = "SELECT * FROM org_customer_profiles WHERE orgId = :orgId ORDER BY updatedAt DESC")
    public abstract java.lang.Object listByOrg(@org.jetbrains.annotations.NotNull()
    java.lang.String orgId, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super java.util.List<com.raltero.app.data.OrgCustomerProfile>> $completion);
    
    /**
     * LIMIT 1 returns at most one profile even if several rows match. With no match, Room yields
     * null.
     */
    @org.jetbrains.annotations.Nullable()
    @androidx.room.Query(value = "SELECT * FROM org_customer_profiles WHERE orgId = :orgId AND companyKey = :companyKey LIMIT 1")
    public abstract java.lang.Object getByOrgAndCompany(@org.jetbrains.annotations.NotNull()
    java.lang.String orgId, @org.jetbrains.annotations.NotNull()
    java.lang.String companyKey, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super com.raltero.app.data.OrgCustomerProfile> $completion);
    
    /**
     * Deletes every profile of this org and leaves other orgs' rows untouched.
     */
    @org.jetbrains.annotations.Nullable()
    @androidx.room.Query(value = "DELETE FROM org_customer_profiles WHERE orgId = :orgId")
    public abstract java.lang.Object clearByOrg(@org.jetbrains.annotations.NotNull()
    java.lang.String orgId, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super kotlin.Unit> $completion);
}
