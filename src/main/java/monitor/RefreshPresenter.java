/*
 * Drives a refresh screen by requesting one sync for the tracker's current country as soon as a
 * view is attached. It then repeats that request every 1500 ms from a Timer, moving each tick onto
 * the activity's UI thread. Detaching cancels the timer, and each tick checks that a view is still
 * attached before touching it. Attaching also asks the tracker for permissions through an
 * RxPermissions built on the view's activity. start and stop only forward to the view's
 * showProgress and cancel.
 */
package monitor;

import android.app.Activity;

import app.model3.LocationQuality;

import callback.ApiCallback;

import location2.LocationTracker;

import presenter.StyledPresenter;

import com.tbruyelle.rxpermissions3.RxPermissions;

import java.util.Timer;
import java.util.TimerTask;

public class RefreshPresenter
    extends StyledPresenter<RefreshView> {

    /**
     * Set by RefreshPresenterInjector after construction; requestUpdate reads its country, so it
     * must be in place before attach runs.
     */
    LocationTracker service;

    private Timer timer;
    private RxPermissions navigator;

    private void stopPolling() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void startPolling() {
        // Cancelling any earlier timer first keeps at most one timer running even if attach is
        // called twice.
        stopPolling();

        timer = new Timer();
        // The first tick comes after 1500 ms and later ticks every 1500 ms, all on the timer's own
        // background thread.
        timer.scheduleAtFixedRate(new TimerTask() {

            private void runUpdate() {
                requestUpdate();
            }

            @Override
            public void run() {
                if (isViewAttached()) {
                    Activity activity = getView().getPresenter();
                    if (activity != null) {
                        // View calls are posted through runOnUiThread because this runs on the
                        // timer thread; a tick is dropped when the activity is null.
                        activity.runOnUiThread(this::runUpdate);
                    }
                }

            }
        }, 1500, 1500);
    }

    private void requestUpdate() {
        if (isViewAttached()) {
            getView().requestSync(service.getCountry(), false);
        }
    }

    @Override
    public void detachView() {
        // The timer is stopped before the base detach so no further ticks are scheduled once the
        // view goes away.
        stopPolling();
        super.detachView();
    }


    @Override
    protected LocationQuality getStyle() {
        return LocationQuality.HIGH;
    }

    public void attach(RefreshView view) {
        super.attachView(view);

        // Automatic update on attach!
        requestUpdate();
        startPolling();

        // The RxPermissions instance is built from the same activity the timer posts to, and kept
        // in a field.
        navigator = new RxPermissions(view.getPresenter());
        service.requestPermissions(navigator)
                .subscribe(new ApiCallback<Boolean>() {

                });
    }

    public void start() {
        if (isViewAttached())
            getView().showProgress();
    }

    public void stop() {
        if (isViewAttached()) {
            getView().cancel();
        }
    }
}
