/*
 * Holds a shared course's details and turns them into a ShopCourse through constructShopCourse.
 * The constructor sets every string, entry, author and card field to a non-null default, and the
 * name and description getters return "" for a null entry. Because of this, constructShopCourse
 * can copy fields without null checks unless a setter has stored null. Numeric counts and money
 * start at 0, and course_type starts at -1.
 */
package com.evredor.Rest.Model.Course;

import com.evredor.DB.Mapping.Shop.ShopCourse;
import com.evredor.Rest.Model.Developer.CardsInfoBean;
import com.evredor.Rest.Model.LanguageEntry;
import com.evredor.Rest.Model.User.AuthorInfo;

import java.util.ArrayList;
import java.util.List;

public class ShareCourseBean {

    private AuthorInfo author_info;
	private String code; //课程代码
	private int course_type; //课程类型
	private String cover;   //封面图片地址
	private String flag;  //当前用户的情况
	private int buy_num; //购买人数
	private String lan_code;  //所选语言code
	/**
	 * Defaults to false, which is left alignment.
	 */
	private boolean lan_right_align ; //向右对齐：true, 向左对齐：false
	private int level_num; //级数
	private int chapter_num; // 课
	private int homework_num; //作业
	private int money; //课程花费
	private String money_type; //货币类型
	/**
	 * Kept as LanguageEntry; getName and getDescription turn these into plain strings.
	 */
	private LanguageEntry name ; //课程名称
	private LanguageEntry description ; //课程描述
	private String module_name;
	private List<CardsInfoBean> cards ;

    /**
     * Defaults keep getters and constructShopCourse away from null; for example, a bean built and
     * never filled gives getName() as "" through the empty LanguageEntry.
     */
    public ShareCourseBean() {
	    author_info = new AuthorInfo();
	    code = "";
	    cover = "";
	    flag = "";
	    lan_code = "";
	    module_name = "";
	    money_type = "";
	    name = new LanguageEntry();
	    description = new LanguageEntry();
	    // Starts at -1 rather than the int default 0.
	    course_type = -1;
	    cards = new ArrayList<>();
    }

	public List<CardsInfoBean> getCards() {
		return cards;
	}

	public void setCards(List<CardsInfoBean> cards) {
		this.cards = cards;
	}

	public AuthorInfo getAuthor_info() {
        return author_info;
    }

    public void setAuthor_info(AuthorInfo author_info) {
        this.author_info = author_info;
    }

    public int getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(int buy_num) {
        this.buy_num = buy_num;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getCourse_type() {
        return course_type;
    }

    public void setCourse_type(int course_type) {
        this.course_type = course_type;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getLan_code() {
        return lan_code;
    }

    public void setLan_code(String lan_code) {
        this.lan_code = lan_code;
    }

    public boolean isLan_right_align() {
        return lan_right_align;
    }

    public void setLan_right_align(boolean lan_right_align) {
        this.lan_right_align = lan_right_align;
    }

    public String getModule_name() {
        return module_name;
    }

    public void setModule_name(String module_name) {
        this.module_name = module_name;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public String getMoney_type() {
        return money_type;
    }

    public void setMoney_type(String money_type) {
        this.money_type = money_type;
    }

    /**
     * Returns "" when the name entry is null, otherwise the getSysLanged string.
     */
    public String getName() {
	    return name == null ? "" : name.getSysLanged();
    }

    public void setName(LanguageEntry name) {
        this.name = name;
    }

    /**
     * Works the same way as getName: "" for a null entry, otherwise the getSysLanged string.
     */
    public String getDescription() {
	    return description == null ? "" : description.getSysLanged();
    }

    public void setDescription(LanguageEntry description) {
        this.description = description;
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

	public int getHomework_num() {
		return homework_num;
	}

	public void setHomework_num(int homework_num) {
		this.homework_num = homework_num;
	}

	/**
	 * Builds a new ShopCourse on each call from the current field values. Name and description go
	 * in as resolved strings through the getters, so the ShopCourse title and description are
	 * never null even when the entries are null. The author info, cards, module name, course type
	 * and right-align flag are not copied.
	 */
	public ShopCourse constructShopCourse(){
		ShopCourse shopCourse = new ShopCourse();
		shopCourse.setDescription(getDescription());
		shopCourse.setBuy_num(buy_num);
		shopCourse.set_id(money_type);
		shopCourse.setMoney(money);
		shopCourse.setCover(cover);
		shopCourse.setFlag(flag);
		shopCourse.setCode(code);
		shopCourse.setLan_code(lan_code);
		// The course name becomes the ShopCourse title.
		shopCourse.setTitle(getName());
		shopCourse.setHomework_num(homework_num);
		shopCourse.setLevel_num(level_num);
		shopCourse.setChapter_num(chapter_num);
		return shopCourse;
	}
}
