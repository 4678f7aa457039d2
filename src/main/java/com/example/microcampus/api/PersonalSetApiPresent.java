/*
 * Builds request descriptors for "User." remote functions that change profile data or fetch level
 * data. Each method makes a new FunctionParams with identity and token from Constants plus its own
 * fields. One getLevelData overload sends only the credentials; the other adds level filters taken
 * from a Hierarchy when they are present.
 */
package com.example.microcampus.api;

import android.text.TextUtils;

import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.Hierarchy;
import com.lzy.okgo.model.HttpParams;

import java.io.File;

public class PersonalSetApiPresent {
    /**
     * 修改个人信息接口
     */
    public static FunctionParams updateUserInfo(String key, String value){
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("User.updateUserInfo");

        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("key", key);
        params.put("value",value);

        functionParams.setParams(params);
        return functionParams;
    }
    public static FunctionParams getLevelData(){
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("User.getLevelData");

        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);

        functionParams.setParams(params);
        return functionParams;
    }

    public static FunctionParams setAvatar(String key, String path){
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("User.setImg");

        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);

        // key.equals throws NullPointerException if key is null. Only "avatar" and "bgImg" attach
        // a File under the same name; any other key still produces a request carrying the key but
        // no file.
        if (key.equals("avatar")){
            params.put("avatar", new File(path));
        }else if (key.equals("bgImg")){
            params.put("bgImg", new File(path));
        }
        params.put("key", key);

        functionParams.setParams(params);
        return functionParams;
    }

    public static FunctionParams getLevelData(Hierarchy bean){
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("User.getLevelData");

        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);

        // With a null bean this produces the same parameters as the no-argument getLevelData.
        if(bean != null) {
            if(!TextUtils.isEmpty(bean.getSel_level())) {
                params.put("sel_level", bean.getSel_level());
            }
            if(!TextUtils.isEmpty(bean.getId())) {
                // t_kbn and s_kbn are sent only together with a non-empty id, and are not
                // themselves checked for emptiness.
                params.put("id", bean.getId());
                params.put("t_kbn", bean.getT_kbn());
                params.put("s_kbn", bean.getS_kbn());
            }
        }
        functionParams.setParams(params);
        return functionParams;
    }


}
