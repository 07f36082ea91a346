/*
 * Routes per-class Realm operations for four model classes (Region, Category, Attribute2 and
 * Place, all from app.model2) to their generated proxy classes. Every method walks the same
 * four-way if-else chain and forwards to the matching proxy's static method; a class outside the
 * four, or a name string outside the four, throws getMissingProxyClassException. n and
 * getClassForName keep a two-way class-to-name mapping, whose strings carry a "Poi" prefix.
 * app.model2.Region is a different class from the Region handled by IntraRealmModuleMediator, so
 * only the fully qualified class decides the branch. newInstance alone fills an object context
 * from BaseRealm.w around proxy construction.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@RealmModule
class PoiRealmModuleMediator extends RealmProxyMediator {

    /**
     * Fixed at class load and exposed read-only through getModelClasses; it must list the same
     * four classes as the if-else chains and getExpectedObjectSchemaInfoMap.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<>(4);
        modelClasses.add(app.model2.Region.class);
        modelClasses.add(app.model2.Category.class);
        modelClasses.add(app.model2.Attribute2.class);
        modelClasses.add(app.model2.Place.class);
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass runs first; a class that passes it but equals none of the four reaches the
        // final throw.
        checkClass(clazz);

        // Exact equals comparison: a proxy class or other subclass of Region does not take this
        // branch, unlike in p.
        if (clazz.equals(app.model2.Region.class)) {
            return app_model2_RegionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(app.model2.Category.class)) {
            return app_model2_CategoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(app.model2.Attribute2.class)) {
            return app_model2_Attribute2RealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(app.model2.Place.class)) {
            return app_model2_PlaceRealmProxy.createColumnInfo(schemaInfo);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps each class to a prefixed name string: Region gives "PoiRegion", Category gives
     * "PoiCategory", Attribute2 gives "PoiAttribute" and Place gives "Poi". The prefix keeps these
     * strings distinct from the other mediator's "InfoItem" and "Area", and getClassForName must
     * be updated with any change here.
     */
    @Override
    public String n(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(app.model2.Region.class)) {
            return "PoiRegion";
        } else if (clazz.equals(app.model2.Category.class)) {
            return "PoiCategory";
        } else if (clazz.equals(app.model2.Attribute2.class)) {
            return "PoiAttribute";
        } else if (clazz.equals(app.model2.Place.class)) {
            return "Poi";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * isAssignableFrom accepts the four classes and all their subclasses, so a proxy class
     * extending Place returns true. Any unrelated class returns false rather than throwing.
     */
    @Override
    public boolean p(Class<? extends RealmModel> clazz) {
        return app.model2.Region.class.isAssignableFrom(clazz)
                || app.model2.Category.class.isAssignableFrom(clazz)
                || app.model2.Attribute2.class.isAssignableFrom(clazz)
                || app.model2.Place.class.isAssignableFrom(clazz);
    }

    /**
     * Proxies are built with no-argument constructors. The row, column info, default-value flag
     * and excluded fields reach the proxy only by being stored in objectContext first.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz,
                                                Object baseRealm,
                                                Row row,
                                                ColumnInfo columnInfo,
                                                boolean acceptDefaultValue,
                                                List<String> excludeFields) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.w.get();
        try {
            // Set before checkClass, so the context is already filled when a rejected class
            // throws. A baseRealm that is not a BaseRealm throws ClassCastException here, before
            // checkClass runs.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);

            if (clazz.equals(app.model2.Region.class)) {
                return clazz.cast(new app_model2_RegionRealmProxy());
            } else if (clazz.equals(app.model2.Category.class)) {
                return clazz.cast(new app_model2_CategoryRealmProxy());
            } else if (clazz.equals(app.model2.Attribute2.class)) {
                return clazz.cast(new app_model2_Attribute2RealmProxy());
            } else if (clazz.equals(app.model2.Place.class)) {
                return clazz.cast(new app_model2_PlaceRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Because it sits in finally, a() runs after every set call, whether a proxy was
            // returned or checkClass, the cast or the missing-proxy branch threw.
            objectContext.a();
        }
    }

    /**
     * No copy is made; each call returns the unmodifiable set built in the static block.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * The resolved class selects the proxy. That proxy's copyOrUpdate receives the result of
     * realm.u().f(modelClass), cast to the proxy's own ColumnInfo subtype, together with the
     * object cast to its model class. For a Place proxy, the superclass is Place.class, so the
     * fourth branch runs. A plain instance of a Place subclass resolves to that subclass instead
     * and throws.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update,
                                                 Map<RealmModel,RealmObjectProxy> cache,
                                                 Set<ImportFlag> flags) {
        // obj is either a generated proxy, whose superclass is the model class,
        // or an instance of the model class itself
        @SuppressWarnings("unchecked") Class<E> clazz = (obj instanceof RealmObjectProxy) ? (Class<E>) obj.getClass().getSuperclass() : (Class<E>)obj.getClass();

        if (clazz.equals(app.model2.Region.class)) {
            return clazz.cast(app_model2_RegionRealmProxy.copyOrUpdate(realm, (app_model2_RegionRealmProxy.RegionColumnInfo) realm.u().f(app.model2.Region.class), (app.model2.Region) obj, update, cache, flags));
        } else if (clazz.equals(app.model2.Category.class)) {
            return clazz.cast(app_model2_CategoryRealmProxy.copyOrUpdate(realm, (app_model2_CategoryRealmProxy.CategoryColumnInfo) realm.u().f(app.model2.Category.class), (app.model2.Category) obj, update, cache, flags));
        } else if (clazz.equals(app.model2.Attribute2.class)) {
            return clazz.cast(app_model2_Attribute2RealmProxy.copyOrUpdate(realm, (app_model2_Attribute2RealmProxy.Attribute2ColumnInfo) realm.u().f(app.model2.Attribute2.class), (app.model2.Attribute2) obj, update, cache, flags));
        } else if (clazz.equals(app.model2.Place.class)) {
            return clazz.cast(app_model2_PlaceRealmProxy.copyOrUpdate(realm, (app_model2_PlaceRealmProxy.PlaceColumnInfo) realm.u().f(app.model2.Place.class), (app.model2.Place) obj, update, cache, flags));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * No branch returns. Each of the four model classes throws getUnsupportedOperationException
     * with its own fixed name string, and any other class throws getMissingProxyClassException.
     * realmObject, cache and flags are not read.
     */
    @Override
    public <E extends RealmModel> void t(Realm realm, E realmObject, E newObject,
                                         Map<RealmModel, RealmObjectProxy> cache,
                                         Set<ImportFlag> flags) {
        // newObject is a generated proxy, so its superclass is the model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) newObject.getClass().getSuperclass();

        if (clazz.equals(app.model2.Region.class)) {
            throw getUnsupportedOperationException("com.jalmetix.zachranka.core.data.model.data.locator.PoiRegion");
        } else if (clazz.equals(app.model2.Category.class)) {
            throw getUnsupportedOperationException("com.jalmetix.zachranka.core.data.model.data.locator.PoiCategory");
        } else if (clazz.equals(app.model2.Attribute2.class)) {
            throw getUnsupportedOperationException("com.jalmetix.zachranka.core.data.model.data.locator.PoiAttribute");
        } else if (clazz.equals(app.model2.Place.class)) {
            throw getUnsupportedOperationException("com.jalmetix.zachranka.core.data.model.data.locator.Poi");
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Always passes 0 as the starting depth; maxDepth and the shared cache go through unchanged to
     * the matching proxy's createDetachedCopy.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // realmObject is a generated proxy, so its superclass is the model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(app.model2.Region.class)) {
            return clazz.cast(app_model2_RegionRealmProxy.createDetachedCopy((app.model2.Region) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(app.model2.Category.class)) {
            return clazz.cast(app_model2_CategoryRealmProxy.createDetachedCopy((app.model2.Category) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(app.model2.Attribute2.class)) {
            return clazz.cast(app_model2_Attribute2RealmProxy.createDetachedCopy((app.model2.Attribute2) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(app.model2.Place.class)) {
            return clazz.cast(app_model2_PlaceRealmProxy.createDetachedCopy((app.model2.Place) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reverses n: "Poi" returns Place.class and "PoiAttribute" returns Attribute2.class.
     * String.equals makes the match exact, so "Place" or "poi" throws
     * getMissingProxyClassException.
     */
    @Override
    public Class<? extends RealmModel> getClassForName(String className) {
        checkClassName(className);

        if (className.equals("PoiRegion")) {
            return app.model2.Region.class;
        } else if (className.equals("PoiCategory")) {
            return app.model2.Category.class;
        } else if (className.equals("PoiAttribute")) {
            return app.model2.Attribute2.class;
        } else if (className.equals("Poi")) {
            return app.model2.Place.class;
        } else {
            throw getMissingProxyClassException(className);
        }
    }

    /**
     * A new four-entry map is built per call, keyed by the same classes as MODEL_CLASSES, with
     * each value taken from the matching proxy's getExpectedObjectSchemaInfo.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<>(4);
        infoMap.put(app.model2.Region.class, app_model2_RegionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(app.model2.Category.class, app_model2_CategoryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(app.model2.Attribute2.class, app_model2_Attribute2RealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(app.model2.Place.class, app_model2_PlaceRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    /**
     * Returns true for this module regardless of any state.
     */
    @Override
    public boolean s() {
        return true;
    }

    /**
     * No checkClass call: each of the four classes returns false, any other class throws
     * getMissingProxyClassException, and a null clazz throws NullPointerException at the first
     * equals call.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        if (clazz.equals(app.model2.Region.class)) {
            return false;
        } else if (clazz.equals(app.model2.Category.class)) {
            return false;
        } else if (clazz.equals(app.model2.Attribute2.class)) {
            return false;
        } else if (clazz.equals(app.model2.Place.class)) {
            return false;
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }
}
