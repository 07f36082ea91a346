// Stand-in for Realm (see Realm.java): the untyped view a migration works on. The in-memory
// store is always at the current schema, so no migration is handed one.
package io.realm;

public abstract class DynamicRealm {
    public abstract RealmSchema getSchema();
}
