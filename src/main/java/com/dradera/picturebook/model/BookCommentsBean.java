package com.dradera.picturebook.model;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of kids_comment (one page of a book's comments), and the book_comment part of a book's
 * detail. next_offset is the offset of the following page and total the number of comments.
 * Serializable because it is part of ChildrenStoryDetail.InfoBean, passed as an Intent extra.
 */
public class BookCommentsBean implements Serializable {
    private int total;
    private int next_offset;
    private List<CommentsBean> comments;

    public int getTotal() {
        return total;
    }

    public int getNext_offset() {
        return next_offset;
    }

    public List<CommentsBean> getComments() {
        return comments;
    }

    /**
     * One comment with its writer and star score.
     */
    public static class CommentsBean implements Serializable {
        private String avatar;
        private String nickname;
        private String time;
        private float score_num;
        private String content;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getTime() {
            return time;
        }

        public float getScore_num() {
            return score_num;
        }

        public String getContent() {
            return content;
        }
    }
}
