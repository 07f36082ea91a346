package app.flags;

/**
 * App-wide switches fixed at build time. This build is a release build with the
 * regular verification, alarm and messaging flows.
 */
public final class FeatureFlags {

    /**
     * Every flag is a constant, so changing one takes a new build rather than a runtime switch.
     */
    private static final boolean DEBUG_BUILD = false;
    private static final boolean TEST_BUILD = false;
    private static final boolean DEMO = false;

    private FeatureFlags() {
    }

    public static boolean isDebugBuild() {
        return DEBUG_BUILD;
    }

    public static boolean isTestBuild() {
        return TEST_BUILD;
    }

    public static boolean isDemo() {
        return DEMO;
    }

    /**
     * Whether phone number verification runs at all.
     */
    public static boolean isEnabled() {
        return true;
    }

    /**
     * Follows the debug flag. With DEBUG_BUILD false, this always returns false, so verification
     * always runs in this build.
     */
    public static boolean isBypassVerification() {
        return DEBUG_BUILD;
    }

    public static boolean isServerVerificationEnabled() {
        return true;
    }

    public static boolean isPermissionFlow() {
        return true;
    }

    /**
     * Retrofit validates the service interfaces eagerly only in debug builds.
     */
    public static boolean isEagerValidation() {
        return DEBUG_BUILD;
    }

    /**
     * Flags with a literal return ignore the three build constants, so they keep their value in
     * debug, test and demo builds alike.
     */
    public static boolean isTextHidden() {
        return false;
    }

    public static boolean isAlarmHidden() {
        return false;
    }

    public static boolean isAlarmV2Enabled() {
        return false;
    }

    public static boolean isHistoryEnabled() {
        return false;
    }

    public static boolean isSmsFallbackEnabled() {
        return true;
    }

    public static boolean isNgSosEnabled() {
        return false;
    }

    /**
     * The emergency message goes to the primary endpoint; false selects the backup one.
     */
    public static boolean isPrimaryEndpoint() {
        return true;
    }

    public static boolean isIncidentUpdateEnabled() {
        return true;
    }

    public static boolean isMessageUpdateEnabled() {
        return false;
    }

    public static boolean isRouteFallbackEnabled() {
        return true;
    }

    public static boolean isChatEnabled() {
        return true;
    }

    public static boolean isVideoChatEnabled() {
        return true;
    }

    public static boolean isEmailPublicFeatureEnabled() {
        return true;
    }

    public static boolean isLocalAlertsEnabled() {
        return true;
    }
}
