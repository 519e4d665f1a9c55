/*
 * Holds a title and value string pair, both set only by the constructor and read through getters.
 */
package com.ixravia.epalwq.wrappers;

public class ParameterItemWrapper {

    private String title;
    private String value;

    public ParameterItemWrapper(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return this.title;
    }

    public String getValue() {
        return value;
    }
}
