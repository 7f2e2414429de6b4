/*
 * Wraps Android runtime permission requests for activities and fragments. request first checks
 * what is already held. If everything is granted, it feeds an all-granted result straight to
 * onRequestPermissionsResult. Otherwise it asks the system, first showing the rationale dialog
 * when any permission calls for it. The host must pass the system's result back into
 * onRequestPermissionsResult, which splits it into granted and denied lists for the callbacks.
 * When nothing was denied, it also runs the host's no-argument methods whose
 * AfterPermissionGranted value equals the request code.
 */
package com.evredor.utils.mpermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permissions: asks for what is missing (first explaining why, when the system says
 * so), hands the result to the page's callbacks, and then runs the page's methods marked
 * {@link AfterPermissionGranted} with the request code, once everything asked for is granted.
 */
public class EasyPermissions {

    /**
     * Activities and fragments implement this to receive the split result; onPermissionsDenied
     * also fires when the user cancels the rationale dialog.
     */
    public interface PermissionCallbacks extends ActivityCompat.OnRequestPermissionsResultCallback {
        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    /** Told whether the user went on from the explanation shown before the request. */
    public interface RationaleCallbacks {
        void onRationaleAccepted(int requestCode);

        void onRationaleDenied(int requestCode);
    }

    public static boolean hasPermissions(Context context, String... perms) {
        // Returns true only if every permission is granted; with no permissions given it returns
        // true.
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissions(Activity activity, String rationale, int requestCode, String... perms) {
        request(activity, activity, rationale, requestCode, perms);
    }

    public static void requestPermissions(Fragment fragment, String rationale, int requestCode, String... perms) {
        request(fragment, fragment.requireActivity(), rationale, requestCode, perms);
    }

    private static void request(final Object host, Activity activity, String rationale, final int requestCode, final String... perms) {
        // Everything is already held, so the system is not asked; the host still hears
        // onPermissionsGranted, and its marked methods run as if a request had succeeded.
        if (hasPermissions(activity, perms)) {
            int[] granted = new int[perms.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            onRequestPermissionsResult(requestCode, perms, granted, host);
            return;
        }
        boolean explain = false;
        // The rationale is shown if the system wants it for at least one permission.
        for (String perm : perms) {
            explain |= ActivityCompat.shouldShowRequestPermissionRationale(activity, perm);
        }
        if (!explain) {
            ask(host, activity, requestCode, perms);
            return;
        }
        // The dialog cannot be cancelled, so it ends only through one of its two buttons, and the
        // flow always either asks or reports denial.
        new AlertDialog.Builder(activity)
                .setMessage(rationale)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    if (host instanceof RationaleCallbacks) {
                        ((RationaleCallbacks) host).onRationaleAccepted(requestCode);
                    }
                    ask(host, activity, requestCode, perms);
                })
                .setNegativeButton(android.R.string.cancel, (d, w) -> {
                    if (host instanceof RationaleCallbacks) {
                        ((RationaleCallbacks) host).onRationaleDenied(requestCode);
                    }
                    // Declining counts as denial of every permission asked for, including any that
                    // were already granted.
                    if (host instanceof PermissionCallbacks) {
                        ((PermissionCallbacks) host).onPermissionsDenied(requestCode, Arrays.asList(perms));
                    }
                })
                .show();
    }

    @SuppressWarnings("deprecation")
    private static void ask(Object host, Activity activity, int requestCode, String... perms) {
        // A fragment asks through its own requestPermissions so the result comes back to the
        // fragment rather than only to its activity.
        if (host instanceof Fragment) {
            ((Fragment) host).requestPermissions(perms, requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, perms, requestCode);
        }
    }

    /** Passes a permission result on to each receiver's callbacks and marked methods. */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Object... receivers) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A missing result counts as denied: permissions {CAMERA, RECORD_AUDIO} with results
            // {GRANTED} give granted [CAMERA] and denied [RECORD_AUDIO].
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        for (Object receiver : receivers) {
            if (receiver instanceof PermissionCallbacks) {
                if (!granted.isEmpty()) {
                    ((PermissionCallbacks) receiver).onPermissionsGranted(requestCode, granted);
                }
                if (!denied.isEmpty()) {
                    ((PermissionCallbacks) receiver).onPermissionsDenied(requestCode, denied);
                }
            }
            // Marked methods run only when nothing was denied and something was granted, so an
            // empty request runs none.
            if (!granted.isEmpty() && denied.isEmpty()) {
                runAnnotatedMethods(receiver, requestCode);
            }
        }
    }

    private static void runAnnotatedMethods(Object receiver, int requestCode) {
        // Walks up to, but not including, Object, so marked methods declared in superclasses are
        // found, private ones too.
        for (Class<?> c = receiver.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                AfterPermissionGranted ann = method.getAnnotation(AfterPermissionGranted.class);
                // Only methods without parameters are invoked; marked methods that take arguments
                // are skipped. An exception inside a method is printed, not rethrown.
                if (ann != null && ann.value() == requestCode && method.getParameterTypes().length == 0) {
                    try {
                        method.setAccessible(true);
                        method.invoke(receiver);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /** Whether the user turned the permission off with "don't ask again". */
    public static boolean permissionPermanentlyDenied(Activity activity, String perm) {
        return ContextCompat.checkSelfPermission(activity, perm) != PackageManager.PERMISSION_GRANTED
                && !ActivityCompat.shouldShowRequestPermissionRationale(activity, perm);
    }

    /**
     * True as soon as one listed permission is permanently denied; an empty list gives false.
     */
    public static boolean somePermissionPermanentlyDenied(Activity activity, List<String> perms) {
        for (String perm : perms) {
            if (permissionPermanentlyDenied(activity, perm)) {
                return true;
            }
        }
        return false;
    }

    public static boolean somePermissionPermanentlyDenied(Fragment fragment, List<String> perms) {
        // Checks against the fragment's activity; requireActivity throws if the fragment is
        // detached.
        return somePermissionPermanentlyDenied(fragment.requireActivity(), perms);
    }
}
