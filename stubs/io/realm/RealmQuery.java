// Stand-in for Realm (see Realm.java): evaluates the query in memory over the stored objects.
// Field paths follow links and lists ("poiCategories.id" matches when any element matches);
// conditions are joined by AND unless or() stands between them; groups nest.
package io.realm;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;

import io.realm.annotations.LinkingObjects;

public class RealmQuery<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final Deque<Group> groups = new ArrayDeque<>();
    private String distinctField;
    private String sortField;
    private Sort sortOrder = Sort.ASCENDING;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        groups.push(new Group());
    }

    private static class Group {
        final List<List<Predicate<Object>>> alternatives = new ArrayList<>(Collections.singletonList(new ArrayList<>()));

        void add(Predicate<Object> condition) {
            alternatives.get(alternatives.size() - 1).add(condition);
        }

        boolean test(Object row) {
            for (List<Predicate<Object>> all : alternatives) {
                boolean match = true;
                for (Predicate<Object> condition : all) match &= condition.test(row);
                if (match) return true;
            }
            return false;
        }
    }

    private RealmQuery<E> condition(String path, Predicate<Object> test) {
        String[] parts = path.split("\\.");
        // Only the first part of the path is checked when the condition is added; Realm rejects an
        // unknown field anywhere in the path at that point.
        field(clazz, parts[0]);
        groups.peek().add(row -> anyValue(row, parts, 0, test));
        return this;
    }

    public RealmQuery<E> equalTo(String path, Object value) {
        return condition(path, v -> same(v, value));
    }

    public RealmQuery<E> in(String path, Object[] values) {
        return condition(path, v -> {
            for (Object value : values) if (same(v, value)) return true;
            return false;
        });
    }

    public RealmQuery<E> isNull(String path) {
        return condition(path, Objects::isNull);
    }

    public RealmQuery<E> isNotEmpty(String path) {
        // Any non-null value whose text is non-empty passes here; Realm accepts this condition
        // only on text, binary and collection fields.
        return condition(path, v -> v instanceof Collection ? !((Collection<?>) v).isEmpty() : v != null && !String.valueOf(v).isEmpty());
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> or() {
        groups.peek().alternatives.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> beginGroup() {
        groups.push(new Group());
        return this;
    }

    public RealmQuery<E> endGroup() {
        Group group = groups.pop();
        groups.peek().add(group::test);
        return this;
    }

    public RealmQuery<E> distinct(String field) {
        this.distinctField = field;
        return this;
    }

    public RealmQuery<E> sort(String field) {
        return sort(field, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String field, Sort order) {
        this.sortField = field;
        this.sortOrder = order;
        return this;
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        Group root = groups.peekLast();
        List<E> rows = new ArrayList<>();
        Set<Object> seen = new HashSet<>();
        Field distinct = distinctField != null ? field(clazz, distinctField) : null;
        for (Object row : new ArrayList<>(realm.table(clazz))) {
            if (!root.test(row)) continue;
            if (distinct != null && !seen.add(read(row, distinct))) continue;
            rows.add((E) row);
        }
        if (sortField != null) {
            Field field = field(clazz, sortField);
            Comparator<E> order = Comparator.comparing(row -> (Comparable<Object>) read(row, field), Comparator.nullsFirst(Comparator.naturalOrder()));
            rows.sort(sortOrder == Sort.DESCENDING ? order.reversed() : order);
        }
        // A snapshot: later writes don't appear in it, while Realm's results update live.
        return new RealmResults<>(realm, rows);
    }

    public E findFirst() {
        RealmResults<E> all = findAll();
        return all.isEmpty() ? null : all.get(0);
    }

    private boolean anyValue(Object row, String[] path, int index, Predicate<Object> test) {
        if (row == null) return test.test(null);
        Field field = field(row.getClass(), path[index]);
        Object value = field.isAnnotationPresent(LinkingObjects.class) ? realm.backLinks(row, field) : read(row, field);
        if (index == path.length - 1) return test.test(value);
        if (value instanceof Collection) {
            for (Object element : (Collection<?>) value) if (anyValue(element, path, index + 1, test)) return true;
            return false;
        }
        return value != null && anyValue(value, path, index + 1, test);
    }

    private static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        return Objects.equals(a, b);
    }

    static Field field(Class<?> clazz, String name) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + clazz.getSimpleName());
    }

    static Object read(Object row, Field field) {
        try {
            return field.get(row);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static Class<?> elementClass(Field field) {
        return (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
    }
}
