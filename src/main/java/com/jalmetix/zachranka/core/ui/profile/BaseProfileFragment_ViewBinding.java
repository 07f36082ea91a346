/*
 * Connects BaseProfileFragment to its inflated layout: the constructor looks up three text views
 * and five tile layouts and routes each tile's click to the matching handler. unbind reverses
 * every step, nulling the fragment's view fields and detaching the listeners, and it may run only
 * once. Every lookup is required, so a layout missing any id fails at construction instead of
 * leaving a null field.
 */
package com.jalmetix.zachranka.core.ui.profile;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hu.mentok.eletmento.R;

public class BaseProfileFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private BaseProfileFragment target;

  /**
   * Each tile layout is kept only so unbind can remove its click listener.
   */
  private View layoutUser;

  private View layoutPersonalInfo;

  private View layoutNextOfKinContact;

  private View layoutMedicalInfo;

  private View layoutTemporaryInfo;

  public BaseProfileFragment_ViewBinding(final BaseProfileFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the quoted
    // text names the field in that error.
    target.headlineTextView = Utils.findRequiredViewAsType(source, R.id.textview_profile_headline, "field 'headlineTextView'", TextView.class);
    target.userNameTextView = Utils.findRequiredViewAsType(source, R.id.textview_profile_username, "field 'userNameTextView'", TextView.class);
    target.userPhoneTextView = Utils.findRequiredViewAsType(source, R.id.textview_profile_userphone, "field 'userPhoneTextView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_profile_user, "method 'onRegisteredUser'");
    layoutUser = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRegisteredUser();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_profile_personalinfo, "method 'onPersonalInfo'");
    layoutPersonalInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPersonalInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_profile_nextofkincontact, "method 'onNextOfKinContact'");
    layoutNextOfKinContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextOfKinContact();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_profile_medicalinfo, "method 'onHealthInfo'");
    layoutMedicalInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHealthInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_profile_temporaryinfo, "method 'onTemporaryInfo'");
    layoutTemporaryInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTemporaryInfo();
      }
    });
  }

  @Override
  public void unbind() {
    BaseProfileFragment target = this.target;
    // A second unbind throws here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets late callers such as focusHeadline see that the views are
    // gone.
    target.headlineTextView = null;
    target.userNameTextView = null;
    target.userPhoneTextView = null;

    // Removing each listener drops the reference from the view back to the fragment.
    layoutUser.setOnClickListener(null);
    layoutUser = null;
    layoutPersonalInfo.setOnClickListener(null);
    layoutPersonalInfo = null;
    layoutNextOfKinContact.setOnClickListener(null);
    layoutNextOfKinContact = null;
    layoutMedicalInfo.setOnClickListener(null);
    layoutMedicalInfo = null;
    layoutTemporaryInfo.setOnClickListener(null);
    layoutTemporaryInfo = null;
  }
}
