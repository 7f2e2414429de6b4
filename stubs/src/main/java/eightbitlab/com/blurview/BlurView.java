// Stand-in for BlurView (eightbitlab.com.blurview): a frame that shows a blurred copy of what the root view draws behind it.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout implements BlurViewFacade {
    private static final float SCALE = 8f;

    private ViewGroup root;
    private BlurAlgorithm algorithm;
    private Drawable frameClearDrawable;
    private float radius = 16f;
    private int overlayColor;
    private boolean enabled = true;
    private boolean capturing;
    private Bitmap bitmap;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final int[] rootPos = new int[2];
    private final int[] myPos = new int[2];

    public BlurView(Context context) {
        this(context, null);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /** Blurs what {@code rootView} draws under this view. */
    public BlurViewFacade setupWith(ViewGroup rootView, BlurAlgorithm algorithm) {
        // This stub rebuilds the blur only when this view itself redraws. The BlurView library
        // also listens for the root's pre-draw, so content that changes behind the view refreshes
        // the blur even when this view is not invalidated.
        this.root = rootView;
        this.algorithm = algorithm;
        invalidate();
        return this;
    }

    @Override
    public BlurViewFacade setBlurRadius(float radius) {
        this.radius = radius;
        invalidate();
        return this;
    }

    @Override
    public BlurViewFacade setFrameClearDrawable(Drawable frameClearDrawable) {
        this.frameClearDrawable = frameClearDrawable;
        return this;
    }

    @Override
    public BlurViewFacade setOverlayColor(int overlayColor) {
        this.overlayColor = overlayColor;
        invalidate();
        return this;
    }

    @Override
    public BlurViewFacade setBlurEnabled(boolean enabled) {
        this.enabled = enabled;
        invalidate();
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        if (capturing) return; // the root is drawing into our capture: leave ourselves out
        if (enabled && root != null && algorithm != null && getWidth() > 0 && getHeight() > 0) {
            int w = Math.max(1, (int) Math.ceil(getWidth() / SCALE));
            int h = Math.max(1, (int) Math.ceil(getHeight() / SCALE));
            if (bitmap == null || bitmap.getWidth() != w || bitmap.getHeight() != h) {
                bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            }
            Canvas capture = new Canvas(bitmap);
            root.getLocationOnScreen(rootPos);
            getLocationOnScreen(myPos);
            capture.scale(1f / SCALE, 1f / SCALE);
            capture.translate(rootPos[0] - myPos[0], rootPos[1] - myPos[1]);
            if (frameClearDrawable != null) {
                frameClearDrawable.setBounds(0, 0, root.getWidth(), root.getHeight());
                frameClearDrawable.draw(capture);
            } else {
                bitmap.eraseColor(0);
            }
            capturing = true;
            try {
                root.draw(capture);
            } finally {
                capturing = false;
            }
            algorithm.blur(bitmap, radius / SCALE * 2);
            canvas.save();
            canvas.scale(SCALE, SCALE);
            canvas.drawBitmap(bitmap, 0, 0, paint);
            canvas.restore();
            if (overlayColor != 0) canvas.drawColor(overlayColor);
        }
        super.draw(canvas);
    }
}
