// Stand-in for the app's own API servers: the speaking contest behind the Talk tab's discovery page (its state,
// schools and majors, sign-ups, teams, works and votes), kept in memory and seeded by the tests' calls.
package com.evredor.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.evredor.standin.ApiStandInServer.obj;
import static com.evredor.standin.ApiStandInServer.ok;

public final class ContestRoutes {

    /** The contest's id, 0 while none is open; whether its race (the team stage) has started; vote days left. */
    private int contestId;
    private boolean raceStarted;
    private int voteDays;
    private int votesPerUser;
    private final List<String> schools = new ArrayList<>();
    private final List<String> majors = new ArrayList<>();
    /** Users' schools as chosen on the school list, by user id. */
    private final Map<String, String> userSchools = new HashMap<>();
    /** Sign-ups (the form as sent) by user id. */
    private final Map<String, JsonObject> entries = new LinkedHashMap<>();
    /** Team ids by user id; a team's id is its founder's user id. */
    private final Map<String, String> teams = new HashMap<>();
    /** Users invited to each team, by team id. */
    private final Map<String, List<String>> invited = new HashMap<>();
    /** Works (MateCompetitionVoteListBean shape) by works id. */
    private final Map<Integer, JsonObject> works = new LinkedHashMap<>();
    /** The works ids each user has voted for, a vote each, by user id. */
    private final Map<String, List<Integer>> votes = new HashMap<>();
    /** The users who like each work, by works id. */
    private final Map<Integer, java.util.Set<String>> likes = new HashMap<>();
    /** Reports on works, the JSON body as sent (ContestReportBean: userId, worksId, source, type, content, description, images). */
    public final List<JsonObject> worksReports = new ArrayList<>();

    static ContestRoutes register(ApiStandInServer s) {
        ContestRoutes c = new ContestRoutes();
        s.routes.put("/getCompetitionInfo", req -> {
            Account a = StartRoutes.signedIn(s, req);
            synchronized (c) {
                boolean open = c.contestId != 0;
                return ok(obj("competitionId", c.contestId, "applyStart", open && !c.raceStarted, "raceStart", c.raceStarted,
                        "userStart", c.entries.containsKey(a.userId), "teamId", c.teams.getOrDefault(a.userId, ""),
                        "likesStart", open, "days", c.voteDays, "proMap", new JsonArray(),
                        "coverInfo770", obj("imageUrl", "", "categoryBar", "", "applyButton", "", "courseButton", "")));
            }
        });
        s.routes.put("/getSchoolList", req -> {
            StartRoutes.signedIn(s, req);
            return ok(strings(c.schools));
        });
        s.routes.put("/getMajorList", req -> {
            StartRoutes.signedIn(s, req);
            return ok(strings(c.majors));
        });
        s.routes.put("/setUserSchoolInfo", req -> {
            // sent as (school_name, school_id) = (user, the school's name)
            Account a = StartRoutes.signedIn(s, req);
            synchronized (c) {
                if (req.get("school_id").isEmpty())
                    throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
                c.userSchools.put(a.userId, req.get("school_id"));
            }
            return ok(null);
        });
        s.routes.put("/hasFinishSchoolRegister", req -> {
            Account a = StartRoutes.signedIn(s, req);
            synchronized (c) {
                return ok(new com.google.gson.JsonPrimitive(c.userSchools.containsKey(a.userId)));
            }
        });
        s.routes.put("/verifyIdennty", req -> {
            // sent as (contest_id, identy) = (the kind of card, its number); a number signs up once
            Account a = StartRoutes.signedIn(s, req);
            synchronized (c) {
                for (Map.Entry<String, JsonObject> e : c.entries.entrySet())
                    if (!e.getKey().equals(a.userId) && e.getValue().get("idCard").getAsString().equals(req.get("identy")))
                        return ok(obj("state", false, "message", "This card has signed up already"));
                return ok(obj("state", true, "message", ""));
            }
        });
        s.routes.put("/applyCompetition", req -> {
            Account a = StartRoutes.signedIn(s, req);
            synchronized (c) {
                if (c.contestId == 0 || c.raceStarted || req.json == null || req.get("name").isEmpty())
                    throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
                c.entries.put(a.userId, req.json);
            }
            return ok(null);
        });
        s.routes.put("/getTeamMember", req -> {
            Account a = StartRoutes.signedIn(s, req);
            synchronized (c) {
                String team = c.teams.get(a.userId);
                if (team == null) throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
                JsonArray members = new JsonArray();
                for (Map.Entry<String, String> t : c.teams.entrySet()) {
                    if (!t.getValue().equals(team)) continue;
                    JsonObject form = c.entries.get(t.getKey());
                    members.add(obj("userId", t.getKey(), "nickname", form.get("finalNickName").getAsString(),
                            "school", form.get("school").getAsString(), "photo", "", "leaderFlag", t.getKey().equals(team) ? 1 : 0));
                }
                JsonObject leader = c.entries.get(team);
                return ok(obj("teamId", StartRoutes.number(team), "teamSize", members.size(), "maxTeamSize", 3,
                        "removeFlag", 0, "inviteFlag", 1, "taskTabFlag", 0,
                        "teacher", leader.has("taecher") ? leader.get("taecher").getAsString() : "", "teamUserList", members));
            }
        });
        s.routes.put("/getCompetitionVoteList", req -> {
            // sent as (contest_id, bottom_text, page_no, page_size, top_text) = (page, size, user, search, tab)
            Account a = StartRoutes.signedIn(s, req);
            synchronized (c) {
                int page = Math.max(1, StartRoutes.number(req.get("contest_id")));
                int size = Math.max(1, StartRoutes.number(req.get("bottom_text")));
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject w : c.works.values())
                    if (w.get("workTitle").getAsString().contains(req.get("page_size"))) found.add(c.ranked(w));
                JsonArray list = new JsonArray();
                for (int i = (page - 1) * size; i < page * size && i < found.size(); i++) list.add(found.get(i));
                return ok(obj("remainingVotes", c.remaining(a), "word", "", "voteList", list));
            }
        });
        s.routes.put("/competitionVote", req -> {
            // sent as (voted_id, score) = (voter, works id)
            Account a = StartRoutes.signedIn(s, req);
            synchronized (c) {
                JsonObject w = c.works.get(StartRoutes.number(req.get("score")));
                if (w == null || c.remaining(a) <= 0) throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
                c.votes.computeIfAbsent(a.userId, k -> new ArrayList<>()).add(w.get("worksId").getAsInt());
                w.addProperty("votes", w.get("votes").getAsInt() + 1);
                JsonObject r = c.ranked(w);
                return ok(obj("ranking", r.get("ranking").getAsInt(), "workVotes", r.get("votes").getAsInt(),
                        "vote", c.remaining(a), "shareVote", 0));
            }
        });
        s.routes.put("/getContestDetail", req -> {
            // sent as (contest_id, token, user_id) = (type, team id, works id)
            Account a = StartRoutes.signedIn(s, req);
            synchronized (c) {
                JsonObject w = c.work(req.get("user_id"));
                int id = w.get("worksId").getAsInt();
                return ok(obj("type", StartRoutes.number(req.get("contest_id")), "worksId", id, "worksType", true,
                        "videoUrl", "http://127.0.0.1/contest/" + id + ".mp4", "coverUrl", w.get("coverUrl").getAsString(),
                        "competitonTitle", w.get("workTitle").getAsString(), "content", w.get("workTitle").getAsString(),
                        "likes", c.likes.getOrDefault(id, new java.util.HashSet<>()).size(),
                        "isLikes", c.likes.getOrDefault(id, new java.util.HashSet<>()).contains(a.userId),
                        "votes", w.get("votes").getAsInt(), "ranking", c.ranked(w).get("ranking").getAsInt(),
                        "worksNumber", w.get("workName").getAsString(), "createdDate", w.get("createdDate").getAsLong(), "voteStatus", false, "teamInfo", new JsonArray()));
            }
        });
        s.routes.put("/contestLike", req -> {
            // like_type 1 likes the work (contest_id), 0 takes the like back
            Account a = StartRoutes.signedIn(s, req);
            synchronized (c) {
                int id = c.work(req.get("contest_id")).get("worksId").getAsInt();
                java.util.Set<String> likers = c.likes.computeIfAbsent(id, k -> new java.util.LinkedHashSet<>());
                if ("1".equals(req.get("like_type"))) likers.add(a.userId);
                else likers.remove(a.userId);
                return ok(obj("likes", likers.size()));
            }
        });
        // a works report: the reason's uuid under "type", its title under "content"
        s.routes.put("/contestReport", req -> {
            Account a = s.who(req, "userId");
            synchronized (c) {
                c.work(req.get("worksId"));
                if (!s.mine().hasReportType(req.get("type"))) throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
                c.worksReports.add(req.json);
            }
            return ok(null);
        });
        return c;
    }

    // ---- calls for tests ----

    /** Opens a contest for sign-ups, with votes open for the given days and a number of votes for each user. */
    public synchronized void open(int id, int voteDays, int votesPerUser) {
        contestId = id;
        this.voteDays = voteDays;
        this.votesPerUser = votesPerUser;
    }

    /** Starts the race: sign-ups close, the signed-up users' teams are formed. */
    public synchronized void startRace() {
        raceStarted = true;
        for (String userId : entries.keySet()) teams.putIfAbsent(userId, userId);
    }

    public synchronized void addSchool(String name) {
        schools.add(name);
    }

    public synchronized void addMajor(String name) {
        majors.add(name);
    }

    /** Adds a work of a team of the named authors; returns its id. */
    public synchronized int addWork(String title, String... authors) {
        int id = works.size() + 1;
        JsonArray names = new JsonArray();
        for (String n : authors) names.add(n);
        works.put(id, obj("worksId", id, "workName", "No. " + id, "workTitle", title, "nickName", names, "teamId", id,
                "coverUrl", "http://127.0.0.1/contest/" + id + ".jpg", "votes", 0, "createdDate", System.currentTimeMillis()));
        return id;
    }

    /** The user's sign-up form as sent (JSON), or null. */
    public synchronized String entry(String userId) {
        JsonObject e = entries.get(userId);
        return e == null ? null : e.toString();
    }

    /** The school the user chose, or null. */
    public synchronized String school(String userId) {
        return userSchools.get(userId);
    }

    /** The works ids the user has voted for, in order. */
    public synchronized List<Integer> votes(String userId) {
        return new ArrayList<>(votes.getOrDefault(userId, new ArrayList<>()));
    }

    /** The ids of the users who like the work. */
    public synchronized java.util.Set<String> likes(int worksId) {
        return new java.util.LinkedHashSet<>(likes.getOrDefault(worksId, new java.util.HashSet<>()));
    }

    // ---- state used by the routes ----

    private JsonObject work(String id) {
        JsonObject w = works.get(StartRoutes.number(id));
        if (w == null) throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
        return w;
    }

    private int remaining(Account a) {
        return votesPerUser - votes.getOrDefault(a.userId, new ArrayList<>()).size();
    }

    /** The work with its place among all works by votes (1 the most). */
    private JsonObject ranked(JsonObject w) {
        int place = 1;
        for (JsonObject other : works.values()) if (other.get("votes").getAsInt() > w.get("votes").getAsInt()) place++;
        JsonObject copy = w.deepCopy();
        copy.addProperty("ranking", place);
        return copy;
    }

    private static JsonArray strings(List<String> items) {
        JsonArray a = new JsonArray();
        for (String i : items) a.add(i);
        return a;
    }
}
