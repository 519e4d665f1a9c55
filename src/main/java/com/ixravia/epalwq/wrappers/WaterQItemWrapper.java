package com.ixravia.epalwq.wrappers;

/**
 * Holds a title and description pair; there are no setters, so both stay as constructed.
 */
public class WaterQItemWrapper {

    private String title;
    private String description;

    public WaterQItemWrapper(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
