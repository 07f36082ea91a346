package animation;

/**
 * Timings in milliseconds of the first-aid image animations.
 */
public final class AnimationDurations {

    /** How long one image stays before the next fades in. */
    public static final long displayDuration = 2000;

    /** How long the cross-fade between two images takes. */
    public static final long fadeDuration = 500;

    /** Time between two chest compressions of the metronome (about 110 per minute). */
    public static final long beatInterval = 545;

    /** How long the compression image of one beat takes to fade. */
    public static final long beatDuration = 150;

    /**
     * Holds constants only, so it is never instantiated.
     */
    private AnimationDurations() {
    }
}
