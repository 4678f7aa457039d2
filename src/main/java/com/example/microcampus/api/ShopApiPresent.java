/*
 * Builds request descriptors for shop calls covering orders, cart, payment, comments, collections,
 * goods lookup and search. Each static method creates a new FunctionParams, sets a "Shop."
 * function name, and attaches a fresh HttpParams that starts with Constants.IDENTITY and
 * Constants.TOKEN before the call-specific entries. Many arguments are renamed on the way: order
 * ids go out as "oid", goods ids as "gid", and GetPay and PayScore choose between "code" and
 * "oid". addGpComment also attaches local image files. No state is shared between calls, and
 * nothing here sends the request itself.
 */
package com.example.microcampus.api;

import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.GoodsEntity;
import com.lzy.okgo.model.HttpParams;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.util.List;

public class ShopApiPresent {
    /**
     * id is sent under the key "oid". ConfirmOrder, CancelOrder and getTicket use the same key for
     * their id argument.
     */
    public static FunctionParams GetOrderInfo(String id) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Shop.GetOrderInfo");
        HttpParams cparams = new HttpParams();
        cparams.put("identity",Constants.IDENTITY);
        cparams.put("token",Constants.TOKEN);
        cparams.put("oid",id);
        params.setParams(cparams);

        return params;
    }

    /**
     * type is sent as "status", a string passed through unchanged, and page is sent as an int with
     * no bounds check.
     */
    public static FunctionParams GetOrderList(String type, int page) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Shop.GetOrderList");
        HttpParams cparams = new HttpParams();
        cparams.put("identity",Constants.IDENTITY);
        cparams.put("token",Constants.TOKEN);
        cparams.put("status",type);
        cparams.put("page",page);
        params.setParams(cparams);

        return params;
    }

    public static FunctionParams ConfirmOrder(String id) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Shop.ConfirmOrder");
        HttpParams cparams = new HttpParams();
        cparams.put("identity",Constants.IDENTITY);
        cparams.put("token",Constants.TOKEN);
        cparams.put("oid",id);
        params.setParams(cparams);

        return params;
    }

    public static FunctionParams CancelOrder(String id) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Shop.CancelOrder");
        HttpParams cparams = new HttpParams();
        cparams.put("identity",Constants.IDENTITY);
        cparams.put("token",Constants.TOKEN);
        cparams.put("oid",id);
        params.setParams(cparams);

        return params;
    }

    /**
     * GetCartList carries only the credential entries.
     */
    public static FunctionParams GetCartList() {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Shop.GetCartList");
        HttpParams cparams = new HttpParams();
        cparams.put("identity",Constants.IDENTITY);
        cparams.put("token",Constants.TOKEN);
        params.setParams(cparams);

        return params;
    }

    /**
     * items goes out as one string under the singular key "item", and the method neither splits
     * nor joins it.
     */
    public static FunctionParams DelCartGoods(String items) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Shop.DelCartGoods");
        HttpParams cparams = new HttpParams();
        cparams.put("identity",Constants.IDENTITY);
        cparams.put("token",Constants.TOKEN);
        cparams.put("item",items);
        params.setParams(cparams);

        return params;
    }

    /**
     * Three arguments are renamed: iid becomes "gid", type becomes "up" and count becomes "num".
     * For example, UpdCartGoods("7", 1, 3) sends gid=7, up=1 and num=3 along with identity and
     * token.
     */
    public static FunctionParams UpdCartGoods(String iid, int type, int count) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Shop.UpdCartGoods");
        HttpParams cparams = new HttpParams();
        cparams.put("identity",Constants.IDENTITY);
        cparams.put("token",Constants.TOKEN);
        cparams.put("gid",iid);
        cparams.put("up",type);
        cparams.put("num",count);
        params.setParams(cparams);

        return params;
    }

    /**
     * GetYGCollection and GetYGComment differ only in function name, and both send a page number
     * with no bounds check.
     */
    public static FunctionParams GetYGCollection(int page) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Shop.GetYGCollection");
        HttpParams cparams = new HttpParams();
        cparams.put("identity",Constants.IDENTITY);
        cparams.put("token",Constants.TOKEN);
        cparams.put("page",page);
        params.setParams(cparams);

        return params;
    }

    public static FunctionParams GetYGComment(int page) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Shop.GetYGComment");
        HttpParams cparams = new HttpParams();
        cparams.put("identity",Constants.IDENTITY);
        cparams.put("token",Constants.TOKEN);
        cparams.put("page",page);
        params.setParams(cparams);

        return params;
    }

    /**
     * type selects the function name: 0 gives Shop.PayY, 1 gives Shop.PayW and 2 gives Shop.PayZ.
     * For any other type this method calls setFuncationName not at all, while the parameters below
     * are built the same way.
     */
    public static FunctionParams GetPay(String payId, int type, int payType) {
        FunctionParams params = new FunctionParams();
        if (type == 0){
            params.setFuncationName("Shop.PayY");
        } else if (type == 1){
            params.setFuncationName("Shop.PayW");
        } else if (type == 2){
            params.setFuncationName("Shop.PayZ");
        }

        HttpParams cparams = new HttpParams();
        cparams.put("identity",Constants.IDENTITY);
        cparams.put("token",Constants.TOKEN);

        // The same string travels under one of two keys. A payType of 0 sends it as "code", and
        // every other value sends it as "oid".
        if (payType == 0){
            cparams.put("code",payId);
        } else {
            cparams.put("oid",payId);
        }
        params.setParams(cparams);

        return params;
    }

    /**
     * GetPreOrder sends info unchanged as one string, without parsing it.
     */
    public static FunctionParams GetPreOrder(String info) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Shop.GetPreOrder");
        HttpParams cparams = new HttpParams();
        cparams.put("identity",Constants.IDENTITY);
        cparams.put("token",Constants.TOKEN);
        cparams.put("info",info);
        params.setParams(cparams);

        return params;
    }

    /**
     * The function called is Shop.GetGrouponPreOrder, and the types string goes out under "num" as
     * text, not as an int.
     */
    public static FunctionParams GetImmediately(String gid, String types) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Shop.GetGrouponPreOrder");
        HttpParams cparams = new HttpParams();
        cparams.put("identity",Constants.IDENTITY);
        cparams.put("token",Constants.TOKEN);
        cparams.put("gid",gid);
        cparams.put("num",types);
        params.setParams(cparams);

        return params;
    }

    /**
     * Builds a comment request with image uploads. content goes out as "info". A null or empty
     * mediaList adds no files, and neither does any entity whose own media list is null or empty.
     */
    public static FunctionParams addGpComment(String content, List<GoodsEntity> mediaList) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Shop.AddYGComment");

        HttpParams cparams = new HttpParams();
        cparams.put("identity",Constants.IDENTITY);
        cparams.put("token",Constants.TOKEN);
        cparams.put("info",content);

        if (mediaList != null && mediaList.size() > 0) {
            for (GoodsEntity entity : mediaList) {
                if (entity.getMediaList() != null && entity.getMediaList().size() > 0) {
                    List<LocalMedia> selectList = entity.getMediaList();

                    // Keys count from 1 within each entity. Goods id 42 with two media gives
                    // img_42_1 and img_42_2, and the next entity starts again at _1 under its own
                    // goods id.
                    for (int i = 0; i < selectList.size(); i ++) {
                        LocalMedia file = selectList.get(i);
                        // A compressed item is uploaded from its compressed path, otherwise from
                        // its original path. new File only wraps the path, so a missing file is
                        // not detected at this point.
                        if (file.isCompressed()) {
                            cparams.put("img_"+entity.getGoods_id()+"_"+(i + 1),new File(file.getCompressPath()));
                        } else {
                            cparams.put("img_"+entity.getGoods_id()+"_"+(i + 1),new File(file.getPath()));
                        }
                    }
                }
            }
        }
        params.setParams(cparams);

        return params;
    }

    public static FunctionParams getTicket(String id) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Shop.GetTicket");
        HttpParams cparams = new HttpParams();
        cparams.put("identity",Constants.IDENTITY);
        cparams.put("token",Constants.TOKEN);
        cparams.put("oid",id);
        params.setParams(cparams);

        return params;
    }

    /**
     * addOrder and AddGroupOrder take a prepared JSON string and send it unchanged as "info". They
     * differ only in function name.
     */
    public static FunctionParams addOrder(String json) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Shop.AddOrder");
        HttpParams cparams = new HttpParams();
        cparams.put("identity",Constants.IDENTITY);
        cparams.put("token",Constants.TOKEN);
        cparams.put("info",json);
        params.setParams(cparams);

        return params;
    }

    public static FunctionParams AddGroupOrder(String json) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Shop.AddGroupOrder");
        HttpParams cparams = new HttpParams();
        cparams.put("identity",Constants.IDENTITY);
        cparams.put("token",Constants.TOKEN);
        cparams.put("info",json);
        params.setParams(cparams);

        return params;
    }

    /**
     * Unlike GetPay, the function name here is always Shop.PayScore, whatever type is.
     */
    public static FunctionParams PayScore(String id, int type){
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Shop.PayScore");
        HttpParams cparams = new HttpParams();
        cparams.put("identity",Constants.IDENTITY);
        cparams.put("token",Constants.TOKEN);

        // type 0 sends id as "code" and any other value sends it as "oid", the same rule GetPay
        // applies to payType.
        if (type == 0){
            cparams.put("code",id);
        } else {
            cparams.put("oid",id);
        }
        params.setParams(cparams);

        return params;
    }

    /**
     * id is sent under the key "sID", the only method here that uses that key, and page is sent
     * unchecked.
     */
    public static FunctionParams getGoodsListBySupplier(String id, int page) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Shop.getGoodsListBySupplier");
        HttpParams cparams = new HttpParams();
        cparams.put("identity",Constants.IDENTITY);
        cparams.put("token",Constants.TOKEN);
        cparams.put("sID",id);
        cparams.put("page",page);
        params.setParams(cparams);

        return params;
    }

    /**
     * GetInfo, GetGoodsDetails and AddYGCollection each send their id as "gid" and differ only in
     * function name.
     */
    public static FunctionParams GetInfo(String id) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Shop.GetInfo");
        HttpParams cparams = new HttpParams();
        cparams.put("identity",Constants.IDENTITY);
        cparams.put("token",Constants.TOKEN);
        cparams.put("gid",id);
        params.setParams(cparams);

        return params;
    }

    public static FunctionParams GetGoodsDetails(String id) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Shop.GetGoodsDetails");
        HttpParams cparams = new HttpParams();
        cparams.put("identity",Constants.IDENTITY);
        cparams.put("token",Constants.TOKEN);
        cparams.put("gid",id);
        params.setParams(cparams);

        return params;
    }

    /**
     * type is a string passed through unchanged, together with the goods id and an unchecked page.
     */
    public static FunctionParams GetGoodsComments(String id, String type, int page) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Shop.GetGoodsComments");
        HttpParams cparams = new HttpParams();
        cparams.put("identity",Constants.IDENTITY);
        cparams.put("token",Constants.TOKEN);
        cparams.put("gid",id);
        cparams.put("type",type);
        cparams.put("page",page);
        params.setParams(cparams);

        return params;
    }

    public static FunctionParams AddYGCollection(String id) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Shop.AddYGCollection");
        HttpParams cparams = new HttpParams();
        cparams.put("identity",Constants.IDENTITY);
        cparams.put("token",Constants.TOKEN);
        cparams.put("gid",id);
        params.setParams(cparams);

        return params;
    }

    /**
     * Index sends only a page number besides the credentials.
     */
    public static FunctionParams Index(int page) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Shop.Index");
        HttpParams cparams = new HttpParams();
        cparams.put("identity",Constants.IDENTITY);
        cparams.put("token",Constants.TOKEN);
        cparams.put("page",page);
        params.setParams(cparams);

        return params;
    }

    /**
     * Every filter is put unconditionally, including null or empty strings, unlike
     * ScheduleApiPresent.SearchAuditing, which leaves out an empty date and a zero selection. word
     * goes out as "content".
     */
    public static FunctionParams shopSearch(String type, String sort, String brand, String cat,
                                            String min, String max, String word, int page) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Shop.Search");
        HttpParams cparams = new HttpParams();
        cparams.put("identity",Constants.IDENTITY);
        cparams.put("token",Constants.TOKEN);
        cparams.put("type",type);
        cparams.put("sort",sort);
        cparams.put("brand",brand);
        cparams.put("cat",cat);
        cparams.put("min",min);
        cparams.put("max",max);
        cparams.put("content",word);
        cparams.put("page",page);
        params.setParams(cparams);

        return params;
    }
}
