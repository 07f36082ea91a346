/*
 * Mutable tree node used for displaying an area. It holds the area, its nesting depth, selected
 * and expanded flags and child nodes as public fields, all assigned directly by the constructor.
 */
package app.areas2;

import com.jalmetix.zachranka.core.data.model.data.intra.Area;

import java.util.List;

public class AreaNode {
    public Area area;
    public int depth;
    public boolean selected;
    public boolean expanded;
    public List<AreaNode> children;

    public AreaNode(Area area, int depth, boolean selected, boolean expanded, List<AreaNode> children) {
        this.area = area;
        this.depth = depth;
        this.selected = selected;
        this.expanded = expanded;
        this.children = children;
    }
}
