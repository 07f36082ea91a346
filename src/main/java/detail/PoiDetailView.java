/*
 * Five calls through which the presenter shows a place's title and rows, opens a row's dialog or
 * intent, and moves to the map at the place's coordinates.
 */
package detail;

import android.content.Intent;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import app.poidetail.PoiDetailItem;
import presenter.MvpView;

/**
 * The point-of-interest detail screen as its presenter (PoiDetailRepository) drives it.
 */
public interface PoiDetailView extends MvpView {

    void showTitle(String title);

    void showItems(List<PoiDetailItem> items);

    void showDialog(MaterialDialog.Builder poiDialogBuilder);

    void startExternalActivity(Intent intent);

    void navigateToMap(String address, double latitude, double longitude);
}
