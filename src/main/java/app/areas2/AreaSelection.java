package app.areas2;

import app.format.TextFormatter;

import com.jalmetix.zachranka.core.data.model.data.intra.Area;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Holds the selection state for the area tree. Only leaf IDs are stored as selected, and group
 * state is derived from them.
 */
public class AreaSelection {
    // Selected leaf node IDs
    private Set<Integer> selectedIds;

    // IDs of group nodes marked as indeterminate
    // Without filter: groups that have a selected leaf but are not fully selected
    // With filter: groups with a matching node in their subtree
    private Set<Integer> indeterminateIds;

    // All area nodes in tree (with children populated)
    private List<Area> areas;

    /**
     * An empty filter means that every node matches.
     */
    private String filterText = "";

    TextFormatter textFormatter;

    public AreaSelection() {
        selectedIds = new HashSet<>();
        indeterminateIds = new HashSet<>();
        areas = new ArrayList<>();
    }

    /**
     * Initializes the selection state from the current saved notification areas
     * and resets the filter.
     *
     * @param savedAreaIds the IDs currently saved as notification areas (leaf IDs)
     */
    public void setData(Set<Integer> savedAreaIds, List<Area> areas) {
        this.areas = areas;
        // Copies the saved set, so later edits don't change the settings set it came from.
        this.selectedIds = new HashSet<>(savedAreaIds);
        this.indeterminateIds = new HashSet<>();
        this.filterText = "";
        // Recomputes the indeterminate markers for the restored selection with the filter cleared.
        recomputeIndeterminate();
    }

    /**
     * Returns the set of currently selected leaf IDs.
     * This applies to both filtered and unfiltered state.
     */
    public Set<Integer> getSelectedIds() {
        // Returns the live set, not a copy. Callers that keep the reference will see later
        // changes.
        return selectedIds;
    }

    /**
     * Sets the filter text. When a filter is active, use
     * {@link #recomputeIndeterminateForFilter()} to re-derive indeterminate state.
     */
    public void setFilterText(String text) {
        this.filterText = text;
    }

    /**
     * Selects a leaf area. For group nodes, recurses into all leaf descendants.
     */
    public void selectArea(Area area) {
        // Any node without children is treated as a leaf. Group IDs never enter selectedIds
        // through this method.
        if (area.children.isEmpty()) {
            if (selectedIds.contains(area.realmGet$areaId())) return;
            selectedIds.add(area.realmGet$areaId());
        } else {
            for (Area child : area.children) {
                selectArea(child);
            }
        }
    }

    /**
     * Deselects a leaf area. For group nodes, recurses into all leaf descendants.
     */
    public void deselectArea(Area area) {
        if (area.children.isEmpty()) {
            if (!selectedIds.contains(area.realmGet$areaId())) return;
            selectedIds.remove(area.realmGet$areaId());
        } else {
            for (Area child : area.children) {
                deselectArea(child);
            }
        }
    }

    /**
     * Marks an area as indeterminate.
     */
    public void markIndeterminate(Area area) {
        if (indeterminateIds.contains(area.realmGet$areaId())) return;
        indeterminateIds.add(area.realmGet$areaId());
    }

    /**
     * Clears the indeterminate marker of an area.
     */
    public void clearIndeterminate(Area area) {
        if (!indeterminateIds.contains(area.realmGet$areaId())) return;
        indeterminateIds.remove(area.realmGet$areaId());
    }

    /**
     * Returns true if the area is marked as indeterminate.
     */
    public boolean isIndeterminate(Area area) {
        return indeterminateIds.contains(area.realmGet$areaId());
    }

    /**
     * Returns true if an area is fully selected.
     * An area is fully selected if its ID is in selectedIds
     * or if it is a group whose children are all fully selected.
     */
    public boolean isFullySelected(Area area) {
        // A group ID can match here only if selectedIds holds it, for example from the saved
        // settings.
        if (selectedIds.contains(area.realmGet$areaId())) return true;
        // An unselected leaf is not fully selected. An empty group cannot reach the loop below.
        if (area.children.isEmpty()) return false;
        for (Area child : area.children) {
            if (!isFullySelected(child)) return false;
        }
        return true;
    }

    /**
     * Returns true if this leaf or any leaf below this area is selected.
     */
    public boolean hasSelectedLeaf(Area area) {
        if (area.children.isEmpty()) return selectedIds.contains(area.realmGet$areaId());
        for (Area child : area.children) {
            if (hasSelectedLeaf(child)) return true;
        }
        return false;
    }

    /**
     * Returns true if this area itself or any descendant matches the current filter text.
     * An empty filter is considered matching everything.
     */
    private boolean hasMatchingDescendant(Area area) {
        // With an empty filter every node matches, which also makes matchesFilterAnywhere true.
        if (filterText.isEmpty()) return true;
        if (matchesFilter(area)) return true;
        for (Area child : area.children) {
            if (hasMatchingDescendant(child)) return true;
        }
        return false;
    }

    /**
     * Returns true if this area's localized name contains the filter text
     * (case-insensitive, diacritics-stripped).
     */
    private boolean matchesFilter(Area area) {
        String areaName = textFormatter.stripAccents(area.getLocalizedName());
        // Quoting makes the filter text match literally, so regex characters in the search have no
        // special meaning.
        Pattern filterPattern = Pattern.compile(Pattern.quote(textFormatter.stripAccents(filterText)), Pattern.CASE_INSENSITIVE);
        return filterPattern.matcher(areaName).find();
    }

    /**
     * Returns true if any ancestor of this area matches the filter.
     * An area without a parent is checked against the filter itself.
     */
    private boolean matchesFilterUpward(Area area) {
        if (area.realmGet$parent() != null) {
            if (matchesFilter(area.realmGet$parent())) return true;
            return matchesFilterUpward(area.realmGet$parent());
        }
        // Checks the root itself. Because of the recursion above, this is the only place a node
        // matches itself in the upward walk.
        return matchesFilter(area);
    }

    /**
     * Returns true if the area or a descendant matches the filter, or if an ancestor matches.
     */
    public boolean matchesFilterAnywhere(Area area) {
        return hasMatchingDescendant(area) || matchesFilterUpward(area);
    }

    /**
     * Recomputes the indeterminate set based on current selection (no filter).
     * After this call, indeterminateIds contains all groups that have a selected leaf
     * but are NOT themselves fully selected.
     */
    public void recomputeIndeterminate() {
        Set<Integer> newIndeterminate = new HashSet<>();
        for (Area candidate : areas) {
            // Leaves and fully selected groups are skipped. This relies on areas holding every
            // node, groups included, as a flat list.
            if (candidate.children.isEmpty() || isFullySelected(candidate)) continue;
            if (hasSelectedLeaf(candidate)) {
                newIndeterminate.add(candidate.realmGet$areaId());
            }
        }
        this.indeterminateIds = newIndeterminate;
    }

    /**
     * Recomputes the indeterminate set for the current filter.
     * Any group node that itself or in its subtree matches the filter is marked.
     */
    public void recomputeIndeterminateForFilter() {
        Set<Integer> newIndeterminate = new HashSet<>();
        for (Area candidate : areas) {
            // With a filter active, marking depends only on name matches, not on the selection.
            if (candidate.children.isEmpty()) continue;
            if (hasMatchingDescendant(candidate)) {
                newIndeterminate.add(candidate.realmGet$areaId());
            }
        }
        this.indeterminateIds = newIndeterminate;
    }
}
