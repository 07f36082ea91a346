/*
 * Spatial index that keeps Located items in a region quadtree and returns those inside a query
 * rectangle. add2 drops items whose point lies outside the root bounds, then insert walks down to
 * a leaf. A leaf holding more than 50 items, below depth 40, splits into four quadrant children
 * and pushes its items down. query gathers matches and skips every subtree whose bounds miss the
 * search area. Items sit only in leaves, and a split node keeps children but no item set.
 */
package app.geo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import com.google.maps.android.geometry.Bounds;
import com.google.maps.android.geometry.Point;

public class QuadTree<T extends QuadTree.Located> {
    private List<QuadTree<T>> children = null;
    private Set<T> items;
    /**
     * Root is depth 0; each split adds one, which caps how far identical points can keep splitting
     * a leaf.
     */
    private final int depth;
    private final Bounds bounds;

    public QuadTree(double minX, double maxX, double minY, double maxY) {
        this(new Bounds(minX, maxX, minY, maxY));
    }

    public QuadTree(Bounds box) {
        this(box, 0);
    }

    private QuadTree(Bounds bounds, int depth) {
        this.bounds = bounds;
        this.depth = depth;
    }

    private QuadTree(double minX, double maxX, double minY, double maxY, int depth) {
        this(new Bounds(minX, maxX, minY, maxY), depth);
    }

    private void insert(double x, double y, T item) {
        List<QuadTree<T>> list = this.children;
        if (list == null) {
            if (this.items == null) {
                this.items = new LinkedHashSet<>();
            }
            this.items.add(item);
            // Example: the 51st item in a depth-0 leaf makes size 51, so subdivide runs; at depth
            // 40 the leaf just keeps growing.
            if (this.items.size() <= 50 || this.depth >= 40) {
                return;
            }
            subdivide();
            return;
        }
        Bounds box = this.bounds;
        // Strict comparisons send points on a midline to the higher quadrant; child order is 0
        // low-x/low-y, 1 high-x/low-y, 2 low-x/high-y, 3 high-x/high-y, matching subdivide.
        if (y < box.midY) {
            if (x < box.midX) {
                list.get(0).insert(x, y, item);
                return;
            } else {
                list.get(1).insert(x, y, item);
                return;
            }
        }
        if (x < box.midX) {
            list.get(2).insert(x, y, item);
        } else {
            list.get(3).insert(x, y, item);
        }
    }

    private void collect(Bounds area, Collection<T> results) {
        if (!this.bounds.intersects(area)) {
            return;
        }
        List<QuadTree<T>> list = this.children;
        if (list != null) {
            Iterator<QuadTree<T>> it = list.iterator();
            while (it.hasNext()) {
                it.next().collect(area, results);
            }
            return;
        }
        if (this.items != null) {
            // A leaf lying wholly inside the area contributes all its items with no per-point
            // check.
            if (area.contains(this.bounds)) {
                results.addAll(this.items);
                return;
            }
            for (T t : this.items) {
                if (area.contains(t.getLocation())) {
                    results.add(t);
                }
            }
        }
    }

    public interface Located {
        Point getLocation();
    }

    private void subdivide() {
        this.children = new ArrayList(4);
        List<QuadTree<T>> list = this.children;
        Bounds box = this.bounds;
        list.add(new QuadTree<>(box.minX, box.midX, box.minY, box.midY, this.depth + 1));
        List<QuadTree<T>> list2 = this.children;
        Bounds box2 = this.bounds;
        list2.add(new QuadTree<>(box2.midX, box2.maxX, box2.minY, box2.midY, this.depth + 1));
        List<QuadTree<T>> list3 = this.children;
        Bounds box3 = this.bounds;
        list3.add(new QuadTree<>(box3.minX, box3.midX, box3.midY, box3.maxY, this.depth + 1));
        List<QuadTree<T>> list4 = this.children;
        Bounds box4 = this.bounds;
        list4.add(new QuadTree<>(box4.midX, box4.maxX, box4.midY, box4.maxY, this.depth + 1));
        Set<T> set = this.items;
        // Nulling items before re-inserting makes insert take the children branch, so each old
        // item moves into a quadrant child.
        this.items = null;
        for (T item : set) {
            insert(item.getLocation().x, item.getLocation().y, item);
        }
    }

    /**
     * insert itself never checks bounds, so this is the only filter; points outside the root are
     * silently ignored.
     */
    public void add2(T item) {
        Point location = item.getLocation();
        if (this.bounds.contains(location.x, location.y)) {
            insert(location.x, location.y, item);
        }
    }

    /**
     * Drops all children and empties the root's set in place if one exists, leaving a single empty
     * leaf.
     */
    public void clear() {
        this.children = null;
        Set<T> set = this.items;
        if (set != null) {
            set.clear();
        }
    }

    /**
     * Returns a fresh list on each call, empty when nothing intersects.
     */
    public Collection<T> query(Bounds searchBounds) {
        ArrayList arrayList = new ArrayList();
        collect(searchBounds, arrayList);
        return arrayList;
    }
}
