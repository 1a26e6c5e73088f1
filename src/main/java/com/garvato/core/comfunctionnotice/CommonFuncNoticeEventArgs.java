/*
 * Immutable event payload that carries a tag name, an integer type and a JSON content object, all
 * fixed by the constructor.
 */
package com.garvato.core.comfunctionnotice;

import org.json.JSONObject;

public class CommonFuncNoticeEventArgs {
    public final String tagName;
    public final int    type;
    public final JSONObject content;
    public CommonFuncNoticeEventArgs(String tagName, int type, JSONObject content){
       this.tagName = tagName;
       this.type = type;
       this.content = content;
    }
}
