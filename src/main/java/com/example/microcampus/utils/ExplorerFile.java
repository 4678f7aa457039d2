/*
 * Lets the user browse device folders, starting at the "path" extra, and pick a file whose full
 * path becomes the activity result. A vertical list shows the entries of the current folder. A
 * horizontal breadcrumb row shows each folder from just below the filesystem root down to the
 * current one. Both adapters read shared lists, mData for entries and mMulu for the breadcrumb,
 * and getData rebuilds both from mDir. Every navigation step sets mDir, assigns getData() to
 * mData, then notifies the entry adapter; back closes the screen at the start folder.
 */
package com.example.microcampus.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.widget.HorizontalListView;

import java.io.File;
import java.io.FileInputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExplorerFile extends BaseActivity {
    @BindView(R.id.ex_list)
    ListView               ex_list;
    /**
     * Drawable ids for row icons. getData gives directories the folder icon and gives plain files
     * one icon chosen by lower-cased extension.
     */
    static final int FILE__FILE  = R.mipmap.file_file;
    static final int FILE__WORD  = R.mipmap.file_word;
    static final int FILE__APK   = R.mipmap.file_apk;
    static final int FILE__PPT   = R.mipmap.file_ppt;
    static final int FILE__ZIP   = R.mipmap.file_zip;
    static final int FILE__IMAGE = R.mipmap.file_image;
    static final int FILE__TXT   = R.mipmap.file_txt;
    static final int FILE__MUSIC = R.mipmap.file_music;

    static final int FILE__VIDEO = R.mipmap.file_video;
    static final int FILE__OTHER = R.mipmap.file_other;
    static final int FILE__EXCEL = R.mipmap.file_excel;
    /**
     * Renders mData, so every reassignment of mData must be followed by
     * adapter.notifyDataSetChanged().
     */
    MyAdapter         adapter;
    @BindView(R.id.hz_list)
    HorizontalListView hz_list;
    /**
     * getData notifies this adapter itself after refilling mMulu, so it must be constructed before
     * the first getData call.
     */
    HorizontialAdapter horizontialAdapter;
    private String                    mDir; //当前路径
    /**
     * Set from the same extra as mDir; back and the breadcrumb compare mDir against it to decide
     * whether to close, go up or refuse.
     */
    private String                    mStartDir;
    /**
     * One map per entry of the current folder: title, info (full path), time, isDirectory as the
     * string "true" or "false", img (icon id), plus num (child count) for folders or size
     * (formatted text) for files.
     */
    private List<Map<String, Object>> mData = new ArrayList<>();
    /**
     * Each map holds the name and path of one folder between the root and mDir, outermost first
     * once getData has reversed it.
     */
    private List<Map<String, Object>> mMulu = new ArrayList<>();  // 存放目录结构的List
    /**
     * Minute-precision pattern; one static instance is shared by every getTime call.
     */
    private static SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.explorerfile;
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText("分类文件");

        //这个是传过来的值
        Intent et = getIntent();
        et.getExtras().getString("explorer_title");

        // Both adapters are created before getData runs because getData notifies
        // horizontialAdapter.
        adapter = new MyAdapter(this);
        horizontialAdapter = new HorizontialAdapter(this);
        // Both fields come from the same extra, so the screen opens at its start folder.
        mDir = et.getStringExtra("path");
        mStartDir = et.getStringExtra("path");
        mData = getData();
        //这个是listview的
        ex_list.setAdapter(adapter);
        //这个是横着的
        hz_list.setAdapter(horizontialAdapter);
        ex_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int position, long arg3) {
                // isDirectory is a string, hence the equals("true") test. Folders are entered in
                // place, while files end the screen with their path as the result.
                String info = (String) mData.get(position).get("isDirectory");
                if (info.equals("true")) {
                    mDir = (String) mData.get(position).get("info");
                    mData = getData();

                    adapter.notifyDataSetChanged();
                } else {
                    finishWithResult((String) mData.get(position).get("info"));
                }
            }
        });
        hz_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int position, long arg3) {
                // At the start folder a tap only shows a toast. Elsewhere any breadcrumb becomes
                // mDir, including folders above mStartDir, since mMulu reaches up to the root.
                if (!mDir.equals(mStartDir)) {
                    mDir = (String) mMulu.get(position).get("path");
                    mData = getData();
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showShort(ExplorerFile.this, getString(R.string.is_root_dir));
                }
            }
        });
        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as hardware back in onKeyDown: close at the starting folder or the
                // root, otherwise go up one level.
                if (mDir.equals(mStartDir) || TextUtils.isEmpty(mDir) || new File(mDir).getParent() == null) {
                    finish();
                } else {
                    File file = new File(mDir);
                    mDir = file.getParent();
                    mData = getData();
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void loadData() {

    }

    /**
     * Rows are resolved by position against mData, so getItem and getItemId return fixed values.
     */
    public class MyAdapter extends BaseAdapter {
        private LayoutInflater mInflater;

        public MyAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Reuses the recycled row and its ViewHolder tag when convertView is given, otherwise
         * inflates a row and caches its child views.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.exdialog_listview, null);
                holder.img = (ImageView) convertView.findViewById(R.id.img);
                holder.title = (TextView) convertView.findViewById(R.id.title);
                holder.image_arrow = (ImageView) convertView.findViewById(R.id.image_arrow);
                holder.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
                holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Every entry gets an img id in getData, for files and folders alike, so this Integer
            // cast holds for every row.
            holder.img.setBackgroundResource((Integer) mData.get(position).get("img"));
            holder.title.setText((String) mData.get(position).get("title"));
            holder.tv_time.setText((String) mData.get(position).get("time"));
            String isDirectory = (String) mData.get(position).get("isDirectory");
            // A folder with num 3 shows "3项" and the arrow; a file shows its size text. The
            // arrow's visibility is set in both branches because a recycled row keeps its previous
            // state.
            if (isDirectory.equals("true")) {
                holder.tv_num.setText(mData.get(position).get("num") + "项");
                holder.image_arrow.setVisibility(View.VISIBLE);
            } else {
                holder.tv_num.setText((String) mData.get(position).get("size"));
                holder.image_arrow.setVisibility(View.GONE);
            }

            return convertView;
        }

    }



    /**
     * Lists mDir and, as side effects, refills mMulu, notifies the breadcrumb adapter and sets
     * mDir to File.getPath() of itself. Callers assign the result to mData and notify the entry
     * adapter. Entries keep listFiles order, and a folder that cannot be listed yields an empty
     * list.
     */
    private List<Map<String, Object>> getData() {

        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>(); //这个是存放的所有list，用来传递给listview及adapter的数据内容
        File f = new File(mDir); //当前路径对应的文件夹
        File[] files = f.listFiles(); //把所有文件都放在files 数组中
        // getDataName only appends, so the old breadcrumb is cleared first.
        mMulu.clear();  //清除原来存放的目录结构
        getDataName(mDir);
        // getDataName walks upward from the current folder. For example "/storage/emulated/0" is
        // collected as 0, emulated, storage and shown after the reverse as storage, emulated, 0.
        Collections.reverse(mMulu);
        horizontialAdapter.notifyDataSetChanged();
        mDir = f.getPath();  //把当前路径赋值当前文件路径，相当于更新

        //判断是否存在files，用来后面的
        if (files != null) {
            //开始循环，用map来形成对应的内容
            for (int i = 0; i < files.length; i++) {
                // Keys written here must match those read by MyAdapter.getView and the list click
                // listener.
                Map<String, Object> map = new HashMap<String, Object>();
                String name = files[i].getName();
                map.put("title", name);
                map.put("info", files[i].getPath());
                map.put("time", getTime(files[i].lastModified()));
                //判断图标的地方
                if (files[i].isDirectory()) {  //文件夹
                    map.put("isDirectory", "true");
                    map.put("img", FILE__FILE);
                    //经过这处的判断，如果是文件夹就赋值true，否则赋值false,后面在绘制内容的时候就可以知道某一个地方是否必须有右边的箭头
                    //判断文件夹的情况-------同时获得项的总数
                    File[] files2 = files[i].listFiles();
                    // Counts direct children only, hidden ones included; a folder that cannot be
                    // listed counts as 0.
                    if (files2 != null) {
                        map.put("num", files2.length);
                    } else {
                        map.put("num", 0);
                    }


                } else {                      //文件
                    map.put("isDirectory", "false");
                    //长度
                    try {
                        // Any failure while opening or measuring the file falls back to "0B", so
                        // the row still shows a size.
                        map.put("size", FormetFileSize(getFileSize(files[i])));
                    } catch (Exception e1) {
                        map.put("size", "0B");
                        e1.printStackTrace();
                    }


                    //判断文件图片的赋值
                    String[] sp = name.split("\\.");
                    // The extension is the text after the last dot, lower-cased. "a.tar.gz" is
                    // tested as "gz", and a dotless name such as "README" is tested whole as
                    // "readme"; both fall to the other icon. Only a name made purely of dots
                    // splits to an empty array.
                    if (sp.length != 0) {
                        String extension = sp[sp.length - 1];
                        extension = extension.toLowerCase();
                        if (    extension.equals("txt")) {  //txt文件
                            map.put("img", FILE__TXT);
                        } else if (extension.equals("mp3") || extension.equals("wav")
                                || extension.equals("wma") || extension.equals("ogg")
                                || extension.equals("ape") || extension.equals("acc")) {
                            map.put("img", FILE__MUSIC);
                        } else if (extension.equals("avi") || extension.equals("mp4")
                                || extension.equals("wmv") || extension.equals("mpeg")
                                || extension.equals("mpeg1") || extension.equals("mpeg2")
                                || extension.equals("divx") || extension.equals("xvid")
                                || extension.equals("dv") || extension.equals("mkv")
                                || extension.equals("rm") || extension.equals("rmvb")
                                || extension.equals("mov") || extension.equals("mod")) {
                            map.put("img", FILE__VIDEO);
                        } else if (extension.equals("bmp") || extension.equals("jpg")
                                || extension.equals("gif") || extension.equals("png")
                                || extension.equals("jpeg") || extension.equals("psd")
                                || extension.equals("pcx") || extension.equals("tiff")
                                || extension.equals("tga") || extension.equals("exif")
                                || extension.equals("fpx") || extension.equals("svg")
                                || extension.equals("cad") || extension.equals("pcd")
                                || extension.equals("dxf") || extension.equals("ufo")
                                || extension.equals("eps") || extension.equals("ai")
                                || extension.equals("hdri") || extension.equals("raw")) {
                            map.put("img", FILE__IMAGE);
                        } else if (extension.equals("doc") || extension.equals("docx")) {
                            map.put("img", FILE__WORD);
                        } else if (extension.equals("ppt") || extension.equals("pptx")) {
                            map.put("img", FILE__PPT);
                        } else if (extension.equals("xlsx") || extension.equals("xls")) {
                            map.put("img", FILE__EXCEL);
                        } else if (extension.equals("rar") || extension.equals("jar")
                                || extension.equals("zip") || extension.equals("cab")
                                || extension.equals("iso") || extension.equals("tar")
                                || extension.equals("uue") || extension.equals("7z")) {
                            map.put("img", FILE__ZIP);
                        } else if (extension.equals("apk")) {
                            map.put("img", FILE__APK);
                        } else {                          //其他
                            map.put("img", FILE__OTHER);
                        }
                    } else {               //后缀都没有，判断为其他文件
                        map.put("img", FILE__OTHER);
                    }

                }

                list.add(map);
            }
        }
        return list;
    }


    /*
     * 格式化修改时间
     */
    public String getTime(long time) {
        // time is milliseconds since the epoch, as File.lastModified returns, formatted in the
        // default time zone.
        Date date = new Date(time);
        return sf.format(date);
    }

    /**
     * Caches one ex_list row's child views so recycled rows skip findViewById.
     */
    public final class ViewHolder {
        public ImageView img;
        public TextView  title;
        public TextView  tv_num;
        public TextView  tv_time;
        public ImageView image_arrow;
    }


    /**
     * Renders mMulu as the breadcrumb row, one name cell per folder.
     */
    public class HorizontialAdapter extends BaseAdapter {
        private LayoutInflater mInflater;

        public HorizontialAdapter(Context context) {
            this.mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mMulu.size();
        }

        @Override
        public Object getItem(int arg0) {
            return null;
        }

        @Override
        public long getItemId(int arg0) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup arg2) {
            ViewHolder_hs holder_hs = null;
            if (convertView == null) {
                holder_hs = new ViewHolder_hs();
                convertView = this.mInflater.inflate(R.layout.horizontial_listview, null);
                holder_hs.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                convertView.setTag(holder_hs);
            } else {
                holder_hs = (ViewHolder_hs) convertView.getTag();
            }
            holder_hs.tv_name.setText((String) mMulu.get(position).get("name"));
            return convertView;
        }


    }

    /**
     * Puts the chosen file's full path under "path" and passes it to readyGoBackResult with
     * RESULT_OK before finishing.
     */
    private void finishWithResult(String string) {
        Bundle conData = new Bundle();
        conData.putString("path", string);
        readyGoBackResult(RESULT_OK, conData);
        finish();
    }


    /**
     * 获取文件指定文件的大小
     */
    @SuppressWarnings("resource")
    private static long getFileSize(File f) throws Exception {
        // The size is FileInputStream.available(), the byte count the stream reports readable
        // without blocking. A missing file gives 0, and an open failure propagates to getData's
        // catch.
        long size = 0;
        if (f.exists()) {
            FileInputStream fis = null;
            fis = new FileInputStream(f);
            try {
                size = fis.available();
            } finally {
                fis.close();
            }
        }
        return size;
    }

    /**
     * 转换文件大小
     *
     * @param fileS
     * @return
     */
    private static String FormetFileSize(long fileS) {
        // Divides by powers of 1024 and keeps two decimals with "#.00". For example 500 prints
        // "500.00B", 1536 prints "1.50KB" and 3221225472 prints "3.00GB"; zero is special-cased to
        // "0B".
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        if (fileS == 0) {
            fileSizeString = "0B";
        } else {
            if (fileS < 1024) {
                fileSizeString = df.format((double) fileS) + "B";
            } else if (fileS < 1048576) {
                fileSizeString = df.format((double) fileS / 1024) + "KB";
            } else if (fileS < 1073741824) {
                fileSizeString = df.format((double) fileS / 1048576) + "MB";
            } else {
                fileSizeString = df.format((double) fileS / 1073741824) + "GB";
            }
        }
        return fileSizeString;
    }

    /**
     * 传递整个路径，获取所有分隔目录的名字，然后放在集合里面
     */
    private void getDataName(String dir) {
        // Stops at "/" and at a file without a parent. Each call records the folder's name and
        // path and then recurses on the parent, so entries come out innermost first.
        if (!dir.equals("/")) {
            File file = new File(dir);
            String name = file.getName();
            if (name != null) {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("name", name);
                map.put("path", dir);
                mMulu.add(map);
                if (file.getParentFile() != null) {
                    String fuDir = file.getParent();
                    getDataName(fuDir);
                }

            }
        }
    }

    /**
     * Holds the single name view of one breadcrumb cell.
     */
    public final class ViewHolder_hs {
        public TextView tv_name;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen at the starting folder or the root and otherwise moves up one
        // level.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mDir.equals(mStartDir) || TextUtils.isEmpty(mDir) || new File(mDir).getParent() == null) {
                finish();
            } else {
                File file = new File(mDir);
                mDir = file.getParent();
                mData = getData();
                adapter.notifyDataSetChanged();
            }
        }
        // Every key event is reported as handled, while only back acts.
        return true;
    }

}
