// Stand-in for the app's own API servers: the speaking contest behind the Talk tab's discovery page (its state,
// schools and majors, sign-ups, teams, their timeline and task, works and votes), kept in memory and seeded by the tests' calls.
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
    /** The zone's title (null: none set) and its tabs of works (type, title). */
    private String title;
    /** The contest's note that heads the vote list ("": none). */
    private String note = "";
    private final List<JsonObject> tabs = new ArrayList<>();
    /** The race's timeline stages (title, startTime, endTime, buttonName), in order; their ids count from 1. */
    private final List<JsonObject> stages = new ArrayList<>();
    /** The teams' task (description, votes needed, votes awarded), or null. */
    private JsonObject task;
    /** Members' role tags, by user id. */
    private final Map<String, String> roles = new HashMap<>();
    /** What each user has shared for extra votes (kind and what was shared), by user id. */
    private final Map<String, java.util.Set<String>> shares = new HashMap<>();
    /** The task awards each user has received (votes awarded, by stage), by user id. */
    private final Map<String, Map<Integer, Integer>> awards = new HashMap<>();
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
                        "likesStart", open, "days", c.voteDays, "proMap", c.tabs(),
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
                            "school", form.get("school").getAsString(), "photo", "", "leaderFlag", t.getKey().equals(team) ? 1 : 0,
                            "roleTag", c.roles.getOrDefault(t.getKey(), "")));
                }
                JsonObject leader = c.entries.get(team);
                return ok(obj("teamId", StartRoutes.number(team), "teamSize", members.size(), "maxTeamSize", 3,
                        "removeFlag", team.equals(a.userId) ? 1 : 0, "inviteFlag", 1, "taskTabFlag", c.task == null ? 0 : 1,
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
                for (com.google.gson.JsonElement row : list) row.getAsJsonObject().add("shareInfo", c.shareInfo(req, row.getAsJsonObject()));
                return ok(obj("remainingVotes", c.remaining(a), "word", c.note, "voteList", list));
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
                        "vote", c.remaining(a) - c.shareLeft(a), "shareVote", c.shareLeft(a)));
            }
        });
        s.routes.put("/getContestDetail", req -> {
            // sent as (contest_id, token, user_id) = (type, team id, works id)
            Account a = StartRoutes.signedIn(s, req);
            synchronized (c) {
                JsonObject w = c.work(req.get("user_id"));
                int id = w.get("worksId").getAsInt();
                return ok(obj("type", StartRoutes.number(req.get("contest_id")), "worksId", id, "worksType", true,
                        "videoUrl", w.has("videoUrl") ? w.get("videoUrl").getAsString() : "http://127.0.0.1/contest/" + id + ".mp4", "coverUrl", w.get("coverUrl").getAsString(),
                        "competitonTitle", w.get("workTitle").getAsString(), "content", w.get("workTitle").getAsString(),
                        "likes", c.likes.getOrDefault(id, new java.util.HashSet<>()).size(), "shareInfo", c.shareInfo(req, w),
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
        s.routes.put("/getCompetitionTitle", req -> {
            StartRoutes.signedIn(s, req);
            synchronized (c) {
                return ok(c.title == null ? null : obj("communityTitle", c.title));
            }
        });
        s.routes.put("/getCompetitionList", req -> {
            // sent as (token, venue_id, page_index, page_size) = (page, size, user, the tab's type); tabs of type 0 and 4
            // rank the works by votes, the others list the newest first
            Account a = StartRoutes.signedIn(s, req);
            synchronized (c) {
                int page = Math.max(1, StartRoutes.number(req.get("token")));
                int size = Math.max(1, StartRoutes.number(req.get("venue_id")));
                String type = req.get("page_size");
                List<JsonObject> found = new ArrayList<>(c.works.values());
                if (type.equals("0") || type.equals("4")) found.sort((x, y) -> y.get("votes").getAsInt() - x.get("votes").getAsInt());
                else java.util.Collections.reverse(found);
                JsonArray maps = new JsonArray();
                for (int i = (page - 1) * size; i < page * size && i < found.size(); i++) {
                    JsonObject w = found.get(i);
                    int id = w.get("worksId").getAsInt();
                    JsonArray team = new JsonArray();
                    if (w.has("team"))
                        for (Map.Entry<String, String> t : c.teams.entrySet())
                            if (t.getValue().equals(w.get("team").getAsString()))
                                team.add(obj("userId", t.getKey(), "nickname", c.entries.get(t.getKey()).get("finalNickName").getAsString(),
                                        "school", c.entries.get(t.getKey()).get("school").getAsString(), "photo", ""));
                    java.util.Set<String> likers = c.likes.getOrDefault(id, new java.util.HashSet<>());
                    maps.add(obj("worksId", id, "title", w.get("workTitle").getAsString(), "coverUrl", w.get("coverUrl").getAsString(),
                            "lanCodeList", w.has("languages") ? w.get("languages") : new JsonArray(), "vote", w.get("votes").getAsInt(),
                            "nickName", String.join(", ", strings(w.getAsJsonArray("nickName"))), "teamInfo", team,
                            "teamId", w.get("teamId").getAsInt(), "type", StartRoutes.number(type), "likes", likers.size(), "isLikes", likers.contains(a.userId)));
                }
                return ok(obj("maps", maps));
            }
        });
        s.routes.put("/uploadCompetitionWorks", req -> {
            // the team's leader publishes the team's work: its title, words, cover, video and languages
            Account a = StartRoutes.signedIn(s, req);
            synchronized (c) {
                if (!a.userId.equals(c.teams.get(a.userId)) || req.json == null || req.get("title").isEmpty()
                        || !req.json.has("languages") || req.json.getAsJsonArray("languages").size() == 0)
                    throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
                int id = c.works.size() + 1;
                JsonArray names = new JsonArray();
                for (Map.Entry<String, String> t : c.teams.entrySet())
                    if (t.getValue().equals(a.userId)) names.add(c.entries.get(t.getKey()).get("finalNickName").getAsString());
                c.works.put(id, obj("worksId", id, "workName", "No. " + id, "workTitle", req.get("title"), "content", req.get("content"),
                        "nickName", names, "teamId", StartRoutes.number(a.userId), "team", a.userId, "coverUrl", req.get("coverPath"),
                        "videoUrl", req.get("videoUrl"), "languages", req.json.getAsJsonArray("languages"), "votes", 0,
                        "createdDate", System.currentTimeMillis()));
            }
            return ok(null);
        });
        s.routes.put("/getContestTimeLine", req -> {
            // sent as contest_time = the user; the works upload (stage 2) opens to the team's leader while it runs
            Account a = StartRoutes.signedIn(s, req);
            synchronized (c) {
                String team = c.teams.get(a.userId);
                if (team == null) throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
                JsonArray list = new JsonArray();
                for (int i = 0; i < c.stages.size(); i++) {
                    JsonObject st = c.stages.get(i).deepCopy();
                    boolean now = c.running(st);
                    int active = now ? 1 : 0;
                    if (i == 1 && c.teamWork(team) != null) active = 2;
                    st.addProperty("id", i + 1);
                    st.addProperty("status", now ? 1 : 0);
                    st.addProperty("showButton", st.has("buttonName") ? 1 : 0);
                    st.addProperty("buttonActive", active);
                    list.add(st);
                }
                return ok(obj("competitionId", c.contestId, "competitionName", c.title == null ? "" : c.title,
                        "shareInfo", c.teamShareInfo(req, team),
                        "worksUploadFlag", team.equals(a.userId) ? 1 : 2, "timelines", list));
            }
        });
        s.routes.put("/getContestTask", req -> {
            // sent as contest_id = the user; the task of the stage that runs, counted on the votes of the team's work
            Account a = StartRoutes.signedIn(s, req);
            synchronized (c) {
                String team = c.teams.get(a.userId);
                if (team == null || c.task == null) throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
                int stage = c.runningStage();
                String name = stage == 0 ? "" : c.stages.get(stage - 1).get("title").getAsString();
                JsonObject w = c.teamWork(team);
                int votes = w == null ? 0 : w.get("votes").getAsInt();
                int needed = c.task.get("needed").getAsInt();
                return ok(obj("taskName", name, "stageName", name, "stage", stage, "stageStatus", 1,
                        "shareInfo", c.teamShareInfo(req, team),
                        "description", c.task.get("description").getAsString(), "voteNumber", votes, "taskVoteNumber", needed,
                        "diffVoteNumber", Math.max(0, needed - votes), "awardVote", c.task.get("award").getAsInt(),
                        "awardFlag", votes >= needed && !c.awards.getOrDefault(a.userId, new HashMap<>()).containsKey(stage) ? 1 : 0, "worksId", w == null ? 0 : w.get("worksId").getAsInt(),
                        "worksNumber", w == null ? "" : w.get("workName").getAsString()));
            }
        });
        s.routes.put("/receiveTaskAward", req -> {
            // sent as (contest_id, award_type) = (the user, the stage); the task's award once a stage, its votes added to the user's
            Account a = StartRoutes.signedIn(s, req);
            synchronized (c) {
                String team = c.teams.get(a.userId);
                int stage = StartRoutes.number(req.get("award_type"));
                JsonObject w = team == null ? null : c.teamWork(team);
                Map<Integer, Integer> got = c.awards.computeIfAbsent(a.userId, k -> new HashMap<>());
                if (c.task == null || stage != c.runningStage() || got.containsKey(stage)
                        || (w == null ? 0 : w.get("votes").getAsInt()) < c.task.get("needed").getAsInt())
                    throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
                got.put(stage, c.task.get("award").getAsInt());
                // the award's picture: the cover of the team's work that earned it
                return ok(obj("awardImg", w == null ? "" : w.get("coverUrl").getAsString(), "awardVote", got.get(stage), "stage", stage));
            }
        });
        s.routes.put("/inviteUser", req -> {
            // sent as (token, userId) = (the invited users, the team id)
            Account a = StartRoutes.signedIn(s, req);
            synchronized (c) {
                String team = c.ledTeam(a, req.get("userId"));
                for (String id : req.get("token").split(","))
                    if (!id.trim().isEmpty()) c.invited.computeIfAbsent(team, k -> new ArrayList<>()).add(id.trim());
            }
            return ok(null);
        });
        s.routes.put("/editRoleTag", req -> {
            // sent as (id, token, memberRole) = (the team id, the member, the role)
            Account a = StartRoutes.signedIn(s, req);
            synchronized (c) {
                String team = c.ledTeam(a, req.get("id"));
                if (!team.equals(c.teams.get(req.get("token"))) || req.get("memberRole").trim().isEmpty())
                    throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
                c.roles.put(req.get("token"), req.get("memberRole").trim());
            }
            return ok(null);
        });
        s.routes.put("/removeUser", req -> {
            // sent as (deleted, token) = (the team id, the member)
            Account a = StartRoutes.signedIn(s, req);
            synchronized (c) {
                String team = c.ledTeam(a, req.get("deleted"));
                if (!team.equals(c.teams.get(req.get("token"))) || team.equals(req.get("token")))
                    throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
                c.teams.remove(req.get("token"));
                c.roles.remove(req.get("token"));
            }
            return ok(null);
        });
        s.routes.put("/getInviteInfo", req -> {
            // sent as sys_token = the user; the code is the team's id, its card an image served here
            Account a = StartRoutes.signedIn(s, req);
            synchronized (c) {
                String team = c.teams.get(a.userId);
                if (team == null) throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
                String path = "/contest/invite/" + team + ".png";
                s.routes.put(path, get -> new ApiStandInServer.Reply(200, card(team)));
                return ok(obj("inviteCode", team, "qrCodeUrl", "http://" + req.header("Host") + path));
            }
        });
        s.routes.put("/shareAddVotes", req -> {
            // sent as (contest_id, token, share_id) = (the kind of share, user, works id), or as (id, token, platform);
            // each thing shared earns one vote once
            Account a = StartRoutes.signedIn(s, req);
            synchronized (c) {
                String kind = req.get("contest_id").isEmpty() ? req.get("id") : req.get("contest_id");
                c.shares.computeIfAbsent(a.userId, k -> new java.util.HashSet<>()).add(kind + ":" + req.get("share_id") + req.get("platform"));
                return ok(obj("vote", c.remaining(a) - c.shareLeft(a), "shareVote", c.shareLeft(a), "shareCopywriting", ""));
            }
        });
        s.routes.put("/checkCanReport", req -> {
            // sent as (type, id) = (user, works id); a work can be reported by those outside its team
            Account a = StartRoutes.signedIn(s, req);
            synchronized (c) {
                JsonObject w = c.work(req.get("id"));
                if (w.has("team") && w.get("team").getAsString().equals(c.teams.get(a.userId)))
                    throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
            }
            return ok(null);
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

    /** Names the zone (the contest tab's title). */
    public synchronized void title(String title) {
        this.title = title;
    }

    /** Sets the contest's note that the vote list shows under the votes left. */
    public synchronized void note(String note) {
        this.note = note;
    }

    /** Adds a tab of works to the zone: its type (0 and 4 rank by votes) and title. */
    public synchronized void addTab(String type, String title) {
        tabs.add(obj("type", type, "title", title, "select", false));
    }

    /** Adds a stage to the race's timeline, times as "yyyy-MM-dd HH:mm:ss"; a button's name, or null for none. */
    public synchronized void addStage(String title, String startTime, String endTime, String button) {
        // "time" is the one date that the promotion and award rows show: the stage's start
        JsonObject st = obj("title", title, "startTime", startTime, "endTime", endTime, "time", startTime);
        if (button != null) st.addProperty("buttonName", button);
        stages.add(st);
    }

    /** Sets the teams' task: the votes a team's work needs and the votes it then earns. */
    public synchronized void task(String description, int votesNeeded, int awardVotes) {
        task = obj("description", description, "needed", votesNeeded, "award", awardVotes);
    }

    /** Signs a user up with a nickname and school and puts them in the leader's team. */
    public synchronized void addMember(String leaderId, String userId, String nickname, String school) {
        entries.put(userId, obj("name", nickname, "finalNickName", nickname, "school", school));
        teams.put(userId, leaderId);
    }

    /** Adds votes that others gave to the work. */
    public synchronized void addVotes(int worksId, int count) {
        JsonObject w = works.get(worksId);
        w.addProperty("votes", w.get("votes").getAsInt() + count);
    }

    /** The task awards the user has received: the votes awarded, by stage. */
    public synchronized Map<Integer, Integer> awards(String userId) {
        return new HashMap<>(awards.getOrDefault(userId, new HashMap<>()));
    }

    /** The member's role tag in their team, or null. */
    public synchronized String role(String userId) {
        return roles.get(userId);
    }

    /** The work as stored (JSON), or null. */
    public synchronized String work(int worksId) {
        JsonObject w = works.get(worksId);
        return w == null ? null : w.toString();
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
        int awarded = 0;
        for (int v : awards.getOrDefault(a.userId, new HashMap<>()).values()) awarded += v;
        return votesPerUser + awarded + shares.getOrDefault(a.userId, new java.util.HashSet<>()).size()
                - votes.getOrDefault(a.userId, new ArrayList<>()).size();
    }

    /** The votes earned by sharing still to be given (given votes count against the ordinary ones first). */
    private int shareLeft(Account a) {
        return Math.min(remaining(a), shares.getOrDefault(a.userId, new java.util.HashSet<>()).size());
    }

    private JsonArray tabs() {
        JsonArray a = new JsonArray();
        for (JsonObject t : tabs) a.add(t.deepCopy());
        return a;
    }

    /** The stage that runs now (its id, counted from 1), or 0. */
    private int runningStage() {
        int stage = 0;
        for (int i = 0; i < stages.size(); i++) if (running(stages.get(i))) stage = i + 1;
        return stage;
    }

    /** Whether the stage runs now. */
    private boolean running(JsonObject stage) {
        String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
        return stage.get("startTime").getAsString().compareTo(now) <= 0 && now.compareTo(stage.get("endTime").getAsString()) <= 0;
    }

    /** The work the team published, or null. */
    private JsonObject teamWork(String team) {
        for (JsonObject w : works.values()) if (w.has("team") && w.get("team").getAsString().equals(team)) return w;
        return null;
    }

    /** What a person shares of a work (ContestShareInfo): its link here, its title, its words (else its authors) and its cover. */
    private static JsonObject shareInfo(ApiStandInServer.Req req, JsonObject w) {
        String words = w.has("content") ? w.get("content").getAsString() : String.join(", ", strings(w.getAsJsonArray("nickName")));
        return obj("shareLinkUrl", "http://" + req.header("Host") + "/contest/works/" + w.get("worksId").getAsInt(),
                "shareTitle", w.get("workTitle").getAsString(), "shareContent", words, "sharePhoto", w.get("coverUrl").getAsString());
    }

    /** What a team shares: its work once published, else the contest with the team's names. */
    private JsonObject teamShareInfo(ApiStandInServer.Req req, String team) {
        JsonObject w = teamWork(team);
        if (w != null) return shareInfo(req, w);
        List<String> names = new ArrayList<>();
        for (Map.Entry<String, String> t : teams.entrySet())
            if (t.getValue().equals(team)) names.add(entries.get(t.getKey()).get("finalNickName").getAsString());
        return obj("shareLinkUrl", "http://" + req.header("Host") + "/contest/" + contestId + "/team/" + team,
                "shareTitle", title == null ? "" : title, "shareContent", String.join(", ", names), "sharePhoto", "");
    }

    /** The team the user leads, which must be the one named. */
    private String ledTeam(Account a, String teamId) {
        String team = teams.get(a.userId);
        if (!a.userId.equals(team) || StartRoutes.number(team) != StartRoutes.number(teamId))
            throw new ApiStandInServer.Refusal(ApiStandInServer.BAD_REQUEST);
        return team;
    }

    /** A team's invite card: a plain square PNG in a colour of its own. */
    private static byte[] card(String team) {
        int side = 64, rgb = team.hashCode() & 0x7f7f7f;
        byte[] raw = new byte[side * (1 + side * 3)];
        for (int y = 0, i = 0; y < side; y++) {
            raw[i++] = 0;
            for (int x = 0; x < side; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        chunk(png, "IHDR", java.nio.ByteBuffer.allocate(13).putInt(side).putInt(side).put((byte) 8).put((byte) 2).put(new byte[3]).array());
        java.io.ByteArrayOutputStream z = new java.io.ByteArrayOutputStream();
        try (java.util.zip.DeflaterOutputStream d = new java.util.zip.DeflaterOutputStream(z)) {
            d.write(raw);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        chunk(png, "IDAT", z.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(java.io.ByteArrayOutputStream out, String type, byte[] data) {
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(type.getBytes(java.nio.charset.StandardCharsets.US_ASCII));
        crc.update(data);
        byte[] head = java.nio.ByteBuffer.allocate(8).putInt(data.length).put(type.getBytes(java.nio.charset.StandardCharsets.US_ASCII)).array();
        out.write(head, 0, 8);
        out.write(data, 0, data.length);
        out.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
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

    private static List<String> strings(JsonArray items) {
        List<String> l = new ArrayList<>();
        for (com.google.gson.JsonElement i : items) l.add(i.getAsString());
        return l;
    }
}
