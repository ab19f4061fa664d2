// Stands in for HiPermission (not on Maven Central): checks with ContextCompat and asks through a headless fragment.
package me.weyye.hipermission;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class HiPermission {
    private final Context context;
    private List<PermissionItem> items = new ArrayList<>();
    private int style;

    private HiPermission(Context context) {
        this.context = context;
    }

    public static HiPermission create(Context context) {
        return new HiPermission(context);
    }

    public HiPermission permissions(List<PermissionItem> items) {
        this.items = items;
        return this;
    }

    /**
     * The style is only stored and never used here; the library applies it as the theme of its
     * permission screen.
     */
    public HiPermission style(int style) {
        this.style = style;
        return this;
    }

    /** Granted items get onGuarantee; the rest are asked for; onFinish only when all are granted. */
    public void checkMutiPermission(PermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            String p = items.get(i).permission;
            if (ContextCompat.checkSelfPermission(context, p) == PackageManager.PERMISSION_GRANTED) {
                callback.onGuarantee(p, i);
            } else {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            callback.onFinish();
        } else if (context instanceof Activity) {
            RequestFragment f = new RequestFragment();
            f.items = items;
            f.callback = callback;
            f.missing = missing.toArray(new String[missing.size()]);
            ((Activity) context).getFragmentManager().beginTransaction().add(f, "hipermission").commitAllowingStateLoss();
        } else {
            // A non-Activity context just gets onClose here, where the library starts its own
            // permission activity from any context.
            callback.onClose();
        }
    }

    public static class RequestFragment extends Fragment {
        List<PermissionItem> items;
        PermissionCallback callback;
        String[] missing;

        @Override
        public void onCreate(Bundle state) {
            super.onCreate(state);
            if (callback == null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            } else {
                requestPermissions(missing, 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (grantResults.length == 0) {
                callback.onClose();
                return;
            }
            boolean all = true;
            for (int i = 0; i < permissions.length; i++) {
                int pos = 0;
                while (pos < items.size() && !items.get(pos).permission.equals(permissions[i])) pos++;
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    callback.onGuarantee(permissions[i], pos);
                } else {
                    all = false;
                    callback.onDeny(permissions[i], pos);
                }
            }
            if (all) callback.onFinish();
        }
    }
}
