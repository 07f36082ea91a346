// Stand-in for Realm, whose native engine loads only on Android devices: an in-memory object store
// per configuration path, with the members the app calls. Objects are kept as the app's own model
// instances; copyFromRealm hands out detached deep copies, insert stores deep copies (linked
// objects go to their own tables), and back-links (@LinkingObjects) are computed on access.
package io.realm;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.realm.annotations.LinkingObjects;

public class Realm {
    private static final Map<String, Map<Class<?>, List<Object>>> STORES = new HashMap<>();

    private final Map<Class<?>, List<Object>> tables;

    private Realm(Map<Class<?>, List<Object>> tables) {
        this.tables = tables;
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        return new Realm(STORES.computeIfAbsent(configuration.getPath(), path -> new LinkedHashMap<>()));
    }

    public static synchronized boolean deleteRealm(RealmConfiguration configuration) {
        // Always succeeds here; Realm throws IllegalStateException while any instance of that file
        // is still open.
        STORES.remove(configuration.getPath());
        return true;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    public synchronized boolean isEmpty() {
        for (List<Object> rows : tables.values()) {
            if (!rows.isEmpty()) return false;
        }
        return true;
    }

    public synchronized void executeTransaction(Transaction transaction) {
        // No rollback here: writes made before an exception stay, while Realm cancels the
        // transaction.
        transaction.execute(this);
    }

    public synchronized void delete(Class<? extends RealmModel> clazz) {
        remove(new ArrayList<>(table(clazz)));
    }

    /**
     * Needs no open transaction and keeps duplicate primary keys here; Realm throws in both cases.
     */
    public synchronized void insert(Collection<? extends RealmModel> objects) {
        Map<Object, Object> copies = new IdentityHashMap<>();
        for (RealmModel object : objects) copy(object, copies, true);
    }

    public synchronized void insert(RealmModel object) {
        copy(object, new IdentityHashMap<>(), true);
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        Map<Object, Object> copies = new IdentityHashMap<>();
        List<E> result = new ArrayList<>();
        for (E object : objects) result.add(copy(object, copies, false));
        return result;
    }

    public <E extends RealmModel> E copyFromRealm(E object) {
        return copy(object, new IdentityHashMap<>(), false);
    }

    public synchronized void writeCopyTo(File destination) {
        Map<Class<?>, List<Object>> copy = new LinkedHashMap<>();
        for (Map.Entry<Class<?>, List<Object>> entry : tables.entrySet()) copy.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        synchronized (Realm.class) {
            // Replaces any store already at that path; Realm will not write a copy over an
            // existing file.
            STORES.put(destination.getAbsolutePath(), copy);
        }
    }

    /**
     * Does nothing here; Realm releases the instance and closes the file once no instance is left
     * open.
     */
    public void close() {
    }

    synchronized List<Object> table(Class<?> clazz) {
        return tables.computeIfAbsent(clazz, c -> new ArrayList<>());
    }

    synchronized void remove(Collection<?> objects) {
        Set<Object> deleted = Collections.newSetFromMap(new IdentityHashMap<>());
        deleted.addAll(objects);
        for (List<Object> rows : tables.values()) rows.removeIf(deleted::contains);
        unlink(deleted);
    }

    /** As the engine does for deleted objects: links to them read null and lists drop them. */
    private void unlink(Set<Object> deleted) {
        if (deleted.isEmpty()) return;
        for (List<Object> rows : tables.values()) {
            for (Object row : rows) {
                for (Class<?> c = row.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        if (Modifier.isStatic(field.getModifiers())) continue;
                        field.setAccessible(true);
                        try {
                            Object value = field.get(row);
                            if (value != null && deleted.contains(value)) field.set(row, null);
                            if (value instanceof RealmList) ((RealmList<?>) value).removeIf(deleted::contains);
                        } catch (IllegalAccessException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                }
            }
        }
    }

    /** Objects of the field's element class whose link field (named by the annotation) points at owner. */
    List<Object> backLinks(Object owner, Field field) {
        Class<?> source = RealmQuery.elementClass(field);
        String linkName = field.getAnnotation(LinkingObjects.class).value();
        List<Object> result = new ArrayList<>();
        for (Object row : new ArrayList<>(table(source))) {
            Object link = RealmQuery.read(row, RealmQuery.field(source, linkName));
            if (link == owner || (link instanceof Collection && containsIdentity((Collection<?>) link, owner))) result.add(row);
        }
        return result;
    }

    private static boolean containsIdentity(Collection<?> collection, Object object) {
        for (Object element : collection) if (element == object) return true;
        return false;
    }

    @SuppressWarnings("unchecked")
    private <E> E copy(E object, Map<Object, Object> copies, boolean store) {
        if (object == null) return null;
        Object done = copies.get(object);
        if (done != null) return (E) done;
        try {
            java.lang.reflect.Constructor<?> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            E copy = (E) constructor.newInstance();
            copies.put(object, copy);
            for (Class<?> c = object.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    // @Ignore fields are copied here too; Realm does not store them, so its
                    // detached copies hold their defaults.
                    if (Modifier.isStatic(field.getModifiers()) || field.isAnnotationPresent(LinkingObjects.class)) continue;
                    field.setAccessible(true);
                    Object value = field.get(object);
                    // The engine holds no null lists: an unset list field reads as an empty one
                    if (value == null && field.getType() == RealmList.class) value = new RealmList<>();
                    field.set(copy, copyValue(value, copies, store));
                }
            }
            if (store) table(copy.getClass()).add(copy);
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot copy " + object.getClass().getName(), e);
        }
    }

    private Object copyValue(Object value, Map<Object, Object> copies, boolean store) {
        if (value instanceof RealmModel) return copy(value, copies, store);
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<?>) value) list.add(copyValue(element, copies, store));
            return list;
        }
        return value;
    }
}
