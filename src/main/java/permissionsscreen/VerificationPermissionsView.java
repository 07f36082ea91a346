package permissionsscreen;

import java.util.List;

import app.items.PermissionItem;
import app.model3.AppPermission;
import base.BaseActivity;
import presenter.MvpView;

/**
 * The permissions step of the verification as its presenter drives it.
 */
public interface VerificationPermissionsView extends MvpView {

    /**
     * The activity the permission requests run in; it is read on each attach.
     */
    BaseActivity getBaseActivity();

    void showPermissions(List<PermissionItem> items);

    /**
     * Explains a permission that needs access in the background before it is requested.
     */
    void showRationaleDialog(AppPermission permission);

    void showDeniedDialog(AppPermission permission);

    /**
     * For a permission the system will not ask for again; leads to the app settings.
     */
    void showPermanentlyDeniedDialog(AppPermission permission);
}
