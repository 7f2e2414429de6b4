/*
 * Data binding base holding the screen's eleven views as public final fields, plus the static
 * entry points that build it. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * the activity_grade_certificate layout. Each bind overload ends in ViewDataBinding.bind with the
 * same layout, using the default DataBindingUtil component unless one is passed.
 */
package com.evredor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding base for activity_grade_certificate: the certificate card (saved as an image) with its texts and the actions below it.
 */
public abstract class ActivityGradeCertificateBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imgBack;
    @NonNull
    public final android.widget.ImageView imgBottom;
    @NonNull
    public final android.widget.ImageView imgTop;
    @NonNull
    public final android.widget.LinearLayout llCert;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvDownload;
    @NonNull
    public final android.widget.TextView tvLevel;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvNumber;
    @NonNull
    public final android.widget.TextView tvReTest;
    @NonNull
    public final android.widget.TextView tvView;

    /**
     * Called by the concrete binding with views already found in the inflated layout;
     * _localFieldCount, the number of observed fields, goes straight to ViewDataBinding.
     */
    protected ActivityGradeCertificateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgBack
        , android.widget.ImageView imgBottom
        , android.widget.ImageView imgTop
        , android.widget.LinearLayout llCert
        , android.widget.TextView tvContent
        , android.widget.TextView tvDownload
        , android.widget.TextView tvLevel
        , android.widget.TextView tvName
        , android.widget.TextView tvNumber
        , android.widget.TextView tvReTest
        , android.widget.TextView tvView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.imgBottom = imgBottom;
        this.imgTop = imgTop;
        this.llCert = llCert;
        this.tvContent = tvContent;
        this.tvDownload = tvDownload;
        this.tvLevel = tvLevel;
        this.tvName = tvName;
        this.tvNumber = tvNumber;
        this.tvReTest = tvReTest;
        this.tvView = tvView;
    }

    /**
     * root and attachToRoot act as they do in LayoutInflater.inflate; the default DataBindingUtil
     * component is filled in.
     */
    @NonNull
    public static ActivityGradeCertificateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Takes an explicit component, typed as Object; the layout id tells inflateInternal which
     * binding to build.
     */
    @NonNull
    @Deprecated
    public static ActivityGradeCertificateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityGradeCertificateBinding>inflateInternal(inflater, com.evredor.R.layout.activity_grade_certificate, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and no attaching, so the caller must add the root view itself.
     */
    @NonNull
    public static ActivityGradeCertificateBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGradeCertificateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityGradeCertificateBinding>inflateInternal(inflater, com.evredor.R.layout.activity_grade_certificate, null, false, component);
    }
    /**
     * Binds a view already inflated from this layout instead of inflating a new one.
     */
    public static ActivityGradeCertificateBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityGradeCertificateBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup is keyed by the activity_grade_certificate layout id, and the cast assumes
        // the view came from that layout.
        return (ActivityGradeCertificateBinding)bind(component, view, com.evredor.R.layout.activity_grade_certificate);
    }
}
