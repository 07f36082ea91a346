package presenter;

/**
 * Marker for a view that a presenter attaches to.
 */
public interface MvpView {
}
