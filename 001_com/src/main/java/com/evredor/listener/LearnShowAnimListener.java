/*
 * Callback to show an animation for a string at given event and integer coordinates.
 */
package com.evredor.listener;

public interface LearnShowAnimListener {

    void showAnim(String str, float eventX, float eventY, int x, int y);
}
