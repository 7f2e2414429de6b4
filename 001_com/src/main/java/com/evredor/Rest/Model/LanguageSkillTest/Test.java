/*
 * Holds one language skill test paper read from JSON through Gson: a word_direction string plus
 * four Level sections keyed Level1 to Level4, stored and returned without checks.
 */
package com.evredor.Rest.Model.LanguageSkillTest;

import com.google.gson.annotations.SerializedName;

/**
 * @ClassName Test
 * @Description 测试试卷
 */
public class Test {

    @SerializedName("word_direction")
    private String word_direction = "";

    /**
     * Each level stays null until parsed JSON or a setter supplies it, so callers must check
     * before use; word_direction starts empty instead.
     */
    @SerializedName("Level1")
    private Level Level1 = null;

    @SerializedName("Level2")
    private Level Level2 = null;

    @SerializedName("Level3")
    private Level Level3 = null;

    @SerializedName("Level4")
    private Level Level4 = null;

    public String getWord_direction() {
        return word_direction;
    }

    public void setWord_direction(String word_direction) {
        this.word_direction = word_direction;
    }

    public Level getLevel1() {
        return Level1;
    }

    public void setLevel1(Level level1) {
        Level1 = level1;
    }

    public Level getLevel2() {
        return Level2;
    }

    public void setLevel2(Level level2) {
        Level2 = level2;
    }

    public Level getLevel3() {
        return Level3;
    }

    public void setLevel3(Level level3) {
        Level3 = level3;
    }

    public Level getLevel4() {
        return Level4;
    }

    public void setLevel4(Level level4) {
        Level4 = level4;
    }
}
