/*
 * Callbacks the medical info presenter uses to show the loaded selectable items and the user's
 * current medical info.
 */
package app.medical;

import com.jalmetix.zachranka.core.data.model.user.MedicalInfo;

import presenter.PresenterView;

import java.util.List;

import selection.SelectableItem;

public interface MedicalInfoView extends PresenterView {
  void showMedicalData(List<SelectableItem> items);

  void showMedicalInfo(MedicalInfo medicalInfo);
}
