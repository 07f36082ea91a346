/*
 * Turns a PermissionManager's required permissions into a list of permission items, each flagged
 * with its current grant state, and hands that list to the base loader as one emission.
 */
package app.areaitems;

import app.items.PermissionItem;
import app.loader.BaseLoader;
import app.permission.PermissionManager;
import app.model3.AppPermission;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

public class AreaItemsLoader extends BaseLoader<List<PermissionItem>> {

    private PermissionManager source;

    @Override
    protected Observable<List<PermissionItem>> createObservable() {
        List<PermissionItem> result = new ArrayList<>();
        for(AppPermission p:source.getRequiredPermissions()){
            result.add(PermissionItem.create(p,source.isGranted(p)));
        }
        return Observable.just(result);
    }

    /**
     * Must be called before createObservable, which dereferences source; returns this so calls can
     * be chained.
     */
    public AreaItemsLoader setSource(PermissionManager source) {
        this.source = source;
        return this;
    }
}
