// Stand-in for UltimateRecyclerView (com.marshalchen.ultimaterecyclerview): how many swipe rows may be open at once.
package com.marshalchen.ultimaterecyclerview.swipe;

public interface SwipeItemManagerInterface {
    enum Mode {
        Single, Multiple
    }

    void setMode(Mode mode);

    void closeAllExcept(SwipeLayout layout);

    void closeItem(int position);
}
