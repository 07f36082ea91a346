/*
 * Sets NetworkManager's package-private context field, which its connectivity and telephony
 * lookups read.
 */
package com.jalmetix.zachranka.core.helpers.network;

import android.content.Context;

import dagger.MembersInjector;

public final class NetworkManagerMembersInjector {
   public static void injectContext(NetworkManager instance, Context context) {
      instance.context = context;
   }
}
