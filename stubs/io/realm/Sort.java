// Stand-in for Realm (see Realm.java): sort order of a query.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
