/*
 * Holds the fields of one chat request, filled in one of two shapes. The two-argument constructor
 * sets only lanCode and userId, and the ten-argument constructor sets the message fields: content,
 * the flags, score, sequence, session and voice. The setters fill the remaining scene, role and
 * level fields one at a time. No getters are declared, so nothing here reads a field back. Any
 * field left unset stays null or 0.
 */
package com.evredor.freeTalk.model;

public class AIChatRequestBody {
    private String voiceUrl;
    private String content;
    private String lanCode;
    private int level;
    private int sceneId;
    private String sourceLanCode;
    private String userId;
    private int roleId;
    private String sessionId;
    private int endFlag;
    private int role;
    private int score;
    private int sequence;
    private String translated;
    private String voiceText;

    public AIChatRequestBody() {
    }

    public AIChatRequestBody(String lanCode, String userId) {
        this.lanCode = lanCode;
        this.userId = userId;
    }

    /**
     * Argument order differs from field order: translated comes before userId and voiceUrl is
     * last. Swapping two String arguments still compiles, so check the order at each call.
     */
    public AIChatRequestBody(String content, int endFlag, int role, int score, int sequence, String sessionId, String translated, String userId, String voiceText, String voiceUrl) {
        this.content = content;
        this.endFlag = endFlag;
        this.role = role;
        this.score = score;
        this.sequence = sequence;
        this.sessionId = sessionId;
        this.translated = translated;
        this.userId = userId;
        this.voiceText = voiceText;
        this.voiceUrl = voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLanCode(String lanCode) {
        this.lanCode = lanCode;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setSceneId(int sceneId) {
        this.sceneId = sceneId;
    }

    public void setSourceLanCode(String sourceLanCode) {
        this.sourceLanCode = sourceLanCode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }
}
