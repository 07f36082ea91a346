/*
 * Share screen with a back action and a send-link button that opens the system chooser with a
 * share text. Dependencies come from the app component in injectDependencies, and the presenter is
 * attached in onCreate and detached in onDestroy. The title scales with font settings and receives
 * a delayed accessibility focus event, as on the settings screen.
 */
package com.jalmetix.zachranka.core.ui.shareapp;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.AppComponentHolder;
import app.injection.ProviderMembersInjector;
import resources.ResourceProvider;
import intents.EmailIntentFactory;
import app.shareapp.ShareAppPresenter;
import app.shareapp.ShareAppView;
import base.BaseActivity;
import hu.mentok.eletmento.R;

public class ShareAppActivity extends BaseActivity implements ShareAppView
{
   /**
    * Supplies both the share and chooser strings and the title dimensions, so it must be injected
    * before onSendLink or applyConfiguration runs.
    */
   ResourceProvider stringProvider;

   EmailIntentFactory shareHelper;

   ShareAppPresenter presenter;

   @BindView(R.id.textview_shareapp_title)
   TextView titleTextView;

   public static Intent createIntent(Context context) {
      return new Intent(context, ShareAppActivity.class);
   }

   /**
    * Sends the back click through the back-pressed dispatcher so registered back callbacks behave
    * as they do for system back.
    */
   @OnClick
   public void onBack()
   {
      getOnBackPressedDispatcher().onBackPressed();
   }

   /**
    * The share intent carries the share text, and the chooser around it is titled with the app
    * name, so the user picks the target app each time.
    */
   @OnClick
   public void onSendLink()
   {
      int appNameRes = R.string.general_appname;
      int shareTextRes = R.string.shareapp_sharetext;
      String shareText = stringProvider.getString(shareTextRes);
      final Intent intent = Intent.createChooser(shareHelper.createShareIntent(shareText), stringProvider.getString(appNameRes));
      startActivity(intent);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      presenter.attach(this);
      // Posts the title focus event 500 ms later on the current thread's looper, or on the main
      // looper when the thread has none.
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
      // The result is min(base, max / fontScale). For example, base 20px and max 30px give 20px at
      // fontScale 1.0 and 15px at fontScale 2.0.
      float maxTextSize = stringProvider.getDimension(R.dimen.textsize_toolbar_titlemax);
      float minTextSize = stringProvider.getDimension(R.dimen.textsize_toolbar_title);
      float textSize = Math.min(minTextSize, maxTextSize / newConfig.fontScale);
      titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
   }

   @Override
   public int getLayoutResId()
   {
      return R.layout.activity_shareapp;
   }

   @Override
   public void injectDependencies()
   {
      // Creates the activity's module, obtains the share-screen injector from the app component,
      // injects the fields, and stores the injector as activityComponent.
      ShareAppActivitySubcomponent.ShareAppActivityModule module = new ShareAppActivitySubcomponent.ShareAppActivityModule(this);
      ProviderMembersInjector<ShareAppActivity> injector = AppComponentHolder.getInstance().getAppComponent().createShareApp(module);
      injector.injectProvider(this);
      activityComponent = injector;
   }

   private void announceTitle() {
      if (titleTextView != null) {
         titleTextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
      }
   }
}
