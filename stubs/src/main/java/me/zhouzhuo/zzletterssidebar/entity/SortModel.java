// Stand-in for zz-letters-sidebar (me.zhouzhuo.zzletterssidebar): a row that carries its index letter.
package me.zhouzhuo.zzletterssidebar.entity;

public class SortModel {
    private String sortLetters;

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
