/*
 * Carries one article's values from the database to the screens as a fixed holder: the constructor
 * sets all six fields at once, nothing changes them afterwards, and readers only call the getters.
 */
package com.PriraVik.wallpaper.model;

/**
 * One row of the articles table, in its column order.
 */
public class Article {

    private int id;
    private String title;
    private String img_id;
    private String part_one;
    private String part_two;
    /**
     * A text part can be null; the tests read a null third part for the second stored article.
     */
    private String part_three;

    public Article(int id, String title, String img_id, String part_one, String part_two, String part_three) {
        this.id = id;
        this.title = title;
        this.img_id = img_id;
        this.part_one = part_one;
        this.part_two = part_two;
        this.part_three = part_three;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg_id() {
        return img_id;
    }

    public String getPart_one() {
        return part_one;
    }

    public String getPart_two() {
        return part_two;
    }

    public String getPart_three() {
        return part_three;
    }
}
