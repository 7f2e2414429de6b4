// Stand-in for zz-letters-sidebar (me.zhouzhuo.zzletterssidebar): base of the row holders a sort adapter keeps in view tags.
package me.zhouzhuo.zzletterssidebar.viewholder;

public class BaseViewHolder {
}
