/*
 * Static lookups that turn two-character status codes into display labels and icon resource ids.
 * Each method compares codes with "literal".equals(arg), so a null code simply fails every match,
 * except in the two switch-based methods. Nothing is cached or shared between calls.
 */
package net.melvono.yq.utils;

import net.melvono.yq.R;

public class AppUtil {
    public static String getText(String status,String nodeStatus){
        // Statuses "01" and "02" return the confirm label whatever nodeStatus is, so the node
        // branches below only see other statuses.
        if("01".equals(status)||"02".equals(status)){
            return "确认";
        }
        // A nodeStatus of "01" picks the completion wording; any other nodeStatus, null included,
        // picks the feedback wording. Example: status "03" with nodeStatus "01" gives 完成, and with
        // "02" gives 反馈.
        if("01".equals(nodeStatus)){
            if("03".equals(status)){
                return "完成";
            }else if("04".equals(status)){
                return "";
            }
        }else{
            if("03".equals(status)){
                return "反馈";
            }else if("06".equals(status)){
                return"";
            }
        }
        return "";
    }

    public static String getText2(String status,String nodeStatus){
        // The combined check must come first: status "03" with nodeStatus "01" gives 待完成, while
        // "03" with any other nodeStatus falls through to 待反馈.
        if("01".equals(nodeStatus)&&"03".equals(status)){
            return "待完成";
        }else if("01".equals(status)){
            return "待查看";
        }else if("02".equals(status)){
            return "待确认";
        }else if("03".equals(status)){
            return "待反馈";
        }else if("04".equals(status)){
            return "已完成";
        }else{
            // Every unmatched status, including "05", "06" and null, ends up here.
            return "已反馈";
        }

    }
    public static String getTvStatus(String status){
        // Switching on a String calls hashCode, so a null status throws NullPointerException here
        // and in getIvStatus. Codes "03", "04", "05" and any unknown code all share one label.
        switch (status){
            case "01":
                return "正";
            case "02":
                return "中";
            case "03":
            case "04":
                return "负";
            case "05":
                return "负";
            default:
                return "负";
        }
    }
    public static int getIvStatus(String status){
        switch (status){
            case "01":
                return R.mipmap.icon_positive_green;
            case "02":
                return R.mipmap.icon_negative_blue;
            case "03":
                return R.mipmap.icon_negative_red;
            case "04":
                return R.mipmap.icon_negative_orange;
            case "05":
                return R.mipmap.icon_negative_yellow;
            default:
                // Unknown codes reuse the same icon as "02".
                return R.mipmap.icon_negative_blue;
        }
    }
}
