/*
 * Builds a floating menu in which a main button shows or hides four child icons that slide out to
 * the left in a row. The open or closed state is kept only in the main button's view tag, where
 * null or false means closed; onClick, isOpen and reset all read or write it. Opening rotates the
 * main button by 135 degrees, scales it up by 10% and slides the items out with an overshoot.
 * Closing reverses this, then calls hideOk on the listener after 400 ms. A tap on a child is
 * passed to the listener, and 100 ms later everything snaps back to closed.
 */
package com.evredor.view.feed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evredor.R;
import com.evredor.utils.ClickCheckUtils;

import java.util.ArrayList;
import java.util.List;

public class FabMenu extends FrameLayout implements View.OnClickListener {
    //主按钮
    private ImageView ivMain;
    //子菜单按钮
    private ImageView ivMenu1;
    private ImageView ivMenu2;
    private ImageView ivMenu3;
    private ImageView ivMenu4;
    //间距
    private int margin;
    //按钮的宽度
    private int viewWidth;
    //存放图标的集合
    private List<ImageView> imageViews = new ArrayList<>();

    /**
     * The listener may stay null, because every callback in onClick checks for null first.
     */
    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        mMenuItemClickListener = onMenuItemClickListener;
    }

    //点击事件的接口
    private OnMenuItemClickListener mMenuItemClickListener;

    /**
     * onClick receives the tapped child view, and hideOk fires only after a close that came from
     * the main button, not after reset.
     */
    public interface OnMenuItemClickListener {
        void onClick(View view);

        void hideOk();
    }

    public FabMenu(Context context) {
        this(context, null);
    }

    public FabMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FabMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //初始化参数
        initParams();
        //初始化界面
        initView(context);
    }

    /**
     * 初始化参数
     */
    private void initParams() {
        // Both dimensions are cut to whole pixels here and then used in every translation offset.
        margin = (int) getResources().getDimension(R.dimen.fab_menu_item_margin);
        viewWidth = (int) getResources().getDimension(R.dimen.fab_menu_item_size);
    }

    /**
     * 初始化View
     */
    private void initView(Context context) {
        //初始化点击按钮
        View view = LayoutInflater.from(context).inflate(R.layout.menu_right_bottom, this);
        //绑定控件
        ivMain = (ImageView) view.findViewById(R.id.iv_main);
        //给主按钮绑定事件
        ivMain.setOnClickListener(this);
        //绑定控件
        ivMenu1 = (ImageView) view.findViewById(R.id.iv_menu_1);
        ivMenu1.setOnClickListener(this);
        // The order in which items are added sets their place in the row, since the item at index
        // i slides to -(viewWidth + margin) * (i + 1).
        imageViews.add(ivMenu1);
        ivMenu2 = (ImageView) view.findViewById(R.id.iv_menu_2);
        ivMenu2.setOnClickListener(this);
        imageViews.add(ivMenu2);
        ivMenu3 = (ImageView) view.findViewById(R.id.iv_menu_3);
        ivMenu3.setOnClickListener(this);
        imageViews.add(ivMenu3);
        ivMenu4 = (ImageView) view.findViewById(R.id.iv_menu_4);
        ivMenu4.setOnClickListener(this);
        imageViews.add(ivMenu4);
    }

    @Override
    public void onClick(View v) {
        // This check runs before any branch, so a tap that ClickCheckUtils flags within 400 ms
        // cannot start an open and a close on top of each other.
        if (ClickCheckUtils.isFastClick(400)) {
            return;
        }
        if(v.getId() == R.id.iv_main){//点击的是主按钮
            // The tag is null until the first toggle, so it counts as closed.
            Boolean isOpen = (Boolean) ivMain.getTag();
        if (isOpen == null || !isOpen) {
            //创建AnimatorSet对象
            AnimatorSet animatorSet = new AnimatorSet();
            //创建动画的集合
            ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(ivMain, "rotation", 0, 135);
            ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(ivMain, "scaleX", 1f, 1.1f);
            ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(ivMain, "scaleY", 1f, 1.1f);
            //设置时间
            animatorSet.setDuration(300);
            //组合动画
            animatorSet.playTogether(rotationAnim, scaleXAnim, scaleYAnim);
            //启动动画
            animatorSet.start();
            //设置菜单状态
            ivMain.setTag(true);
            //平移菜单项
            showCircleMenu();
        }else {
            //设置菜单状态
            ivMain.setTag(false);
            //创建AnimatorSet对象
            AnimatorSet animatorSet = new AnimatorSet();
            //创建动画的集合
            ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(ivMain, "rotation", 135, 0);
            ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(ivMain, "scaleX", 1.1f, 1f);
            ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(ivMain, "scaleY", 1.1f, 1f);
            //设置时间
            animatorSet.setDuration(300);
            //组合动画
            animatorSet.playTogether(rotationAnim, scaleXAnim, scaleYAnim);
            //启动动画
            animatorSet.start();
            // The tag is already false at this point, so isOpen reports closed while the items are
            // still sliding back.
            closeCircleMenu();
            // The 400 ms delay matches the 400 ms item close animation, so hideOk runs after the
            // items have reached their resting place.
            ivMain.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(mMenuItemClickListener!=null){
                        mMenuItemClickListener.hideOk();
                    }
                }
            }, 400);
        }
      }else { //点击了子菜单按钮
            //回调监听器
            if (mMenuItemClickListener != null) {
                mMenuItemClickListener.onClick(v);
            }
            //重置当前状态
            ivMain.postDelayed(new Runnable() {
                @Override
                public void run() {
                    reset();
                }
            },100);
      }
    }

    /**
     * 展开动画
     */
    private void showCircleMenu() {
        for (int i = 0; i < imageViews.size(); i++) {
            // With viewWidth 48 and margin 8, item 0 moves to -56 px and item 3 to -224 px, and a
            // negative value moves the item left of the main button.
            float transX = -((viewWidth + margin) * (i + 1));
            ObjectAnimator animator = ObjectAnimator.ofFloat(imageViews.get(i), "translationX", 0, transX);
            AnimatorSet set = new AnimatorSet();
            set.setDuration(400);
            set.play(animator);
            // A tension of 1.6 carries each item past its target before it settles, which only the
            // opening uses.
            set.setInterpolator(new OvershootInterpolator(1.6f));
            set.start();
        }
    }

    /**
     * 收缩动画
     */
    public void closeCircleMenu() {
        // Each item starts at its computed open offset whatever its current position is, and this
        // method leaves the tag unchanged.
        for (int i = 0; i < imageViews.size(); i++) {
            float transX = -((viewWidth + margin) * (i + 1));
            ObjectAnimator animator = ObjectAnimator.ofFloat(imageViews.get(i), "translationX", transX, 0);
            AnimatorSet set = new AnimatorSet();
            set.setDuration(400);
            set.play(animator);
            set.start();
        }
    }

    /**
     * 菜单是否已展开
     */
    public boolean isOpen() {
            Boolean isOpen = (Boolean) ivMain.getTag();
            if(isOpen==null||!isOpen){
                return false;
            }else {
                return true;
            }
    }

    public void clickMainBtn(){
        // performClick goes through onClick, so the fast-click check and the toggle logic apply
        // just as they do for a real tap.
        ivMain.performClick();
    }

    /**
     * 点击子菜单后重置按钮状态
     */
    private void reset(){
        // Durations of 10 ms and 5 ms make this an almost instant snap to closed, and this path
        // never calls hideOk.
        ivMain.setTag(false);
        //创建AnimatorSet对象
        AnimatorSet animatorSet = new AnimatorSet();
        //创建动画的集合
        ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(ivMain, "rotation", 135, 0);
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(ivMain, "scaleX", 1.1f, 1f);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(ivMain, "scaleY", 1.1f, 1f);
        //设置时间
        animatorSet.setDuration(10);
        //组合动画
        animatorSet.playTogether(rotationAnim, scaleXAnim, scaleYAnim);
        //启动动画
        animatorSet.start();
        //收缩动画,不带动画,直接收缩
        for (int i = 0; i < imageViews.size(); i++) {
            float transX = -((viewWidth + margin) * (i + 1));
            AnimatorSet set = new AnimatorSet();
            ObjectAnimator animator = ObjectAnimator.ofFloat(imageViews.get(i), "translationX", transX, 0);
            // Each item jumps from its open offset back to 0, using the same formula as
            // showCircleMenu.
            set.setDuration(5);
            set.play(animator);
            set.start();
        }
    }
}
