/*
 * Coin accounting for an answer: how many coins were consumed, how many remain, and two flags that
 * decide which prompts to show.
 */
package com.evredor.ielts.model;

public class PartAnswerCoinBean {

    private int block;//1展示光子商店弹窗
    private int consume;// 消费光子数
    private int remainingShowCoin;//剩余光子数
    private int warn;//1 展示用户剩余准子不够消费提示

    public int getBlock() {
        return block;
    }

    public void setBlock(int block) {
        this.block = block;
    }

    public int getConsume() {
        return consume;
    }

    public void setConsume(int consume) {
        this.consume = consume;
    }

    public int getRemainingShowCoin() {
        return remainingShowCoin;
    }

    public void setRemainingShowCoin(int remainingShowCoin) {
        this.remainingShowCoin = remainingShowCoin;
    }

    public int getWarn() {
        return warn;
    }

    public void setWarn(int warn) {
        this.warn = warn;
    }

    /**
     * Only a block value of 1 asks for the recharge prompt; any other value returns false.
     */
    public boolean isShowRecharge() {
        if (block == 1) {
            return true;
        }
        return false;
    }

    /**
     * Only a warn value of 1 returns true. The two flags are independent, so both prompts can be
     * requested at once.
     */
    public boolean isShowNotEnough() {
        if (warn == 1) {
            return true;
        }
        return false;
    }
}
