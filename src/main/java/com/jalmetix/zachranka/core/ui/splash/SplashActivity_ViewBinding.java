/*
 * Extends the base binding with the partner image field, and unbinding clears it before
 * delegating.
 */
package com.jalmetix.zachranka.core.ui.splash;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import hu.mentok.eletmento.R;

public class SplashActivity_ViewBinding extends BaseSplashActivity_ViewBinding {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    super(target, source);

    this.target = target;

    target.generalPartnerImage = Utils.findRequiredViewAsType(source, R.id.imageview_splash_generalpartner, "field 'generalPartnerImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.generalPartnerImage = null;

    // The base unbind then clears the shared fields and listeners, and it runs only on the first
    // call.
    super.unbind();
  }
}
