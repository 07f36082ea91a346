/*
 * Groups the place model classes with their attributes, categories and regions into a Realm schema
 * module, separate from the intra one, whose Region is a different class.
 */
package com.jalmetix.zachranka.core.data.model.data.realm;

import io.realm.annotations.RealmModule;

import app.model2.Attribute2;
import app.model2.Category;
import app.model2.Place;
import app.model2.Region;

@RealmModule(classes = {Place.class, Attribute2.class, Category.class, Region.class})
public class PoiRealmModule {
}
