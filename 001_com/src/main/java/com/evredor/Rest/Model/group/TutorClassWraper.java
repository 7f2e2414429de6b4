/*
 * Holds a list of TutorClassLite entries in one serializable object.
 */
package com.evredor.Rest.Model.group;

import com.evredor.Rest.Model.Course.TutorClassLite;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TutorClassWraper implements Serializable {

    private List<TutorClassLite> tutorClasses;

    /**
     * Starting with an empty ArrayList means getTutorClasses returns a usable list until a setter
     * passes null; the setter keeps the caller's list itself.
     */
    public TutorClassWraper() {
        tutorClasses = new ArrayList<>();
    }

    public List<TutorClassLite> getTutorClasses() {
        return tutorClasses;
    }

    public void setTutorClasses(List<TutorClassLite> tutorClasses) {
        this.tutorClasses = tutorClasses;
    }

}
