/*
 * Wires the share-app screen with no providers of its own. injectProvider sets the share helper
 * from the app's e-mail intent factory and the string provider from resources.
 */
package app.di3;

import com.jalmetix.zachranka.core.ui.shareapp.ShareAppActivity;
import com.jalmetix.zachranka.core.ui.shareapp.ShareAppActivityInjector;
import com.jalmetix.zachranka.core.ui.shareapp.ShareAppActivitySubcomponent;

import app.shareapp.ShareAppPresenter;

/**
 * Scope of the share-app screen.
 */
final class ShareAppComponentImpl extends ActivityScope<ShareAppActivity>
    implements ShareAppActivitySubcomponent {

  ShareAppComponentImpl(DaggerAppComponent app, ShareAppActivitySubcomponent.ShareAppActivityModule module) {
    super(app, module);
  }

  @Override
  public void injectProvider(ShareAppActivity instance) {
    ShareAppActivityInjector.injectShareHelper(instance, app.emailIntentFactoryProvider.get());
    ShareAppActivityInjector.injectStringProvider(instance, resourceProvider.get());
    // A new presenter with no dependencies is created at each injection.
    ShareAppActivityInjector.injectPresenter(instance, new ShareAppPresenter());
  }
}
