// Stand-in for Realm (see Realm.java): the interface of the engine's managed proxies. The
// in-memory store keeps plain model objects, so no object is one.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
