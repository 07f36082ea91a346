/*
 * Assigns the presenter and the check box adapter to the medical info activity's fields by writing
 * them directly. It must therefore stay in the activity's package, and those fields must not
 * become private.
 */
package com.jalmetix.zachranka.core.ui.medicalinfo;

import com.jalmetix.zachranka.core.helpers.adapter.CheckboxRecyclerViewAdapter;

import app.medical.MedicalInfoPresenter;

/**
 * Sets the medical info screen's package-private fields.
 */
public final class MedicalInfoActivity_MembersInjector {
  public static void injectPresenter(MedicalInfoActivity instance, MedicalInfoPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(MedicalInfoActivity instance, CheckboxRecyclerViewAdapter adapter) {
    instance.adapter = adapter;
  }
}
