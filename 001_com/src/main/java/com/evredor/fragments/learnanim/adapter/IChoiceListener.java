/*
 * Callback contract with two no-argument hooks, onRight and onWrong.
 */
package com.evredor.fragments.learnanim.adapter;

public interface IChoiceListener {

    void onRight();

    void onWrong();

}
