/*
 * Holds only the nested Feature interface, which declares no methods.
 */
package com.yy.mobile.richtext;

public class RichTextManager {

    public interface Feature {
    }
}
