/*
 * Tracks whether a Part has been downloaded, using a string flag saved with the Part: "1" after
 * download and "0" when reset. The setters ignore a null part.
 */
package com.evredor.DB.Engine;

import com.evredor.DB.Mapping.Learning.Chapter;
import com.evredor.DB.Mapping.Learning.Part;
import com.evredor.DB.Mapping.User;

import java.util.List;

public class PartEngine {


    public void setDownloadedPart(Part part){
        if (part != null){
            part.setDownloaded("1");
            part.save();
        }
    }
    public void setPartUnDownloaded(Part part){
        if (part != null){
            part.setDownloaded("0");
            part.save();
        }
    }

    /**
     * A null part counts as downloaded. Any flag other than "0" means downloaded, and a null flag
     * throws.
     */
    public Boolean isDownloaded(Part part){
        if (part == null){
            return true;
        }
        if (part.getDownloaded().equals("0")){
            return false;
        }else{
            return true;
        }
    }

    /**
     * Matches the user column against the user's id and chaptercode against the chapter's code.
     */
    public static List<Part> getAllParts(User user, Chapter chapter) {
        List<Part> parts = Part.find(Part.class, "user = ? and chaptercode = ?", user.getUserId(), chapter.getCode());
        return parts;
    }
}
