/*
 * Gives positional access to the qualifiers of one CommitmentTypeQualifiersList element through a
 * raw Function keyed by an Integer index.
 */
package xades.adapters;

import java.util.function.Function;

import org.etsi.uri.x01903.v13.impl.CommitmentTypeQualifiersListTypeImpl;

public final class CommitmentQualifiersFunction implements Function {
    // Selects which accessor of the target this instance forwards to
    public final int                            opIndex;
    public final CommitmentTypeQualifiersListTypeImpl target;

    public CommitmentQualifiersFunction(CommitmentTypeQualifiersListTypeImpl target, int opIndex) {
        this.opIndex = opIndex;
        this.target  = target;
    }

    /**
     * opIndex 0 returns the qualifier already at idx. Any other value inserts a new qualifier at
     * idx and returns it, so entries from idx on move up one position.
     */
    @Override public final Object apply(Object idx) {
        switch (opIndex) {
            case 0: return target.getCommitmentTypeQualifierArray((int)idx);
            default: return target.insertNewCommitmentTypeQualifier((int)idx);
        }
    }
}
