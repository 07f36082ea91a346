/*
 * Wires the temporary-info screen with no providers of its own. injectProvider sets the resource
 * provider and a presenter built directly from app data.
 */
package app.di3;

import com.jalmetix.zachranka.core.ui.temporaryinfo.TemporaryInfoActivity;
import com.jalmetix.zachranka.core.ui.temporaryinfo.TemporaryInfoComponent;
import com.jalmetix.zachranka.core.ui.temporaryinfo.TemporaryInfoInjector;

import presentation.TemporaryInfoPresenter;

/**
 * Scope of the temporary-info screen.
 */
final class TemporaryInfoComponentImpl extends ActivityScope<TemporaryInfoActivity>
    implements TemporaryInfoComponent {

  TemporaryInfoComponentImpl(DaggerAppComponent app, TemporaryInfoComponent.TemporaryInfoModule module) {
    super(app, module);
  }

  @Override
  public void injectProvider(TemporaryInfoActivity instance) {
    TemporaryInfoInjector.injectResourceProvider(instance, resourceProvider.get());
    // A new presenter is built at each injection, reading app data at that moment.
    TemporaryInfoInjector.injectPresenter(instance, new TemporaryInfoPresenter(app.appDataProvider.get()));
  }
}
