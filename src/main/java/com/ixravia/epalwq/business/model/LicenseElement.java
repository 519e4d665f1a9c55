/*
 * Immutable holder for the four text parts of a license entry. It is filled either from given
 * strings or by resolving resource ids through ResourceHelper with the supplied context.
 */
package com.ixravia.epalwq.business.model;

import android.content.Context;

import com.ixravia.appbase.helper.ResourceHelper;

/**
 * Model class used to represent a license element
 */
public class LicenseElement {
    private final String title;
    private final String copyright;
    private final String type;
    private final String url;

    public LicenseElement(final String title, final String copyright, final String type,
            final String url) {
        this.title = title;
        this.copyright = copyright;
        this.type = type;
        this.url = url;
    }

    /**
     * Each id is resolved once, here, into a String; the context is used only during construction
     * and is not kept. Later reads return these stored strings.
     */
    public LicenseElement(final Context context, final Integer titleId, final Integer copyrightId,
            final Integer typeId, final Integer urlId) {
        this.title = ResourceHelper.getText(context, titleId);
        this.copyright = ResourceHelper.getText(context, copyrightId);
        this.type = ResourceHelper.getText(context, typeId);
        this.url = ResourceHelper.getText(context, urlId);
    }

    public String getType() {
        return this.type;
    }

    public String getCopyright() {
        return this.copyright;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUrl() {
        return this.url;
    }
}
