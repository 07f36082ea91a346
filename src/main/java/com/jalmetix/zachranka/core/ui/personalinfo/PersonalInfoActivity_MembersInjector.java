/*
 * Static setters that each write one dependency into one package-private field of the personal
 * info screen. Each setter touches a distinct field, so they can run in any order, and a field
 * stays null until its setter runs.
 */
package com.jalmetix.zachranka.core.ui.personalinfo;

import com.jalmetix.zachranka.core.helpers.adapter.RadioButtonRecyclerViewAdapter;

import profile.PersonalInfoPresenter;

import resources.ResourceProvider;

/**
 * Sets the personal info screen's package-private fields; each list dialog needs its own adapter.
 */
public final class PersonalInfoActivity_MembersInjector {
  /**
   * Plain assignment with no null check, so a null adapter is stored as given.
   */
  public static void injectPreferredLanguageAdapter(PersonalInfoActivity instance, RadioButtonRecyclerViewAdapter adapter) {
    instance.preferredLanguageAdapter = adapter;
  }

  public static void injectWeightAdapter(PersonalInfoActivity instance, RadioButtonRecyclerViewAdapter adapter) {
    instance.weightAdapter = adapter;
  }

  public static void injectBirthYearAdapter(PersonalInfoActivity instance, RadioButtonRecyclerViewAdapter adapter) {
    instance.birthYearAdapter = adapter;
  }

  public static void injectHeightAdapter(PersonalInfoActivity instance, RadioButtonRecyclerViewAdapter adapter) {
    instance.heightAdapter = adapter;
  }

  /**
   * The presenter and the resource provider are stored the same way as the adapters.
   */
  public static void injectPresenter(PersonalInfoActivity instance, PersonalInfoPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectResourceProvider(PersonalInfoActivity instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }
}
