/*
 * Builds requests for the résumé screens and for GoldPanning listings. On the résumé side it
 * covers editing and reading a résumé and its work history and fetching the résumé filter options.
 * On the listing side it covers publishing, commenting, reading one listing, listing the user's
 * own, cancelling an application, taking a listing down and deleting it. Each static method
 * returns a new FunctionParams naming the remote function, with an HttpParams that always begins
 * with Constants.IDENTITY and Constants.TOKEN. Optional ids are left out when they are empty,
 * which is how one call both adds and edits. AddGpInfo is the largest builder: it copies fields
 * from a GoldPanningInfoEntity, serializes the kept pictures as JSON and attaches new picture
 * files together with their count.
 */
package com.example.microcampus.api;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.GoldPanningInfoEntity;
import com.lzy.okgo.model.HttpParams;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.util.List;

public class MyGoldApiPresent {

    /**
     * 编辑简历 *
     */

    public static FunctionParams EditResume(String work_type, String area_type, String work_category, String position, String salary) {
        FunctionParams functionParams = new FunctionParams();


        functionParams.setFuncationName("User.EditResume");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        // All five values are sent as Strings unchanged, salary included, so the caller decides
        // how numbers are formatted.
        params.put("work_type", work_type);
        params.put("area_type", area_type);
        params.put("work_category", work_category);
        params.put("position", position);
        params.put("salary", salary);
        functionParams.setParams(params);

        return functionParams;
    }

    /**
     * 添加或编辑工作经历 *
     */

    public static FunctionParams EditWorkHistory(String wh_id, String company_name, String work_name, String salary, String content) {
        FunctionParams functionParams = new FunctionParams();


        functionParams.setFuncationName("User.EditWorkHistory");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        // TextUtils.isEmpty is true for both null and "", so either value leaves wh_id out. A
        // non-empty id makes the same call refer to an existing entry.
        if (!TextUtils.isEmpty(wh_id)) {
            params.put("wh_id", wh_id);
        }
        params.put("company_name", company_name);
        params.put("work_name", work_name);
        params.put("salary", salary);
        params.put("content", content);
        functionParams.setParams(params);

        return functionParams;
    }

    /**
     * 获取简历 *
     */

    public static FunctionParams GetResume() {
        FunctionParams functionParams = new FunctionParams();


        functionParams.setFuncationName("User.GetResume");
        HttpParams params = new HttpParams();
        // Only the shared identity and token are sent. The résumé is identified by them alone.
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        functionParams.setParams(params);

        return functionParams;
    }


    /**
     * 获取简历筛选项 *
     */

    public static FunctionParams GetResumeSelect() {
        FunctionParams functionParams = new FunctionParams();


        functionParams.setFuncationName("User.GetResumeSelect");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        // type lists the option groups wanted, joined by commas. GetAreatype calls the same
        // function with just "areatype".
        params.put("type", "areatype,resumework,parttime");
        functionParams.setParams(params);

        return functionParams;
    }

    /**
     * 获取区域分类 *
     */

    public static FunctionParams GetAreatype() {
        FunctionParams functionParams = new FunctionParams();


        functionParams.setFuncationName("User.GetResumeSelect");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        // This uses the same remote function as GetResumeSelect, narrowed to the single area group
        // by the type value.
        params.put("type", "areatype");
        functionParams.setParams(params);

        return functionParams;
    }

    /**
     * 删除工作经历 *
     */

    public static FunctionParams DelWorkHistory(String wh_id) {
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("User.DelWorkHistory");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        // Here wh_id is put unconditionally, unlike in EditWorkHistory, so a real id is expected.
        params.put("wh_id", wh_id);
        functionParams.setParams(params);

        return functionParams;
    }


    /**
     * 发布或更新淘金信息 *
     */

    public static FunctionParams AddGpInfo(String gp_type, String gp_id, GoldPanningInfoEntity goldPanningInfo, List<LocalMedia> img) {
        FunctionParams functionParams = new FunctionParams();


        functionParams.setFuncationName("GoldPanning.AddGpInfo");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("gp_type", gp_type);
        // gp_id is omitted when it is null or empty, so one builder serves both a new listing and
        // an update.
        if (!TextUtils.isEmpty(gp_id)) {
            params.put("gp_id", gp_id);
        }
        // goldPanningInfo is dereferenced for every field from here on, so it must not be null.
        // Each getter's value is put as returned.
        params.put("area_type", goldPanningInfo.getArea_type());
        params.put("title", goldPanningInfo.getTitle());
        params.put("style_id", goldPanningInfo.getStyle_id());
        params.put("content", goldPanningInfo.getContent());
        params.put("address_to", goldPanningInfo.getAddress_to());
        params.put("address_to_lng", goldPanningInfo.getAddress_to_lng());
        params.put("address_to_lat", goldPanningInfo.getAddress_to_lat());
        params.put("end_date", goldPanningInfo.getEnd_date());
        params.put("num", goldPanningInfo.getNum());
        params.put("unit", goldPanningInfo.getUnit());
        params.put("amount", goldPanningInfo.getAmount());
        // old_img carries the listing's existing pictures as the JSON text that fastjson makes
        // from getImg(). New local pictures are attached separately below.
        params.put("old_img", JSON.toJSONString(goldPanningInfo.getImg()));
        // A null list sends img_num 0, and an empty list also sends 0 because the loop does not
        // run. With two pictures, the request holds img_num 2, img_1 and img_2.
        if (img != null) {
            params.put("img_num", img.size());
            for (int i = 0; i < img.size(); i++) {
                // The compressed file is used when isCompressed() is true, otherwise the original
                // path. Keys are numbered from 1 to match img_num.
                if (img.get(i).isCompressed()) {
                    params.put("img_" + (i + 1), new File(img.get(i).getCompressPath()));
                } else {
                    params.put("img_" + (i + 1), new File(img.get(i).getPath()));
                }
            }
        } else {
            params.put("img_num", 0);
        }
        // mobile is sent only when it is non-empty, so a null or blank number leaves the field out
        // rather than sending "".
        if (!TextUtils.isEmpty(goldPanningInfo.getMobile())) {
            params.put("mobile", goldPanningInfo.getMobile());
        }
        functionParams.setParams(params);

        return functionParams;
    }

    /**
     * 添加评论 *
     */

    public static FunctionParams AddGpComment(String gp_type, String gp_id, String content) {
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("GoldPanning.AddGpComment");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("gp_type", gp_type);
        // gp_type and gp_id together identify the listing. The comment text is sent as given.
        params.put("gp_id", gp_id);
        params.put("content", content);
        functionParams.setParams(params);

        return functionParams;
    }


    /**
     * 获取淘金信息详情 *
     */

    public static FunctionParams GetGpInfo(String gp_type, String gp_id, int is_self) {
        FunctionParams functionParams = new FunctionParams();


        functionParams.setFuncationName("GoldPanning.GetGpInfo");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("gp_type", gp_type);
        params.put("gp_id", gp_id);
        // is_self is sent as the int passed in. This builder does not interpret it.
        params.put("is_self", is_self);
        functionParams.setParams(params);

        return functionParams;
    }

    /**
     * 获取个人列表 *
     */

    public static FunctionParams GetSelfGpList(String gp_type, int page) {
        FunctionParams functionParams = new FunctionParams();


        functionParams.setFuncationName("GoldPanning.GetSelfGpList");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("gp_type", gp_type);
        // The list is filtered by gp_type and paged by an unchecked page number.
        params.put("page", page);
        functionParams.setParams(params);

        return functionParams;
    }


    /**
     * 取消报名 *
     */

    public static FunctionParams CancelGpApply(String gp_type, String gp_id) {
        FunctionParams functionParams = new FunctionParams();


        functionParams.setFuncationName("GoldPanning.CancelGpApply");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("gp_type", gp_type);
        // Cancelling an application needs only the listing's type and id beside the shared fields.
        params.put("gp_id", gp_id);
        functionParams.setParams(params);

        return functionParams;
    }


    /**
     * 下架 *
     */

    public static FunctionParams OffGpInfo(String gp_type, String gp_id) {
        FunctionParams functionParams = new FunctionParams();


        functionParams.setFuncationName("GoldPanning.OffGpInfo");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("gp_type", gp_type);
        // This sends the same fields as CancelGpApply and DelGpInfo. Only the function name
        // decides that the listing is taken down.
        params.put("gp_id", gp_id);
        functionParams.setParams(params);

        return functionParams;
    }

    /**
     * 删除 *
     */

    public static FunctionParams DelGpInfo(String gp_type, String gp_id) {
        FunctionParams functionParams = new FunctionParams();


        functionParams.setFuncationName("GoldPanning.DelGpInfo");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("gp_type", gp_type);
        // This has the same fields as OffGpInfo. Only the function name, GoldPanning.DelGpInfo,
        // tells deletion apart from taking a listing down.
        params.put("gp_id", gp_id);
        functionParams.setParams(params);

        return functionParams;
    }
}
