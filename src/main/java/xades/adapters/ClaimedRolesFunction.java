/*
 * Gives positional access to the claimed roles of one ClaimedRolesList element through a raw
 * Function whose argument must be an Integer index.
 */
package xades.adapters;

import java.util.function.Function;

import org.etsi.uri.x01903.v13.impl.ClaimedRolesListTypeImpl;

public final class ClaimedRolesFunction implements Function {
    // Selects which accessor of the target this instance forwards to
    public final int                       opIndex;
    public final ClaimedRolesListTypeImpl target;

    public ClaimedRolesFunction(ClaimedRolesListTypeImpl target, int opIndex) {
        this.opIndex = opIndex;
        this.target  = target;
    }

    /**
     * opIndex 0 returns the existing role at idx; every other value inserts a new role there and
     * returns it, so roles from idx on move up one position.
     */
    @Override public final Object apply(Object idx) {
        switch (opIndex) {
            case 0: return target.getClaimedRoleArray((int)idx);
            default: return target.insertNewClaimedRole((int)idx);
        }
    }
}
