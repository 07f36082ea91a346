/*
 * Groups the intra model classes, namely areas, notifications and regions, into one Realm schema
 * module that a Realm configuration can name.
 */
package com.jalmetix.zachranka.core.data.model.data.realm;

import com.jalmetix.zachranka.core.data.model.data.intra.Area;

import io.realm.annotations.RealmModule;

import app.areas.LocalNotification;
import app.areas.Region;

@RealmModule(classes = {Area.class, LocalNotification.class, Region.class})
public class IntraRealmModule {
}
