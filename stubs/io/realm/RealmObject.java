// Stand-in for Realm (see Realm.java): base class of stored model objects.
package io.realm;

public abstract class RealmObject implements RealmModel {
}
