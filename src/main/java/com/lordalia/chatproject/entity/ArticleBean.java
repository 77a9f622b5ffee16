/*
 * Holds one article with a getter and a setter for each of its five fields, and has no logic of
 * its own. The id, title, HTML content, image and creation time are stored exactly as they are
 * given.
 */
package com.lordalia.chatproject.entity;

/**
 * An article of the server's (agreements, help, notices): its HTML content with title and image.
 */
public class ArticleBean {
    private int id;
    private String title;
    private String content;
    private String img;
    /**
     * Kept as text; nothing here parses or formats it.
     */
    private String create_time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
