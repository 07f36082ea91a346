package app.flags;

public final class FeatureFlags {
}
