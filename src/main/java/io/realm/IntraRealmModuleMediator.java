/*
 * Routes per-class Realm operations for three model classes (LocalNotification, Region and Area)
 * to their generated proxy classes. Each method tests its argument against the three classes in a
 * fixed if-else chain, forwards to the matching proxy's static method, and otherwise throws
 * getMissingProxyClassException. n and getClassForName map each class to a name string and back.
 * MODEL_CLASSES and getExpectedObjectSchemaInfoMap list the same three classes. The only per-call
 * state is the object context that newInstance fills from BaseRealm.w before it builds a proxy.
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
class IntraRealmModuleMediator extends RealmProxyMediator {

    /**
     * Built once in the static block and wrapped unmodifiable, so the set that getModelClasses
     * hands out cannot be changed by callers.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // An initial capacity of 3 becomes a 4-bucket table with a threshold of 3 (4 × 0.75), so
        // the three adds below fit without a resize.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<>(3);
        modelClasses.add(app.areas.LocalNotification.class);
        modelClasses.add(app.areas.Region.class);
        modelClasses.add(com.jalmetix.zachranka.core.data.model.data.intra.Area.class);
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass runs before any comparison; a class that passes it but equals none of the
        // three still ends in getMissingProxyClassException.
        checkClass(clazz);

        // Matching uses equals, so a subclass of a model class, such as its proxy, falls through
        // to the throw here even though p accepts it.
        if (clazz.equals(app.areas.LocalNotification.class)) {
            return app_areas_LocalNotificationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(app.areas.Region.class)) {
            return app_areas_RegionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.jalmetix.zachranka.core.data.model.data.intra.Area.class)) {
            return com_jalmetix_zachranka_core_data_model_data_intra_AreaRealmProxy.createColumnInfo(schemaInfo);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the name string paired with a class, which for two classes differs from the Java
     * simple name: Region gives "InfoItem", LocalNotification gives "NotificationInfo", and Area
     * keeps "Area". getClassForName holds the inverse, so a change to one string must be mirrored
     * there.
     */
    @Override
    public String n(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(app.areas.LocalNotification.class)) {
            return "NotificationInfo";
        } else if (clazz.equals(app.areas.Region.class)) {
            return "InfoItem";
        } else if (clazz.equals(com.jalmetix.zachranka.core.data.model.data.intra.Area.class)) {
            return "Area";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Uses isAssignableFrom, so any subclass, including a generated proxy extending Region,
     * returns true, while equals-based methods such as n reject it. A class outside the module
     * returns false instead of throwing.
     */
    @Override
    public boolean p(Class<? extends RealmModel> clazz) {
        return app.areas.LocalNotification.class.isAssignableFrom(clazz)
                || app.areas.Region.class.isAssignableFrom(clazz)
                || com.jalmetix.zachranka.core.data.model.data.intra.Area.class.isAssignableFrom(clazz);
    }

    /**
     * The proxy constructors take no arguments, so the realm, row, column info, default flag and
     * excluded fields are passed on only by storing them in objectContext before construction.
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
            // Set before checkClass and before construction; baseRealm is cast here, so an
            // argument that is not a BaseRealm throws ClassCastException.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);

            if (clazz.equals(app.areas.LocalNotification.class)) {
                return clazz.cast(new app_areas_LocalNotificationRealmProxy());
            } else if (clazz.equals(app.areas.Region.class)) {
                return clazz.cast(new app_areas_RegionRealmProxy());
            } else if (clazz.equals(com.jalmetix.zachranka.core.data.model.data.intra.Area.class)) {
                return clazz.cast(new com_jalmetix_zachranka_core_data_model_data_intra_AreaRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Reached on success and on every throw from checkClass, the cast or
            // getMissingProxyClassException, so each set call above is followed by exactly one a()
            // call.
            objectContext.a();
        }
    }

    /**
     * Returns the same unmodifiable instance on every call.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Once the model class is resolved, the matching proxy's static copyOrUpdate is called with
     * the result of realm.u().f(modelClass), cast to that proxy's ColumnInfo subtype. update,
     * cache and flags pass through unchanged. For a Region proxy, getSuperclass yields
     * Region.class, so the second branch runs.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update,
                                                 Map<RealmModel,RealmObjectProxy> cache,
                                                 Set<ImportFlag> flags) {
        // obj is either a generated proxy, whose superclass is the model class,
        // or an instance of the model class itself
        @SuppressWarnings("unchecked") Class<E> clazz = (obj instanceof RealmObjectProxy) ? (Class<E>) obj.getClass().getSuperclass() : (Class<E>)obj.getClass();

        if (clazz.equals(app.areas.LocalNotification.class)) {
            return clazz.cast(app_areas_LocalNotificationRealmProxy.copyOrUpdate(realm, (app_areas_LocalNotificationRealmProxy.LocalNotificationColumnInfo) realm.u().f(app.areas.LocalNotification.class), (app.areas.LocalNotification) obj, update, cache, flags));
        } else if (clazz.equals(app.areas.Region.class)) {
            return clazz.cast(app_areas_RegionRealmProxy.copyOrUpdate(realm, (app_areas_RegionRealmProxy.RegionColumnInfo) realm.u().f(app.areas.Region.class), (app.areas.Region) obj, update, cache, flags));
        } else if (clazz.equals(com.jalmetix.zachranka.core.data.model.data.intra.Area.class)) {
            return clazz.cast(com_jalmetix_zachranka_core_data_model_data_intra_AreaRealmProxy.copyOrUpdate(realm, (com_jalmetix_zachranka_core_data_model_data_intra_AreaRealmProxy.AreaColumnInfo) realm.u().f(com.jalmetix.zachranka.core.data.model.data.intra.Area.class), (com.jalmetix.zachranka.core.data.model.data.intra.Area) obj, update, cache, flags));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Every branch throws. The three model classes throw getUnsupportedOperationException with a
     * fixed name string, and any other class throws getMissingProxyClassException. realmObject,
     * cache and flags are never read, so the method never returns normally.
     */
    @Override
    public <E extends RealmModel> void t(Realm realm, E realmObject, E newObject,
                                         Map<RealmModel, RealmObjectProxy> cache,
                                         Set<ImportFlag> flags) {
        // newObject is a generated proxy, so its superclass is the model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) newObject.getClass().getSuperclass();

        if (clazz.equals(app.areas.LocalNotification.class)) {
            throw getUnsupportedOperationException("com.jalmetix.zachranka.core.data.model.data.intra.NotificationInfo");
        } else if (clazz.equals(app.areas.Region.class)) {
            throw getUnsupportedOperationException("com.jalmetix.zachranka.core.data.model.data.intra.InfoItem");
        } else if (clazz.equals(com.jalmetix.zachranka.core.data.model.data.intra.Area.class)) {
            throw getUnsupportedOperationException("com.jalmetix.zachranka.core.data.model.data.intra.Area");
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * The copy starts at depth 0, and maxDepth and cache are passed through unchanged to the
     * proxy's createDetachedCopy.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // realmObject is a generated proxy, so its superclass is the model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(app.areas.LocalNotification.class)) {
            return clazz.cast(app_areas_LocalNotificationRealmProxy.createDetachedCopy((app.areas.LocalNotification) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(app.areas.Region.class)) {
            return clazz.cast(app_areas_RegionRealmProxy.createDetachedCopy((app.areas.Region) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.jalmetix.zachranka.core.data.model.data.intra.Area.class)) {
            return clazz.cast(com_jalmetix_zachranka_core_data_model_data_intra_AreaRealmProxy.createDetachedCopy((com.jalmetix.zachranka.core.data.model.data.intra.Area) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inverse of n: getClassForName(n(Region.class)) returns Region.class. Matching uses
     * String.equals, so it is exact and case-sensitive, and a Java simple name such as
     * "LocalNotification" throws.
     */
    @Override
    public Class<? extends RealmModel> getClassForName(String className) {
        checkClassName(className);

        if (className.equals("NotificationInfo")) {
            return app.areas.LocalNotification.class;
        } else if (className.equals("InfoItem")) {
            return app.areas.Region.class;
        } else if (className.equals("Area")) {
            return com.jalmetix.zachranka.core.data.model.data.intra.Area.class;
        } else {
            throw getMissingProxyClassException(className);
        }
    }

    /**
     * A new HashMap is built on each call, so a caller changing it does not affect later callers.
     * It holds one entry for each class in MODEL_CLASSES.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<>(3);
        infoMap.put(app.areas.LocalNotification.class, app_areas_LocalNotificationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(app.areas.Region.class, app_areas_RegionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.jalmetix.zachranka.core.data.model.data.intra.Area.class, com_jalmetix_zachranka_core_data_model_data_intra_AreaRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    /**
     * Constant true; the result depends on no argument or state.
     */
    @Override
    public boolean s() {
        return true;
    }

    /**
     * Unlike most methods here, this one skips checkClass. All three classes answer false, any
     * other class throws, and a null clazz fails with NullPointerException on clazz.equals.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        if (clazz.equals(app.areas.LocalNotification.class)) {
            return false;
        } else if (clazz.equals(app.areas.Region.class)) {
            return false;
        } else if (clazz.equals(com.jalmetix.zachranka.core.data.model.data.intra.Area.class)) {
            return false;
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }
}
