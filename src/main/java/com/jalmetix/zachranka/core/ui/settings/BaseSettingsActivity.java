/*
 * Builds the settings screen: a header with version, database update date and user id, a
 * single-choice language list, and a permission list that is hidden when empty. onCreate sets up
 * both recyclers before attaching the presenter, and onDestroy detaches it. The presenter pushes
 * state back through the SettingsScreen callbacks. Dialog confirmations and list clicks go back to
 * the presenter or open system settings. Every dialog is gated on isActive.
 */
package com.jalmetix.zachranka.core.ui.settings;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import selection.SelectableItem;
import app.model3.AppPermission;
import app.model3.Language2;
import app.items.PermissionItem;
import app.report.DialogFactory;
import resources.ResourceProvider;
import base.BaseActivity;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import hu.mentok.eletmento.R;
import location2.LocationTracker;
import settings.SettingsPresenter;
import settings.SettingsScreen;
import settings.SingleChoiceAdapter;

import com.jalmetix.zachranka.core.helpers.adapter.RadioButtonRecyclerViewAdapter;
import com.jalmetix.zachranka.core.ui.permissions.PermissionsAdapter;
import com.jalmetix.zachranka.core.ui.splash.BaseSplashActivity;

import java.util.List;

public abstract class BaseSettingsActivity extends BaseActivity implements SettingsScreen,
                                                                           RadioButtonRecyclerViewAdapter.OnItemSelectListener,
                                                                           PermissionsAdapter.OnPermissionClickListener
{
   @BindView(R.id.textview_settings_appversion)
   TextView appVersionTextView;

   @BindView(R.id.textview_settings_databaseupdate)
   TextView databaseUpdateTextView;

   @BindView(R.id.textview_settings_userid)
   TextView userIdTextView;

   @BindView(R.id.recycler_settings_languages)
   RecyclerView languagesRecycler;

   @BindView(R.id.recycler_settings_permissions)
   RecyclerView permissionsRecycler;

   @BindView(R.id.layout_settings_permissions)
   LinearLayout permissionsRecyclerWrapper;

   @BindView(R.id.textview_settings_title)
   TextView titleTextView;

   /**
    * Language list adapter; setupRecyclers registers this activity as its selection listener,
    * which leads to onItemSelected.
    */
   SingleChoiceAdapter languagesAdapter;

   PermissionsAdapter permissionsAdapter;

   SettingsPresenter presenter;

   ResourceProvider stringProvider;

   /**
    * Only used as the argument to AppPermission.getSettingsIntent when openAppSettings builds a
    * setting-specific intent.
    */
   LocationTracker appRouter;

   /**
    * Targets SettingsActivity because this class is abstract and cannot be launched itself.
    */
   public static Intent createIntent(Context context) {
       return new Intent(context, SettingsActivity.class);
   }

   /**
    * Routes the back-layout click through the back-pressed dispatcher, so registered back
    * callbacks run as they would for the system back button.
    */
   @OnClick
   public void onBack()
   {
      getOnBackPressedDispatcher().onBackPressed();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      setTitle(R.string.settings_title);
      // Recyclers and listeners are wired before attach, so anything the presenter pushes during
      // attach lands in connected adapters.
      setupRecyclers();
      presenter.attach(this);
      // Uses the current thread's looper, or the main looper if the thread has none, to send a
      // focus event to the title 500 ms later.
      new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper()).postDelayed(this::announceTitle, 500);
   }

   @Override
   protected void onDestroy()
   {
      super.onDestroy();
      presenter.detachView();
   }

   @Override
   protected void applyConfiguration(Configuration newConfig)
   {
      super.applyConfiguration(newConfig);
      // The title size is the smaller of the base size and the max size divided by fontScale. For
      // example, with base 20px and max 30px, fontScale 1.0 gives min(20, 30) = 20px and fontScale
      // 2.0 gives min(20, 15) = 15px, so large font scales shrink the title.
      float maxTextSize = stringProvider.getDimension(R.dimen.textsize_toolbar_titlemax);
      float minTextSize = stringProvider.getDimension(R.dimen.textsize_toolbar_title);
      float textSize = Math.min(minTextSize, maxTextSize / newConfig.fontScale);
      titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
   }

   @Override
   public void onResume()
   {
      super.onResume();
      presenter.reloadUpdates();
   }

   @Override
   public int getLayoutResId()
   {
      return R.layout.activity_settings;
   }

   @Override
   public void showHeader(String appVersion, String updateDate, String userId)
   {
      appVersionTextView.setText(appVersion);
      databaseUpdateTextView.setText(updateDate);
      // userId must not be null, because toUpperCase dereferences it.
      userIdTextView.setText(userId.toUpperCase());
   }

   @Override
   public void showItems(List<SelectableItem> items)
   {
      languagesAdapter.setItems(items);
   }

   @Override
   public void showUpdatedDatabase(Language2 language)
   {
      if (isActive) {
         // The title uses the option's string resource when descriptionRes is non-null, otherwise
         // its plain description. Confirming passes the language to presenter.setSelectedDatabase;
         // cancelling changes nothing.
         final Integer languageDescriptionRes = language.createOption().descriptionRes();
         MaterialDialog.Builder dialogBuilder = DialogFactory.createDialog(this);
         dialogBuilder.title(languageDescriptionRes != null ?
               stringProvider.getString(languageDescriptionRes) :
               language.createOption().description())
               .content(R.string.settings_alertchangelanguagemessage)
               .positiveText(R.string.general_alertactionconfirm)
               .negativeText(R.string.general_alertactioncancel)
               .onPositive((dialog, which) -> applyLanguageChange(language, dialog, which))
               .show();
      }
   }

   @Override
   public void showDatabaseChanged()
   {
      // Starts the splash screen, then 1500 ms later finishes this activity and the activities
      // below it in the task that share its affinity.
      startActivity(BaseSplashActivity.createIntent(this), getLaunchOptions().toBundle());
      final Handler mainHandler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
      mainHandler.postDelayed(this::finishAffinity, 1500);
   }

   @Override
   public void showUpdates(List<PermissionItem> updates)
   {
      // An empty list hides the whole permissions section, but the adapter still receives the
      // empty list.
      permissionsRecyclerWrapper.setVisibility(updates.isEmpty() ? View.GONE : View.VISIBLE);
      permissionsAdapter.setItems(updates);
   }

   /**
    * Relies on both adapters already being injected; a null adapter would make the setListener
    * calls throw.
    */
   protected void setupRecyclers()
   {
      languagesRecycler.setLayoutManager(new LinearLayoutManager(this));
      languagesRecycler.setAdapter(languagesAdapter);
      languagesAdapter.setListener(this);
      permissionsRecycler.setLayoutManager(new LinearLayoutManager(this));
      permissionsRecycler.setAdapter(permissionsAdapter);
      permissionsAdapter.setOnPermissionClickListener(this);
   }

   @Override
   public void onItemSelected(RadioButtonRecyclerViewAdapter adapter, SelectableItem item)
   {
      // Acts only on language options that are now selected, so deselection callbacks and other
      // option types are ignored.
      if (item.getOption() instanceof Language2.LanguageOption && item.isSelected()) {
         presenter.onDatabaseUpdated(((Language2.LanguageOption) item.getOption()).getLanguage());
      }
   }

   @Override
   public BaseActivity getPresenter()
   {
      return this;
   }

   @Override
   public void showSetting(AppPermission setting)
   {
      // Shows the consent dialog only for settings that require background use; for others this
      // call does nothing. Allowing it forwards to presenter.requestSetting.
      if (isActive && setting.isBackgroundRequired()) {
         DialogFactory.createDialog(this).title(setting.getConsentTitleRes())
                      .content(setting.getConsentMessageRes())
                      .positiveText(R.string.general_alertactionallow)
                      .negativeText(R.string.general_alertactioncancel)
                      .onPositive((dialog, which) -> grantPermission(setting, dialog, which))
                      .show();
      }
   }

   @Override
   public void showCachedSetting(AppPermission setting)
   {
      if (isActive) {
         // Uses the setting's resolve text; the positive action opens system settings in the same
         // way as showSettingError, which differs only in using the revoke text.
         DialogFactory.createDialog(this).title(setting.getTitleRes())
                      .content(setting.getAlertResolveRes())
                      .positiveText(R.string.general_alertactionsettings)
                      .onPositive((dialog, which) -> openAppSettingsFromRationale(setting, dialog, which))
                      .negativeText(R.string.general_alertactioncancel)
                      .show();
      }
   }

   @Override
   public void showSettingError(AppPermission setting)
   {
      if (isActive) {
         DialogFactory.createDialog(this).title(setting.getTitleRes())
                      .content(setting.getRevokeRes())
                      .positiveText(R.string.general_alertactionsettings)
                      .onPositive((dialog, which) -> openAppSettingsFromPermission(setting, dialog, which))
                      .negativeText(R.string.general_alertactioncancel)
                      .show();
      }
   }

   @Override
   public void onPermissionClick(PermissionsAdapter adapter, PermissionItem item)
   {
      // The presenter decides which of the setting dialogs, if any, follows from the tapped item.
      presenter.handleSetting(item.getSetting());
   }

   private void applyLanguageChange(Language2 language, MaterialDialog dialog, DialogAction which)
   {
      presenter.setSelectedDatabase(language);
   }

   private void grantPermission(AppPermission permission, MaterialDialog dialog, DialogAction which)
   {
      presenter.requestSetting(permission);
   }

   private void openAppSettingsFromPermission(AppPermission permission, MaterialDialog dialog, DialogAction which)
   {
      openAppSettings(permission);
   }

   private void openAppSettingsFromRationale(AppPermission permission, MaterialDialog dialog, DialogAction which)
   {
      openAppSettings(permission);
   }

   /**
    * Prefers the setting's own intent and falls back to the app-details screen for this package
    * when getSettingsIntent returns null. If the chosen intent has no handler, the app-details
    * intent is tried once. If that also fails, the click has no effect.
    */
   private void openAppSettings(AppPermission setting)
   {
      if (isActive) {
         final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
         intent.setData(Uri.parse("package:hu.mentok.eletmento"));
         Intent permissionSettingsIntent = setting.getSettingsIntent(appRouter);
         permissionSettingsIntent = permissionSettingsIntent == null ? intent : permissionSettingsIntent;
         try {
            startActivity(permissionSettingsIntent);
         } catch (ActivityNotFoundException exception) {
            try {
               startActivity(intent);
            } catch (ActivityNotFoundException ignore) {
            }
         }
      }
   }

   private void announceTitle() {
      // The delayed announcement may run after the title field has been nulled, so it checks for
      // null first.
      if (titleTextView != null) {
         titleTextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
      }
   }
}
