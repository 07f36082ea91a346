package display;

import com.jalmetix.zachranka.core.data.model.data.intra.Area;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.alerts.RootComponent;
import app.areas2.AreaNode;
import app.areas2.AreaSelection;
import app.model3.AppRegion;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Builds the rows of the notification area tree from the default region's areas and the current
 * selection: a row is selected when its area is fully selected and expanded when it is marked
 * indeterminate. Areas outside the filter are left out.
 */
public class DisplayAreaRepository {

    private final RootComponent areaRepository;

    private final AreaSelection selection;

    @Inject
    public DisplayAreaRepository(RootComponent areaRepository, AreaSelection selection) {
        this.areaRepository = areaRepository;
        this.selection = selection;
    }

    /**
     * The rows are built off the main thread and delivered on it.
     */
    public void loadAreaNodes(SingleObserver<? super List<AreaNode>> callback) {
        // Work starts at once; the only way to cancel it is the Disposable handed to the
        // callback's onSubscribe.
        Single.fromCallable(this::buildAreaNodes)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    private List<AreaNode> buildAreaNodes() {
        List<Area> areas = areaRepository.getAreas(AppRegion.getDefault());
        List<Area> roots = new ArrayList<>();
        for (Area area : areas) {
            // Every area gets its children from the whole list before the tree is walked, so each
            // subtree is complete.
            area.populateChildren(areas);
            if (area.realmGet$parent() == null) {
                roots.add(area);
            }
        }

        return buildNodes(roots, 0);
    }

    private List<AreaNode> buildNodes(List<Area> areas, int depth) {
        List<AreaNode> nodes = new ArrayList<>();
        for (Area area : areas) {
            // An area that fails the filter is dropped together with its whole subtree.
            if (!selection.matchesFilterAnywhere(area)) {
                continue;
            }
            // Roots are at depth 0 and each level adds one, so a root's grandchild is at depth 2.
            nodes.add(new AreaNode(area, depth, selection.isFullySelected(area),
                    selection.isIndeterminate(area), buildNodes(area.children, depth + 1)));
        }
        return nodes;
    }
}
