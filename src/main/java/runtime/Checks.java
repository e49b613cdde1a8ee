package runtime;

/** Null checks and null-safe equality; the members are those of checks.NullChecks. */
public final class Checks extends checks.NullChecks {
    private Checks() {
    }
}
