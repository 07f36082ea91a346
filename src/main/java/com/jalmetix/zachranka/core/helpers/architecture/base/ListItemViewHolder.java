/*
 * Holder for list items; the protected constructor hands BaseViewHolder null.
 */
package com.jalmetix.zachranka.core.helpers.architecture.base;

import adapters.BaseViewHolder;

public class ListItemViewHolder extends BaseViewHolder {

    protected ListItemViewHolder() {
        super(null);
    }
}
