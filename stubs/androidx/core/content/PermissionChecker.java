// Stand-in for androidx.core's PermissionChecker: the permission check plus its app op, as the real one does it.
package androidx.core.content;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

public final class PermissionChecker {
    public static final int PERMISSION_GRANTED = PackageManager.PERMISSION_GRANTED;
    public static final int PERMISSION_DENIED = PackageManager.PERMISSION_DENIED;
    public static final int PERMISSION_DENIED_APP_OP = PackageManager.PERMISSION_DENIED - 1;

    private PermissionChecker() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        int uid = Process.myUid();
        if (context.checkPermission(permission, Process.myPid(), uid) == PackageManager.PERMISSION_DENIED) {
            return PERMISSION_DENIED;
        }
        String op = AppOpsManager.permissionToOp(permission);
        if (op == null) return PERMISSION_GRANTED;
        AppOpsManager appOps = context.getSystemService(AppOpsManager.class);
        // unsafeCheckOpNoThrow needs API 29, so this check fails on older releases that the
        // library supports.
        int mode = appOps.unsafeCheckOpNoThrow(op, uid, context.getPackageName());
        return mode == AppOpsManager.MODE_ALLOWED ? PERMISSION_GRANTED : PERMISSION_DENIED_APP_OP;
    }
}
