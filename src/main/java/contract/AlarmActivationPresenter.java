package contract;

import com.jalmetix.zachranka.core.ui.alarm.activation.BaseAlarmActivationPresenter;

import hu.mentok.eletmento.R;

/**
 * The alarm activation screen's presenter: the alarm flow of BaseAlarmActivationPresenter, with
 * the activation sound as the sound that completes a test; the success and error sounds of the
 * sending are not it, so their end leaves the screen open for the call and the test-call dialog.
 */
public class AlarmActivationPresenter extends BaseAlarmActivationPresenter {

    public AlarmActivationPresenter() {
    }

    /**
     * Only the activation sound's end completes a test; the end of the sending's success or error
     * sound does not.
     */
    @Override
    protected int getCompletedStatus() {
        return R.raw.alarm_activation;
    }
}
