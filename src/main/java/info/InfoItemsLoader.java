/*
 * Builds the list for an info screen: three fixed entries (tour, important info and share app, in
 * that order), then one entry per stored region in repository order. The loader base class obtains
 * the list through buildSingle. Both injected fields are dereferenced, so they must be set first.
 */
package info;

import app.loader.AsyncLoader;

import app.alerts.IntraListRepository;

import hu.mentok.eletmento.R;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;

import app.areas.Region;

import items.InfoListItem;

import app.enums.NoticeCategory;

import app.release.InfoItem;

import resources.ResourceProvider;

public class InfoItemsLoader extends AsyncLoader<List<InfoListItem>> {

    IntraListRepository pageRepository;

    ResourceProvider strings;

    @Override
    protected Single<List<InfoListItem>> buildSingle() {
        // Single.just takes a ready value, so the list is built when buildSingle is called, on the
        // calling thread, not on subscription.
        return Single.just(this.loadInfoItems());
    }

    private InfoListItem toInfoItem(Region region) {
        String lineSeparator = System.getProperty("line.separator");
        // A literal backslash-n in the localized name becomes a line break, using "\n" when the
        // separator property is unset; region entries get an image and URL but no InfoItem.
        return InfoListItem.create(region.getLocalizedName().replace("\\n", lineSeparator == null ? "\n" : lineSeparator), region.getSlug(), region.realmGet$image(), R.drawable.info_webpage, region.getLocalizedUrl(), null);
    }

    public List<InfoListItem> loadInfoItems() {
        List<InfoListItem> items = new ArrayList<>();
        List<Region> storedItems = pageRepository.getStoredItems();

        items.add(InfoListItem.create(
                strings.getString(R.string.info_headlinetour),
                NoticeCategory.TOUR.getValue(),
                null,
                R.drawable.info_tour,
                null,
                InfoItem.TOUR
        ));

        items.add(InfoListItem.create(
                strings.getString(R.string.info_headlineimportantinfo),
                NoticeCategory.IMPORTANT_INFO.getValue(),
                null,
                R.drawable.info_importantinfo,
                null,
                InfoItem.IMPORTANT_INFO
        ));

        items.add(InfoListItem.create(
                strings.getString(R.string.info_headlineshareapp),
                NoticeCategory.SHARE_APP.getValue(),
                null,
                R.drawable.info_shareapp,
                null,
                InfoItem.SHARE_APP
        ));

        for (Region region : storedItems) {
            items.add(this.toInfoItem(region));
        }

        return items;
    }
}
