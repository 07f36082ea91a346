package injection;

/**
 * The subcomponent of one screen: injects its activity and serves the screen's fragments.
 */
public interface ActivityComponent<T> {

    /**
     * Fills the activity's injected fields; call it before they are used.
     */
    void inject(T activity);
}
