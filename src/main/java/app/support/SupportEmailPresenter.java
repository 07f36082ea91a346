/*
 * Prepares a problem report email. On attach it shows the app version, the database status and the
 * device id on the view. On send it appends a block of debug lines to the user's message and hands
 * the body, subject and one recipient to the view. The database status is the formatted last
 * update date for the default region, or a localized not-updated text when no date is stored. All
 * five dependency fields must be set before attach or sendReport runs, because both use them.
 */
package app.support;

import android.content.Context;

import com.jalmetix.zachranka.core.helpers.network.NetworkManager;

import app.alerts.DeviceInfo;
import app.alerts.PoiRepository;
import app.format.DateFormatter;
import app.model.Device;
import app.model3.AppRegion;

import services.MobileServices;

import hu.mentok.eletmento.R;

import resources.ResourceProvider;

import presenter.StyledPresenter;

import org.threeten.bp.LocalDateTime;

public class SupportEmailPresenter extends StyledPresenter<SupportEmailView> {
    Context context;
    ResourceProvider stringResources;
    DeviceInfo appInfo;
    PoiRepository database;
    NetworkManager networkManager;

    /**
     * A null update date from the repository means no update is recorded, so the fallback string
     * resource is returned in place of a date.
     */
    private String getDatabaseStatus() {
        LocalDateTime updateDate = database.getUpdateDate(AppRegion.getDefault());
        if (updateDate != null) {
            return DateFormatter.formatDate(updateDate);
        }
        return this.stringResources.getString(R.string.reportproblem_databasenotupdated);
    }

    /**
     * Builds the debug block: three newlines and a dashed rule, then lines of the form label colon
     * value for the app version, the device model, Android plus the system version, the database
     * status and the device UUID. The Device is built with a GMS label when MobileServices reports
     * them available and an HMS label otherwise, but this text never prints that label.
     */
    private String buildDebugInfo() {
        Device device = Device.fromDeviceInfo(this.appInfo, this.networkManager.getNetworkType(), MobileServices.isGmsAvailable(this.context) ? "GMS" : "HMS");
        String debugInfo = (((((("" + "\n\n\n") + "-----------------------------------\n") + this.stringResources.getString(R.string.reportproblem_emaildebuginfoappversion)) + ": ") + this.appInfo.getAppVersion()) + "\n") + this.stringResources.getString(R.string.reportproblem_emaildebuginfodevicename);
        String debugInfoWithSystem = ((((debugInfo + ": ") + device.getModel()) + "\n") + this.stringResources.getString(R.string.reportproblem_emaildebuginfosystemversion)) + ": Android ";
        return ((((debugInfoWithSystem + device.getSystemVersion()) + "\n") + this.stringResources.getString(R.string.reportproblem_emaildebuginfodatabaseupdate)) + ": ") + getDatabaseStatus() + "\n" + this.stringResources.getString(R.string.reportproblem_emaildebuginfodeviceid) + ": " + device.getUuid();
    }

    @Override
    public void detachView() {
        // hideLoading is sent only while a view is still attached, and before super.detachView
        // releases it.
        if (isViewAttached()) {
            getView().hideLoading();
        }
        super.detachView();
    }

    public void attach(SupportEmailView supportEmailView) {
        super.attachView(supportEmailView);
        supportEmailView.dismiss();
        supportEmailView.showDebugInfo(this.appInfo.getAppVersion(), getDatabaseStatus(), this.appInfo.getDeviceId());
    }

    public void sendReport(String message) {
        // With no view attached the report is dropped silently, because the view is what sends the
        // email.
        if (!isViewAttached()) {
            return;
        }
        getView().sendEmail(message + buildDebugInfo(), this.stringResources.getString(R.string.reportproblem_messagesubject), new String[]{"support@app.example"});
    }
}
