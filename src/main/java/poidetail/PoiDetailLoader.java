/*
 * Turns one place and its region settings into the ordered list of rows shown on a detail screen,
 * emitted once through an Observable. The fixed rows come first: title, description, address,
 * phone, web, email, region and opening hours. After them come one row for each attribute that has
 * a value resource or is visible, and last the images. Phone rows get a call intent plus a
 * confirmation dialog whose positive button starts the call through the shared context. The four
 * package-private fields are set by PoiDetailLoaderMembersInjector, so a loader built another way
 * has them null.
 */
package poidetail;

import android.Manifest;
import android.content.Context;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import hu.mentok.eletmento.R;

import intents.EmailIntentFactory;
import poidata.AttributeDatatype;
import app.report.DialogFactory;
import app.format.UrlStripper;
import app.model2.Attribute2;
import app.model2.Place;
import app.poidetail.AddressItem;
import app.poidetail.ClickableItem;
import app.poidetail.ImagesItem;
import app.poidetail.OpeningHoursItem;
import app.poidetail.PoiDetailItem;
import app.poidetail.TextItem;
import app.poimap.PoiMapIntents;
import app.model3.AppRegion;

import app.loader.BaseLoader;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import resources.ResourceProvider;

/**
 * Builds the list of rows for one place's detail screen. withData must be called before the loader
 * runs, because createObservable reads poi and settings without a null check.
 */
public class PoiDetailLoader extends BaseLoader<List<PoiDetailItem>> {

    /**
     * Package-private so PoiDetailLoaderMembersInjector in the same package can assign this field
     * and the three below.
     */
    ResourceProvider strings;

    EmailIntentFactory intents;

    UrlStripper links;

    Context context;

    private Place poi;

    private AppRegion settings;

    /**
     * Returns this so a caller can chain the call onto a freshly injected loader.
     */
    public PoiDetailLoader withData(Place poi, AppRegion settings) {
        this.poi = poi;
        this.settings = settings;
        return this;
    }

    private List<PoiDetailItem> buildAttributeItems() {
        List<PoiDetailItem> items = new ArrayList<>();

        for (Attribute2 attribute : poi.getAttributes()) {
            // A value resource wins over every other branch, and continue skips the visibility
            // check, so such an attribute is shown even when not visible.
            if (attribute.hasValueRes() && attribute.getValueRes() != null) {
                items.add(TextItem.create(7,
                        attribute.getLocalizedName().toUpperCase(),
                        strings.getString(attribute.getValueRes())));
                continue;
            }
            if (attribute.isVisible()) {
                // Only the exact value "1" shows the true text; any other value, such as "0" or
                // "yes", shows the false text.
                if (attribute.getDatatypeInfo() == AttributeDatatype.BOOL) {
                    items.add(TextItem.create(7,
                            attribute.getLocalizedName().toUpperCase(),
                            attribute.getValue().equals("1") ? strings.getString(R.string.poidetail_attributeboolvaluetrue) : strings.getString(R.string.poidetail_attributeboolvaluefalse)));
                } else if (attribute.getDatatypeInfo() == AttributeDatatype.STRING && (
                        attribute.getValue().startsWith("http://") ||
                                attribute.getValue().startsWith("https://"))) {
                    items.add(ClickableItem.create(7,
                            attribute.getLocalizedName().toUpperCase(),
                            attribute.getValue().replaceFirst("^https?://", ""),
                            null,
                            R.drawable.general_web,
                            intents.createUrlIntent(attribute.getValue()),
                            null));
                } else if (attribute.getDatatypeInfo() == AttributeDatatype.STRING && attribute.getValue().startsWith("tel://")) {
                    String num = attribute.getValue().replaceFirst("^tel://", "");
                    items.add(ClickableItem.create(7,
                            attribute.getLocalizedName().toUpperCase(),
                            num,
                            Manifest.permission.CALL_PHONE,
                            R.drawable.general_phoneempty,
                            intents.createCallIntent(num),
                            DialogFactory.createDialog(context)
                                    .title(R.string.general_alertcallconfirm)
                                    .content(strings.getString(R.string.general_alertcallconfirmmessage) + " " + num + "?")
                                    .positiveText(R.string.general_alertactioncall)
                                    .negativeText(R.string.general_alertactioncancel)
                                    .onPositive((dialog, which) -> dialNumber(num, dialog, which))));
                } else if (attribute.getDatatypeInfo() == AttributeDatatype.STRING && attribute.getValue().startsWith("mailto://")) {
                    String em = attribute.getValue().replaceFirst("^mailto://", "");
                    items.add(ClickableItem.create(7,
                            attribute.getLocalizedName().toUpperCase(),
                            em,
                            null,
                            R.drawable.general_email,
                            intents.createEmailIntent(null, null, new String[]{em}),
                            null));
                } else {
                    // Visible attributes whose value matches none of the checks above, of any
                    // datatype, are shown as plain text.
                    items.add(TextItem.create(7,
                            attribute.getLocalizedName().toUpperCase(),
                            attribute.getValue()));
                }
            }
        }
        return items;
    }

    @Override
    protected Observable<List<PoiDetailItem>> createObservable() {
        AddressItem addressItem = AddressItem.create(2,
                strings.getString(R.string.poidetail_headlineaddress),
                poi.getAddress(),
                null,
                R.drawable.general_mappinfull,
                PoiMapIntents.createSimpleIntent(context, poi.getId(), settings),
                null);

        // The row is added even when the phone is null; only its intent and confirmation dialog
        // are left null then.
        ClickableItem phone = ClickableItem.create(3,
                strings.getString(R.string.poidetail_headlinephone),
                poi.getPhone(),
                Manifest.permission.CALL_PHONE,
                R.drawable.general_phoneempty,
                poi.getPhone() != null ? intents.createCallIntent(poi.getPhone()) : null,
                poi.getPhone() != null ? DialogFactory.createDialog(context)
                        .title(R.string.general_alertcallconfirm)
                        .content(strings.getString(R.string.general_alertcallconfirmmessage) + " " + poi.getPhone() + "?")
                        .positiveText(R.string.general_alertactioncall)
                        .negativeText(R.string.general_alertactioncancel)
                        .onPositive(this::dialPhone) : null);

        // links.stripScheme is called only for a non-null URL, so the row's text is null when the
        // place has none.
        ClickableItem web = ClickableItem.create(5,
                strings.getString(R.string.poidetail_headlineweb),
                poi.getUrl() != null ? links.stripScheme(poi.getUrl()) : null,
                null,
                R.drawable.general_web,
                poi.getUrl() != null ? intents.createUrlIntent(poi.getUrl()) : null,
                null);

        ClickableItem email = ClickableItem.create(4,
                strings.getString(R.string.poidetail_headlineemail),
                poi.getEmail(),
                null,
                R.drawable.general_email,
                poi.getEmail() != null ? intents.createEmailIntent(null, null, new String[]{poi.getEmail()}) : null,
                null);


        List<PoiDetailItem> out = new ArrayList<>();
        out.add(TextItem.create(0,
                strings.getString(R.string.poidetail_headlinetitle),
                poi.getTitle()));
        out.add(TextItem.create(1,
                strings.getString(R.string.poidetail_headlinedescription),
                poi.getDescription()));

        out.add(addressItem);
        out.add(phone);
        out.add(web);
        out.add(email);

        out.add(TextItem.create(9,
                strings.getString(R.string.poidetail_headlineregion),
                poi.getRegion() != null && poi.getRegion().getInfo() != null && poi.getRegion().getInfo().descriptionRes() != null
                        ? strings.getString(poi.getRegion().getInfo().descriptionRes())
                        : poi.getRegion() != null ? poi.getRegion().getName() : null));

        out.add(OpeningHoursItem.create(6,
                R.string.poidetail_headlineopeninghours,
                poi.getOpeningMonday(),
                poi.getOpeningTuesday(),
                poi.getOpeningWednesday(),
                poi.getOpeningThursday(),
                poi.getOpeningFriday(),
                poi.getOpeningSaturday(),
                poi.getOpeningSunday()));

        // Attribute rows follow opening hours and come before images, in the order getAttributes
        // returns them.
        out.addAll(buildAttributeItems());

        out.add(ImagesItem.create(8,
                R.string.poidetail_headlineimages,
                poi.getImage(),
                poi.getImageSecond()));

        // The list is built at once when createObservable is called; the Observable only emits
        // that finished list.
        return Observable.just(out);
    }

    private void dialPhone(MaterialDialog dialog, DialogAction which) {
        context.startActivity(intents.createCallIntent(poi.getPhone()));
    }

    private void dialNumber(String num, MaterialDialog dialog, DialogAction which) {
        context.startActivity(intents.createCallIntent(num));
    }
}
