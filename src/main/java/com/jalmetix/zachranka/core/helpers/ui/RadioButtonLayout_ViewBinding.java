/*
 * ButterKnife binding for RadioButtonLayout. The title and selector are looked up with a type
 * check; the separator is declared as a plain View and is looked up without one. Each lookup fails
 * if its id is absent from source. unbind clears all three fields and the target, after which the
 * binding cannot be used again.
 */
package com.jalmetix.zachranka.core.helpers.ui;

import static butterknife.internal.Utils.findRequiredView;
import static butterknife.internal.Utils.findRequiredViewAsType;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import hu.mentok.eletmento.R;

public class RadioButtonLayout_ViewBinding implements Unbinder {
    private RadioButtonLayout target;

    public RadioButtonLayout_ViewBinding(RadioButtonLayout target, View source) {
        this.target = target;

        target.titleTextView = findRequiredViewAsType(source, R.id.textview_radiobutton_title, "field 'titleTextView'", TextView.class);
        target.separatorView = findRequiredView(source, R.id.view_radiobutton_separator, "field 'separatorView'");
        target.selectorView = findRequiredViewAsType(source, R.id.imageview_radiobutton_selector, "field 'selectorView'", ImageView.class);
    }

    @Override
    public void unbind() {
        RadioButtonLayout target = this.target;
        // Throws on a second unbind, since the first one cleared the target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleTextView = null;
        target.separatorView = null;
        target.selectorView = null;
    }
}
