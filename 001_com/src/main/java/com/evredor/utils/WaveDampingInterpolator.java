/*
 * Maps animation progress to a sine wave centred on 0.5, whose swing shrinks linearly as progress
 * grows.
 */
package com.evredor.utils;

import android.view.animation.Interpolator;

/*
 * 实现波动效果的阻尼动画插值器
 */

public class WaveDampingInterpolator implements Interpolator {
    private float cycle = 3.0f;//动画效果变换的周期
    private float damping = 0.5f;//动画效果的阻尼系数（0~1）

    public WaveDampingInterpolator(){}

    public WaveDampingInterpolator(float cycle, float damping){
        this.cycle = cycle;
        this.damping = damping;
    }
    @Override
    public float getInterpolation(float input) {
        // With the default values, the output starts and ends at 0.5, and the swing narrows from
        // ±0.5 down to ±0.25.
        return (float)(Math.sin(2f * Math.PI * cycle * input) * (1f - damping * input) * 0.5f + 0.5);
    }
}
