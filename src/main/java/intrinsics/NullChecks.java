package intrinsics;

/** Null checks and null-safe equality; the members are those of checks.NullChecks. */
public final class NullChecks extends checks.NullChecks {
    private NullChecks() {
    }
}
