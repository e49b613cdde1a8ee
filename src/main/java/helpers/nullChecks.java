package helpers;

/** Null checks and null-safe equality; the members are those of checks.NullChecks. */
public final class nullChecks extends checks.NullChecks {
    private nullChecks() {
    }
}
