/*
 * Stand-in for a permission library's check (not served): f(context, permission) tells whether
 * the permission is granted.
 */
package c.c.a;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class i0 {
    public static boolean f(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
