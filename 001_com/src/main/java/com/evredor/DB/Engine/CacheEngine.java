/*
 * Caches server responses and settings as JSON text in CacheRec rows and reads them back, so
 * screens can show the last data they fetched. Each save method turns its argument into JSON with
 * the shared Gson instance. It then looks up a row by a key built from the current user id
 * (KuyuApplication.getUserId_2()), a type string, and sometimes a course code and a card id, and
 * either overwrites that row's content or creates a new row, then saves it. Each get method runs
 * the same lookup and parses the first row's content back into the model type. Every method
 * catches any exception and prints its stack trace, so a missing row, unparseable JSON and a
 * storage failure all reach the caller as null (or as nothing, for saves).
 */
package com.evredor.DB.Engine;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evredor.DB.Mapping.CacheRec;
import com.evredor.KuyuApplication;
import com.evredor.Rest.Model.Course.VideoModel;
import com.evredor.Rest.Model.Developer.CardsInfoBean;
import com.evredor.Rest.Model.Developer.CourseCardsListWrapper;
import com.evredor.Rest.Model.Developer.ReleasedCourseWraper;
import com.evredor.Rest.Model.Developer.UserCoursesDetailBean;
import com.evredor.Rest.Model.Discovery.DiscoveryHomeItems;
import com.evredor.Rest.Model.Discovery.Games;
import com.evredor.Rest.Model.Homework.HomeworkWrapper;
import com.evredor.Rest.Model.Store.CourseCenterBean;
import com.evredor.Rest.Model.Store.ThemeCourseCenterBean;
import com.evredor.Rest.Model.User.ClassCenterBean;
import com.evredor.Rest.Model.User.Classes;
import com.evredor.Rest.Model.User.TongueWrapper;
import com.evredor.bean.AwardBean;
import com.evredor.bean.CoinsConfig;
import com.evredor.bean.CurSoundCourse;
import com.evredor.bean.CurrentCourse;
import com.evredor.bean.LanguageWrapper;
import com.evredor.bean.RankCourseWrapper;
import com.evredor.bean.WalletInfo;
import com.evredor.bean.YWTribeBean;
import com.evredor.bean.developer.CourseStructureModel;
import com.evredor.bean.im.FollowerBeanWrapper;
import com.evredor.bean.im.FollowingBeanWrapper;
import com.evredor.bean.im.IMGroupIds;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no data of its own besides the Gson instance, so separate CacheEngine objects read and
 * write the same CacheRec rows. A get finds data only when it uses exactly the same type string
 * and key fields as the matching save.
 */
public class CacheEngine {
    /**
     * One Gson object serves both directions with default settings, so the model's serialized
     * field names become the keys inside the stored JSON. If a serialized field is renamed, rows
     * written earlier no longer fill that field when they are parsed again.
     */
    private Gson gson = new Gson();

    /**
     * The TYPE_ constants are the values written to a row's type column and matched in the where
     * clauses. Changing one leaves rows already stored under the old value unreachable, because
     * lookups stop matching them. getVideos queries with TYPE_VIDEO while saveVideos writes the
     * literal "video", so the two must stay equal.
     */
    public final static String TYPE_VIDEO = "video";
    /**
     * Per-user key for the TongueWrapper cached by saveLanguagesList(TongueWrapper) and read by
     * getLanguagesList.
     */
    public final static String TYPE_LANGUAGE_LIST = "languageList";
    /**
     * Key for the LanguageWrapper list, which is stored without a user id and so is shared by
     * every account on the device.
     */
    public final static String TYPE_REGISTER_LANGUAGE_LIST = "registerlanguageList";
    public final static String TYPE_MY_ACCOUNT = "myAccount";
    public final static String TYPE_COURSE_CENTER_GAME = "courseCenterGame";
    /**
     * Per-user key for the RankCourseWrapper used by saveCourseCenterRank and getCoursecenterRank.
     */
    public final static String TYPE_COURSE_CENTER_RANK = "courseCenterRank";
    /**
     * Rows with this type also carry a course code in usercourse, so one user can hold one
     * UserCoursesDetailBean per course code.
     */
    public final static String TYPE_USER_COURSE_DETAIL = "UserCoursesDetailBean";
    /**
     * Rows with this type are keyed by user, course code and card id. getCardDetailsList reads all
     * of a course's rows at once, and an empty course code marks draft cards.
     */
    public final static String TYPE_USER_CARD_DETAIL = "userCourseDetail";
    /**
     * Coins configuration is stored without a user id, so it is shared by every account.
     */
    public final static String TYPE_COINS_CONFIG = "coinsConfig";
    /**
     * TYPE_FANS through TYPE_PRIZES are queried as "type=? and userid=?", the reverse order of the
     * course-center queries; each argument list follows its own placeholder order.
     */
    public final static String TYPE_FANS = "fans";
    public final static String TYPE_FOLLOWING = "following";
    public final static String TYPE_CLASS = "class";
    public final static String TYPE_TRIBE = "tribe";
    public final static String TYPE_TRIBE_ID = "tribeId";
    public final static String TYPE_PRIZES = "prizes";
    /**
     * Per-user key for the CurSoundCourse cached by saveCurUserCourse; its getter is the only one
     * that returns a new object instead of null on a miss.
     */
    public final static String TYPE_CUR_USER_COURSE = "curUserCourse";
    public final static String TYPE_CUR_OFFICIAL_COURSE = "curOfficialCourse";
    /**
     * Not used alone: the course structure type is built as lancode + "_" + this value, for
     * example "ENG_courseStructure".
     */
    public final static String TYPE_COURSE_STRUCTURE = "courseStructure";
    /**
     * Combined with a course id in usercourse; shared by saveUserCourseCardList and
     * getUserCourseCardList.
     */
    public final static String TYPE_USER_COURSE_CARD_LIST = "UserCourseCardList";
    /**
     * Combined with a course id in usercourse; shared by saveHomeworkList and getHomeworkList.
     */
    public final static String TYPE_USER_HOMEWORK_LIST = "UserHomeworkList";


    /**
     * Upserts the course-center snapshot for the signed-in user under the literal type
     * "courseCenter", and getCoursecenter must use the same spelling. Nothing is written while
     * getUserId_2() is null, so data fetched before sign-in is not cached. A null argument is
     * still written, as Gson's text "null", which parses back to null.
     */
    public void saveCourseCenter(CourseCenterBean courses) {
        try {
            if (KuyuApplication.getUserId_2() != null) {
                String str = gson.toJson(courses);
                // Only the first matching row is reused. If more than one row ever shares this
                // key, the others are left as they are, and getters also read only the first row.
                List<CacheRec> caches = CacheRec.find(CacheRec.class, "userid=? and type=?", KuyuApplication.getUserId_2(), "courseCenter");
                CacheRec rec=null;
                if (caches.size()>0)
                {
                    rec=caches.get(0);
                    // An existing row keeps its type and userid; only the JSON text is replaced
                    // before save writes the row back.
                    rec.setContent(str);
                }else {
                    rec=new CacheRec();
                    rec.setContent(str);
                    rec.setType("courseCenter");
                    rec.setUserid(KuyuApplication.getUserId_2());
                }
                // The one save call covers both paths: it updates the reused row or inserts the
                // new one.
                rec.save();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same upsert as saveCourseCenter, but under the literal type "themecourseCenter" with a
     * lower-case t, which getThemeCoursecenter repeats exactly.
     */
    public void saveThemeCourseCenter(ThemeCourseCenterBean courses){
        try {
            if (KuyuApplication.getUserId_2() != null) {
                String str = gson.toJson(courses);
                List<CacheRec> caches = CacheRec.find(CacheRec.class , "userid=? and type=?", KuyuApplication.getUserId_2(), "themecourseCenter");
                CacheRec rec=null;
                if (caches.size()>0)
                {
                    rec=caches.get(0);
                    rec.setContent(str);
                }else {
                    rec=new CacheRec();
                    rec.setContent(str);
                    rec.setType("themecourseCenter");
                    rec.setUserid(KuyuApplication.getUserId_2());
                }
                rec.save();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same upsert pattern keyed by user and TYPE_COURSE_CENTER_RANK; skipped while the user id is
     * null.
     */
    public void saveCourseCenterRank(RankCourseWrapper courses) {
        try {
            if (KuyuApplication.getUserId_2() != null) {
                String str = gson.toJson(courses);
                List<CacheRec> caches = CacheRec.find(CacheRec.class, "userid=? and type=?", KuyuApplication.getUserId_2(), TYPE_COURSE_CENTER_RANK);
                CacheRec rec=null;
                if (caches.size()>0)
                {
                    rec=caches.get(0);
                    rec.setContent(str);
                }else {
                    rec=new CacheRec();
                    rec.setContent(str);
                    rec.setType(TYPE_COURSE_CENTER_RANK);
                    rec.setUserid(KuyuApplication.getUserId_2());
                }
                rec.save();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads the row saveCourseCenter wrote. It returns null when the user has no such row, when
     * the JSON fails to parse, or when the query throws, because the catch falls through to the
     * final return.
     */
    public CourseCenterBean getCoursecenter() {
        try {
            List<CacheRec> caches = CacheRec.find(CacheRec.class, "userid=? and type=?", KuyuApplication.getUserId_2(), "courseCenter");
            if (caches.size() > 0) {
                CacheRec rec = caches.get(0);
                String str = rec.getContent();
                // The anonymous TypeToken subclass records the full target type. For plain classes
                // like this one it is equivalent to passing the class, and the same form is kept
                // for the generic List cases further down.
                return gson.fromJson(str,
                        new TypeToken<CourseCenterBean>() {
                        }.getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads the "themecourseCenter" row; null on a miss or on any error.
     */
    public ThemeCourseCenterBean getThemeCoursecenter(){
        try {
            List<CacheRec> caches = CacheRec.find(CacheRec.class , "userid=? and type=?" , KuyuApplication.getUserId_2() , "themecourseCenter");
            if (caches.size() > 0) {
                CacheRec rec = caches.get(0);
                String str = rec.getContent();
                return gson.fromJson(str, new TypeToken<ThemeCourseCenterBean>() {}.getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Reads the TYPE_COURSE_CENTER_RANK row for the current user; null on a miss or on any error.
     */
    public RankCourseWrapper getCoursecenterRank() {
        try {
            List<CacheRec> caches = CacheRec.find(CacheRec.class, "userid=? and type=?", KuyuApplication.getUserId_2(), TYPE_COURSE_CENTER_RANK);
            if (caches.size() > 0) {
                CacheRec rec = caches.get(0);
                String str = rec.getContent();
                return gson.fromJson(str,
                        new TypeToken<RankCourseWrapper>() {
                        }.getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /*start 缓存发现页数据*/
    public void saveIndexDiscovery(DiscoveryHomeItems courses) {
        // Serializes first, then skips the write when the user id is null or empty.
        // TextUtils.isEmpty treats both alike, so an empty id is rejected here, while the plain !=
        // null checks in other saves let it through.
        try {
            String str = gson.toJson(courses);
            if (!TextUtils.isEmpty(KuyuApplication.getUserId_2())) {
                // Keyed by user and the literal "indexDiscovery", which getIndexDiscovery must
                // repeat.
                List<CacheRec> caches = CacheRec.find(CacheRec.class, "userid=? and type=?", KuyuApplication.getUserId_2(), "indexDiscovery");
                CacheRec rec = null;
                if (caches.size() > 0) {
                    rec = caches.get(0);
                    rec.setContent(str);
                } else {
                    rec = new CacheRec();
                    rec.setContent(str);
                    rec.setType("indexDiscovery");
                    rec.setUserid(KuyuApplication.getUserId_2());
                }
                rec.save();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the discovery page cached for the current user, or null when none is stored or
     * anything fails.
     */
    public DiscoveryHomeItems getIndexDiscovery() {
        try {
            List<CacheRec> caches = CacheRec.find(CacheRec.class, "userid=? and type=?", KuyuApplication.getUserId_2(), "indexDiscovery");
            if (caches.size() > 0) {
                CacheRec rec = caches.get(0);
                String str = rec.getContent();
                return gson.fromJson(str,
                        new TypeToken<DiscoveryHomeItems>() {
                        }.getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /*end 缓存发现页数据*/

    /*start 缓存班级数据*/
    public void saveClassCenter(ClassCenterBean courses) {
        // Performs the lookup and write without first checking getUserId_2(). Whatever that method
        // returns is passed to the query and, for a new row, stored as userid.
        try {
            String str = gson.toJson(courses);
            List<CacheRec> caches = CacheRec.find(CacheRec.class, "userid=? and type=?", KuyuApplication.getUserId_2(), "classCenter");
            CacheRec rec = null;
            if (caches.size() > 0) {
                rec = caches.get(0);
                rec.setContent(str);
            } else {
                rec = new CacheRec();
                rec.setContent(str);
                rec.setType("classCenter");
                // The user id is read again here rather than kept from the query, so both reads
                // must return the same id for the row to be found later.
                rec.setUserid(KuyuApplication.getUserId_2());
            }
            rec.save();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the "classCenter" row for the current user; null on a miss or on any error.
     */
    public ClassCenterBean getClassCenter() {
        try {
            List<CacheRec> caches = CacheRec.find(CacheRec.class, "userid=? and type=?", KuyuApplication.getUserId_2(), "classCenter");
            if (caches.size() > 0) {
                CacheRec rec = caches.get(0);
                String str = rec.getContent();
                return gson.fromJson(str,
                        new TypeToken<ClassCenterBean>() {
                        }.getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /*end 缓存班级数据*/

    /*开发中心*/

    public void saveUserCourseDetails(UserCoursesDetailBean courseDetail, String lancode) {
        // The key includes the course code in usercourse, so each course keeps its own row per
        // user. For example, lancode "ENG" and "FRA" give two rows, and saving "ENG" again
        // overwrites only the first. deleteUserCourse(lancode) removes this row together with the
        // course's other rows.
        try {
            String str = gson.toJson(courseDetail);
            List<CacheRec> caches = CacheRec.find(CacheRec.class, "userid=? and type=? and usercourse=?", KuyuApplication.getUserId_2(), TYPE_USER_COURSE_DETAIL, lancode);
            CacheRec rec = null;
            if (caches.size() > 0) {
                rec = caches.get(0);
                rec.setContent(str);
            } else {
                rec = new CacheRec();
                rec.setContent(str);
                rec.setType(TYPE_USER_COURSE_DETAIL);
                // usercourse is set only when the row is created; an updated row already carries
                // it from its key.
                rec.setUsercourse(lancode);
                rec.setUserid(KuyuApplication.getUserId_2());
            }
            rec.save();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up with the same three-part key as saveUserCourseDetails; null if that course code was
     * never saved or the JSON does not parse.
     */
    public UserCoursesDetailBean getUserCourseDetails(String lancode) {
        try {
            List<CacheRec> caches = CacheRec.find(CacheRec.class, "userid=? and type=? and usercourse=?", KuyuApplication.getUserId_2(), TYPE_USER_COURSE_DETAIL, lancode);
            if (caches.size() > 0) {
                CacheRec rec = caches.get(0);
                String str = rec.getContent();
                return gson.fromJson(str,
                        new TypeToken<UserCoursesDetailBean>() {
                        }.getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The course id is matched against usercourse, the column saveUserCourseCardList fills from
     * its lancode parameter, so both calls must pass the same value.
     */
    public CourseCardsListWrapper getUserCourseCardList(String courseId) {
        try {
            List<CacheRec> caches = CacheRec.find(CacheRec.class, "userid=? and type=? and usercourse=?", KuyuApplication.getUserId_2(), TYPE_USER_COURSE_CARD_LIST, courseId);
            if (caches.size() > 0) {
                CacheRec rec = caches.get(0);
                String str = rec.getContent();
                return gson.fromJson(str,
                        new TypeToken<CourseCardsListWrapper>() {
                        }.getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads the homework list saved by saveHomeworkList under the same course id; null on a miss
     * or on any error.
     */
    public HomeworkWrapper getHomeworkList(String courseId) {
        try {
            List<CacheRec> caches = CacheRec.find(CacheRec.class, "userid=? and type=? and usercourse=?", KuyuApplication.getUserId_2(), TYPE_USER_HOMEWORK_LIST, courseId);
            if (caches.size() > 0) {
                CacheRec rec = caches.get(0);
                String str = rec.getContent();
                // Parsing into HomeworkWrapper; a content string that no longer fits that model
                // makes fromJson throw, and the catch turns it into null.
                return gson.fromJson(str, new TypeToken<HomeworkWrapper>() {
                        }.getType()
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Upserts one homework list per user and course id. Unlike the course-center saves, there is
     * no user-id guard before the query.
     */
    public void saveHomeworkList(HomeworkWrapper wraper, String courseId) {
        try {
            String str = gson.toJson(wraper);
            List<CacheRec> caches = CacheRec.find(CacheRec.class, "userid=? and type=? and usercourse=?", KuyuApplication.getUserId_2(), TYPE_USER_HOMEWORK_LIST, courseId);
            CacheRec rec = null;
            if (caches.size() > 0) {
                rec = caches.get(0);
                rec.setContent(str);
            } else {
                rec = new CacheRec();
                rec.setContent(str);
                rec.setType(TYPE_USER_HOMEWORK_LIST);
                rec.setUsercourse(courseId);
                rec.setUserid(KuyuApplication.getUserId_2());
            }
            rec.save();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores one card list per user and course code under TYPE_USER_COURSE_CARD_LIST, overwriting
     * the previous list for that course.
     */
    public void saveUserCourseCardList(CourseCardsListWrapper courseDetail, String lancode) {
        try {
            String str = gson.toJson(courseDetail);
            List<CacheRec> caches = CacheRec.find(CacheRec.class, "userid=? and type=? and usercourse=?", KuyuApplication.getUserId_2(), TYPE_USER_COURSE_CARD_LIST, lancode);
            CacheRec rec = null;
            if (caches.size() > 0) {
                rec = caches.get(0);
                rec.setContent(str);
            } else {
                rec = new CacheRec();
                rec.setContent(str);
                rec.setType(TYPE_USER_COURSE_CARD_LIST);
                rec.setUsercourse(lancode);
                rec.setUserid(KuyuApplication.getUserId_2());
            }
            rec.save();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses a four-part key, so each card of each course has its own row. Saving the same card id
     * under a different course code creates a separate row rather than moving the old one.
     */
    public void saveUserCardDetails(CardsInfoBean courseDetail, String lancode, String cardid) {
        try {
            String str = gson.toJson(courseDetail);
            List<CacheRec> caches = CacheRec.find(CacheRec.class, "userid=? and type=? and usercourse=? and cardid=?", KuyuApplication.getUserId_2(), TYPE_USER_CARD_DETAIL, lancode, cardid);
            CacheRec rec = null;
            if (caches.size() > 0) {
                rec = caches.get(0);
                rec.setContent(str);
            } else {
                rec = new CacheRec();
                rec.setContent(str);
                rec.setType(TYPE_USER_CARD_DETAIL);
                rec.setUsercourse(lancode);
                // The card id is set only on creation; on update it is already part of the matched
                // key.
                rec.setCardid(cardid);
                rec.setUserid(KuyuApplication.getUserId_2());
            }
            rec.save();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the cached card for this course code and card id. Passing "" as the course code
     * reaches drafts written by saveDraftCardDetailsList.
     */
    public CardsInfoBean getUserCardDetails(String lancode, String cardid) {
        try {
            List<CacheRec> caches = CacheRec.find(CacheRec.class, "userid=? and type=? and usercourse=? and cardid=?", KuyuApplication.getUserId_2(), TYPE_USER_CARD_DETAIL, lancode, cardid);
            if (caches.size() > 0) {
                CacheRec rec = caches.get(0);
                String str = rec.getContent();
                return gson.fromJson(str,
                        new TypeToken<CardsInfoBean>() {
                        }.getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Deletes at most the first row matching the four-part key; when no row matches, nothing
     * happens. Other rows with the same key, if any, remain.
     */
    public void deleteCardDetails(String courseCode, String cardid) {
        try{
            List<CacheRec> caches = CacheRec.find(CacheRec.class, "userid=? and type=? and usercourse=? and cardid=?", KuyuApplication.getUserId_2(), TYPE_USER_CARD_DETAIL, courseCode, cardid);
            if (caches.size() > 0) {
                CacheRec rec = caches.get(0);
                rec.delete();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * The caller chooses the type string, and the integer onoff is stored as text in usercourse,
     * so onoff 1 becomes "1". This lets one type hold separate rows for different onoff values.
     * Nothing is written while the user id is null.
     */
    public void saveDeveloperCourse(ReleasedCourseWraper courses,String type,int onoff) {
        try {
            if (KuyuApplication.getUserId_2() != null) {
                String str = gson.toJson(courses);
                // onoff+"" must produce the same text as getDeveloperCourse's onOff+"". For
                // example, 0 and 1 select two different rows under the same type.
                List<CacheRec> caches = CacheRec.find(CacheRec.class, "userid=? and type=? and usercourse=?", KuyuApplication.getUserId_2(), type, onoff+"");
                CacheRec rec=null;
                if (caches.size()>0)
                {
                    rec=caches.get(0);
                    rec.setContent(str);
                }else {
                    rec=new CacheRec();
                    rec.setContent(str);
                    rec.setType(type);
                    rec.setUserid(KuyuApplication.getUserId_2());
                    rec.setUsercourse(onoff+"");
                }
                rec.save();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null without querying when the user id is null or empty; otherwise it reads the row
     * for this type and onOff value.
     */
    public ReleasedCourseWraper getDeveloperCourse(String type,int onOff) {
        try {
            if (!TextUtils.isEmpty(KuyuApplication.getUserId_2())) {
                List<CacheRec> caches = CacheRec.find(CacheRec.class, "userid=? and type=? and usercourse=?", KuyuApplication.getUserId_2(), type,onOff+"");
                if (caches.size() > 0) {
                    CacheRec rec = caches.get(0);
                    String str = rec.getContent();
                    return gson.fromJson(str, new TypeToken<ReleasedCourseWraper>() {
                            }.getType()
                    );
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /*获取用户正在编辑的卡片列表信息*/
    public List<CardsInfoBean> getCardDetailsList(String lancode) {
        // Builds one CardsInfoBean per stored row for the course code, in the order the query
        // returns them. It returns null rather than an empty list when there are no rows. If any
        // row fails to parse, the exception leaves the loop and null is returned, discarding the
        // cards already parsed. With lancode "" it returns the drafts.
        try {
            List<CacheRec> caches = CacheRec.find(CacheRec.class, "userid=? and type=? and usercourse=?", KuyuApplication.getUserId_2(), TYPE_USER_CARD_DETAIL, lancode);
            if (caches.size() > 0) {
                // The list is created only after rows are known to exist, which is why the empty
                // case returns null.
                List<CardsInfoBean> list = new ArrayList<>();
                for (CacheRec cache : caches) {
                    String str = cache.getContent();
                    CardsInfoBean cardsinfo = gson.fromJson(str, new TypeToken<CardsInfoBean>() {
                    }.getType());
                    list.add(cardsinfo);
                }
                return list;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Stores each draft card under an empty course code, keyed by the card's getCard_id(). A draft
     * that already has the same card id is overwritten, and a null or empty list writes nothing.
     * The try wraps the whole loop, so an exception on one card skips all the cards after it,
     * while earlier cards stay saved.
     */
    public void saveDraftCardDetailsList(final List<CardsInfoBean> cardList) {

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (cardList!=null && cardList.size()>0)
                    {
                        for(CardsInfoBean cardsinfo:cardList)
                        {
                            // The empty string in the usercourse slot is what marks a row as a
                            // draft. getCardDetailsList("") and getUserCardDetails("", id) read
                            // these rows back.
                            List<CacheRec> caches = CacheRec.find(CacheRec.class  , "userid=? and type=? and usercourse=? and cardid=?", KuyuApplication.getUserId_2(), TYPE_USER_CARD_DETAIL, "", cardsinfo.getCard_id());
                            // Serialization happens after the lookup, but both use the same
                            // cardsinfo, so the stored JSON always belongs to the card whose id
                            // was matched.
                            String str = gson.toJson(cardsinfo);
                            if (caches.size() > 0) {
                                CacheRec rec = caches.get(0);
                                rec.setContent(str);
                                rec.save();
                            } else {
                                CacheRec rec = new CacheRec();
                                rec.setContent(str);
                                rec.setType(TYPE_USER_CARD_DETAIL);
                                rec.setUsercourse("");
                                rec.setCardid(cardsinfo.getCard_id());
                                rec.setUserid(KuyuApplication.getUserId_2());
                                rec.save();
                            }

                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        thread.run();

    }

    /**
     * Removes every row of the current user whose usercourse equals lancode, whatever its type:
     * course details, card list, homework list and card details. saveDeveloperCourse also writes
     * its onoff text into usercourse, so deleteUserCourse("1") would remove developer-course rows
     * saved with onoff 1 as well.
     */
    public void deleteUserCourse(String lancode){
        try {
            CacheRec.deleteAll(CacheRec.class , "userid=? and usercourse=?", KuyuApplication.getUserId_2(), lancode);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /*end 开发者中心*/

    public List<Games> getCoursecenterGames() {
        // TypeToken<List<Games>> keeps the element type, so each entry is parsed as a Games object
        // rather than Gson's generic map. A plain List.class would lose that.
        try {
            List<CacheRec> caches = CacheRec.find(CacheRec.class, "userid=? and type=?", KuyuApplication.getUserId_2(), TYPE_COURSE_CENTER_GAME);
            if (caches.size() > 0) {
                CacheRec rec = caches.get(0);
                String str = rec.getContent();
                return gson.fromJson(str,
                        new TypeToken<List<Games>>() {
                        }.getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Upserts the games list under TYPE_COURSE_CENTER_GAME for the current user. A null list is
     * written as "null" and reads back as null.
     */
    public void saveCourseCenterGames(List<Games> games) {
        try {
            if (KuyuApplication.getUserId_2() != null) {
                String str = gson.toJson(games);
                List<CacheRec> caches = CacheRec.find(CacheRec.class, "userid=? and type=?", KuyuApplication.getUserId_2(), TYPE_COURSE_CENTER_GAME);
                CacheRec rec=null;
                if (caches.size()>0)
                {
                    rec=caches.get(0);
                    rec.setContent(str);
                }else {
                    rec=new CacheRec();
                    rec.setContent(str);
                    rec.setType(TYPE_COURSE_CENTER_GAME);
                    rec.setUserid(KuyuApplication.getUserId_2());
                }
                rec.save();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the wallet InfosBean cached for the current user, or null when none is stored or
     * anything fails.
     */
    public WalletInfo.InfosBean getMyAccount() {
        try {
            List<CacheRec> caches = CacheRec.find(CacheRec.class, "userid=? and type=?", KuyuApplication.getUserId_2(), TYPE_MY_ACCOUNT);
            if (caches.size() > 0) {
                CacheRec rec = caches.get(0);
                String str = rec.getContent();
                return gson.fromJson(str,
                        new TypeToken<WalletInfo.InfosBean>() {
                        }.getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Also skips a null info, so a failed fetch cannot replace the cached account with "null";
     * only a non-null result and a non-null user id lead to a write.
     */
    public void saveMyAccount(WalletInfo.InfosBean info) {
        try {
            if (KuyuApplication.getUserId_2() != null && info != null) {
                String str = gson.toJson(info);
                List<CacheRec> caches = CacheRec.find(CacheRec.class, "userid=? and type=?", KuyuApplication.getUserId_2(), TYPE_MY_ACCOUNT);
                CacheRec rec=null;
                if (caches.size()>0)
                {
                    rec=caches.get(0);
                    rec.setContent(str);
                }else {
                    rec=new CacheRec();
                    rec.setContent(str);
                    rec.setType(TYPE_MY_ACCOUNT);
                    rec.setUserid(KuyuApplication.getUserId_2());
                }
                rec.save();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the per-user TongueWrapper. It is distinct from getLanguage, which reads the shared
     * register-language row.
     */
    public TongueWrapper getLanguagesList() {
        try {
            List<CacheRec> caches = CacheRec.find(CacheRec.class, "userid=? and type=?", KuyuApplication.getUserId_2(), TYPE_LANGUAGE_LIST);
            if (caches.size() > 0) {
                CacheRec rec = caches.get(0);
                String str = rec.getContent();
                return gson.fromJson(str,
                        new TypeToken<TongueWrapper>() {
                        }.getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * This overload is chosen for a TongueWrapper argument and stores per user under
     * TYPE_LANGUAGE_LIST. The LanguageWrapper overload below writes a different, user-independent
     * row. Overloads resolve by the argument's declared type.
     */
    public void saveLanguagesList(TongueWrapper info) {
        try {
            if (KuyuApplication.getUserId_2() != null && info != null) {
                String str = gson.toJson(info);
                List<CacheRec> caches = CacheRec.find(CacheRec.class, "userid=? and type=?", KuyuApplication.getUserId_2(), TYPE_LANGUAGE_LIST);
                CacheRec rec=null;
                if (caches.size()>0)
                {
                    rec=caches.get(0);
                    rec.setContent(str);
                }else {
                    rec=new CacheRec();
                    rec.setContent(str);
                    rec.setType(TYPE_LANGUAGE_LIST);
                    rec.setUserid(KuyuApplication.getUserId_2());
                }
                rec.save();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses TYPE_VIDEO, whose value matches the literal used by saveVideos, and a List token so
     * entries come back as VideoModel.
     */
    public List<VideoModel> getVideos() {
        try {
            List<CacheRec> caches = CacheRec.find(CacheRec.class, "userid=? and type=?", KuyuApplication.getUserId_2(), TYPE_VIDEO);
            if (caches.size() > 0) {
                CacheRec rec = caches.get(0);
                String str = rec.getContent();
                return gson.fromJson(str,
                        new TypeToken<List<VideoModel>>() {
                        }.getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Writes under the literal "video", which equals TYPE_VIDEO, the key getVideos reads.
     */
    public void saveVideos(List<VideoModel> games) {
        try {
            if (KuyuApplication.getUserId_2() != null) {
                String str = gson.toJson(games);
                List<CacheRec> caches = CacheRec.find(CacheRec.class, "userid=? and type=?", KuyuApplication.getUserId_2(), "video");
                CacheRec rec=null;
                if (caches.size()>0)
                {
                    rec=caches.get(0);
                    rec.setContent(str);
                }else {
                    rec=new CacheRec();
                    rec.setContent(str);
                    rec.setType("video");
                    rec.setUserid(KuyuApplication.getUserId_2());
                }
                rec.save();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Neither queries nor sets a user id, so a single row is shared by all users and can be
     * written before sign-in. Only a non-null info is stored.
     */
    public void saveLanguagesList(LanguageWrapper info) {
        try {
            if (info != null) {
                String str = gson.toJson(info);
                // The lookup is by type alone, so whichever user saves last replaces the list for
                // everyone on the device.
                List<CacheRec> caches = CacheRec.find(CacheRec.class, "type=?", TYPE_REGISTER_LANGUAGE_LIST);
                CacheRec rec=null;
                if (caches.size()>0)
                {
                    rec=caches.get(0);
                    rec.setContent(str);
                }else {
                    rec=new CacheRec();
                    rec.setContent(str);
                    rec.setType(TYPE_REGISTER_LANGUAGE_LIST);
                }
                rec.save();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the shared register-language row by type alone; it works with no signed-in user and
     * returns null when nothing is stored.
     */
    public LanguageWrapper getLanguage() {
        try {
            List<CacheRec> caches = CacheRec.find(CacheRec.class, "type=?", TYPE_REGISTER_LANGUAGE_LIST);
            if (caches.size() > 0) {
                CacheRec rec = caches.get(0);
                String str = rec.getContent();
                return gson.fromJson(str,
                        new TypeToken<LanguageWrapper>() {
                        }.getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Global like the register-language list: the row has no user id, and a null config is ignored
     * rather than written.
     */
    public void saveCoinsConfig(CoinsConfig info) {
        try {
            if (info != null) {
                String str = gson.toJson(info);
                List<CacheRec> caches = CacheRec.find(CacheRec.class, "type=?", TYPE_COINS_CONFIG);
                CacheRec rec=null;
                if (caches.size()>0)
                {
                    rec=caches.get(0);
                    rec.setContent(str);
                }else {
                    rec=new CacheRec();
                    rec.setContent(str);
                    rec.setType(TYPE_COINS_CONFIG);
                }
                rec.save();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the single shared coins configuration, or null when none has been saved or it fails
     * to parse.
     */
    public CoinsConfig getCoinsConfig() {
        try {
            List<CacheRec> caches = CacheRec.find(CacheRec.class, "type=?", TYPE_COINS_CONFIG);
            if (caches.size() > 0) {
                CacheRec rec = caches.get(0);
                String str = rec.getContent();
                return gson.fromJson(str,
                        new TypeToken<CoinsConfig>() {
                        }.getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Upserts the follower list for the current user under TYPE_FANS. Both the user id and the
     * result must be non-null for a write to happen.
     */
    public void saveFans(FollowerBeanWrapper result) {
        try {
            if (KuyuApplication.getUserId_2() != null && result != null) {
                String str = gson.toJson(result);
                List<CacheRec> caches = CacheRec.find(CacheRec.class, "type=? and userid=?", TYPE_FANS, KuyuApplication.getUserId_2());
                CacheRec rec=null;
                if (caches.size()>0)
                {
                    rec=caches.get(0);
                    rec.setContent(str);
                }else {
                    rec=new CacheRec();
                    rec.setContent(str);
                    rec.setType(TYPE_FANS);
                    rec.setUserid(KuyuApplication.getUserId_2());
                }
                rec.save();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the course-center getters, it checks the user id first and returns null without
     * querying when it is null.
     */
    public FollowerBeanWrapper getFans() {
        try {
            if (KuyuApplication.getUserId_2() != null) {
                List<CacheRec> caches = CacheRec.find(CacheRec.class, "type=? and userid=?", TYPE_FANS, KuyuApplication.getUserId_2());
                if (caches.size() > 0) {
                    CacheRec rec = caches.get(0);
                    String str = rec.getContent();
                    return gson.fromJson(str,
                            new TypeToken<FollowerBeanWrapper>() {
                            }.getType());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same guarded upsert as saveFans, for the following list under TYPE_FOLLOWING.
     */
    public void saveFollowing(FollowingBeanWrapper result) {
        try {
            if (KuyuApplication.getUserId_2() != null && result != null) {
                String str = gson.toJson(result);
                List<CacheRec> caches = CacheRec.find(CacheRec.class, "type=? and userid=?", TYPE_FOLLOWING, KuyuApplication.getUserId_2());
                CacheRec rec=null;
                if (caches.size()>0)
                {
                    rec=caches.get(0);
                    rec.setContent(str);
                }else {
                    rec=new CacheRec();
                    rec.setContent(str);
                    rec.setType(TYPE_FOLLOWING);
                    rec.setUserid(KuyuApplication.getUserId_2());
                }
                rec.save();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the cached following list, or null when there is no user id, no row, or a parse
     * failure.
     */
    public FollowingBeanWrapper getFollowing() {
        try {
            if (KuyuApplication.getUserId_2() != null) {
                List<CacheRec> caches = CacheRec.find(CacheRec.class, "type=? and userid=?", TYPE_FOLLOWING, KuyuApplication.getUserId_2());
                if (caches.size() > 0) {
                    CacheRec rec = caches.get(0);
                    String str = rec.getContent();
                    return gson.fromJson(str,
                            new TypeToken<FollowingBeanWrapper>() {
                            }.getType());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Upserts the Classes object under TYPE_CLASS for the current user, skipping null users and
     * null results. This row is separate from the "classCenter" row used by saveClassCenter.
     */
    public void saveClasses(Classes result) {
        try {
            if (KuyuApplication.getUserId_2() != null && result != null) {
                String str = gson.toJson(result);
                List<CacheRec> caches = CacheRec.find(CacheRec.class, "type=? and userid=?", TYPE_CLASS, KuyuApplication.getUserId_2());
                CacheRec rec=null;
                if (caches.size()>0)
                {
                    rec=caches.get(0);
                    rec.setContent(str);
                }else {
                    rec=new CacheRec();
                    rec.setContent(str);
                    rec.setType(TYPE_CLASS);
                    rec.setUserid(KuyuApplication.getUserId_2());
                }
                rec.save();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Guarded read of the TYPE_CLASS row; null when the user id is null or nothing is cached.
     */
    public Classes getClasses() {
        try {
            if (KuyuApplication.getUserId_2() != null) {
                List<CacheRec> caches = CacheRec.find(CacheRec.class, "type=? and userid=?", TYPE_CLASS, KuyuApplication.getUserId_2());
                if (caches.size() > 0) {
                    CacheRec rec = caches.get(0);
                    String str = rec.getContent();
                    return gson.fromJson(str,
                            new TypeToken<Classes>() {
                            }.getType());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Stores the whole tribe list as one JSON array in a single row per user; the guard needs a
     * non-null user id and a non-null list.
     */
    public void saveTribe(List<YWTribeBean> result) {
        try {
            if (KuyuApplication.getUserId_2() != null && result != null && result != null) {
                String str = gson.toJson(result);
                List<CacheRec> caches = CacheRec.find(CacheRec.class, "type=? and userid=?", TYPE_TRIBE, KuyuApplication.getUserId_2());
                CacheRec rec=null;
                if (caches.size()>0)
                {
                    rec=caches.get(0);
                    rec.setContent(str);
                }else {
                    rec=new CacheRec();
                    rec.setContent(str);
                    rec.setType(TYPE_TRIBE);
                    rec.setUserid(KuyuApplication.getUserId_2());
                }
                rec.save();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * List<YWTribeBean> token so each element is parsed as YWTribeBean; null when there is no user
     * id or no row.
     */
    public List<YWTribeBean> getTribe() {
        try {
            if (KuyuApplication.getUserId_2() != null) {
                List<CacheRec> caches = CacheRec.find(CacheRec.class, "type=? and userid=?", TYPE_TRIBE, KuyuApplication.getUserId_2());
                if (caches.size() > 0) {
                    CacheRec rec = caches.get(0);
                    String str = rec.getContent();
                    return gson.fromJson(str,
                            new TypeToken<List<YWTribeBean>>() {
                            }.getType());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Upserts the IMGroupIds object under TYPE_TRIBE_ID, kept apart from the full tribe list
     * stored under TYPE_TRIBE.
     */
    public void saveTribeIds(IMGroupIds result) {
        try {
            if (KuyuApplication.getUserId_2() != null && result != null && result != null) {
                String str = gson.toJson(result);
                List<CacheRec> caches = CacheRec.find(CacheRec.class, "type=? and userid=?", TYPE_TRIBE_ID, KuyuApplication.getUserId_2());
                CacheRec rec=null;
                if (caches.size()>0)
                {
                    rec=caches.get(0);
                    rec.setContent(str);
                }else {
                    rec=new CacheRec();
                    rec.setContent(str);
                    rec.setType(TYPE_TRIBE_ID);
                    rec.setUserid(KuyuApplication.getUserId_2());
                }
                rec.save();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Guarded read of the tribe-id row; null on a missing user id, a missing row or a parse
     * failure.
     */
    public IMGroupIds getTribeIds() {
        try {
            if (KuyuApplication.getUserId_2() != null) {
                List<CacheRec> caches = CacheRec.find(CacheRec.class, "type=? and userid=?", TYPE_TRIBE_ID, KuyuApplication.getUserId_2());
                if (caches.size() > 0) {
                    CacheRec rec = caches.get(0);
                    String str = rec.getContent();
                    return gson.fromJson(str,
                            new TypeToken<IMGroupIds>() {
                            }.getType());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Upserts the AwardBean under TYPE_PRIZES for the current user; a null result leaves the
     * cached value in place.
     */
    public void savePrizes(AwardBean result) {
        try {
            if (KuyuApplication.getUserId_2() != null && result != null) {
                String str = gson.toJson(result);
                List<CacheRec> caches = CacheRec.find(CacheRec.class, "type=? and userid=?", TYPE_PRIZES, KuyuApplication.getUserId_2());
                CacheRec rec=null;
                if (caches.size()>0)
                {
                    rec=caches.get(0);
                    rec.setContent(str);
                }else {
                    rec=new CacheRec();
                    rec.setContent(str);
                    rec.setType(TYPE_PRIZES);
                    rec.setUserid(KuyuApplication.getUserId_2());
                }
                rec.save();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the cached prizes for the current user, or null when there is no user id, no row, or
     * an error.
     */
    public AwardBean getPrizes() {
        try {
            if (KuyuApplication.getUserId_2() != null) {
                List<CacheRec> caches = CacheRec.find(CacheRec.class, "type=? and userid=?", TYPE_PRIZES, KuyuApplication.getUserId_2());
                if (caches.size() > 0) {
                    CacheRec rec = caches.get(0);
                    String str = rec.getContent();
                    return gson.fromJson(str,
                            new TypeToken<AwardBean>() {
                            }.getType());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Upserts the current CurSoundCourse for the user. A null argument is stored as "null", which
     * getCurUserCourse then parses to null.
     */
    public void saveCurUserCourse(CurSoundCourse courses) {
        try {
            if (KuyuApplication.getUserId_2() != null) {
                String str = gson.toJson(courses);
                List<CacheRec> caches = CacheRec.find(CacheRec.class, "userid=? and type=?", KuyuApplication.getUserId_2(), TYPE_CUR_USER_COURSE);
                CacheRec rec=null;
                if (caches.size()>0)
                {
                    rec=caches.get(0);
                    rec.setContent(str);
                }else {
                    rec=new CacheRec();
                    rec.setContent(str);
                    rec.setType(TYPE_CUR_USER_COURSE);
                    rec.setUserid(KuyuApplication.getUserId_2());
                }
                rec.save();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the other getters, a missing row or any exception ends with a freshly constructed
     * CurSoundCourse instead of null. A stored "null" still parses to null through the early
     * return.
     */
    public CurSoundCourse getCurUserCourse() {
        try {
            List<CacheRec> caches = CacheRec.find(CacheRec.class, "userid=? and type=?", KuyuApplication.getUserId_2(), TYPE_CUR_USER_COURSE);
            if (caches.size() > 0) {
                CacheRec rec = caches.get(0);
                String str = rec.getContent();
                return gson.fromJson(str,
                        new TypeToken<CurSoundCourse>() {
                        }.getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This default object is reached only when the query finds no row or something throws.
        return new CurSoundCourse();
    }

    /**
     * Upserts the current CurrentCourse for the user under TYPE_CUR_OFFICIAL_COURSE, skipped while
     * the user id is null.
     */
    public void saveCurOfficialCourse(CurrentCourse courses) {
        try {
            if (KuyuApplication.getUserId_2() != null) {
                String str = gson.toJson(courses);
                List<CacheRec> caches = CacheRec.find(CacheRec.class, "userid=? and type=?", KuyuApplication.getUserId_2(), TYPE_CUR_OFFICIAL_COURSE);
                CacheRec rec=null;
                if (caches.size()>0)
                {
                    rec=caches.get(0);
                    rec.setContent(str);
                }else {
                    rec=new CacheRec();
                    rec.setContent(str);
                    rec.setType(TYPE_CUR_OFFICIAL_COURSE);
                    rec.setUserid(KuyuApplication.getUserId_2());
                }
                rec.save();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the official current course; unlike getCurUserCourse, it returns null on a miss.
     */
    public CurrentCourse getCurOfficialCourse() {
        try {
            List<CacheRec> caches = CacheRec.find(CacheRec.class, "userid=? and type=?", KuyuApplication.getUserId_2(), TYPE_CUR_OFFICIAL_COURSE);
            if (caches.size() > 0) {
                CacheRec rec = caches.get(0);
                String str = rec.getContent();
                return gson.fromJson(str,
                        new TypeToken<CurrentCourse>() {
                        }.getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The type is built as lancode + "_courseStructure", for example "ENG" gives
     * "ENG_courseStructure", and no user id is queried or set, so the structure is shared across
     * accounts. String concatenation turns a null lancode into "null_courseStructure", which still
     * forms a valid key.
     */
    public void saveCourseStructure(CourseStructureModel structureModel, String lancode) {
        try {
            String str = gson.toJson(structureModel);
            // The same concatenation must appear in getCourseStructure; any change to the
            // separator orphans rows already stored.
            List<CacheRec> caches = CacheRec.find(CacheRec.class, "type=?",  lancode + "_" + TYPE_COURSE_STRUCTURE);
            CacheRec rec=null;
            if (caches.size()>0)
            {
                rec=caches.get(0);
                rec.setContent(str);
            }else {
                rec=new CacheRec();
                rec.setContent(str);
                rec.setType(lancode + "_" + TYPE_COURSE_STRUCTURE);
            }
            rec.save();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same lancode + "_" + TYPE_COURSE_STRUCTURE key and returns the parsed structure,
     * or null when none is cached or parsing fails.
     */
    public CourseStructureModel getCourseStructure(String lancode) {
        try {
            List<CacheRec> caches = CacheRec.find(CacheRec.class, "type=?", lancode + "_" + TYPE_COURSE_STRUCTURE);
            if (caches.size() > 0) {
                CacheRec rec = caches.get(0);
                String str = rec.getContent();
                return gson.fromJson(str,
                        new TypeToken<CourseStructureModel>() {
                        }.getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
