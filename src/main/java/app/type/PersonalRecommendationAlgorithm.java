package app.type;

/**
 * The algorithm argument of recommendationsForMe.
 */
public enum PersonalRecommendationAlgorithm {
    PROFILE_PAGE_0("PROFILE_PAGE_0"),

    PROFILE_PAGE_1("PROFILE_PAGE_1"),

    /**
     * Auto generated constant for unknown enum values
     */
    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    PersonalRecommendationAlgorithm(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return rawValue;
    }
}
