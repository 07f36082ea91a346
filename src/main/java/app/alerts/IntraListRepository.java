/*
 * Keeps a local Realm copy of the region list downloaded through paged InfoListTask requests, and
 * decides on each load whether to fetch it again. loadItems defers to buildSource. That either
 * returns the stored list, or fetches every page, saves the merged result, stamps the update time
 * in preferences and emits the fetched list. Reads and writes each open their own default Realm,
 * and stored lists come back as detached copies sorted by position. A failed fetch falls back to
 * the stored list. A failed save is reported but does not stop the emission.
 */
package app.alerts;

import android.content.Context;

import app.areas.Region;

import callback.ApiCallback;
import callback.ArrayCallback;

import com.jalmetix.zachranka.core.data.model.response.intra.IntraListResponse;

import app.model3.AppRegion;

import app.realm2.IntraRealmSource;

import org.threeten.bp.LocalDateTime;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.CompletableSource;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

import app.listing.InfoListTask;

import preferences.AppPreferences;

import errors.ErrorReporter;

import scheduling.AppSchedulers;

import app.timeutil.DateUtils;

/**
 * Intra info adatok betöltése, tárolása és lekérdezése Realm-ben. A legutóbbi frissítést észben
 * tartja a preferences-ben, és ~kétóránként frissít (vagy akkor, ha {@code forceRefresh == true}).
 */

public class IntraListRepository {

    /**
     * Preferences key holding the time of the last completed download.
     */
    private static final String INFO_UPDATE_DATE = "com.jalmetix.zachranka.hu.intra.infoUpdateDate";
    /**
     * 7200 seconds, so a refresh becomes due two hours after the stored update time.
     */
    private static final long UPDATE_THRESHOLD_SECONDS = 2 * 60 * 60;

    /**
     * Package-private so the members injector can assign them; they stay null until injection, so
     * no method may run before it.
     */
    IntraRealmSource realmProvider;
    AppPreferences preferences;
    Gson gson;
    Context context;

    public List<Region> getStoredItems() {
        try {
            Realm realm = realmProvider.getDefaultRealm();
            // The copies are detached from the Realm, which keeps the list usable after the close
            // below.
            List<Region> items = realm.copyFromRealm(
                    realm.where(Region.class)
                            .sort("position", Sort.ASCENDING)
                            .findAll());
            realm.close();
            return items;
        } catch (Throwable throwable) {
            // Errors are reported and turned into an empty list, so callers never get null from
            // here.
            ErrorReporter.report(context, throwable);
            return new ArrayList<>();
        }
    }

    public Single<List<Region>> loadItems(boolean forceRefresh) {
        // Deferring moves the due check and the stored-list read to subscription time, so a Single
        // kept and subscribed again decides afresh.
        return Single.defer(() -> buildSource(forceRefresh));
    }

    /**
     * Fetches one page of up to 1000 items and recurses, passing a new accumulated list each step.
     * With a page count of 3, pages 1 and 2 recurse, and page 3 fails the page < pageCount test
     * and emits the items of all three pages once.
     */
    public void fetchPage(int page, List<Region> items, SingleEmitter<List<Region>> observable) {
        new InfoListTask(AppRegion.getDefault(), page, 1000)
                .execute(new ApiCallback<IntraListResponse<Region>>() {
                    @Override
                    public void onSuccess(IntraListResponse<Region> response) {
                        super.onSuccess(response);
                        List<Region> list = new ArrayList<>();
                        list.addAll(items);
                        list.addAll(response.items());
                        // An empty page also ends the loop, even if the reported page count is
                        // higher.
                        if (!response.items().isEmpty()
                                && response.pagination().getPage() < response.pagination().getPageCount()) {
                            // Következő oldal
                            fetchPage(page + 1, list, observable);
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
                        // Nothing is emitted after disposal, and on error the partial list
                        // gathered so far is dropped.
                        if (observable != null && !observable.isDisposed()) {
                            observable.onError(throwable);
                        }
                    }
                });
    }

    private SingleSource<List<Region>> buildSource(boolean forceRefresh) throws Throwable {
        if (forceRefresh || isUpdateDue()) {
            // getStoredItems() in the fallback is evaluated when this chain is built, before the
            // fetch starts, so a failed fetch yields the store as it was at that moment.
            return Single.<List<Region>>create(this::fetchAllPages)
                    .subscribeOn(AppSchedulers.background())
                    .doOnSuccess(this::onAllPagesFetched)
                    .onErrorReturnItem(getStoredItems());
        }
        return Single.just(getStoredItems());
    }

    private void fetchAllPages(SingleEmitter observable) throws Throwable {
        // Starts the page chain at page 1 with an empty accumulator.
        fetchPage(1, new ArrayList<>(), observable);
    }

    /**
     * The timestamp is set once the save has finished, so a reload right after sees the items.
     */
    private void onAllPagesFetched(List<Region> items) throws Throwable {
        // onErrorComplete lets a failed save still stamp the update time and emit the fetched
        // list; blockingAwait holds the emitting thread until the background write ends.
        saveItems(items).onErrorComplete().blockingAwait();
        setUpdateDate(DateUtils.now());
    }

    public LocalDateTime getUpdateDate() {
        return preferences.getDateTime(INFO_UPDATE_DATE, null);
    }

    public void setUpdateDate(LocalDateTime dateTime) {
        preferences.setDateTime(INFO_UPDATE_DATE, dateTime);
    }

    public boolean isUpdateDue() {
        LocalDateTime lastUpdateDate = getUpdateDate();
        // A missing date means nothing was fetched yet. Example: a stamp of 10:00 gives a deadline
        // of 12:00, and the update is due only once now is strictly after 12:00.
        return lastUpdateDate == null ||
                lastUpdateDate.plusSeconds(UPDATE_THRESHOLD_SECONDS).isBefore(DateUtils.now());
    }

    private Completable saveItems(List<Region> items) {
        // Deferred so the Realm write runs on the background scheduler at subscription, not when
        // saveItems is called.
        return Completable.defer(() -> writeItemsToRealm(items))
                .subscribeOn(AppSchedulers.background());
    }

    private CompletableSource writeItemsToRealm(List<Region> items) throws Throwable {
        Realm realm = null;
        try {
            realm = realmProvider.getDefaultRealm();
            // executeTransaction cancels the transaction if the body throws, so a partial replace
            // is not committed.
            realm.executeTransaction((r) -> replaceStoredItems(items, r));
        } catch (Throwable throwable) {
            ErrorReporter.report(context, throwable);
            // The error is reported here and also passed on to the subscriber.
            return Completable.error(throwable);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return Completable.complete();
    }

    /**
     * Removes stored regions whose regionId appears in the incoming list, then inserts the whole
     * list, so regions absent from it are kept. Example: stored ids 1, 2, 3 and incoming 2, 4
     * leave 1, 3 plus the new 2 and 4. An empty incoming list leaves the query unfiltered, so
     * every stored region is deleted and nothing is inserted.
     */
    private static void replaceStoredItems(List<Region> items, Realm realm) {
        List<Integer> itemIds = new ArrayList<>();
        for (Region item : items) {
            itemIds.add(item.realmGet$regionId());
        }

        RealmQuery<Region> query = realm.where(Region.class);
        RealmResults<Region> results = (!itemIds.isEmpty() ? query.and().in("regionId", itemIds.toArray(new Integer[0])) : query).findAll();
        results.deleteAllFromRealm();
        realm.insert(items);
    }

}
