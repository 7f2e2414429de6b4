// Stand-in for wheelview (com.contrarywind): told the index a wheel settled on.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
