/*
 * Stand-in for RxPermissions by tbruyelle (com.tbruyelle.rxpermissions2): runtime permissions as
 * an RxJava 2 Observable. requestEach asks the system (through a headless fragment added to the
 * activity, which receives the answer) for the permissions not granted yet, then emits one
 * Permission per name, in the order given, with the activity's grant state after the answer, and
 * completes. Everything is emitted on the main thread.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class RxPermissions {

    private static final String FRAGMENT_TAG = "RxPermissions";
    private static final int REQUEST_CODE = 42;

    private final FragmentActivity mActivity;

    public RxPermissions(@NonNull FragmentActivity activity) {
        mActivity = activity;
    }

    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Permission>() {
            @Override
            public void subscribe(final ObservableEmitter<Permission> emitter) {
                Runnable start = new Runnable() {
                    @Override
                    public void run() {
                        request(permissions, emitter);
                    }
                };
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    start.run();
                } else {
                    new Handler(Looper.getMainLooper()).post(start);
                }
            }
        });
    }

    private void request(final String[] permissions, final ObservableEmitter<Permission> emitter) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty() || mActivity.isFinishing()) {
            emitStates(permissions, emitter);
            return;
        }
        FragmentManager manager = mActivity.getSupportFragmentManager();
        // Each request adds its own fragment, which removes itself once the system's answer
        // arrives, unlike RxPermissions, which finds or adds one retained fragment under this tag
        // and keeps reusing it for later requests.
        final PermissionsFragment fragment = new PermissionsFragment();
        fragment.mOnResult = new Runnable() {
            @Override
            public void run() {
                emitStates(permissions, emitter);
            }
        };
        manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        fragment.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
    }

    private void emitStates(String[] permissions, ObservableEmitter<Permission> emitter) {
        for (String permission : permissions) {
            if (emitter.isDisposed()) {
                return;
            }
            boolean granted = isGranted(permission);
            boolean rationale = !granted && ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permission);
            emitter.onNext(new Permission(permission, granted, rationale));
        }
        emitter.onComplete();
    }

    private boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Added without a view to receive the system's answer, then removed.
     */
    public static class PermissionsFragment extends Fragment {
        Runnable mOnResult;

        public PermissionsFragment() {
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE) {
                return;
            }
            Runnable onResult = mOnResult;
            mOnResult = null;
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            if (onResult != null) {
                onResult.run();
            }
        }
    }
}
