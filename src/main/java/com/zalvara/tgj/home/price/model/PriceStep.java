/*
 * One step of the inquiry guide shown while the user has no inquiries: a numbered title and a
 * one-line description.
 */
package com.zalvara.tgj.home.price.model;

public class PriceStep {
    private String title;
    private String description;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
