package com.ixravia.appbase.helper;

import java.util.Locale;

public class LocalizationHelper {
    /**
     * The language code of the default locale, e.g. "en".
     */
    public static String getUserLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
