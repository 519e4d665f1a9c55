/*
 * Holds links to license texts as shared string constants.
 */
package com.ixravia.epalwq;

public class Constants {

    public static final String URL_GLIDE = "https://github.com/bumptech/glide/blob/master/LICENSE";
    public static final String URL_APACHE = "http://www.apache.org/licenses/LICENSE-2.0.html";
}
