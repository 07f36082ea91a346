// Stand-in for Realm (see Realm.java): marks a class whose objects the store keeps.
package io.realm;

public interface RealmModel {
}
