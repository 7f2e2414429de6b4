// Stand-in for PhotoPicker (me.iwf.photopicker): runs a system intent for an activity and hands its converted result to the activity's onActivityResult.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.lang.reflect.Method;

public class PickerResultFragment extends Fragment {
    interface Converter {
        /** The result the activity gets; RESULT_OK with data, or the code as is. */
        Intent convert(int resultCode, Intent data);
    }

    private Intent launch;
    private int requestCode;
    private Converter converter;

    static void start(Activity activity, Intent launch, int requestCode, Converter converter) {
        if (!(activity instanceof FragmentActivity)) return;
        PickerResultFragment f = new PickerResultFragment();
        f.launch = launch;
        f.requestCode = requestCode;
        f.converter = converter;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(f, "photo_picker").commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (launch == null) {
            remove();
            return;
        }
        try {
            startActivityForResult(launch, 1);
        } catch (RuntimeException e) {
            // No app for the intent (or a file URI the system refuses): treated as cancelled.
            onActivityResult(1, Activity.RESULT_CANCELED, null);
        }
    }

    @Override
    public void onActivityResult(int rc, int resultCode, Intent data) {
        Intent out = converter.convert(resultCode, data);
        Activity activity = getActivity();
        remove();
        if (activity == null) return;
        try {
            Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            m.setAccessible(true);
            m.invoke(activity, requestCode, out != null ? Activity.RESULT_OK : resultCode, out);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private void remove() {
        if (isAdded()) getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
