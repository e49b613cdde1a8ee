package util;

/** Null checks and null-safe equality; the members are those of checks.NullChecks. */
public final class Equality extends checks.NullChecks {
    private Equality() {
    }
}
