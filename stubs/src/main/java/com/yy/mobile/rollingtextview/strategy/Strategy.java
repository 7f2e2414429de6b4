// Stand-in for RollingText (com.yy.mobile.rollingtextview): the ready-made roll strategies.
package com.yy.mobile.rollingtextview.strategy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Strategy {
    private Strategy() {
    }

    /** Rolls through every character of the order between the old and the new one; others just swap. */
    public static CharOrderStrategy NormalAnimation() {
        return (from, to, order) -> {
            int a = order.indexOf(from);
            int b = order.indexOf(to);
            if (from == to) return new ArrayList<>(Arrays.asList(to));
            if (a < 0 || b < 0) return new ArrayList<>(Arrays.asList(from, to));
            List<Character> path = new ArrayList<>();
            int step = b > a ? 1 : -1;
            for (int i = a; i != b + step; i += step) path.add(order.get(i));
            return path;
        };
    }
}
