/*
 * Writes the given FragmentManager straight into AlarmActivity's fragmentManager field.
 */
package com.jalmetix.zachranka.core.ui.alarm;

import androidx.fragment.app.FragmentManager;

import dagger.MembersInjector;

public final class AlarmActivity_MembersInjector {
  public static void injectFragmentManager(AlarmActivity instance, FragmentManager manager) {
    instance.fragmentManager = manager;
  }
}
