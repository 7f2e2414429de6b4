package com.evredor.bean;

import com.evredor.Rest.Model.User.Comment;
import java.util.List;

public class CommentWrapper {
    /**
     * Elements are Rest.Model.User.Comment objects; the list stays null unless filled.
     */
    private List<Comment> comments;

    public List<Comment> getComments() {
        return comments;
    }
}
