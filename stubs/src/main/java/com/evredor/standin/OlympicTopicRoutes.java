// Stand-in for the app's own API servers: the Olympic video topic's enrolment ("dongao": the enrolment state and the
// form), kept in memory; the topic and its video posts are the discovery pages' (DiscoverRoutes, FeedRoutes).
package com.evredor.standin;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import static com.evredor.standin.ApiStandInServer.obj;
import static com.evredor.standin.ApiStandInServer.plain;

public final class OlympicTopicRoutes {

    /** Enrolment forms (name, phone, school, class, lang, group, project, teacher) by user id. */
    private final Map<String, JsonObject> enrolments = new HashMap<>();

    static OlympicTopicRoutes register(ApiStandInServer s) {
        OlympicTopicRoutes o = new OlympicTopicRoutes();
        s.routes.put("/feedv1/dongao/enroll/state", req -> {
            Account a = StartRoutes.signedIn(s, req);
            synchronized (o) {
                return plain(obj("data", obj("hasEnrolled", o.enrolments.containsKey(a.userId))));
            }
        });
        s.routes.put("/feedv1/dongao/enroll", req -> {
            Account a = StartRoutes.signedIn(s, req);
            JsonObject form = new JsonObject();
            for (String k : new String[]{"name", "phone", "school", "class", "lang", "group", "project", "teacher"})
                form.addProperty(k, req.get(k));
            synchronized (o) {
                o.enrolments.put(a.userId, form);
                return plain(obj("data", obj("enrolled", true)));
            }
        });
        return o;
    }

    /** The user's enrolment form (JSON), or null. */
    public synchronized String enrolment(String userId) {
        JsonObject form = enrolments.get(userId);
        return form == null ? null : form.toString();
    }
}
