/*
 * Sugar ORM row that ties a user, chapter and course to an unlock flag, with getParts fetching the
 * Part rows for that same triple.
 */
package com.evredor.DB.Mapping.Learning;

import com.orm.SugarRecord;

import java.util.List;

public class CoreLessons extends SugarRecord<CoreLessons> {

    /**
     * With these empty-string defaults, getParts queries with empty values rather than null until
     * the setters are called.
     */
    private String user="";

    private String chaptercode="";

    private String coursecode="";

    private boolean unlock;

    /**
     * Returns a list with only the first matching Part. It returns an empty list when
     * no Part matches.
     */
    public List<Part> getParts() {
        // The returned list is the query's own list, trimmed in place to its first element by the
        // clear and add below.
        List<Part> part = Part.find(Part.class, "chaptercode = ?  and user = ?  and coursecode = ?", new String[]{chaptercode, user,coursecode});
        if (part.isEmpty()) {
            return part;
        }
        Part part1 = part.get(0);
        part.clear();
        part.add(part1);
        return part;

    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getChaptercode() {
        return chaptercode;
    }

    public void setChaptercode(String chaptercode) {
        this.chaptercode = chaptercode;
    }

    public String getCoursecode() {
        return coursecode;
    }

    public void setCoursecode(String coursecode) {
        this.coursecode = coursecode;
    }

    public boolean isUnlock() {
        return unlock;
    }

    public void setUnlock(boolean unlock) {
        this.unlock = unlock;
    }
}
