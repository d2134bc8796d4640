package daltalix;

/**
 * Enumeration of predefined config update reasons
 */

public enum ConfigUpdateReason {
    /** The actual configuration reached its time to live period. */
    C1("C1", "TTL-Update"),
    /** Falls back to the default configuration. */
    C2("C2", "Default-Config-Fallback"),
    /** Forced config update. */
    C3("C3", "Force-Config-Update");

    final String code;
    final String description;

    ConfigUpdateReason(String code, String description) {
        this.code = code;
        this.description = description;
    }

    /**
     * Prints code and description together, e.g. C1 prints "C1(TTL-Update)".
     */
    @Override
    public String toString() {
        return code + "(" + description + ")";
    }
}
