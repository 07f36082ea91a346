/*
 * Lists what an info screen must offer: an item's detail, a titled message dialog, a single local
 * notification, or a whole list of items.
 */
package app.info.di;

import app.areas.LocalNotification;
import app.release.InfoItem;

import presenter.FragmentView;

import items.InfoListItem;

import java.util.List;

public interface InfoView extends FragmentView {
    void showDetail(InfoItem item);

    void showDialog(String title, String message);

    void showInfo(LocalNotification notification);

    void showItems(List<InfoListItem> items);
}
