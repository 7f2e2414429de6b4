package com.evredor.freeTalk.model;

public class AIChatRequestBody {
    private String voiceUrl;
    private String content;
    private String lanCode;
    private int level;
    private String sceneId;
    private String sourceLanCode;
    private String userId;
    private int roleId;
    private int type;
    private int type4;

    public AIChatRequestBody() {
    }

    public AIChatRequestBody(String voiceUrl, String userId) {
        this.voiceUrl = voiceUrl;
        this.userId = userId;
    }

    public AIChatRequestBody(String voiceUrl, int level, int roleId, int type, int type4, String content, String lanCode, String sceneId, String sourceLanCode, String userId) {
        this.voiceUrl = voiceUrl;
        this.level = level;
        this.roleId = roleId;
        this.type = type;
        this.type4 = type4;
        this.content = content;
        this.lanCode = lanCode;
        this.sceneId = sceneId;
        this.sourceLanCode = sourceLanCode;
        this.userId = userId;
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

    public void setSceneId(String sceneId) {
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
