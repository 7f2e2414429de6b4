/*
 * Mutable set of enrollment details: name, schoolName, className, phone, language, grade, project
 * and teacher, each a string with its own setter and getter. It can be built field by field and
 * read back; nothing here checks format or emptiness, so a phone or grade is stored exactly as
 * given.
 */
package com.evredor.bean.feed;

public class OlympicInfoBean {
    private String name;
    private String schoolName;
    private String className;
    private String phone;
    private String language;
    /**
     * Stored as text, so values like "10" and "9" compare as strings, not numbers.
     */
    private String grade;
    private String project;
    private String teacher;

    public void setName(String name) {
        this.name = name;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getClassName() {
        return className;
    }

    public String getProject() {
        return project;
    }

    public String getTeacher() {
        return teacher;
    }

    public String getLanguage() {
        return language;
    }

    public String getGrade() {
        return grade;
    }
}
