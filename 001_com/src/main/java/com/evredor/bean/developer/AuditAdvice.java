/*
 * Parses a JSON text into an AuditAdvice and turns it into one readable line. getReasonStr builds
 * that line from up to four sections in fixed order: sentence, images, sound, then other. Each
 * section gets a label from a string resource. The list fields only carry the parsed data.
 */
package com.evredor.bean.developer;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.utils.CommonUtils;

import java.util.List;

public class AuditAdvice {

    private String other;

    private List<String> sentence;

    private List<String> images;

    private List<String> sound;

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public List<String> getSentence() {
        return sentence;
    }

    public void setSentence(List<String> sentence) {
        this.sentence = sentence;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<String> getSound() {
        return sound;
    }

    public void setSound(List<String> sound) {
        this.sound = sound;
    }


    /**
     * Returns "" for null or empty input and for any exception while parsing or building.
     * Otherwise it returns the joined sections. Example: sentence ["a","b"] and other "x" give
     * "<words label>:a,b", two spaces, then "<Others label>:x".
     */
    public static String getReasonStr(String reason){
        if(TextUtils.isEmpty(reason)) return "";
        Gson gson = new Gson();
        try {
            // Malformed JSON throws here, and the catch below then returns "".
            AuditAdvice auditAdvice = gson.fromJson(reason,new TypeToken<AuditAdvice>(){}.getType());
            StringBuilder builder = new StringBuilder();
            if(CommonUtils.isListValid(auditAdvice.getSentence())){
                builder.append(KuyuApplication.application.getString(R.string.words));
                builder.append(":");
                for(String sent:auditAdvice.getSentence()){
                    builder.append(sent).append(",");
                }
                // Removes the comma appended after the last sentence.
                builder.deleteCharAt(builder.length() - 1);
            }
            if (CommonUtils.isListValid(auditAdvice.getImages())) {
                // Two spaces separate this section from any earlier one; the first section written
                // gets no leading gap.
                builder.append(builder.length() > 0 ? "  " : "");
                builder.append(KuyuApplication.application.getString(R.string.picture));
                builder.append(":");
                for(String sent:auditAdvice.getImages()){
                    builder.append(sent).append(",");
                }
                builder.deleteCharAt(builder.length() - 1);
            }
            if (CommonUtils.isListValid(auditAdvice.getSound())) {
                builder.append(builder.length() > 0 ? "  " : "");
                builder.append(KuyuApplication.application.getString(R.string.voice));
                builder.append(":");
                for(String sent:auditAdvice.getSound()){
                    builder.append(sent).append(",");
                }
                builder.deleteCharAt(builder.length() - 1);
            }
            // other is a single string, so it is appended as is with no comma joining.
            if (!TextUtils.isEmpty(auditAdvice.getOther())) {
                builder.append(builder.length() > 0 ? "  " : "");
                builder.append(KuyuApplication.application.getString(R.string.Others));
                builder.append(":");
                builder.append(auditAdvice.getOther());
            }
            return builder.toString();
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }
}
