/*
 * Stores points of interest through a Realm obtained per AppRegion, filled either from paged
 * PoiListRequest downloads or from a JSON asset bundled with the app. loadPois refreshes a region
 * when forced or when that region's twelve-hour timer has run out, replaces the stored places,
 * stamps a per-region preference and emits the fetched list. Most read methods copy results out so
 * they outlive the Realm, apply withLanguage with the region, and report errors instead of
 * throwing. queryPois instead returns live results, which filterPois copies, sorts by distance or
 * collated title, and trims to a limit.
 */
package app.alerts;

import android.content.Context;

import callback.ApiCallback;
import callback.ArrayCallback;

import com.google.gson.reflect.TypeToken;
import com.jalmetix.zachranka.core.data.model.response.intra.IntraListResponse;

import app.model3.AppRegion;
import app.model3.AppRegionSettings;

import app.realm2.PoiRealmSource;

import org.threeten.bp.LocalDateTime;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.CompletableSource;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import com.google.gson.Gson;

import language.LanguageManager;

import app.model.LocationFix;

import app.model2.Attribute2;
import app.model2.Category;
import app.model2.Place;
import app.model2.Region;

import preferences.AppPreferences;

import errors.ErrorReporter;

import app.intra.poi.PoiListRequest;

import scheduling.AppSchedulers;

import app.timeutil.DateUtils;

public class PoiRepository {

    /**
     * 43200 seconds, so a region's data counts as stale twelve hours after its stored update time.
     */
    private static final long POI_UPDATE_THRESHOLD_SECONDS = 12 * 60 * 60;

    /**
     * Package-private so the members injector can assign them; they are null until injection.
     */
    PoiRealmSource realmProvider;
    AppPreferences preferences;
    Gson gson;
    Context context;

    public Single<List<Place>> loadPois(AppRegion region, boolean forceRefresh) {
        // Deferred so the due check and the stored read happen on each subscription.
        return Single.defer(() -> buildSource(forceRefresh, region));
    }

    /**
     * Returns every stored place of the region as detached copies, or an empty list on error.
     */
    public List<Place> getAllPois(AppRegion region) {
        try {
            Realm realm = realmProvider.createRealm(region);
            List<Place> result = realm.copyFromRealm(realm.where(Place.class)
                    .findAll());
            for (Place place : result) {
                place.withLanguage(region);
            }

            Collator collator = Collator.getInstance(LanguageManager.getInstance().getLocale());
            // PRIMARY strength ignores case and accent differences, so titles such as "Eger" and
            // "éger" compare equal. Collections.sort is stable, so such ties keep their stored
            // order.
            collator.setStrength(Collator.PRIMARY);

            Collections.sort(result, (o1, o2) -> compareByNameCollated(collator, o1, o2));
            realm.close();
            return result;
        } catch (Throwable throwable) {
            ErrorReporter.report(context, throwable);
            return new ArrayList<>();
        }
    }

    public Place findItemById(int id, AppRegion region) {
        Place itemById = null;
        try {
            Realm realm = realmProvider.createRealm(region);
            // Null comes back when no place has this id or when the lookup fails.
            Place found = realm.where(Place.class).equalTo("id", id).findFirst();
            if (found != null) {
                itemById = realm.copyFromRealm(found).withLanguage(region);
            }
            realm.close();
        } catch (Throwable throwable) {
            ErrorReporter.report(context, throwable);
        }
        return itemById;
    }

    /**
     * Looks up a Category by id and returns a detached copy with the region's language applied, or
     * null when it is absent or on error.
     */
    public Category findPoiById(int id, AppRegion region) {
        Category poi = null;
        try {
            Realm realm = realmProvider.createRealm(region);
            Category category = realm.where(Category.class).equalTo("id", id).findFirst();
            if (category != null) {
                poi = realm.copyFromRealm(category).withLanguage(region);
            }
            realm.close();
        } catch (Throwable throwable) {
            ErrorReporter.report(context, throwable);
        }
        return poi;
    }

    /**
     * Detached copies of the Region rows whose id is in ids, each given the requested language; an
     * error yields an empty list.
     */
    public List<Region> findRegionsByIds(List<Integer> ids, AppRegion region) {
        List<Region> regions = new ArrayList<>();
        try {
            Realm realm = realmProvider.createRealm(region);
            List<Region> found = realm.copyFromRealm(
                    realm.where(Region.class)
                            .in("id", ids.toArray(new Integer[0]))
                            .findAll());
            for (Region region2 : found) {
                region2.withLanguage(region);
            }
            return found;
        } catch (Throwable throwable) {
            ErrorReporter.report(context, throwable);
            return regions;
        }
    }

    public List<Region> findRegionsByCategory(Category category) {
        try {
            // The category's language field is the AppRegion whose Realm is searched.
            Realm realm = realmProvider.createRealm(category.language);

            // Keeps regions whose pois list has enabled entries and entries tagged with this
            // category; distinct on id returns each region once even when several places match.
            List<Region> regions = realm.copyFromRealm(realm.where(Region.class)
                    .equalTo("pois.enabled", Boolean.TRUE)
                    .isNotEmpty("pois.poiCategories")
                    .equalTo("pois.poiCategories.id", category.getId())
                    .distinct("id")
                    .findAll());
            for (Region region : regions) {
                region.withLanguage(category.language);
            }
            return regions;
        } catch (Throwable throwable) {
            ErrorReporter.report(context, throwable);
            return Collections.emptyList();
        }
    }

    /**
     * Returns live results of enabled places tagged with the category, or null on error. A null
     * regions set applies no region filter. An empty set keeps only places without a poiRegion. A
     * set such as regions 5 and 7 keeps places in region 5 or 7 plus those without a poiRegion.
     */
    public RealmResults<Place> queryPois(Category category, Set<Region> regions) {
        try {
            Realm realm = realmProvider.createRealm(category.language);

            RealmQuery<Place> query = realm.where(Place.class)
                    .equalTo("enabled", Boolean.TRUE)
                    .isNotEmpty("poiCategories")
                    .equalTo("poiCategories.id", category.getId());

            if (regions != null) {
                if (!regions.isEmpty()) {
                    // Szűrés a megadott régiók azonosítóira
                    List<Integer> regionIds = new ArrayList<>();
                    for (Region region : regions) {
                        regionIds.add(region.getId());
                    }

                    query = query.beginGroup()
                            .in("poiRegion.id", regionIds.toArray(new Integer[0]))
                            .or()
                            .isNull("poiRegion")
                            .endGroup();
                } else {
                    query = query.isNull("poiRegion");
                }
            }

            // The results are live and tied to this realm: closing it here keeps them readable only
            // while the caller holds the same (per-thread) realm open, as filterPois does.
            RealmResults<Place> all = query.findAll();
            realm.close();

            return all;
        } catch (Throwable throwable) {
            ErrorReporter.report(context, throwable);
            return null;
        }
    }

    public List<Place> filterPois(Category category, Set<Region> regions, LocationFix location, Integer limit) {
        try {
            // Held open until copyFromRealm below; the null check turns a failed query into an
            // empty list.
            Realm realm = realmProvider.createRealm(category.language);
            RealmResults<Place> all = queryPois(category, regions);
            if (all == null) {
                realm.close();
                return Collections.emptyList();
            }
            List<Place> results = realm.copyFromRealm(all);
            realm.close();

            for (Place place : results) {
                place.withLanguage(category.language);
            }

            if (location != null) {
                for (Place poi : results) {
                    // Android's distanceTo yields metres, stored on each place for the sort that
                    // follows.
                    poi.distance = location.toLocation().distanceTo(poi.getLocation());
                }

                // Nearest first; see compareByDistance for places without a distance.
                Collections.sort(results, (o1, o2) -> compareByDistance(o1, o2));
            } else {
                final Collator collator = Collator.getInstance(LanguageManager.getInstance().getLocale());
                collator.setStrength(Collator.PRIMARY);

                Collections.sort(results, (o1, o2) -> compareByNameWithCollator(collator, o1, o2));
            }

            if (limit != null) {
                // A limit of 10 with 4 results keeps all 4, and a limit of 2 keeps the first 2.
                // The result is a subList view of the sorted list. A negative limit makes subList
                // throw, which the catch turns into an empty list.
                results = results.subList(0, Math.min(limit, results.size()));
            }

            return results;
        } catch (Throwable throwable) {
            ErrorReporter.report(context, throwable);
            return Collections.emptyList();
        }
    }

    public void setUpdateDate(AppRegion region, LocalDateTime dateTime) {
        preferences.setDateTime(getUpdateDateKey(region), dateTime);
    }

    public LocalDateTime getUpdateDate(AppRegion region) {
        return preferences.getDateTime(getUpdateDateKey(region), null);
    }

    /**
     * Due when the region has no stamp, or when its stamp plus twelve hours lies before now.
     */
    public boolean isUpdateDue(AppRegion region) {
        LocalDateTime lastUpdateDate = getUpdateDate(region);
        return lastUpdateDate == null ||
                lastUpdateDate.plusSeconds(POI_UPDATE_THRESHOLD_SECONDS).isBefore(DateUtils.now());
    }

    private Completable saveItemsAsync(List<Place> items, AppRegion region) {
        // Deferred so the write runs on the background scheduler when subscribed.
        return Completable.defer(() -> writePoisToRealm(region, items))
                .subscribeOn(AppSchedulers.background());
    }

    /**
     * Boxed Boolean, but never null here; a Realm error reads as no data, which makes
     * seedBundledData load the bundled file.
     */
    public Boolean hasData(AppRegion region) {
        try {
            Realm realm = realmProvider.createRealm(region);
            boolean isEmpty = realm.isEmpty();
            realm.close();
            return !isEmpty;
        } catch (Throwable throwable) {
            ErrorReporter.report(context, throwable);
            return false;
        }
    }

    public void fetchPage(AppRegion region, int page, List<Place> items, SingleEmitter<List<Place>> observable) {
        // Pages of 1000, with recursion until an empty page or the last page, then a single
        // emission. Each downloaded place gets withLanguage(region) as it is added to the new
        // accumulated list.
        new PoiListRequest(region, page, 1000).execute(new ApiCallback<IntraListResponse<Place>>() {
            @Override
            public void onSuccess(IntraListResponse<Place> response) {
                super.onSuccess(response);
                List<Place> list = new ArrayList<>(items);
                for (Place poi : response.items()) {
                    list.add(poi.withLanguage(region));
                }

                if (!response.items().isEmpty() && response.pagination().getPage() < response.pagination().getPageCount()) {
                    // Következő oldal
                    fetchPage(region, page + 1, list, observable);
                } else {
                    // Vége
                    if (observable != null && !observable.isDisposed()) {
                        observable.onSuccess(list);
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // Errors end the chain and drop the pages gathered so far.
                if (observable != null && !observable.isDisposed()) {
                    observable.onError(throwable);
                }
            }
        });
    }

    /**
     * Seeds each available region whose Realm has no data from its bundled asset, leaving regions
     * that already have data untouched.
     */
    public void seedBundledData() {
        for (AppRegion region : AppRegionSettings.availableRegions) {
            if (!hasData(region)) {
                loadBundledSource(region);
            }
        }
    }

    public void loadBundledSource(AppRegion region) {
        IntraListResponse<Place> response = null;
        try {
            // For a region whose getCode() returns C the asset is poi/poi_C.json; a missing or
            // unparsable file is reported and leaves response null, so nothing is saved.
            InputStream inputStream = context.getResources().getAssets().open(
                    "poi/poi_" + region.getCode() + ".json");
            // InputStreamReader without a charset uses the platform default encoding.
            Reader reader = new InputStreamReader(inputStream);
            Type responseType = new TypeToken<IntraListResponse<Place>>() {}.getType();

            response = gson.fromJson(reader, responseType);

            reader.close();
            inputStream.close();
        } catch (Throwable throwable) {
            ErrorReporter.report(context, throwable);
        }

        if (response != null) {
            // The save runs asynchronously and this method returns before it ends. No update date
            // is stamped, so the region stays due for a download.
            saveItemsAsync(response.items(), region).subscribe(new ArrayCallback() {});
        }
    }

    // Magánmetódusok

    private SingleSource<List<Place>> buildSource(boolean forceRefresh, AppRegion region) throws Throwable {
        // The getAllPois fallback is read when this chain is built, before the download, so a
        // failed download returns the store as it was then.
        if (forceRefresh || isUpdateDue(region)) {
            return Single.<List<Place>>create((b) -> fetchAllPages(region, b))
                    .subscribeOn(AppSchedulers.background())
                    .doOnSuccess((items) -> onPagesFetched(region, items))
                    .onErrorReturnItem(getAllPois(region));
        }
        return Single.just(getAllPois(region));
    }

    private void fetchAllPages(AppRegion region, SingleEmitter observable) throws Throwable {
        fetchPage(region, 1, new ArrayList<>(), observable);
    }

    private void onPagesFetched(AppRegion region, List<Place> items) throws Throwable {
        // A failed save is swallowed, so the update date still advances and the downloaded list is
        // still emitted; blockingAwait delays the stamp until the write has ended.
        saveItemsAsync(items, region).onErrorComplete().blockingAwait();
        setUpdateDate(region, DateUtils.now());
    }

    private String getUpdateDateKey(AppRegion region) {
        // One key per region, so each region's twelve-hour timer runs on its own; the region's
        // lower-case code sits between the intra prefix and .poiUpdateDate.
        return "com.jalmetix.zachranka.hu.intra." + region.getLowerCode() + ".poiUpdateDate";
    }

    private CompletableSource writePoisToRealm(AppRegion region, List<Place> items) throws Throwable {
        Realm realm = null;
        try {
            realm = realmProvider.createRealm(region);
            // executeTransaction cancels on an exception, which is then reported and passed to the
            // subscriber.
            realm.executeTransaction((r) -> replaceStoredPois(items, r));
        } catch (Throwable throwable) {
            ErrorReporter.report(context, throwable);
            return Completable.error(throwable);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return Completable.complete();
    }

    /**
     * All Region, Attribute2 and Category rows in this Realm are deleted outright. Places are
     * deleted only where their id is in the incoming list, and then the list is inserted. Example:
     * stored places 1, 2, 3 and incoming 2, 4 leave 1, 3 plus the new 2 and 4. With an empty list
     * the query is unfiltered, so every place is deleted as well.
     */
    private static void replaceStoredPois(List<Place> items, Realm realm) {
        List<Integer> itemIds = new ArrayList<>();
        for (Place item : items) {
            itemIds.add(item.getId());
        }

        RealmQuery<Place> query = realm.where(Place.class);
        RealmResults<Place> results = (!itemIds.isEmpty() ? query.and().in("id", itemIds.toArray(new Integer[0])) : query).findAll();

        realm.delete(Region.class);
        realm.delete(Attribute2.class);
        realm.delete(Category.class);

        results.deleteAllFromRealm();
        realm.insert(items);
    }

    /**
     * Title order under the collator that filterPois sets up.
     */
    private static int compareByNameWithCollator(Collator collator, Place o1, Place o2) {
        return collator.compare(o1.getTitle(), o2.getTitle());
    }

    /**
     * A null distance counts as 0, so places without one sort first: distances 120, null, 40 order
     * as null, 40, 120. A NaN distance compares equal to everything.
     */
    private static int compareByDistance(Place o1, Place o2) {
        float dist1 = o1.distance != null ? o1.distance : 0F;
        float dist2 = o2.distance != null ? o2.distance : 0F;
        if (dist1 < dist2) {
            return -1;
        }
        if (dist1 > dist2) {
            return 1;
        }
        return 0;
    }

    /**
     * The same title comparison, used by getAllPois.
     */
    private static int compareByNameCollated(Collator collator, Place o1, Place o2) {
        return collator.compare(o1.getTitle(), o2.getTitle());
    }
}
