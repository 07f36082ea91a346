package contract;

import com.jalmetix.zachranka.core.ui.alarm.activation.BaseAlarmActivationPresenter;

import hu.mentok.eletmento.R;

/**
 * The alarm activation screen's presenter: the alarm flow of BaseAlarmActivationPresenter, with
 * the success sound as the sound that completes a test.
 */
public class AlarmActivationPresenter extends BaseAlarmActivationPresenter {

    public AlarmActivationPresenter() {
    }

    @Override
    protected int getCompletedStatus() {
        return R.raw.alarm_success;
    }
}
