/*
 * Contract for a view paired with a presenter of type T, exposing its Activity and Context.
 */
package com.evredor.fragments.feed.architecture;

import android.app.Activity;
import android.content.Context;

public interface BaseView<T> {


    void setPresenter(T presenter);

    Activity getBaseActivity();

    Context getBaseContext();

}
