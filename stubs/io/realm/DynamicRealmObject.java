// Stand-in for Realm (see Realm.java): an untyped object a migration reads (see DynamicRealm).
package io.realm;

public abstract class DynamicRealmObject {
    public abstract DynamicRealmObject getObject(String fieldName);

    public abstract RealmList<DynamicRealmObject> getList(String fieldName);
}
