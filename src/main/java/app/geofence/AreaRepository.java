/*
 * Finds which Area2 a location lies in by testing it against GeoJSON features read from raw
 * resources. init loads features in two background batches, storing each area with its features
 * and a numeric order, sorting by that order, and setting areasReady to true after the first
 * batch; lookups find nothing before that. The loaded list and the per-resource cache sit behind
 * this object's lock, and lookups iterate over copies, so loading can append while a lookup runs.
 * The context must be injected before init.
 */
package app.geofence;

import android.content.Context;

import callback.ArrayCallback;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;

import app.geojson.GeoFeature;
import app.geojson.GeoFeatureCollection;
import errors.ErrorReporter;
import app.search.Area2;
import wrappers.Triple;
import app.model.LocationFix;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AreaRepository {

    /**
     * Set by AreaRepositoryMembersInjector; used to resolve raw resource ids and to open those
     * resources.
     */
    Context context;

    /**
     * Starts false and only true is ever pushed, so getValue is never null and the unboxing in
     * isReady cannot throw.
     */
    private final io.reactivex.rxjava3.subjects.BehaviorSubject<Boolean> areasReady =
        io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(false);

    /**
     * Each entry holds an area, its matching features and its sort position; the order decides
     * which area wins when several contain a location.
     */
    private final List<Triple<Area2, List<GeoFeature>, Integer>> loadedAreas = new ArrayList<>();
    /**
     * Keyed by raw resource id and holding unfiltered features, so areas that share one file parse
     * it only once.
     */
    private final Map<Integer, List<GeoFeature>> areaCache = new HashMap<>();

    private synchronized void cacheAreas(Integer rawResourceId, List<GeoFeature> geoFeatures) {
        areaCache.put(rawResourceId,geoFeatures);
    }

    private static JSONObject readJson(InputStream inputStream) throws IOException, JSONException {
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        String line;
        // Lines are joined without separators; JSON treats the dropped newlines as whitespace, so
        // parsing is unaffected.
        while ((line = reader.readLine()) != null) {
            sb.append(line);
        }
        reader.close();

        return new JSONObject(sb.toString());
    }

    private List<GeoFeature> findLoadedArea(Area2 area){
        for (Triple<Area2, List<GeoFeature>, Integer> t:copyLoaded()) {
            if(t.first == area){
                return t.second;
            }
        }
        return null;
    }

    private synchronized List<GeoFeature> getCachedAreas(Integer rawResourceId) {
        return areaCache.get(rawResourceId);
    }

    private synchronized List<Triple<Area2,List<GeoFeature>,Integer>> copyLoaded(){
        return new ArrayList<>(loadedAreas);
    }

    public Single<Area2> findArea(LocationFix location){
        return Single.create(emitter -> {
            findAreaInternal(location,emitter);
        });
    }

    private void findAreaInternal(LocationFix location, SingleEmitter<Area2> emitter) throws Throwable {
        Area2 area = findAreaFor(location);
        if(area != null){
            emitter.onSuccess(area);
        }else{
            // The same UNKNOWN_AREA error is emitted both when no area matches and when loading
            // has not finished.
            emitter.onError(new Throwable("UNKNOWN_AREA"));
        }
    }

    public Area2 findAreaFor(LocationFix location){
        // Returns null while not ready, even if some areas have already been added; once ready,
        // entries are tried in sorted order and the first containing feature wins.
        if(areasReady.getValue()) {
            List<Triple<Area2, List<GeoFeature>, Integer>> loadedAreas = copyLoaded();
            for (int i = 0; i < loadedAreas.size(); i++) {
                Triple<Area2, List<GeoFeature>, Integer> areas = loadedAreas.get(i);
                for (GeoFeature feature : areas.second) {
                    if (GeometryMatcher.isLocationInFeature(feature, location)) {
                        return areas.first;
                    }
                }
            }
        }
        return null;
    }

    private CompletableSource loadAreasInternal(List<Area2> area2s, int startPos) throws Throwable {
        for (int i = 0; i < area2s.size(); i++) {
            Area2 area = area2s.get(i);
            // Skips areas loaded earlier, which keeps the second batch from re-adding the default
            // countries, and skips areas without a resource id.
            if(findLoadedArea(area) == null && area.getIconResId(context) != null) {
                List<GeoFeature> features = null;
                if(area.getIconResId(context) != null) {

                    features = getCachedAreas(area.getIconResId(context));

                    if (features == null) {
                        features = readAreaFromRaw(area);
                        if(features != null) {
                            cacheAreas(area.getIconResId(context), features);
                        }
                    }

                    // With a title, only features whose id property equals it are kept; an area
                    // left with an empty list is still stored and then never matches.
                    if (features != null && area.getTitle() != null) {
                        List<GeoFeature> filteredList = new ArrayList<>();
                        for (GeoFeature feature : features) {
                            String featureId = feature.getProperty("id");
                            if (featureId != null && featureId.equals(area.getTitle())) {
                                filteredList.add(feature);
                            }
                        }
                        features = filteredList;
                    }
                }
                if(features != null) {
                    // The order is the position in the whole load: with 40 areas in the first
                    // batch, the second batch's third area gets 40 + 2 = 42.
                    addLoaded(area, features, startPos + i);
                }
            }
        }
        return Completable.complete();
    }

    private List<GeoFeature> readAreaFromRaw(Area2 area){
        Integer rawResourceId = area.getIconResId(context);
        if(rawResourceId != null){
            try {
                InputStream in = context.getResources().openRawResource(rawResourceId);
                JSONObject object = readJson(in);
                // Any read or parse failure is logged and yields null, so that area is not stored.
                return new ArrayList<>(new GeoFeatureCollection(object).getFeatures());
            } catch (Exception e) {
                timber.log.Timber.e(e);
            }
        }
        return null;
    }

    private synchronized void addLoaded(Area2 area,List<GeoFeature> features, Integer order){
        loadedAreas.add(new Triple<>(area,features,order));
    }

    private Completable loadAreasAsync(List<Area2> area2s, int startPos) {
        // Parsing runs on the computation scheduler and completion is delivered on the io scheduler.
        return Completable.defer(() -> this.loadAreasInternal(area2s,startPos)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation()).observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
    }

    public boolean isReady(){
        return areasReady.getValue();
    }

    public Single<Boolean> whenReady(){
        if(isReady()) {
            return Single.just(true);
        }
        // Skips false values and waits for the first true value, including one already replayed.
        return areasReady.hide().filter(v -> v).firstOrError();
    }

    private synchronized void sortLoaded(){
        try {
            // A failure while sorting is reported through ErrorReporter instead of propagating to
            // the load callback.
            Collections.sort(loadedAreas, (a, b) -> a.third.compareTo(b.third));
        }catch(Exception e){
            ErrorReporter.report(context,e);
        }
    }

    public void init(){
        // First batch: the type 2 and type 1 groups, then the default countries; its size later
        // offsets the orders of the second batch.
        List<Area2> areas = AreaCatalog.getAreasForTypes(Collections.singletonList(2));
        areas.addAll(AreaCatalog.getAreasForTypes(Collections.singletonList(1)));
        areas.addAll(AreaCatalog.getDefaultAreas());
        loadAreasAsync(areas,0).subscribe(new ArrayCallback(){
            @Override
            public void onComplete() {
                super.onComplete();
                // Sorted before readiness is announced, so the first lookup already sees the final
                // order.
                sortLoaded();
                areasReady.onNext(true);
                List<Area2> areas2 = AreaCatalog.getAreasForTypes(Collections.singletonList(0));
                // Second-batch orders start at the first batch's size, so the remaining countries
                // sort after every first-batch area and the list stays ordered as they are
                // appended.
                loadAreasAsync(areas2,areas.size()).subscribe(new ArrayCallback(){
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        sortLoaded();
                        // The parsed files are no longer needed once both batches are stored.
                        areaCache.clear();
                    }
                });
            }
        });
    }

}
