/*
 * Builds request descriptors for the announcement functions of the server API. Each method names
 * the remote function and bundles the current identity and token from Constants with either a page
 * number for the list or an announcement id for one entry.
 */
package com.example.microcampus.api;

import com.example.microcampus.config.Constants;
import com.lzy.okgo.model.HttpParams;

public class AnnouncementApiPresent {
    public static FunctionParams getAnnouncementList(int page) {
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Announcement.getAnnouncementList");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("page",page);
        functionParams.setParams(httpParams);
        return functionParams;
    }


    public static FunctionParams getAnnouncementInfo(String announcementId) {
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Announcement.getAnnouncementInfo");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // The id is forwarded as a string under announcement_id, unvalidated, so an empty value is
        // still sent.
        httpParams.put("announcement_id",announcementId);
        functionParams.setParams(httpParams);
        return functionParams;
    }

}
