// Stand-in for the unserved permission requester: asks Android for the permissions through a
// headless fragment and emits whether all of them were granted.
package com.tbruyelle.rxpermissions3;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final FragmentActivity activity;
    private final FragmentManager manager;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.manager = activity.getSupportFragmentManager();
    }

    public RxPermissions(Fragment fragment) {
        this.activity = fragment.requireActivity();
        this.manager = fragment.getChildFragmentManager();
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** True when every permission not yet granted is one that Android says to explain first. */
    public Observable<Boolean> shouldShowRequestPermissionRationale(Activity activity, String... permissions) {
        return Observable.fromCallable(() -> {
            for (String permission : permissions) {
                if (!isGranted(permission) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) return false;
            }
            return true;
        });
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.defer(() -> {
            if (allGranted(permissions)) return Observable.just(true);
            RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = new RequestFragment();
                manager.beginTransaction().add(fragment, TAG).commitNow();
            }
            // Every permission passed in is asked for again, granted ones too; the library asks
            // only for those not yet granted.
            fragment.requestPermissions(permissions, 42);
            return fragment.results.take(1);
        });
    }

    private boolean allGranted(String... permissions) {
        for (String permission : permissions) {
            if (!isGranted(permission)) return false;
        }
        return true;
    }

    public static class RequestFragment extends Fragment {
        /**
         * One subject serves every request, so requests in flight together all take the first
         * answer; the library keeps a subject per permission name.
         */
        final PublishSubject<Boolean> results = PublishSubject.create();

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) granted &= result == PackageManager.PERMISSION_GRANTED;
            results.onNext(granted);
        }
    }
}
