/*
 * Sorts each kind of content list in place by its element type's natural order, then writes each
 * element's 1-based position into it. Every method follows the same two steps, so a position
 * always reflects the sorted order. Sorting must come first, or the stored positions would
 * describe the input order instead.
 */
package com.evredor.course.utils;

import com.evredor.course.content.model.content.AuditionChoiceContentFile;
import com.evredor.course.content.model.content.BasicContentFile;
import com.evredor.course.content.model.content.ContentCatalog;
import com.evredor.course.content.model.content.LevelGradeContentFile;
import com.evredor.course.content.model.content.MatchWordContentFile;
import com.evredor.course.content.model.content.SpellWordContentFile;
import com.evredor.course.content.model.content.kid.KidContentFile;
import com.evredor.course.content.model.content.kid.VideoContentFile;

import java.util.Collections;
import java.util.List;

public class ContentUtils {

    public static void sortCatalogs(List<ContentCatalog> catalogs) {
        // Collections.sort is stable, so catalogs that compare equal keep their input order and
        // are numbered in that order.
        Collections.sort(catalogs);
        int size = catalogs.size();
        for (int i = 0; i < size; i++){
            ContentCatalog catalog = catalogs.get(i);
            // Positions start at 1: a three-item list gets 1, 2 and 3. An empty list is left as it
            // is.
            catalog.setPosition(i + 1);
        }
    }

    /**
     * Order comes from BasicContentFile's compareTo.
     */
    public static void sortContents(List<BasicContentFile> contentFiles){
        Collections.sort(contentFiles);
        int size = contentFiles.size();
        for (int i = 0; i < size; i++){
            BasicContentFile contentFile = contentFiles.get(i);
            contentFile.setPosition(i + 1);
        }
    }

    /**
     * Order comes from KidContentFile's compareTo.
     */
    public static void sortKidContents(List<KidContentFile> contentFiles){
        Collections.sort(contentFiles);
        int size = contentFiles.size();
        for (int i = 0; i < size; i++){
            KidContentFile contentFile = contentFiles.get(i);
            contentFile.setPosition(i + 1);
        }
    }

    /**
     * Order comes from VideoContentFile's compareTo.
     */
    public static void sortVideos(List<VideoContentFile> videos){
        Collections.sort(videos);
        int size = videos.size();
        for (int i = 0; i < size; i++){
            VideoContentFile video = videos.get(i);
            video.setPosition(i + 1);
        }
    }

    /**
     * Order comes from LevelGradeContentFile's compareTo.
     */
    public static void sortLevelGradeContents(List<LevelGradeContentFile> gradeList){
        Collections.sort(gradeList);
        int size = gradeList.size();
        for (int i = 0; i < size; i++){
            LevelGradeContentFile contentFile = gradeList.get(i);
            contentFile.setPosition(i + 1);
        }
    }

    /**
     * Order comes from SpellWordContentFile's compareTo.
     */
    public static void sortSpellWordContents(List<SpellWordContentFile> wordContents){
        Collections.sort(wordContents);
        int size = wordContents.size();
        for (int i = 0; i < size; i++){
            SpellWordContentFile wordContent = wordContents.get(i);
            wordContent.setPosition(i + 1);
        }
    }

    /**
     * Order comes from MatchWordContentFile's compareTo.
     */
    public static void sortMatchWordContents(List<MatchWordContentFile> matchWordContents){
        Collections.sort(matchWordContents);
        int size = matchWordContents.size();
        for (int i = 0; i < size; i++){
            MatchWordContentFile matchWordContent = matchWordContents.get(i);
            matchWordContent.setPosition(i + 1);
        }
    }

    /**
     * Order comes from AuditionChoiceContentFile's compareTo.
     */
    public static void sortAuditionChoiceContents(List<AuditionChoiceContentFile> choiceContents){
        Collections.sort(choiceContents);
        int size = choiceContents.size();
        for (int i = 0; i < size; i++){
            AuditionChoiceContentFile choiceContent = choiceContents.get(i);
            choiceContent.setPosition(i + 1);
        }
    }
}
