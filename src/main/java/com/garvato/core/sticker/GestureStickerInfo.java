/*
 * Gson-mapped model of one gesture sticker with JSON-bound fields, plus group, path, download and
 * outline data that the client sets. Identity comes from unique(), which combines groupId and id.
 * equals and hashCode both use that key, so instances work as keys in hash-based sets and maps.
 */
package com.garvato.core.sticker;

import com.google.gson.annotations.SerializedName;

/**
 * 手势贴纸
 */
public class GestureStickerInfo {

    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    @SerializedName("thumb")
    public String thumb;
    @SerializedName("selectedThumb")
    public String selectedThumb;
    @SerializedName("operationType")
    public int operationType;
    @SerializedName("md5")
    public String md5;
    @SerializedName("url")
    public String url;

    public int    groupId;//所属贴纸分组
    public String filePath;//压缩包解压路径
    public String effectPath;//效果路径
    public int downloadState;//下载状态

    public int frameDataId;  //描边数据ID
    public int frameDataType;  //描边类型

    @Override
    public String toString() {
        return "GestureStickerInfo{"
                +"id="+id
                +", name='"+name+'\''
                +", thumb='"+thumb+'\''
                +", selectedThumb='"+selectedThumb+'\''
                +", operationType="+operationType
                +", md5='"+md5+'\''
                +", url='"+url+'\''
                +", filePath='"+filePath+'\''
                +", effectPath='"+effectPath+'\''
                +", downloadState="+downloadState
                +", frameDataId=" + frameDataId
                +", frameDataType=" + frameDataType
                +'}';
    }

    /**
     * 贴纸是唯一的，由groupId和id 决定
     */
    @Override
    public boolean equals(Object obj) {
        if(obj instanceof GestureStickerInfo) {
            GestureStickerInfo stickerInfo = (GestureStickerInfo) obj ;
            // Only the combined key is compared, so two stickers with different names, urls or
            // paths are equal when their group and id match.
            return unique() == stickerInfo.unique();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Returns the same key equals compares, so objects that are equal always hash alike.
        return unique();
    }

    public int unique() {
        // Keeps only the last three digits of id and shifts the group by a thousand, e.g. groupId
        // 3 and id 42 give 3042.
        return groupId *1000 + id % 1000;
    }
}
