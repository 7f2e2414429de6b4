// Stand-in for BasePopup 2.x (razerdp.basepopup): the served 3.x no longer has the
// onCreateContentView()/createPopupById() pair that the app's popups are written against.
package razerdp.basepopup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup whose content the subclass creates in onCreateContentView(); it shows next to an
 * anchor as setPopupGravity says, dims nothing, and closes on a touch outside.
 */
public abstract class BasePopupWindow {

    public enum GravityMode { RELATIVE_TO_ANCHOR, ALIGN_TO_ANCHOR_SIDE }

    public interface OnDismissListener extends PopupWindow.OnDismissListener {
    }

    private final Context context;
    private final PopupWindow popupWindow;
    private final View contentView;
    private GravityMode gravityMode = GravityMode.RELATIVE_TO_ANCHOR;
    private int gravity = Gravity.BOTTOM;

    public BasePopupWindow(Context context) {
        this.context = context;
        contentView = onCreateContentView();
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        // The popup starts on a transparent background and dims nothing behind it, unlike
        // BasePopup, whose default background is a translucent dark mask over the screen.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
    }

    public abstract View onCreateContentView();

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null, false);
    }

    public Context getContext() {
        return context;
    }

    public <T extends View> T findViewById(int id) {
        return contentView.findViewById(id);
    }

    public BasePopupWindow setPopupGravity(GravityMode mode, int gravity) {
        this.gravityMode = mode;
        this.gravity = gravity;
        return this;
    }

    public BasePopupWindow setBackground(Drawable background) {
        popupWindow.setBackgroundDrawable(background == null ? new ColorDrawable(0) : background);
        return this;
    }

    public BasePopupWindow setOverlayStatusbar(boolean overlay) {
        popupWindow.setClippingEnabled(!overlay);
        return this;
    }

    public BasePopupWindow setOnDismissListener(OnDismissListener listener) {
        popupWindow.setOnDismissListener(listener);
        return this;
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    /** Shows the popup beside the anchor: below or above it, or at its start or end side. */
    public void showPopupWindow(View anchor) {
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        int horizontal = Gravity.getAbsoluteGravity(gravity, anchor.getLayoutDirection())
                & Gravity.HORIZONTAL_GRAVITY_MASK;
        int x = 0;
        if (horizontal == Gravity.CENTER_HORIZONTAL) x = (anchor.getWidth() - width) / 2;
        else if (horizontal == Gravity.LEFT) x = gravityMode == GravityMode.RELATIVE_TO_ANCHOR ? -width : 0;
        else if (horizontal == Gravity.RIGHT) x = gravityMode == GravityMode.RELATIVE_TO_ANCHOR ? anchor.getWidth() : anchor.getWidth() - width;
        int y = vertical == Gravity.TOP ? -anchor.getHeight() - height : 0;
        if (vertical == Gravity.CENTER_VERTICAL) y = -(anchor.getHeight() + height) / 2;
        popupWindow.showAsDropDown(anchor, x, y);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
