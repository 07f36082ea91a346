/*
 * Radio-button list adapter whose constructor sets the inherited selectable flag to false.
 */
package settings;

import com.jalmetix.zachranka.core.helpers.adapter.RadioButtonRecyclerViewAdapter;

public class SingleChoiceAdapter extends RadioButtonRecyclerViewAdapter {
    public SingleChoiceAdapter() {
        selectable = false;
    }
}
