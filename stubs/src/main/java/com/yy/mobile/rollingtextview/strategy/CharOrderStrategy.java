// Stand-in for RollingText (com.yy.mobile.rollingtextview): decides which characters a column rolls through.
package com.yy.mobile.rollingtextview.strategy;

import java.util.List;

public interface CharOrderStrategy {
    /** The characters shown, first to last, when a column changes from {@code from} to {@code to}. */
    List<Character> findCharPath(char from, char to, List<Character> order);
}
