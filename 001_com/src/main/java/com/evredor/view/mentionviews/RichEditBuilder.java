package com.evredor.view.mentionviews;

import android.graphics.Color;

import com.evredor.view.mentionviews.listener.OnEditTextUtilJumpListener;
import com.evredor.view.mentionviews.model.TopicModel;
import com.evredor.view.mentionviews.model.UserModel;

import java.util.List;

/**
 * Wires a RichEditText to the caller's topic and user lists, colours and jump listener.
 */
public class RichEditBuilder {

    private RichEditText editText;
    private List<TopicModel> topicModels;
    private List<UserModel> userModels;
    /**
     * Parsed with Color.parseColor in builder(). A malformed string throws
     * IllegalArgumentException there.
     */
    private String colorAtUser = "#2A9FE4";
    private String colorTopic = "#2A9FE4";
    private OnEditTextUtilJumpListener jumpListener;

    public RichEditBuilder setEditText(RichEditText editText) {
        this.editText = editText;
        return this;
    }

    public RichEditBuilder setTopicModels(List<TopicModel> topicModels) {
        this.topicModels = topicModels;
        return this;
    }

    public RichEditBuilder setUserModels(List<UserModel> userModels) {
        this.userModels = userModels;
        return this;
    }

    public RichEditBuilder setColorAtUser(String colorAtUser) {
        this.colorAtUser = colorAtUser;
        return this;
    }

    public RichEditBuilder setColorTopic(String colorTopic) {
        this.colorTopic = colorTopic;
        return this;
    }

    public RichEditBuilder setEditTextAtUtilJumpListener(OnEditTextUtilJumpListener listener) {
        this.jumpListener = listener;
        return this;
    }

    /**
     * The edit text must be set first. Non-null lists are used as they are, so later picks are
     * added to the caller's lists.
     */
    public RichEditText builder() {
        editText.setup(topicModels, userModels, Color.parseColor(colorAtUser), Color.parseColor(colorTopic), jumpListener);
        return editText;
    }
}
