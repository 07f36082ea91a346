// Stand-in for Realm (see Realm.java): the accessor interface that Realm's annotation processor
// generates for app.areas.Region; the in-memory store uses no proxies, so it needs no members.
package io.realm;

public interface RegionInt {
}
