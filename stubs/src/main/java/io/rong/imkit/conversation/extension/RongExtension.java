// Stand-in for RongCloud IMKit's RongExtension: the input bar of a conversation, built in code
// (voice toggle, text field, send button, and a row of the configured plugins).
package io.rong.imkit.conversation.extension;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class RongExtension extends LinearLayout {
    public interface OnSendListener {
        void onSend(String text);
    }

    /** The input row; its root view holds the voice toggle, the text field and the send button. */
    public static class InputPanel {
        private final LinearLayout root;
        private final EditText editText;

        InputPanel(LinearLayout root, EditText editText) {
            this.root = root;
            this.editText = editText;
        }

        public View getRootView() {
            return root;
        }

        public EditText getEditText() {
            return editText;
        }
    }

    private InputPanel inputPanel;
    private LinearLayout pluginBar;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private Fragment fragment;
    private List<IPluginModule> plugins;
    private OnSendListener onSendListener;

    public RongExtension(Context context) {
        super(context);
        build(context);
    }

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
        build(context);
    }

    private int idByName(String name) {
        return getResources().getIdentifier(name, "id", getContext().getPackageName());
    }

    private void build(Context context) {
        setOrientation(VERTICAL);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        // The voice toggle gets an id but no click listener, so tapping it never switches to voice
        // input as the kit's toggle does.
        ImageView voice = new ImageView(context);
        int voiceId = idByName("input_panel_voice_toggle");
        if (voiceId != 0) voice.setId(voiceId);
        row.addView(voice, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        final EditText edit = new EditText(context);
        row.addView(edit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText("Send");
        send.setOnClickListener(v -> {
            String text = edit.getText().toString();
            if (text.trim().isEmpty() || onSendListener == null) return;
            edit.setText("");
            onSendListener.onSend(text);
        });
        row.addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        inputPanel = new InputPanel(row, edit);
        // The plugins sit in an always-visible row under the text field, unlike the kit, where
        // they appear on a board opened from the input panel's add button.
        pluginBar = new LinearLayout(context);
        addView(pluginBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Ties the bar to a conversation and lists the plugins the extension configuration offers for it. */
    public void bindToConversation(Fragment fragment, Conversation.ConversationType type, String targetId, OnSendListener listener) {
        this.fragment = fragment;
        this.conversationType = type;
        this.targetId = targetId;
        this.onSendListener = listener;
        pluginBar.removeAllViews();
        plugins = RongExtensionManager.getInstance().getExtensionConfig().getPluginModules(type, targetId);
        for (int i = 0; i < plugins.size(); i++) {
            final IPluginModule plugin = plugins.get(i);
            final int index = i;
            TextView item = new TextView(getContext());
            item.setText(plugin.obtainTitle(getContext()));
            item.setCompoundDrawablesWithIntrinsicBounds(null, plugin.obtainDrawable(getContext()), null, null);
            item.setOnClickListener(v -> plugin.onClick(this.fragment, this, index));
            pluginBar.addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public InputPanel getInputPanel() {
        return inputPanel;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void onActivityPluginResult(int requestCode, int resultCode, android.content.Intent data) {
        if (plugins == null) return;
        for (IPluginModule p : plugins) p.onActivityResult(requestCode, resultCode, data);
    }
}
