/*
 * Loads the user's health flags as a list of selectable items: the repository's user is wrapped in
 * an observable, passed through toFlags and buildFlags, and emitted as one list. userRepository
 * must be set before createObservable runs.
 */
package app.health;

import com.jalmetix.zachranka.core.data.model.user.User;

import app.alerts.AppData;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.ArrayList;
import java.util.List;

import app.loader.BaseLoader;

import app.medicalinfo.MedicalInfoItem2;

import selection.SelectableItem;

public class HealthFlagsLoader extends BaseLoader<List<SelectableItem>> {

  AppData userRepository;

  public HealthFlagsLoader() {
  }

  /**
   * The user is read from the repository when this method runs, because Observable.just takes an
   * already computed value rather than reading it on each subscription.
   */
  @Override protected Observable<List<SelectableItem>> createObservable() {
    return Observable.just(userRepository.getUser())
        .compose(HealthFlagsLoader::toFlags);
  }

  private static ObservableSource<List<SelectableItem>> toFlags(Observable<User> user) {
    return user.flatMap(HealthFlagsLoader::buildFlags);
  }

  /**
   * Builds five flags in a fixed order, with the blind flag last; the flag for id 5 is selected
   * when the user has speech issues or is deaf.
   */
  private static ObservableSource<List<SelectableItem>> buildFlags(User user) throws Throwable {
    var flags = new ArrayList<SelectableItem>();
    flags.add(SelectableItem.create(MedicalInfoItem2.of(2),
        user.medicalInfo().diabetes()));
    flags.add(SelectableItem.create(MedicalInfoItem2.of(3),
        user.medicalInfo().heartIssues()));
    flags.add(SelectableItem.create(MedicalInfoItem2.of(4),
        user.medicalInfo().lungsIssues()));
    flags.add(SelectableItem.create(MedicalInfoItem2.of(5),
        user.medicalInfo().speechIssues() || user.medicalInfo().deaf()));
    flags.add(SelectableItem.create(MedicalInfoItem2.of(1),
        user.medicalInfo().blind()));
    return Observable.just(flags);
  }
}
