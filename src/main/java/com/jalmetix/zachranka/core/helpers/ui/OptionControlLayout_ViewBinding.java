/*
 * ButterKnife binding for OptionControlLayout. The constructor finds the label, image and inner
 * layout by id in source, checks each against its expected type and assigns it to the target's
 * fields. unbind sets those three fields and the stored target to null. Once cleared, the binding
 * can't be reused for the same or another target.
 */
package com.jalmetix.zachranka.core.helpers.ui;

import static butterknife.internal.Utils.findRequiredViewAsType;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import hu.mentok.eletmento.R;

public class OptionControlLayout_ViewBinding implements Unbinder {
    private OptionControlLayout target;

    public OptionControlLayout_ViewBinding(OptionControlLayout target, View source) {
        this.target = target;

        target.optionLabel = findRequiredViewAsType(source, R.id.textview_layoutoptioncontrol_title, "field 'optionLabel'", AppCompatTextView.class);
        target.optionImage = findRequiredViewAsType(source, R.id.imageview_layoutoptioncontrol, "field 'optionImage'", ImageView.class);
        target.optionLayout = findRequiredViewAsType(source, R.id.layout_optioncontrol, "field 'optionLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OptionControlLayout target = this.target;
        // The first unbind set target to null, so a repeated call ends here with an exception.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.optionLabel = null;
        target.optionImage = null;
        target.optionLayout = null;
    }
}
