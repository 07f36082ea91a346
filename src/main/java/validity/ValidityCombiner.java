package validity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

/**
 * Combines the validity streams of several inputs into one: valid only while every input is
 * valid. Nothing is emitted before each input has reported once.
 */
public class ValidityCombiner {
    private final ObservableSource<Boolean>[] sources;

    @SafeVarargs
    public ValidityCombiner(ObservableSource<Boolean>... sources) {
        this.sources = sources;
    }

    public Observable<Boolean> combine() {
        // Waits for a first value from every source. With an empty sources array, the stream
        // completes at once without emitting.
        return Observable.combineLatestArray(sources, ValidityCombiner::allValid);
    }

    private static Boolean allValid(Object[] values) {
        for (Object value : values) {
            // Any value other than true, null included, counts as invalid.
            if (!Boolean.TRUE.equals(value)) {
                return false;
            }
        }
        return true;
    }
}
