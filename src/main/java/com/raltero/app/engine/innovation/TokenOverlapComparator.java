/*
 * Orders PersonalKnowledgeItem objects by how strongly each overlaps the query token set, highest
 * first.
 */
package com.raltero.app.engine.innovation;

import com.raltero.app.data.PersonalKnowledgeItem;

import java.util.Comparator;
import java.util.Set;
import kotlin.comparisons.ComparisonsKt;

// 按 Token 重叠度降序排序
public final class TokenOverlapComparator implements Comparator {
    public final Set queryTokens;

    public TokenOverlapComparator(Set queryTokens) {
        this.queryTokens = queryTokens;
    }

    @Override
    public final int compare(Object t1, Object t2) {
        PersonalKnowledgeItem item = (PersonalKnowledgeItem) t2;
        Set tokens = this.queryTokens;
        // The arguments are swapped so the order is descending. If t1 scores 3 and t2 scores 5,
        // compareValues(5, 3) is positive and t1 sorts after t2.
        return ComparisonsKt.compareValues(ProactiveRecallService$recall$2.invokeSuspend$tokenOverlap(tokens, item), ProactiveRecallService$recall$2.invokeSuspend$tokenOverlap(tokens, (PersonalKnowledgeItem) t1));
    }
}
