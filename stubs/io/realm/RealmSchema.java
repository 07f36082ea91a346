// Stand-in for Realm (see Realm.java): the schema a migration changes (see DynamicRealm).
package io.realm;

public abstract class RealmSchema {
    public abstract RealmObjectSchema get(String className);
}
