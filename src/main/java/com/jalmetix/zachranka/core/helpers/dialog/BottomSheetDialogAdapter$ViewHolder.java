/*
 * Holder for bottom sheet dialog rows; the protected constructor passes null to BaseViewHolder.
 */
package com.jalmetix.zachranka.core.helpers.dialog;

import adapters.BaseViewHolder;

class BottomSheetDialogAdapter$ViewHolder extends BaseViewHolder {

    protected BottomSheetDialogAdapter$ViewHolder() {
        super(null);
    }
}
