// Stand-in for Realm (see Realm.java): attributes of a field added by a migration.
package io.realm;

public enum FieldAttribute {
    INDEXED,
    PRIMARY_KEY,
    REQUIRED
}
