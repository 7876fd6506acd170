/*
 * Wraps two Context calls: registering a broadcast receiver with permission and flag handling, and
 * starting a foreground service.
 */
package androidcompat;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Handler;

import androidx.activity.EnumAndStringHelpers;

import compat.ContextCompat;

import androidx.core.content.PermissionChecker;

public abstract class ReceiverCompat {
    /**
     * Registers a receiver; a not-exported receiver without a broadcast permission is guarded by the
     * application's own dynamic receiver permission.
     */
    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, String broadcastPermission, Handler scheduler, int flags) {
        // A not-exported receiver with no caller-given permission is guarded by a permission named
        // after the package, for package a.b it is a.b.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION.
        if ((flags & Context.RECEIVER_NOT_EXPORTED) != 0 && broadcastPermission == null) {
            Object lock = ContextCompat.lock;
            String internalPermission = context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
            // The app must hold that permission itself, so it has to be declared in its manifest;
            // otherwise this throws before anything is registered.
            if (PermissionChecker.checkSelfPermission(context, internalPermission) != PackageManager.PERMISSION_GRANTED) {
                throw new RuntimeException(EnumAndStringHelpers.concat("Permission ", internalPermission, " is required by your application to receive broadcasts, please add it to your manifest"));
            }
            // This overload takes no flags, so only the permission restricts who can send to the
            // receiver.
            return context.registerReceiver(receiver, filter, internalPermission, scheduler);
        }
        // Only the RECEIVER_VISIBLE_TO_INSTANT_APPS bit survives the mask; for example,
        // NOT_EXPORTED plus VISIBLE with a permission given becomes just VISIBLE.
        return context.registerReceiver(receiver, filter, broadcastPermission, scheduler, flags & Context.RECEIVER_VISIBLE_TO_INSTANT_APPS);
    }

    /**
     * Equivalent to {@link Context#startForegroundService(Intent)}.
     */
    public static ComponentName startForegroundService(Context context, Intent intent) {
        return context.startForegroundService(intent);
    }
}
