/*
 * Holds the most recently opened article in static fields. ArticleAdapter's click handler sets
 * these fields, and static getters read them, giving one shared value per process.
 */
package com.PriraVik.wallpaper.model;

public class CurrentArticle {

    /**
     * Empty-string defaults mean the getters return "" rather than null before any article is
     * opened.
     */
    public static String articleTitle = "";
    public static String articleImageId = "";
    public static String articlePartOne = "";
    public static String articlePartTwo = "";
    public static String articlePartThree = "";





    public static String getArticleTitle() {
        return articleTitle;
    }
    public static String getArticleImageId(){
        return articleImageId;
    }
    public static String getArticlePartOne() {
        return articlePartOne;
    }

    public static String getArticlePartTwo() {
        return articlePartTwo;
    }

    public static String getArticlePartThree() {
        return articlePartThree;
    }
}
