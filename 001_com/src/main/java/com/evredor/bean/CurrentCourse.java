/*
 * Describes the current course as a success flag plus two nested blocks: CourseInfo with the
 * course code, name, chapter counts, per-level correct rates and chapter description, and
 * ContentInfo with content locations and versions. ChapterDescriptionBean keeps a Chinese and an
 * English text block, and getSysLanged picks one by the language check in SysUtils. Rates
 * implements Parcelable, writing and reading its three fields in one fixed order. Many strings and
 * numbers start as empty strings or zeros, while several nested objects and the correct_rates list
 * start null.
 */
package com.evredor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evredor.Rest.Model.LanguageEntry;
import com.evredor.utils.SysUtils;

import java.util.ArrayList;
import java.util.List;

public class CurrentCourse {

    /**
     * Starts false, so a response that never sets it reads as unsuccessful.
     */
    private boolean success = false;
    private CourseInfo course_info;
    private ContentInfo contentInfo;

    public CourseInfo getCourse_info() {
        return course_info;
    }

    public void setCourse_info(CourseInfo course_info) {
        this.course_info = course_info;
    }

    public ContentInfo getContentInfo() {
        return contentInfo;
    }

    public void setContentInfo(ContentInfo contentInfo) {
        this.contentInfo = contentInfo;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Content locations and versions for the course; unlike CourseStructureInfo it initialises
     * strings to empty and has no core_parts or success.
     */
    public static class ContentInfo {
        private String assets_url = "";
        private String content_url = "";
        private String hash = "";
        private int image_version = 0;
        private int sound_version = 0;
        private int level_num = 0;
        private int chapter_num = 0;

        public String getAssets_url() {
            return assets_url;
        }

        public void setAssets_url(String assets_url) {
            this.assets_url = assets_url;
        }

        public String getContent_url() {
            return content_url;
        }

        public void setContent_url(String content_url) {
            this.content_url = content_url;
        }

        public String getHash() {
            return hash;
        }

        public void setHash(String hash) {
            this.hash = hash;
        }

        public int getImage_version() {
            return image_version;
        }

        public void setImage_version(int image_version) {
            this.image_version = image_version;
        }

        public int getSound_version() {
            return sound_version;
        }

        public void setSound_version(int sound_version) {
            this.sound_version = sound_version;
        }

        public int getLevel_num() {
            return level_num;
        }

        public void setLevel_num(int level_num) {
            this.level_num = level_num;
        }

        public int getChapter_num() {
            return chapter_num;
        }

        public void setChapter_num(int chapter_num) {
            this.chapter_num = chapter_num;
        }
    }

    /**
     * Descriptor of the current course: code, flag, localised name, current chapter code and
     * background image, chapter counts, per-level rates, level test codes and chapter description.
     */
    public static class CourseInfo {

        private String code = "";
        private String flag = "";
        /**
         * course_name has no initializer and stays null until set, unlike the string fields around
         * it.
         */
        private LanguageEntry course_name;
        private String current_chapter_code = "";
        private String current_chapter_bg_img = "";
        private int chapter_num = 0;
        /**
         * chapter_num and chapter_num_finished are independent counts; nothing here keeps the
         * finished count at or below the total.
         */
        private int chapter_num_finished = 0;
        //按小关返回正确率数据
        private List<CorrectRates> correct_rates;
        /**
         * Starts as an empty list, while correct_rates above has no initializer and stays null
         * until set.
         */
        private List<String> level_test_codes = new ArrayList<>();
        //课程建议
        private ChapterDescriptionBean chapter_info;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public LanguageEntry getCourse_name() {
            return course_name;
        }

        public void setCourse_name(LanguageEntry course_name) {
            this.course_name = course_name;
        }

        public String getCurrent_chapter_code() {
            return current_chapter_code;
        }

        public void setCurrent_chapter_code(String current_chapter_code) {
            this.current_chapter_code = current_chapter_code;
        }

        public String getCurrent_chapter_bg_img() {
            return current_chapter_bg_img;
        }

        public void setCurrent_chapter_bg_img(String current_chapter_bg_img) {
            this.current_chapter_bg_img = current_chapter_bg_img;
        }

        public int getChapter_num() {
            return chapter_num;
        }

        public void setChapter_num(int chapter_num) {
            this.chapter_num = chapter_num;
        }

        public int getChapter_num_finished() {
            return chapter_num_finished;
        }

        public void setChapter_num_finished(int chapter_num_finished) {
            this.chapter_num_finished = chapter_num_finished;
        }

        public List<CorrectRates> getCorrect_rates() {
            return correct_rates;
        }

        public void setCorrect_rates(List<CorrectRates> correct_rates) {
            this.correct_rates = correct_rates;
        }

        public List<String> getLevel_test_codes() {
            return level_test_codes;
        }

        public void setLevel_test_codes(List<String> level_test_codes) {
            this.level_test_codes = level_test_codes;
        }

        public ChapterDescriptionBean getChapter_info() {
            return chapter_info;
        }

        public void setChapter_info(ChapterDescriptionBean chapter_info) {
            this.chapter_info = chapter_info;
        }
    }

    /**
     * Rates for one level: a level code and an ArrayList of Rates, typed as ArrayList rather than
     * List in both getter and setter.
     */
    public static class CorrectRates {
        private String level_code = "";
        private ArrayList<Rates> rates = new ArrayList<>();

        public String getLevel_code() {
            return level_code;
        }

        public void setLevel_code(String level_code) {
            this.level_code = level_code;
        }

        public ArrayList<Rates> getRates() {
            return rates;
        }

        public void setRates(ArrayList<Rates> rates) {
            this.rates = rates;
        }
    }

    /**
     * Chapter description text in two languages, each in its own nested bean with time, describe
     * and words strings.
     */
    public static class ChapterDescriptionBean {

        /**
         * The JSON key zh-cn contains a hyphen and cannot be a Java field name, so the annotation
         * maps it onto zhcn.
         */
        @SerializedName("zh-cn")
        private ZhcnBean zhcn;
        private EnBean en;

        public ZhcnBean getZhcn() {
            return zhcn;
        }

        public void setZhcn(ZhcnBean zhcn) {
            this.zhcn = zhcn;
        }

        public EnBean getEn() {
            return en;
        }

        public void setEn(EnBean en) {
            this.en = en;
        }

        public static class ZhcnBean {

            private String time;
            private String describe;
            private String words;

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getWords() {
                return words;
            }

            public void setWords(String words) {
                this.words = words;
            }

            public String getDescribe() {
                return describe;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }
        }

        /**
         * Same three strings as ZhcnBean, kept as a separate type for the en key.
         */
        public static class EnBean {
            private String time;
            private String describe;
            private String words;

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getWords() {
                return words;
            }

            public void setWords(String words) {
                this.words = words;
            }

            public String getDescribe() {
                return describe;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }
        }

        /**
         * Returns the describe text of zhcn when SysUtils.isSysLangZh() is true and of en
         * otherwise; the chosen block must be non-null or the call throws NullPointerException,
         * and the result itself may be null since the describe fields have no initializer.
         */
        public String getSysLanged(){
            if(SysUtils.isSysLangZh()){
                return getZhcn().getDescribe();
            }else {
                return getEn().getDescribe();
            }
        }
    }

    /**
     * One unit's correct rate within a chapter, which can be written to and restored from a
     * Parcel.
     */
    public static class Rates implements Parcelable {
        private String unit = "";
        private String chapter = "";
        private float correct_rate = 0;

        /**
         * Reads unit, chapter, then correct_rate, the same order writeToParcel writes them;
         * changing one order without the other misaligns every field read back.
         */
        protected Rates(Parcel in) {
            unit = in.readString();
            chapter = in.readString();
            correct_rate = in.readFloat();
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getChapter() {
            return chapter;
        }

        public void setChapter(String chapter) {
            this.chapter = chapter;
        }

        public float getCorrect_rate() {
            return correct_rate;
        }

        public void setCorrect_rate(float correct_rate) {
            this.correct_rate = correct_rate;
        }

        /**
         * Returns 0 because no field is a file descriptor or other special object needing a flag.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(unit);
            dest.writeString(chapter);
            dest.writeFloat(correct_rate);
        }

        /**
         * Android looks up this static CREATOR to rebuild Rates from a Parcel and to allocate
         * typed arrays; newArray returns an array of nulls of the given size.
         */
        public static final Creator<Rates> CREATOR = new Creator<Rates>() {
            @Override
            public Rates createFromParcel(Parcel in) {
                return new Rates(in);
            }

            @Override
            public Rates[] newArray(int size) {
                return new Rates[size];
            }
        };
    }

}
