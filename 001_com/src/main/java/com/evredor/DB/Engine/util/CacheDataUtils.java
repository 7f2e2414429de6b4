/*
 * Caches API response objects as JSON text in CacheData database rows and reads them back into
 * model objects. Each save method serializes with GsonUtils, looks up an existing row, overwrites
 * that row's content or fills in a new row, then saves it. Each get method runs the same lookup
 * and deserializes the first row's content. Per-user entries match on the current user id from
 * KuyuApplication, the type and a usercourse string. Global entries match on type alone, so every
 * user on the device shares them. Most methods wrap their work in a try block that prints and
 * swallows any exception, so saves fail quietly and gets return null.
 */
package com.evredor.DB.Engine.util;

import com.evredor.DB.Mapping.util.CacheData;
import com.evredor.KuyuApplication;
import com.evredor.Rest.Model.Course.CourseListWrapper;
import com.evredor.Rest.Model.Developer.CardsInfoBean;
import com.evredor.Rest.Model.Developer.CourseCardsListWrapper;
import com.evredor.Rest.Model.Developer.RadioCoursesDetail;
import com.evredor.Rest.Model.Developer.ReleasedCourseWraper;
import com.evredor.Rest.Model.User.TongueWrapper;
import com.evredor.bean.ADBean;
import com.evredor.bean.Configuration;
import com.evredor.bean.IatConfigWrapper;
import com.evredor.bean.feed.Feeds;
import com.evredor.course.utils.GsonUtils;
import com.evredor.discovery.model.DiscoverWrapper;
import com.evredor.discovery.model.DiscoveryLanguageWrapper;

import java.util.Iterator;
import java.util.List;

/**
 * 缓存工具
 */

public class CacheDataUtils {

    /**
     * The private constructor blocks instantiation, since every member is static.
     */
    private CacheDataUtils() {
    }

    //TODO 注意修改全局变量的TYPE数据，防止与其他缓存数据重复
    //缓存类型-最后学习课程及卡片
    public static final String TYPE_USER_COURSE_DETAIL = "UserCoursesDetailBean";
    /**
     * Each constant is stored in the type column. A value shared with another cache entry would
     * make both entries read and overwrite the same row.
     */
    public static final String TYPE_USER_COURSE_CARD_LIST = "UserCourseCardList";
    public static final String TYPE_SOUND_GRADE_CONFIG = "soundGradeConfig";
    public static final String TYPE_COURSE_STRUCTURE = "courseStructure";
    public static final String TYPE_LANGUAGE_LIST = "languageList";
    public static final String TYPE_REGISTER_LANGUAGE_LIST = "registerlanguageList";
    public static final String TYPE_MY_ACCOUNT = "myAccount";
    public static final String TYPE_VIDEO = "video";
    public static final String TYPE_PRIZES = "prizes";  //缓存奖励


    public static final String TYPE_AD_CONTENT = "type_ad_content_v2";
    /**
     * This is a prefix only: the language is appended, so language "en" gives type
     * "type_discovery_en" and each language gets its own row.
     */
    public static final String TYPE_DISCOVERY_DATA = "type_discovery_";
    public static final String TYPE_FEED_FIRST_PATCH = "type_feed_first";
    public static final String TYPE_COURSE_CONFIGURATION = "type_course_configuration";//TODO 这个缓存改个名字
    public static final String TYPE_NATIVE_LANGUAGE = "type_native_language";
    public static final String TYPE_LAST_PLAY_CARD_INFO = "last_play_card";
    public static final String TYPE_LEARN_LANGUAGE = "type_learn_language";
    public static final String TYPE_DISCOVERY_LANGUAGE = "discovery_language";



    /**
     * 保存用户课程详细信息
     */
    public static void saveUserCourseDetails(RadioCoursesDetail detail, String usercourse) {
        // Upserts on the current user, TYPE_USER_COURSE_DETAIL and usercourse. The first matching
        // row gets the new JSON; otherwise a new row is filled with all three key fields, so
        // getUserCourseDetails can find it with the same query.
        try {
            String result = GsonUtils.toJson(detail);
            String sql = "userid=? and type=? and usercourse=?";
            List<CacheData> list = CacheData.find(CacheData.class, sql,
                    KuyuApplication.getUserId_2(), TYPE_USER_COURSE_DETAIL, usercourse);
            CacheData data = null;
            // When several rows match, only the first is updated and the others keep their old
            // content.
            if (list.size() > 0) {
                data = list.get(0);
                data.setContent(result);
            } else {
                data = new CacheData();
                data.setContent(result);
                data.setType(TYPE_USER_COURSE_DETAIL);
                data.setUserCourse(usercourse);
                data.setUserId(KuyuApplication.getUserId_2());
            }
            // save() writes the row whether it was found or newly created.
            data.save();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取用户课程详细信息
     */
    public static RadioCoursesDetail getUserCourseDetails(String usercourse) {
        // Reads the row that saveUserCourseDetails writes for the same user and usercourse.
        // Returns null when no row matches or when the lookup or parsing throws.
        try {
            String sql = "userid=? and type=? and usercourse=?";
            List<CacheData> list = CacheData.find(CacheData.class, sql,
                    KuyuApplication.getUserId_2(), TYPE_USER_COURSE_DETAIL, usercourse);
            if (list.size() > 0) {
                String result = list.get(0).getContent();
                return GsonUtils.jsonToModel(RadioCoursesDetail.class, result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 最后学习课程内的卡片信息
     */
    public static CourseCardsListWrapper getUserCourseCardList(String usercourse) {
        // Reads the row that saveUserCourseCardList writes for the current user and this
        // usercourse. Returns null on a miss or when an exception is thrown.
        try {
            String sql = "userid=? and type=? and usercourse=?";
            List<CacheData> list = CacheData.find(CacheData.class, sql,
                    KuyuApplication.getUserId_2(), TYPE_USER_COURSE_CARD_LIST, usercourse);
            if (list.size() > 0) {
                String result = list.get(0).getContent();
                return GsonUtils.jsonToModel(CourseCardsListWrapper.class, result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 缓存最后学习课程内的卡片信息
     */
    public static void saveUserCourseCardList(CourseCardsListWrapper listWrapper, String usercourse) {
        // Same upsert as saveUserCourseDetails, but under TYPE_USER_COURSE_CARD_LIST, so each user
        // and course has separate detail and card-list rows.
        try {
            String result = GsonUtils.toJson(listWrapper);
            String sql = "userid=? and type=? and usercourse=?";
            List<CacheData> list = CacheData.find(CacheData.class, sql,
                    KuyuApplication.getUserId_2(), TYPE_USER_COURSE_CARD_LIST, usercourse);
            CacheData data = null;
            if (list.size() > 0) {
                data = list.get(0);
                data.setContent(result);
            } else {
                data = new CacheData();
                data.setContent(result);
                data.setType(TYPE_USER_COURSE_CARD_LIST);
                data.setUserCourse(usercourse);
                data.setUserId(KuyuApplication.getUserId_2());
            }
            data.save();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 缓存为语音听写配置信息
     */
    public static void saveSoundGradeConfig(IatConfigWrapper wrapper) {
        // A null wrapper returns early, so an existing config row is kept rather than overwritten.
        if (wrapper == null) {
            return;
        }
        try {
            String result = GsonUtils.toJson(wrapper);
            // The key is the type alone, with no user id, so one configuration row serves every
            // user.
            String sql = "type=?";
            List<CacheData> list = CacheData.find(CacheData.class, sql,
                    TYPE_SOUND_GRADE_CONFIG);
            CacheData data = null;
            if (list.size() > 0) {
                data = list.get(0);
                data.setContent(result);
            } else {
                data = new CacheData();
                data.setContent(result);
                data.setType(TYPE_SOUND_GRADE_CONFIG);
            }
            data.save();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 语音听写配置信息
     */
    public static IatConfigWrapper getSoundGradeConfig() {
        // Returns the shared config row's JSON parsed as IatConfigWrapper, or null when nothing is
        // cached or an exception is thrown.
        try {
            String sql = "type=?";
            List<CacheData> list = CacheData.find(CacheData.class, sql,
                    TYPE_SOUND_GRADE_CONFIG);
            if (list.size() > 0) {
                String result = list.get(0).getContent();
                return GsonUtils.jsonToModel(IatConfigWrapper.class, result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 保存广告数据
     */
    public static void saveAdContent(ADBean bean) {
        // The ad row is global: the lookup and the new row use only TYPE_AD_CONTENT, with no user
        // id or usercourse set.
        try {
            String result = GsonUtils.toJson(bean);
            String sql = "type=?";
            List<CacheData> list = CacheData.find(CacheData.class, sql,
                    TYPE_AD_CONTENT);
            CacheData data = null;
            if (list.size() > 0) {
                data = list.get(0);
                data.setContent(result);
            } else {
                data = new CacheData();
                data.setContent(result);
                data.setType(TYPE_AD_CONTENT);
            }
            data.save();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取广告缓存数据
     */
    public static ADBean getAdContent() {
        // Returns the single global ad entry, or null on a miss or error.
        try {
            String sql = "type=?";
            List<CacheData> list = CacheData.find(CacheData.class, sql,
                    TYPE_AD_CONTENT);
            if (list.size() > 0) {
                String result = list.get(0).getContent();
                return GsonUtils.jsonToModel(ADBean.class, result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 按语言保存发现数据
     */
    public static void saveDivcoveryData(DiscoverWrapper wrapper, String language) {
        // The full type is built the same way for lookup and creation, so each language keeps one
        // row that is replaced on each save for that language.
        try {
            String result = GsonUtils.toJson(wrapper);
            String sql = "type=?";
            List<CacheData> list = CacheData.find(CacheData.class, sql,
                    TYPE_DISCOVERY_DATA + language);
            CacheData data = null;
            if (list.size() > 0) {
                data = list.get(0);
                data.setContent(result);
            } else {
                data = new CacheData();
                data.setContent(result);
                data.setType(TYPE_DISCOVERY_DATA + language);
            }
            data.save();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 按语言获取发现缓存数据
     */
    public static DiscoverWrapper getDiscoveryData(String language) {
        // The language must match the one used when saving; for example, "en" only finds the row
        // typed "type_discovery_en".
        try {
            String sql = "type=?";
            List<CacheData> list = CacheData.find(CacheData.class, sql,
                    TYPE_DISCOVERY_DATA + language);
            if (list.size() > 0) {
                String result = list.get(0).getContent();
                return GsonUtils.jsonToModel(DiscoverWrapper.class, result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 保存社区动态缓存
     */
    public static void saveFeeds(Feeds feeds) {
        // Keeps a single global feed row keyed by TYPE_FEED_FIRST_PATCH; each save replaces the
        // previous feeds.
        try {
            String result = GsonUtils.toJson(feeds);
            String sql = "type=?";
            List<CacheData> list = CacheData.find(CacheData.class, sql,
                    TYPE_FEED_FIRST_PATCH);
            CacheData data = null;
            if (list.size() > 0) {
                data = list.get(0);
                data.setContent(result);
            } else {
                data = new CacheData();
                data.setContent(result);
                data.setType(TYPE_FEED_FIRST_PATCH);
            }
            data.save();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取社区动态缓存数据
     */
    public static Feeds getFeeds() {
        // Returns the cached feeds, or null when none were saved or an exception is thrown.
        try {
            String sql = "type=?";
            List<CacheData> list = CacheData.find(CacheData.class, sql,
                    TYPE_FEED_FIRST_PATCH);
            if (list.size() > 0) {
                String result = list.get(0).getContent();
                return GsonUtils.jsonToModel(Feeds.class, result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 保存课程信息
     */
    public static void saveCourseConfiguration(Configuration configuration) {
        // Stores the configuration as one global row keyed by TYPE_COURSE_CONFIGURATION.
        try {
            String result = GsonUtils.toJson(configuration);
            String sql = "type=?";
            List<CacheData> list = CacheData.find(CacheData.class, sql,
                    TYPE_COURSE_CONFIGURATION);
            CacheData data = null;
            if (list.size() > 0) {
                data = list.get(0);
                data.setContent(result);
            } else {
                data = new CacheData();
                data.setContent(result);
                data.setType(TYPE_COURSE_CONFIGURATION);
            }
            data.save();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取课程信息
     */
    public static Configuration getCourseConfiguration() {
        // Returns the global configuration row parsed as Configuration, or null.
        try {
            String sql = "type=?";
            List<CacheData> list = CacheData.find(CacheData.class, sql,
                    TYPE_COURSE_CONFIGURATION);
            if (list.size() > 0) {
                String result = list.get(0).getContent();
                return GsonUtils.jsonToModel(Configuration.class, result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 保存首页发现页面用户设置的语言
     */
    public static void saveNativeLanguage(CourseListWrapper discoverWrapper) {
        // Stores a CourseListWrapper under TYPE_NATIVE_LANGUAGE as a single row shared by all
        // users.
        try {
            String result = GsonUtils.toJson(discoverWrapper);
            String sql = "type=?";
            List<CacheData> list = CacheData.find(CacheData.class, sql,
                    TYPE_NATIVE_LANGUAGE);
            CacheData data = null;
            if (list.size() > 0) {
                data = list.get(0);
                data.setContent(result);
            } else {
                data = new CacheData();
                data.setContent(result);
                data.setType(TYPE_NATIVE_LANGUAGE);
            }
            data.save();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取首页发现页面用户设置的语言
     */
    public static CourseListWrapper getNativeLanguage() {
        // Returns the shared TYPE_NATIVE_LANGUAGE row parsed as CourseListWrapper, or null on a
        // miss or error.
        try {
            String sql = "type=?";
            List<CacheData> list = CacheData.find(CacheData.class, sql,
                    TYPE_NATIVE_LANGUAGE);
            if (list.size() > 0) {
                String result = list.get(0).getContent();
                return GsonUtils.jsonToModel(CourseListWrapper.class, result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 保存最后播放的卡片
     */
    public static void saveLastPlayCard(CardsInfoBean cardsInfo) {
        // Only one last-played card is kept for the whole device, because the key is the type
        // alone; a later save replaces it.
        try {
            String result = GsonUtils.toJson(cardsInfo);
            String sql = "type=?";
            List<CacheData> list = CacheData.find(CacheData.class, sql,
                    TYPE_LAST_PLAY_CARD_INFO);
            CacheData data = null;
            if (list.size() > 0) {
                data = list.get(0);
                data.setContent(result);
            } else {
                data = new CacheData();
                data.setContent(result);
                data.setType(TYPE_LAST_PLAY_CARD_INFO);
            }
            data.save();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取最后播放卡片的详细信息
     */
    public static CardsInfoBean getLastPlayCard() {
        // Returns the last-played card, or null when none was saved or an exception is thrown.
        try {
            String sql = "type=?";
            List<CacheData> list = CacheData.find(CacheData.class, sql,
                    TYPE_LAST_PLAY_CARD_INFO);
            if (list.size() > 0) {
                String result = list.get(0).getContent();
                return GsonUtils.jsonToModel(CardsInfoBean.class, result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 获取用户注册语言,跟discovery的banner对应
     */
    public static DiscoveryLanguageWrapper getDiscoveryLanguage() {
        // Reads the global TYPE_DISCOVERY_LANGUAGE row that saveDiscoveryLanguage writes.
        try {
            String sql = "type=?";
            List<CacheData> list = CacheData.find(CacheData.class, sql,
                    TYPE_DISCOVERY_LANGUAGE);
            if (list.size() > 0) {
                String result = list.get(0).getContent();
                return GsonUtils.jsonToModel(DiscoveryLanguageWrapper.class, result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 保存用户注册语言,跟discovery的banner对应
     */
    public static void saveDiscoveryLanguage(DiscoveryLanguageWrapper discoveryLanguageWrapper) {
        // Upserts the single global TYPE_DISCOVERY_LANGUAGE row.
        try {
            String result = GsonUtils.toJson(discoveryLanguageWrapper);
            String sql = "type=?";
            List<CacheData> list = CacheData.find(CacheData.class, sql,
                    TYPE_DISCOVERY_LANGUAGE);
            CacheData data = null;
            if (list.size() > 0) {
                data = list.get(0);
                data.setContent(result);
            } else {
                data = new CacheData();
                data.setContent(result);
                data.setType(TYPE_DISCOVERY_LANGUAGE);
            }
            data.save();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This is a prefix: a kind string is appended, and saveDeveloperCourse and getDeveloperCourse
     * use it with the page number as the usercourse key.
     */
    public static final String TYPE_DEVELOPER_COURSE = "developerCourse_";
    public static final String TYPE_DRAFT_CARD_LIST = "draftCardList";

    /**
     * 缓存语言列表
     */
    public static void saveLanguagesList(TongueWrapper wrapper) {
        // Stored under the current user with an empty usercourse, so each user has one
        // language-list row. Serialization runs before saveUserCache's try block.
        saveUserCache(TYPE_LANGUAGE_LIST, "", GsonUtils.toJson(wrapper));
    }

    public static TongueWrapper getLanguagesList() {
        // A null result means a miss or a lookup error, and it short-circuits to null before any
        // parsing.
        String result = getUserCache(TYPE_LANGUAGE_LIST, "");
        return result == null ? null : GsonUtils.jsonToModel(TongueWrapper.class, result);
    }

    /**
     * 缓存开发者课程的一页，kind 为 "released" 或 "draft"
     */
    public static void saveDeveloperCourse(ReleasedCourseWraper wrapper, String kind, int page) {
        // For example, kind "released" and page 2 give type "developerCourse_released" and
        // usercourse "2", so each kind and page is its own per-user row.
        saveUserCache(TYPE_DEVELOPER_COURSE + kind, String.valueOf(page), GsonUtils.toJson(wrapper));
    }

    public static ReleasedCourseWraper getDeveloperCourse(String kind, int page) {
        // Kind and page must match the values passed to saveDeveloperCourse. Page numbers are
        // compared as text, as String.valueOf produces them.
        String result = getUserCache(TYPE_DEVELOPER_COURSE + kind, String.valueOf(page));
        return result == null ? null : GsonUtils.jsonToModel(ReleasedCourseWraper.class, result);
    }

    /**
     * 删除某个用户课程的全部缓存（课程详情、卡片列表）
     */
    public static void deleteUserCourse(String usercourse) {
        // Deletes every row of the current user whose usercourse equals the argument, whatever its
        // type. That covers course details and card lists, and also any saveUserCache row stored
        // under the same usercourse string.
        try {
            CacheData.deleteAll(CacheData.class, "userid=? and usercourse=?",
                    KuyuApplication.getUserId_2(), usercourse);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 缓存草稿卡片列表
     */
    public static void saveDraftCardDetailsList(List<CardsInfoBean> cards) {
        // Writes the list under the current user and TYPE_DRAFT_CARD_LIST with an empty
        // usercourse.
        saveUserCache(TYPE_DRAFT_CARD_LIST, "", GsonUtils.listToJson(cards));
    }

    public static List<CardsInfoBean> getCardDetailsList(String usercourse) {
        // Reads the TYPE_DRAFT_CARD_LIST row stored for the current user under this usercourse.
        // Returns null when none exists; otherwise it returns the parsed list.
        String result = getUserCache(TYPE_DRAFT_CARD_LIST, usercourse);
        return result == null ? null : GsonUtils.jsonToList(CardsInfoBean.class, result);
    }

    /**
     * 从缓存的草稿卡片列表中去掉一张卡片
     */
    public static void deleteCardDetails(String usercourse, String cardId) {
        // Works as read, filter, write back under the same usercourse key. When no list is cached,
        // it returns without creating a row.
        List<CardsInfoBean> cards = getCardDetailsList(usercourse);
        if (cards == null) {
            return;
        }
        // Iterator.remove drops items while walking the list, which removing through the list
        // itself during iteration would not allow.
        Iterator<CardsInfoBean> iterator = cards.iterator();
        while (iterator.hasNext()) {
            // With a non-null cardId, each card whose id equals it is removed, duplicates
            // included.
            if (cardId != null && cardId.equals(iterator.next().getCard_id())) {
                iterator.remove();
            }
        }
        saveUserCache(TYPE_DRAFT_CARD_LIST, usercourse, GsonUtils.listToJson(cards));
    }

    /** Upsert of the current user's row for this type and course key, as in the methods above. */
    private static void saveUserCache(String type, String usercourse, String result) {
        // Shared upsert used by the newer wrappers. A new row gets all three key fields, so the
        // matching getUserCache query finds it.
        try {
            String sql = "userid=? and type=? and usercourse=?";
            List<CacheData> list = CacheData.find(CacheData.class, sql,
                    KuyuApplication.getUserId_2(), type, usercourse);
            CacheData data;
            if (list.size() > 0) {
                data = list.get(0);
            } else {
                data = new CacheData();
                data.setType(type);
                data.setUserCourse(usercourse);
                data.setUserId(KuyuApplication.getUserId_2());
            }
            // Content is set after the branch, so updated and new rows both receive the new JSON.
            data.setContent(result);
            data.save();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The cached text, or null on a miss or any error. */
    private static String getUserCache(String type, String usercourse) {
        // Uses the same three-field query as saveUserCache and returns the first row's raw JSON.
        try {
            String sql = "userid=? and type=? and usercourse=?";
            List<CacheData> list = CacheData.find(CacheData.class, sql,
                    KuyuApplication.getUserId_2(), type, usercourse);
            if (list.size() > 0) {
                return list.get(0).getContent();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
