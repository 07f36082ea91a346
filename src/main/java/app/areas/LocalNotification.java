/*
 * Represents a notification as a Realm object that can be filled from Gson JSON or from a string
 * map or Bundle, and written back to a Bundle with the same string keys. fromBundle turns the
 * Bundle into a map with bundleToMap and hands it to fromMap, which checks the id and text, parses
 * the optional fields and resolves area ids for the region. buildExtras writes those keys back, so
 * a notification can travel through an Intent made by createIntent and be rebuilt on the other
 * side. The primary key comes from the id and type code, and buildKey adds the region code to it
 * to form the keys used by getAllKeys, the hash and scheduling. buildDialog turns the notification
 * into a dialog builder whose buttons report back through Listener.
 */
package app.areas;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;

import app.alerts.RootComponent;
import app.model3.AlertType;
import app.model3.AppRegion;
import app.model3.DeepLinkParam;
import app.model3.DeepLinkTarget;
import app.report.DialogFactory;
import app.timeutil.DateParser;
import app.timeutil.DateUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;

import com.jalmetix.zachranka.core.data.model.data.intra.Area;
import com.jalmetix.zachranka.core.helpers.serialization.gson.PostProcessingEnabler;
import com.jalmetix.zachranka.core.receivers.NotificationLocalReceiver;

import hu.mentok.eletmento.R;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.annotations.SerializedName;

import org.json.JSONArray;
import org.json.JSONException;

import org.threeten.bp.LocalDateTime;

import io.realm.annotations.Ignore;

public class LocalNotification extends RealmObject implements PostProcessingEnabler.PostProcessable
{  
    /**
     * Realm does not store this field, so it is rebuilt by generatePrimaryKey or copied from the
     * "primary_key" entry in fromMap.
     */
    @Ignore
    public String primaryKey;

    @SerializedName("fire_date")
    public Date fireDate;
    @SerializedName("repeats")
    public boolean repeats;
    @SerializedName("repeat_interval")
    public int repeatInterval;
    @SerializedName("sound")
    public String sound;
    @SerializedName("title")
    public String title;
    @SerializedName("message")
    public String message;
    @SerializedName("id")
    public int id;
    @SerializedName("url")
    public String url;
    @SerializedName("areas")
    public RealmList<Area> areas;
    @SerializedName("was_displayed")
    public boolean wasDisplayed;
    @SerializedName("repeat_count")
    public int repeatCount;
    @SerializedName("type")
    public int notificationType;
    @SerializedName("badge")
    public int badge;
    /**
     * Realm does not store this field and Gson skips it, so it keeps the constructor default
     * unless fromMap or withRegion sets it; buildKey and buildExtras read its code, so it must not
     * be null.
     */
    @Ignore
    public transient AppRegion region;

    /**
     * Realm needs a public no-argument constructor; the defaults give every instance a fire date
     * of now, empty title and message, the default type and the default region.
     */
    public LocalNotification()
    {
        this.region = AppRegion.getDefault();
        this.setFireDate(new Date());
        this.setTitle("");
        this.setMessage("");
        this.setNotificationType(AlertType.getDefault().getValue());
    }

    /**
     * Only the keys listed in bundleToMap survive the conversion, so a Bundle made by buildExtras
     * rebuilds an equal notification.
     */
    public static LocalNotification fromBundle(Bundle data, RootComponent rElements)
    {
        return LocalNotification.fromMap(LocalNotification.bundleToMap(data), rElements);
    }

    /**
     * Returns null unless there is a numeric id and at least one of title or body; every other
     * field is optional, and a value that fails to parse leaves the default in place.
     */
    public static LocalNotification fromMap(Map<String, String> data, RootComponent rElements)
    {
        final boolean hasTitle = (data.get("title") != null && !data.get("title").isEmpty());
        final boolean hasBody = (data.get("body") != null && !data.get("body").isEmpty());
        final boolean hasId = (data.get("id") != null && !data.get("id").isEmpty());
        final boolean hasPrimaryKey = (data.get("primary_key") != null && !data.get("primary_key").isEmpty());
        
        // With {"id":"5","title":"Hi"} parsing goes on, while {"id":"5"} or {"title":"Hi"} returns
        // null.
        if (!hasId || (!hasTitle && !hasBody))
        {
            return null;
        }
        
        LocalNotification alert = new LocalNotification();
        
        try
        {
            // A non-numeric id such as "abc" rejects the whole map rather than falling back to a
            // default.
            alert.setId(Integer.parseInt(data.get("id")));
        } catch (NumberFormatException e)
        {
            return null;
        }

        alert.setTitle(data.get("title"));
        alert.setMessage(data.get("body"));
        alert.setSound(data.get("sound"));
        // GLOBAL is only the fallback; a recognised "type" value further down replaces it.
        alert.setNotificationType(AlertType.GLOBAL.getValue());
        alert.setAreas(new RealmList<>());

        if(data.get("url") != null && !data.get("url").isEmpty()){
            alert.setUrl(data.get("url"));
        }

        if(data.get("badge") != null && !data.get("badge").isEmpty()){
            try{
                alert.setBadge(Integer.parseInt(data.get("badge")));
            } catch (NumberFormatException e){
                // Ignored
            }
        }

        if(data.get("repeats") != null && !data.get("repeats").isEmpty()){
            try
            {
                alert.setRepeats(Boolean.parseBoolean(data.get("repeats")));
            } catch (Exception e)
            {
                // Ignored
            }

        }

        if(data.get("repeat_interval") != null && !data.get("repeat_interval").isEmpty()){
            try
            {
                alert.setRepeatInterval(Integer.parseInt(data.get("repeat_interval")));
            } catch (NumberFormatException e)
            {
                // Ignored
            }
        }

        if(data.get("repeat_count") != null && !data.get("repeat_count").isEmpty()){
            try
            {
                alert.setRepeatCount(Integer.parseInt(data.get("repeat_count")));
            } catch (NumberFormatException e)
            {
                // Ignored
            }
        }

        // Without a parsable "created" value, the notification counts as created now, which also
        // sets the fire date and wasDisplayed below.
        LocalDateTime created = DateUtils.now();

        if(data.get("created") != null && !data.get("created").isEmpty()){
            try
            {
                created = DateParser.parse(data.get("created"));
            } catch (Exception e)
            {
                // Ignored
            }
        }

        // Set correct region /from data, if available/
        if(data.get("region") != null && !data.get("region").isEmpty()){
            AppRegion region = AppRegion.fromCode(data.get("region"));

            if(region != null){
                alert.region = region;
            }
        }

        if(data.get("areas") != null && !data.get("areas").isEmpty()){
            try
            {
                // The value is a JSON array of integer area ids; ids the lookup does not know are
                // dropped, and a JSON error keeps any areas already added.
                JSONArray areases = new JSONArray(data.get("areas"));
                for (int i = 0; i < areases.length(); i++)
                {
                    Area area = rElements.getArea(areases.getInt(i), alert.region);

                    if (area != null)
                    {
                        alert.getAreas().add(area);
                    }
                }
            } catch (JSONException e)
            {
                // Ignored
            }
        }

        int type;

        try
        {
            // A code that AlertType.fromValue does not recognise leaves the type at GLOBAL.
            if(data.get("type") != null && !data.get("type").isEmpty()){
                type = Integer.parseInt(data.get("type"));

                if(AlertType.fromValue(type) != null){
                    alert.setNotificationType(type);
                }
            }
        } catch (NumberFormatException e)
        {
            // Ignored
        }

        // True when creation was less than 86400 seconds (one day) ago: created an hour ago gives
        // a deadline 23 hours ahead, so true; created two days ago gives false.
        alert.setWasDisplayed(created.plusSeconds(86400).isAfter(DateUtils.now()));
        alert.setFireDate(DateUtils.toDate(created));

        // This must come after the type is set, because generatePrimaryKey uses the type code.
        if(hasPrimaryKey){
            alert.setPrimaryKey(data.get("primary_key"));
        } else{
            alert.generatePrimaryKey();
        }

        return alert;
    }
    
    public static Map<String, String> bundleToMap(Bundle data)
    {
        final Map<String, String> map = new HashMap();
        // Only these keys are copied, and entries whose value is null are left out, so fromMap
        // sees them as missing.
        final Set<String> keys = new HashSet<>(Arrays.asList(new String[]{"title", "body", "created", "areas", "badge", "id", "primary_key", "type", "url", "sound", "repeats", "repeat_interval", "repeat_count", "region" }));
        
        for (String key : keys)
        {
            try
            {
                // Bundle.getString returns null when the value under a key is not a String, so
                // such entries are skipped as if absent.
                String value = data.getString(key);

                if (value != null)
                {
                    map.put(key, value);
                }
            }
            catch (Exception e)
            {
            }
        }
        
        return map;
    }
    
    /**
     * Returns a default deep-link target with the MAINTENANCE type as extra only when "type"
     * parses to AlertType.MAINTENANCE; a missing, non-numeric or unknown type, or any other type,
     * gives null.
     */
    public static Pair<DeepLinkTarget, HashMap<DeepLinkParam, Object>> maintenancePair(Map<String, String> data)
    {
        if(data.get("type") != null && !data.get("type").isEmpty()){
            AlertType type;

            try
            {
                type = AlertType.fromValue(Integer.parseInt(data.get("type")));

                if (type == null)
                {
                    return null;
                }
            }
            catch (NumberFormatException e)
            {
                return null;
            }
    
    
            if (type == AlertType.MAINTENANCE)
            {
                HashMap<DeepLinkParam, Object> extra = new HashMap<>();
                extra.put(DeepLinkParam.NOTIFICATION_TYPE, AlertType.MAINTENANCE);
    
                return new Pair<>(DeepLinkTarget.getDefault(), extra);
            }
        }
        
        return null;
    }

    private void notifyPrimary(Listener listener, MaterialDialog dialog, DialogAction which){
        // Rate already
        if (listener != null)
        {
            listener.onPrimaryAction(this);
        }
    }

    private void notifySecondary(Listener listener, MaterialDialog dialog, DialogAction which){
        // Later
        if (listener != null)
        {
            listener.onSecondaryAction(this);
        }
    }

    /**
     * The "more info" button of the URL dialog is reported as a primary action, the same callback
     * used by the rate button.
     */
    private void notifyInfo(Listener listener, MaterialDialog dialog, DialogAction which){
        if (listener != null)
        {
            listener.onPrimaryAction(this);
        }
    }

    /**
     * Stores the raw integer code, so getNotificationType can give null for a code AlertType does
     * not know.
     */
    public void setNotificationType(int val){
        notificationType = val;
    }

    /* Logic */

    public List<String> getAllKeys(){
        // The unsuffixed key comes first, followed by one indexed key per repeat: with repeatCount
        // 2 this gives buildKey, buildKey-1 and buildKey-2, and a count of 0 or less gives only
        // the first.
        List<String> out = new ArrayList<>();
        out.add(this.buildKey());

        for(int i = 1; i <= this.getRepeatCount(); i++){

            out.add(this.buildIndexedKey(i));
        }

        return out;
    }

    public int getPrimaryKeyHashCode(){
        // This uses the same hashOf as the request code in createPendingIntent, here applied to
        // the region-qualified key.
        return hashOf(this.buildKey());
    }

    /**
     * Sets the region on the notification and on each of its areas, then returns this so it can be
     * chained after fromMap or a Realm query.
     */
    public LocalNotification withRegion(AppRegion region){
        this.region = region;

        for(Area a : this.getAreas()){
            a.withStore(region);
        }

        return this;
    }

    /**
     * Only a LOCAL notification with id 1 gets the non-cancelable two-button dialog; every other
     * one gets an OK button, and no listener is notified unless a URL is present.
     */
    public MaterialDialog.Builder buildDialog(Context context, Listener listener)
    {
        final LocalNotification self = this;

        if(this.getNotificationType() == AlertType.LOCAL && this.getId() == 1){ // Rate us
            return DialogFactory.createDialog(context)
                    .title(getTitle())
                    .content(getMessage())
                    .positiveText(R.string.general_alertactionrate)
                    .cancelable(false)
                    .onPositive((dialog, which) -> {
                        self.notifyPrimary(listener, dialog, which);
                    })
                    .negativeText(R.string.general_alertactionlater)
                    .onNegative((dialog, which) -> {
                        self.notifySecondary(listener, dialog, which);
                    });
        } else
        {
            MaterialDialog.Builder builder = DialogFactory.createDialog(context)
                    .title(getTitle())
                    .content(getMessage())
                    .positiveText(R.string.general_alertactionok);

            if(this.getUrl() != null){
                // A URL swaps the OK text for "more info", adds a cancel button and attaches the
                // positive handler; the negative button has no handler here.
                builder = builder
                        .positiveText(R.string.general_alertactionmoreinfo)
                        .negativeText(R.string.general_alertactioncancel)
                        .onPositive((dialog, which) -> self.notifyInfo(listener, dialog, which));
            }

            return builder;
        }
    }


    /* Personal logic */

    public Intent createIntent(Context context, String action)
    {
        // The extras carry the whole notification as strings so the receiver can rebuild it with
        // fromBundle.
        Intent intent = new Intent(action);
        intent.setClass(context, getReceiverClass());
        intent.putExtras(this.buildExtras());

        return intent;
    }

    public PendingIntent createPendingIntent(Context context, String action){
        // With FLAG_NO_CREATE this only looks up an existing broadcast with a matching action,
        // class and request code, returning null if none exists; extras play no part in that
        // match, so the hash of the action tells notifications apart.
        return PendingIntent.getBroadcast(context, hashOf(action), createIntent(context, action), PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Only LOCAL notifications get a concrete receiver; every other type falls back to the plain
     * BroadcastReceiver class.
     */
    public Class<? extends BroadcastReceiver> getReceiverClass(){
        if (this.getNotificationType() == AlertType.LOCAL)
        {
            return NotificationLocalReceiver.class;
        }

        return BroadcastReceiver.class;
    }

    public void generatePrimaryKey(){
        // For example, id 7 with type code 2 gives the key "7-2".
        this.setPrimaryKey(this.getId() + "-" + this.getNotificationTypeCode());
    }

    public AlertType getNotificationType(){
        // Gives null when the stored code is not a known AlertType.
        return AlertType.fromValue(this.getNotificationTypeCode());
    }

    /**
     * Computes a hash for a string, used as the request code of the pending intents.
     *
     * @param key the string to hash
     * @return the hash code of the key
     */
    public int hashOf(String key){
        return key.hashCode();
    }

    public Bundle buildExtras(){
        // Every value is stored as a String because bundleToMap reads only Strings back; "created"
        // comes from the fire date, so a rebuilt notification keeps its fire time.
        Bundle data = new Bundle();
        data.putString("id", this.getId() + "");
        data.putString("primary_key", this.getPrimaryKey());
        data.putString("title", this.getTitle());
        data.putString("body", this.getMessage());
        data.putString("type", this.getNotificationTypeCode() + "");
        data.putString("badge", this.getBadge() + "");
        data.putString("repeats", Boolean.toString(this.getRepeats()));
        data.putString("repeat_interval", this.getRepeatInterval() + "");
        data.putString("repeat_count", this.getRepeatCount() + "");
        data.putString("created", DateParser.format(DateUtils.fromDate(this.getFireDate())));
        // A null region here throws, which the constructor default prevents unless a caller sets
        // null.
        data.putString("region", this.region.getCode());

        if(this.getUrl() != null){
            data.putString("url", this.getUrl());
        }

        // The areas are written as a JSON array of area ids, the format fromMap parses; with no
        // areas the key is left out.
        if(this.getAreas().size() > 0){
            JSONArray arr = new JSONArray();

            for(Area area : this.getAreas()){
                arr.put(area.realmGet$areaId());
            }

            data.putString("areas", arr.toString());
        }

        if(this.getSound() != null){
            data.putString("sound", this.getSound());
        }

        return data;
    }

    public String buildKey(){
        // Appends the region code to the primary key, so the same id and type in two regions give
        // different keys, such as "7-2-" followed by the code.
        return this.getPrimaryKey() + "-" + this.region.getCode();
    }

    public String buildIndexedKey(int index){
        // Index 0 gives the unsuffixed key, so buildIndexedKey(0) equals buildKey and
        // buildIndexedKey(3) adds "-3".
        return index == 0 ? this.buildKey() : this.buildKey() + "-" + index;
    }

    /**
     * After Gson fills the fields, the primary key is rebuilt from id and type code, replacing any
     * key that came with the JSON.
     */
    @Override // PostProcessable
    public void postProcess()
    {
        this.generatePrimaryKey();
    }

    /* Getters & Setters */

    public interface Listener
    {
        /**
         * Called by the rate button and by the "more info" button of the URL dialog.
         */
        void onPrimaryAction(LocalNotification alert);
        /**
         * Called only by the "later" button of the id-1 LOCAL dialog.
         */
        void onSecondaryAction(LocalNotification alert);
    }

    public Date getFireDate()
    {
        return fireDate;
    }

    public int getBadge()
    {
        return badge;
    }

    public void setBadge(int badge)
    {
        this.badge = badge;
    }

    public void setFireDate(Date fireDate)
    {
        this.fireDate = fireDate;
    }

    public String getMessage()
    {
        return message;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    public boolean getRepeats()
    {
        return repeats;
    }

    public void setRepeats(boolean repeats)
    {
        this.repeats = repeats;
    }

    public int getRepeatInterval()
    {
        return repeatInterval;
    }

    public void setRepeatCount(int repeats)
    {
        this.repeatCount = repeats;
    }

    public int getRepeatCount()
    {
        return repeatCount;
    }

    public void setRepeatInterval(int localRepeatInterval)
    {
        this.repeatInterval = localRepeatInterval;
    }

    public String getPrimaryKey()
    {
        return primaryKey;
    }

    public void setPrimaryKey(String primaryKey)
    {
        this.primaryKey = primaryKey;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    /**
     * This is the raw stored integer, which is also the value written to the "type" extra and used
     * in the primary key.
     */
    public int getNotificationTypeCode()
    {
        return notificationType;
    }

    public String getUrl()
    {
        return url;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }
    
    public RealmList<Area> getAreas()
    {
        return areas;
    }

    public void setAreas(RealmList<Area> areas)
    {
        this.areas = areas;
    }

    public String getSound(){
        return sound;
    }

    public void setSound(String sound){
        this.sound = sound;
    }

    public boolean isWasDisplayed()
    {
        return wasDisplayed;
    }

    public void setWasDisplayed(boolean wasDisplayed)
    {
        this.wasDisplayed = wasDisplayed;
    }
}
