/*
 * Uploads locally stored ad click and ad display records to the server, at most once per day.
 * uploadClickAdNumData stamps the stored click rows with the current user id and identity, reads
 * them back, and posts them as one JSON array. It posts only when rows exist and more than a day
 * has passed since the saved upload time. It then always calls uploadShowAdNumData, which does the
 * same for display rows. Both read the same seconds-based Constants.TIME_CLICKAD. A successful
 * reply deletes the uploaded rows and resets that time.
 */
package com.example.microcampus.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.db.ClickAdsDB;
import com.example.microcampus.db.ShowAdsDB;
import com.example.microcampus.entity.ClickADDBEntity;
import com.example.microcampus.entity.ShowADDBEntity;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;

import java.util.List;

public class UploadUtils {

	/**
	 * 上传点击广告提报数据
	 * 每隔24小时
	 */

	public static void uploadClickAdNumData( final Context context) {
		// Stamp the rows before reading them so every uploaded record carries the current
		// Constants.USER_ID and identity; the identity becomes a string by concatenation.
		ClickAdsDB.getClickAdsDB(context).updateClickAdDBData(Constants.USER_ID, Constants.IDENTITY+"");
		List<ClickADDBEntity> clickADDBEntities = ClickAdsDB.getClickAdsDB(context).queryClickAdDBData();
		// Elapsed seconds since the last successful upload; a saved 1,000,000 with now at
		// 1,090,000 logs 90,000.
		LogUtil.e("时间差-->",System.currentTimeMillis() / 1000 - Constants.TIME_CLICKAD+"");
		if(clickADDBEntities!=null&&clickADDBEntities.size()>0){
			LogUtil.e("数据-->",JSON.toJSONString(clickADDBEntities));
		}else{
			LogUtil.e("没有数据-->","暂无数据");
		}
		// The gap must be strictly over 24*60*60 = 86,400 seconds: 90,000 posts, exactly 86,400
		// waits. Rows stay stored until a successful reply, so skipped or failed uploads are sent
		// on a later call.
		if (clickADDBEntities != null && clickADDBEntities.size() > 0&&System.currentTimeMillis() / 1000 - Constants.TIME_CLICKAD>24*60*60L) {
			HttpPost.getStringData(context, ApiPresent.saveAdScanInfo(JSON.toJSONString(clickADDBEntities)), new SuccessLoadingListenter() {
				@Override
				public void before() {

				}

				@Override
				public void fail(String mes) {
					LogUtil.e("uploadClickAdNumData-->",mes);

				}

				@Override
				public void success(String result) {

					ToastEntity entity = FastJsonTo.StringToObject(context,result,ToastEntity.class);
					// Only a parsed reply whose ret is "1" counts as success; a null parse or any
					// other value leaves the rows and timestamp as they were.
					if(entity!=null&&"1".equals(entity.getRet())){
						ClickAdsDB.getClickAdsDB(context).deleteData();
						// The new time is kept in memory and handed to GetData.save under
						// TIME_CLICKAD_KEY, restarting the 24-hour gate.
						Constants.TIME_CLICKAD=System.currentTimeMillis() / 1000;

						GetData.save(context, Constants.TIME_CLICKAD_KEY, Constants.TIME_CLICKAD);
					}
				}
			});
		}
		// Called whether or not the click upload was sent.
		uploadShowAdNumData(context);
	}

	/**
	 * 上传展示广告提报数据
	 * 每隔24小时
	 */

	public static void uploadShowAdNumData( final Context context) {
		ShowAdsDB.getShowAdsDB(context).updateShowAdDBData(Constants.USER_ID, Constants.IDENTITY+"");
		List<ShowADDBEntity> clickADDBEntities = ShowAdsDB.getShowAdsDB(context).queryClickAdDBAllData();
		LogUtil.e("时间差-->",System.currentTimeMillis() / 1000 - Constants.TIME_CLICKAD+"");
		if(clickADDBEntities!=null&&clickADDBEntities.size()>0){
			LogUtil.e("数据-->",JSON.toJSONString(clickADDBEntities));
		}else{
			LogUtil.e("没有数据-->","暂无数据");
		}
		// Same gate as for clicks, measured against the same TIME_CLICKAD value.
		if (clickADDBEntities != null && clickADDBEntities.size() > 0&&System.currentTimeMillis() / 1000 - Constants.TIME_CLICKAD>24*60*60L) {
			HttpPost.getStringData(context, ApiPresent.saveAdViewInfo(JSON.toJSONString(clickADDBEntities)), new SuccessLoadingListenter() {
				@Override
				public void before() {

				}

				@Override
				public void fail(String mes) {
					LogUtil.e("uploadShowAdNumData-->",mes);

				}

				@Override
				public void success(String result) {

					ToastEntity entity = FastJsonTo.StringToObject(context,result,ToastEntity.class);
					// Success deletes the display rows and resets the same shared timestamp the
					// click upload uses.
					if(entity!=null&&"1".equals(entity.getRet())){
						ShowAdsDB.getShowAdsDB(context).deleteData();
						Constants.TIME_CLICKAD=System.currentTimeMillis() / 1000;

						GetData.save(context, Constants.TIME_CLICKAD_KEY, Constants.TIME_CLICKAD);
					}
				}
			});
		}

	}

}
