/*
 * Requests runtime permissions through a headless fragment that is added once to the activity's or
 * parent fragment's manager and found again by tag. Each request returns an Observable that emits
 * one Permission per name, already-granted ones immediately and the rest after the system dialog
 * answers, and then completes. The fragment keeps the pending emitter and the list of names it
 * asked for, so onRequestPermissionsResult can match results back by index.
 */
package common.lib.android.rx.permission.request;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请：每个权限发送一个结果，已授权的立即发送，其余在系统对话框结束后发送
 */
public class PermissionRequester {

    private static final String TAG = "PermissionRequester";

    private final FragmentManager fragmentManager;

    public PermissionRequester(FragmentActivity activity) {
        this.fragmentManager = activity.getSupportFragmentManager();
    }

    public PermissionRequester(Fragment fragment) {
        this.fragmentManager = fragment.getChildFragmentManager();
    }

    public Observable<Permission> request(final String... permissions) {
        // Reuses the fragment stored under TAG, so repeated calls on the same manager share one
        // fragment.
        RequestFragment fragment = (RequestFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            // commitNow attaches the fragment synchronously, so it already has a context when the
            // returned Observable is subscribed.
            fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment.request(permissions);
    }

    /**
     * 一个权限的申请结果
     */
    public static class Permission {
        public final String name;
        public final boolean granted;
        /** 被拒绝但还可以再次申请（未选择"不再询问"） */
        public final boolean shouldShowRationale;

        public Permission(String name, boolean granted, boolean shouldShowRationale) {
            this.name = name;
            this.granted = granted;
            this.shouldShowRationale = shouldShowRationale;
        }
    }

    public static class RequestFragment extends Fragment {

        private static final int REQUEST_CODE = 42;

        /**
         * Emitter of the latest request that needed the system dialog.
         */
        private ObservableEmitter<Permission> results;

        /**
         * Only the names that were actually asked for, in the order results are matched.
         */
        private String[] asked;

        Observable<Permission> request(String[] permissions) {
            return Observable.create(emitter -> {
                // Nothing is checked until subscription. For example, asking for A (already
                // granted) and B (not granted) emits A at once and B after the dialog; if every
                // permission is already granted, the stream completes without a dialog.
                List<String> ask = new ArrayList<>();
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
                        emitter.onNext(new Permission(permission, true, false));
                    } else {
                        ask.add(permission);
                    }
                }
                if (ask.isEmpty()) {
                    emitter.onComplete();
                } else {
                    results = emitter;
                    asked = ask.toArray(new String[0]);
                    requestPermissions(asked, REQUEST_CODE);
                }
            });
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // Ignores results for other request codes and results with no pending emitter.
            if (requestCode != REQUEST_CODE || results == null) {
                return;
            }
            // 对话框被取消时结果为空，按拒绝处理
            for (int i = 0; i < asked.length; i++) {
                // A missing result index counts as denied. The rationale flag is evaluated only
                // for a denied permission and is always false for a granted one.
                boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                results.onNext(new Permission(asked[i], granted, !granted && shouldShowRequestPermissionRationale(asked[i])));
            }
            results.onComplete();
        }
    }
}
