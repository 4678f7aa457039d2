/*
 * Fills a RecyclerView with a notice's attachments, each row showing an icon chosen by the URL's
 * extension, a trimmed file name, the size text and a download button. onBindViewHolder looks up
 * the download task for the file's URL and draws its state through the holder's refresh(). It then
 * checks whether the file already sits in the download folder and sets the button from that. A
 * MyDownloadListener tagged with the holder redraws the row as progress arrives, while taps on the
 * row or the button go to the onClickFileListener with the row's position.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.SchoolPassDetailEntity;
import com.example.microcampus.utils.FileUtil;
import com.lzy.okserver.download.DownloadInfo;
import com.lzy.okserver.download.DownloadManager;
import com.lzy.okserver.listener.DownloadListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Project:MicroCampus
 * Description:校园通详情页附件适配器
 */
public class SchoolPassDetailFileAdapter extends RecyclerView.Adapter<SchoolPassDetailFileAdapter.MyViewHolder>
{
	/**
	 * Starts empty, so getItemCount() is 0 until setFileList() runs; setFileList() only swaps the
	 * reference and does not notify the adapter, and a null list would make getItemCount() throw.
	 */
	private List<SchoolPassDetailEntity.FileBean> fileList = new ArrayList<>();
	private Context mContext;
	
	//点击文件回调
	private onClickFileListener listener;
	private DownloadManager downloadManager;

	 public interface onClickFileListener
    {
    	/**
    	 * 点击文件回调
    	 * @param index:点击文件索引
    	 */
    	public void onOpenFileClick(int index);
		void onDownloadFileClick(int index);
    }
    
    /**
     * Must be set before any row is tapped, because both click handlers call it without a null
     * check.
     */
    public void setOnClickFileListener(onClickFileListener listener){
    	this.listener = listener;
    }
    
	public SchoolPassDetailFileAdapter(Context mContext,DownloadManager downloadManager){
		this.mContext = mContext;
		this.downloadManager=downloadManager;
	}
	
	public void setFileList(List<SchoolPassDetailEntity.FileBean> fileList){
		this.fileList = fileList;
	}
	
	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
	{
		View item = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_schoolpass_detail_file, null);
		return new MyViewHolder(item);
	}

	@Override
	public void onBindViewHolder(final MyViewHolder viewHolder, final int position)
	{
		// 这里需要找到唯一标识该条目的 url 给 downloadManager，思路不唯一，可以用 tag, 也可以用 id
		DownloadInfo downloadInfo = downloadManager.getDownloadInfo(fileList.get(position).getFile_url());
		// 这里拿到的 holder 可能是复用的，所以不能简单的直接赋值，为了避免频闪等问题，必须从有局面刷新界面
		viewHolder.refresh(downloadInfo);
		//创建监听
		if (downloadInfo != null)
		{
			// The listener carries this holder as its user tag so that progress callbacks know
			// which row to redraw.
			MyDownloadListener listener = new MyDownloadListener();
			listener.setUserTag(viewHolder);
			downloadInfo.setListener(listener);
		}
		viewHolder.llFileItem.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Passes the position captured at bind time, not a freshly read adapter position.
				listener.onOpenFileClick(position);
			}
		});
		//获取文件的下载状态
		if (FileUtil.fileExists(Constants.PATH_DOWNLOAD + mContext.getString(R.string.slash) + fileList.get(position).getFile_name())) {
			viewHolder.tvFileDownload.setText(mContext.getString(R.string.downloaded));
			viewHolder.tvFileDownload.setBackgroundResource(R.drawable.btn_downloaded_bg);
			viewHolder.tvFileDownload.setEnabled(false);
		} else {
			viewHolder.tvFileDownload.setText(mContext.getString(R.string.download));
			viewHolder.tvFileDownload.setBackgroundResource(R.drawable.btn_download_bg);
			viewHolder.tvFileDownload.setEnabled(true);
		}
		viewHolder.tvFileDownload.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onDownloadFileClick(position);
			}
		});

		if(fileList.get(position).getFile_url() != null && !TextUtils.isEmpty(fileList.get(position).getFile_url())){
			String fileType=fileList.get(position).getFile_url();
			// Takes the text after the last dot, e.g. ".../notes.docx" gives "docx" and the text
			// icon; with no dot lastIndexOf is -1 and the whole URL is tested.
			String subType = fileType.substring(fileType.lastIndexOf(".") + 1);
			if(subType.contains("pdf") || subType.contains("jpg") || subType.contains("png") || subType.contains("gif") || subType.contains("bmp") || subType.contains("jpeg"))
				viewHolder.ivFileIcon.setImageResource(R.mipmap.pic_school_pass);
			else{
				viewHolder.ivFileIcon.setImageResource(R.mipmap.txt_school_pass);
			}
		}else{
			viewHolder.ivFileIcon.setImageResource(R.mipmap.txt_school_pass);
		}
		if(fileList.get(position).getFile_name() != null && !TextUtils.isEmpty(fileList.get(position).getFile_name())){
			String fileName = fileList.get(position).getFile_name();
			String subName = "";
			if(fileName.contains("_") && fileName.contains(".")){
				// Drops everything from the last underscore up to the extension, e.g.
				// "report_ab12.pdf" becomes "report.pdf".
				subName = fileName.substring(0,fileName.lastIndexOf("_"))+fileName.substring(fileName.lastIndexOf("."));
			}else{
				subName = fileList.get(position).getFile_name();
			}
			viewHolder.tvFileName.setText(subName);
		}else{
			viewHolder.tvFileName.setText("");
		}
		if(fileList.get(position).getFile_size() != null && !TextUtils.isEmpty(fileList.get(position).getFile_size())){
			viewHolder.tvFileSize.setText(fileList.get(position).getFile_size());
		}else{
			viewHolder.tvFileSize.setText("");
		}
	}

	@Override
	public int getItemCount()
	{
		return fileList.size();
	}

	public class MyViewHolder extends RecyclerView.ViewHolder
	{
		@BindView(R.id.ll_file_item)
		LinearLayout llFileItem;
		@BindView(R.id.iv_fileIcon)
		ImageView ivFileIcon;
		@BindView(R.id.tv_fileName)
		TextView tvFileName;
		@BindView(R.id.tv_fileSize)
		TextView tvFileSize;
		@BindView(R.id.tv_fileDownBtn)
		TextView tvFileDownload;
		/**
		 * The DownloadInfo last passed to refresh(), possibly null; the listener compares its task
		 * key to decide whether this holder still shows that download.
		 */
		private  DownloadInfo info;					//下载信息

		public MyViewHolder(View itemView)
		{
			super(itemView);
			ButterKnife.bind(this,itemView);
		}

		//刷新方法
		public void refresh(DownloadInfo info) {
			this.info = info;
			refreshView();
		}

		//刷新界面
		private void refreshView() {
			if (info != null) {
				if (info.getState() == 0) { //未下载
					tvFileDownload.setText(mContext.getString(R.string.download));
					tvFileDownload.setEnabled(true);
				} else if (info.getState() == 3) { //暂停
					tvFileDownload.setText(mContext.getString(R.string.continues));
					tvFileDownload.setEnabled(true);
				} else if (info.getState() == 5) { //下载出错
					tvFileDownload.setText(mContext.getString(R.string.error));
					tvFileDownload.setEnabled(true);
					// Besides showing the error label, this deletes the partial file under the
					// download folder each time the row is redrawn in this state.
					FileUtil.deleleFile(Constants.PATH_DOWNLOAD + mContext.getString(R.string.slash) + info.getFileName());
				} else if (info.getState() == 1) { //等待下载
					tvFileDownload.setText(mContext.getString(R.string.wait));
					tvFileDownload.setEnabled(false);
				} else if (info.getState() == 4) { //下载完成
					tvFileDownload.setText(mContext.getString(R.string.downloaded));
					// Only this branch sets a background, so the other states keep whatever
					// background the row already had.
					tvFileDownload.setBackgroundResource(R.drawable.btn_downloaded_bg);
					tvFileDownload.setEnabled(false);
				} else if (info.getState() == 2) { //下载中
					// Shows progress to two decimals: a progress of 0.12345 becomes 1234.5, rounds
					// to 1235 and divides to 12.35, followed by the per_cent string.
					tvFileDownload.setText(Math.round(info.getProgress() * 10000) * 1.0f / 100 + mContext.getString(R.string.per_cent));
					tvFileDownload.setEnabled(false);
				}
			}
		}
	}


	/**
	 * 下载监听
	 */
	private class MyDownloadListener extends DownloadListener 
	{
		@Override
		public void onProgress(DownloadInfo downloadInfo) {
			if (getUserTag() == null) return;
			MyViewHolder holder = (MyViewHolder) getUserTag();
			// The holder may since have been rebound to another file; only redraw it while it still shows this task.
			if (holder.info == null || !TextUtils.equals(holder.info.getTaskKey(), downloadInfo.getTaskKey())) return;
			holder.refresh(downloadInfo);
		}
 
		@Override
		public void onFinish(DownloadInfo downloadInfo) {
			Toast.makeText(mContext, mContext.getString(R.string.download_complete) + downloadInfo.getTargetPath(), Toast.LENGTH_SHORT).show();
		}
 
		@Override
		public void onError(DownloadInfo downloadInfo, String errorMsg, Exception e) {
			if (errorMsg != null) Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
			// After showing any message, the failed task is removed from the manager by its key.
			downloadManager.removeTask(downloadInfo.getTaskKey(), true);
		}
	}
}
