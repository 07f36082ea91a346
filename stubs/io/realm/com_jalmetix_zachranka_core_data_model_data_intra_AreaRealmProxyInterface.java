// Stand-in for Realm (see Realm.java): the accessor interface that Realm's annotation processor
// generates for the intra Area model; the in-memory store uses no proxies, so it needs no members.
package io.realm;

public interface com_jalmetix_zachranka_core_data_model_data_intra_AreaRealmProxyInterface {
}
