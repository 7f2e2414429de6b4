/*
 * Declares the views of the team info dialog: a header area, a summary of the work with title,
 * number, ranking, teacher and vote counts, a RecyclerView for the team list, a GIF image, and the
 * vote and share actions. It also holds one click-listener variable and the usual static
 * factories. Inflate builds the tree from dialog_competition_team_info, bind wraps an existing
 * tree, and both return the concrete subclass that implements setOnClick. The concrete binding
 * applies that listener to several of these views, including the root itself. None of the text
 * views is bound to data here, so their contents must be set directly on the fields.
 */
package com.evredor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding base for dialog_competition_team_info: the work summary, its team list and the vote and share actions.
 */
public abstract class DialogCompetitionTeamInfoBinding extends ViewDataBinding {
    /**
     * Close area. It receives the shared click listener, so handlers tell it apart by view.
     */
    @NonNull
    public final android.widget.FrameLayout flClose;
    /**
     * Wrapper around the school tip text. The wrapper, not the text view, receives the click
     * listener.
     */
    @NonNull
    public final android.widget.FrameLayout flSchoolTips;
    /**
     * Image view for the animation. No binding touches it, so loading is done on this field.
     */
    @NonNull
    public final android.widget.ImageView imgGif;
    /**
     * Vote action. It shares the same listener as the other clickable views.
     */
    @NonNull
    public final android.widget.TextView immediateVote;
    @NonNull
    public final android.widget.LinearLayout llAction;
    /**
     * llRoot is the dialog's root layout. It also gets the listener, so clicks on empty parts of
     * the dialog reach the handler.
     */
    @NonNull
    public final android.widget.LinearLayout llRoot;
    /**
     * Team list. Its adapter and layout manager are not set by this binding.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Share action. It also receives the shared listener.
     */
    @NonNull
    public final android.widget.TextView shareAddVotes;
    @NonNull
    public final android.widget.TextView tvSchoolTips;
    /**
     * The text fields from tvVotes to tvWorksVote have no binding expression; their text comes
     * only from direct calls on them.
     */
    @NonNull
    public final android.widget.TextView tvVotes;
    @NonNull
    public final android.widget.TextView tvWorksNum;
    @NonNull
    public final android.widget.TextView tvWorksRanking;
    @NonNull
    public final android.widget.TextView tvWorksTeacher;
    @NonNull
    public final android.widget.TextView tvWorksTitle;
    @NonNull
    public final android.widget.TextView tvWorksVote;
    /**
     * viewSpace has no listener. viewTop, below, receives the shared one.
     */
    @NonNull
    public final android.view.View viewSpace;
    @NonNull
    public final android.view.View viewTop;

    /**
     * Single listener for all clickable views of the dialog. It may be null.
     */
    @Bindable
    protected android.view.View.OnClickListener mOnClick;

    protected DialogCompetitionTeamInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flClose
        , android.widget.FrameLayout flSchoolTips
        , android.widget.ImageView imgGif
        , android.widget.TextView immediateVote
        , android.widget.LinearLayout llAction
        , android.widget.LinearLayout llRoot
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView shareAddVotes
        , android.widget.TextView tvSchoolTips
        , android.widget.TextView tvVotes
        , android.widget.TextView tvWorksNum
        , android.widget.TextView tvWorksRanking
        , android.widget.TextView tvWorksTeacher
        , android.widget.TextView tvWorksTitle
        , android.widget.TextView tvWorksVote
        , android.view.View viewSpace
        , android.view.View viewTop
    ) {
        // Passes localFieldCount to the superclass, which uses it to size its storage for observed
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.flClose = flClose;
        this.flSchoolTips = flSchoolTips;
        this.imgGif = imgGif;
        this.immediateVote = immediateVote;
        this.llAction = llAction;
        this.llRoot = llRoot;
        this.recyclerView = recyclerView;
        this.shareAddVotes = shareAddVotes;
        this.tvSchoolTips = tvSchoolTips;
        this.tvVotes = tvVotes;
        this.tvWorksNum = tvWorksNum;
        this.tvWorksRanking = tvWorksRanking;
        this.tvWorksTeacher = tvWorksTeacher;
        this.tvWorksTitle = tvWorksTitle;
        this.tvWorksVote = tvWorksVote;
        this.viewSpace = viewSpace;
        this.viewTop = viewTop;
    }

    /**
     * The concrete binding stores the listener, marks it dirty and requests a rebind.
     */
    public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

    @Nullable
    public android.view.View.OnClickListener getOnClick() {
        return mOnClick;
    }

    @NonNull
    public static DialogCompetitionTeamInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogCompetitionTeamInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogCompetitionTeamInfoBinding>inflateInternal(inflater, com.evredor.R.layout.dialog_competition_team_info, root, attachToRoot, component);
    }
    @NonNull
    public static DialogCompetitionTeamInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogCompetitionTeamInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogCompetitionTeamInfoBinding>inflateInternal(inflater, com.evredor.R.layout.dialog_competition_team_info, null, false, component);
    }
    /**
     * The view must come from dialog_competition_team_info, because that layout id is used to
     * build the binding.
     */
    public static DialogCompetitionTeamInfoBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogCompetitionTeamInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogCompetitionTeamInfoBinding)bind(component, view, com.evredor.R.layout.dialog_competition_team_info);
    }
}
