/*
 * Presents the user's medical information. Binding a view keeps a snapshot of the stored medical
 * info, asks the loader for the selectable items and shows the current info. The setting methods
 * write a changed copy back through the user store. checkMedicalInfoChanged compares the snapshot
 * with the stored info and starts the enabled sync requests only when they differ, so it does
 * nothing until bindView has run.
 */
package app.medical;

import com.jalmetix.zachranka.core.data.model.user.MedicalInfo;

import app.alerts.AppData;
import app.auth2.SyncRequestManager;
import app.health.HealthFlagsLoader;
import app.medicalinfo.MedicalInfoItem2;

import observers.BaseObserver;

import presenter.StyledPresenter;

import java.util.List;

import selection.SelectableItem;

public class MedicalInfoPresenter extends StyledPresenter<MedicalInfoView> {

  AppData userManager;
  HealthFlagsLoader dataManager;
  SyncRequestManager navigator;

  /**
   * Snapshot taken in bindView. It stays null until then, which makes checkMedicalInfoChanged a
   * no-op.
   */
  private MedicalInfo medicalInfo;

  private MedicalInfo loadMedicalInfo() {
    return userManager.getUser().medicalInfo();
  }

  @Override
  public void detachView() {
    super.detachView();
  }

  public void bindView(MedicalInfoView view) {
    super.attachView(view);
    medicalInfo = loadMedicalInfo();
    loadMedicalData();
  }

  public void updateSetting(MedicalInfoItem2 item, boolean isSelected) {
    // Builds the update from the currently stored copy, not from the snapshot, so the snapshot
    // keeps its bind-time value for the later comparison.
    userManager.setMedicalInfo(userManager.getUser().medicalInfo().update(item.identifier(), isSelected));
  }

  public void saveOtherInfo(String other) {
    MedicalInfo info = userManager.getUser().medicalInfo();
    userManager.setMedicalInfo(info.withOther(other));
  }

  /**
   * Starts the enabled sync requests when the user's medical info differs from the one
   * captured when the view was bound.
   */
  public void checkMedicalInfoChanged() {
    if(medicalInfo != null && !medicalInfo.equals(userManager.getUser().medicalInfo())) {
      navigator.getEnabledRequests().subscribe();
    }
  }

  protected void loadMedicalData() {

      dataManager.execute(new BaseObserver<>() {
        @Override
        public void onNext(List<SelectableItem> items) {
          super.onNext(items);
          // The view is checked when the items arrive because it may have been detached while the
          // loader ran.
          dataManager.finishLoading();
          if (isViewAttached())
            getView().showMedicalData(items);
        }
      });
      if (isViewAttached())
        getView().showMedicalInfo(loadMedicalInfo());

  }

}
