// Stand-in for zz-letters-sidebar (me.zhouzhuo.zzletterssidebar): told which letter the finger is on and when it lifts.
package me.zhouzhuo.zzletterssidebar.interf;

public interface OnLetterTouchListener {
    void onLetterTouch(String letter, int position);

    void onActionUp();
}
