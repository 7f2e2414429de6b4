package com.evredor.bean;

public class AuthorsBean {
    /**
     * user_id is a String here, as in the other beans that carry it.
     */
    private String user_id;
    private String photo;
    private String author_name;
    private String title;

    public String getUser_id() {
        return user_id;
    }

    public String getPhoto() {
        return photo;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public String getTitle() {
        return title;
    }
}
