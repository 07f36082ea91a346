// Stand-in for Realm (see Realm.java): a list field of linked objects.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
