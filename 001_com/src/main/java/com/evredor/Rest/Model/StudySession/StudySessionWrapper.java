/*
 * Wraps the study_sessions list of StudySession entries, which starts as an empty ArrayList until
 * a setter replaces it.
 */
package com.evredor.Rest.Model.StudySession;

import java.util.ArrayList;
import java.util.List;

public class StudySessionWrapper {

    private List<StudySession> study_sessions = new ArrayList<StudySession>();

    public List<StudySession> getStudy_sessions() {
        return study_sessions;
    }

    public void setStudy_sessions(List<StudySession> study_sessions) {
        this.study_sessions = study_sessions;
    }
}
