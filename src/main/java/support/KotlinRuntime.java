package support;

/** Null checks and null-safe equality; the members are those of checks.NullChecks. */
public final class KotlinRuntime extends checks.NullChecks {
    private KotlinRuntime() {
    }
}
