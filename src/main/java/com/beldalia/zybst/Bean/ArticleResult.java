/*
 * A plain holder with only getters. ArticleContentActivity takes the first item from the parsed
 * response and reads its title and content.
 */
package com.beldalia.zybst.Bean;

/**
 * One article of the article server's result list.
 */
public class ArticleResult {

    private String id;
    private String title;
    private String tag;
    private String content;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTag() {
        return tag;
    }

    public String getContent() {
        return content;
    }
}
