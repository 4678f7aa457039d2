/*
 * Draws a horizontally scrolling level-progress track: a row of level items joined by colored bar
 * segments, where the current level's item shows an avatar instead of its label, and the track
 * scrolls to center that item. setValue puts a Lv0 placeholder at the front of the given list and
 * adds a leading red blank. For each entry it adds a connector segment and then the inflated item,
 * and it ends with a trailing gray blank. The item views are collected in viewList, which setValue
 * returns and the posted scroll reads after layout. setValue does not remove children added
 * earlier, so call setReset before setting new values.
 */
package com.example.microcampus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.entity.LevelScoreEntity;
import com.example.microcampus.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class ScoreProgressView extends HorizontalScrollView {
    private final String TAG="ScoreProgressView";

    private Context mContext;
    private int blankWidth;
    private int blankHeight;
    private int lineWidth;
    private LinearLayout llHosChild;
    private List<View> viewList;
    private int curLevel;

    public ScoreProgressView(Context context){
        this(context,null);
    }

    public ScoreProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        init();
    }

    private void init(){
        setOverScrollMode(OVER_SCROLL_NEVER);
        setHorizontalScrollBarEnabled(false);
        viewList=new ArrayList<View>();
        // Leading blank is one tenth of the screen width, e.g. 1080 px gives 108.
        blankWidth= (int) (ScreenUtil.getScreenWidth()/10);
        blankHeight= ScreenUtil.dp2px(6);

        //水平添加子控件的容器
        llHosChild=new LinearLayout(mContext);
        llHosChild.setOrientation(LinearLayout.HORIZONTAL);
        llHosChild.setGravity(Gravity.CENTER_VERTICAL);

        addView(llHosChild);

    }


    public List<View> setValue(List<LevelScoreEntity> scoreEntityList, final int level, int score, String path){

        // Only the item list is cleared here; views already in llHosChild stay unless setReset ran
        // first.
        if (viewList!=null&&viewList.size()>0){
            viewList.clear();
        }

        //在列表首部插入无分数的Lv0
        LevelScoreEntity emptyLevelScoreEntity=new LevelScoreEntity();
        emptyLevelScoreEntity.setName("Lv0");
        emptyLevelScoreEntity.setScore("-1");
        // This changes the caller's list, so each call with the same list inserts another Lv0, and
        // index n of the list then lines up with level n.
        scoreEntityList.add(0,emptyLevelScoreEntity);

        //设置等级分首部空白
        View topView=new View(mContext);
        topView.setBackgroundColor(mContext.getResources().getColor(R.color.red));
        LinearLayout.LayoutParams topViewParams=new LinearLayout.LayoutParams(blankWidth,blankHeight);
        llHosChild.addView(topView,topViewParams);

        curLevel=level;

        LinearLayout.LayoutParams itemLayoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        //item宽度和圆球半径总和==控件宽度/2
        RelativeLayout emptyPicLayout= (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_level_score,this,false);
        // Measuring with zero specs (UNSPECIFIED) yields the item's natural size before it is
        // attached.
        emptyPicLayout.measure(0,0);
        int picRadius=emptyPicLayout.getMeasuredWidth()/2;
        // Example: screen 1080, blank 108, item width 120 and radius 60 give 540 - 108 - 120 - 60
        // = 252 px per segment.
        lineWidth= (int) (ScreenUtil.getScreenWidth()/2-blankWidth-emptyPicLayout.getMeasuredWidth()-picRadius);

        LinearLayout.LayoutParams floatLayoutParams=new LinearLayout.LayoutParams(lineWidth,blankHeight);

        for (int i=0;i<scoreEntityList.size();i++){
            RelativeLayout mRootView= (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_level_score,this,false);
            LinearLayout root= (LinearLayout) mRootView.findViewById(R.id.ll_item_level_score_parent);
            TextView tvName= (TextView) mRootView.findViewById(R.id.tv_item_level_score_name);
            TextView tvContent= (TextView) mRootView.findViewById(R.id.tv_item_level_score_content);
            CircleImageView civPic= (CircleImageView) mRootView.findViewById(R.id.civ_item_level_score_pic);
            // The avatar is loaded into every item, but it only shows on the item whose index
            // equals level.
            ILoader loader= ILFactory.getLoader();
            ILoader.Options options=new ILoader.Options(R.mipmap.head_icon);
            loader.loadNet(civPic, path,options);

            LevelScoreEntity entity=scoreEntityList.get(i);
            tvName.setText(entity.getName());
            // A non-numeric score throws NumberFormatException; the Lv0 placeholder's -1 lands
            // here and leaves the content empty.
            if (Integer.parseInt(entity.getScore())<0){
                tvContent.setText("");
            }else {
                tvContent.setText(entity.getScore());
            }

            // Every branch does the same thing: the item at index level hides its label block and
            // shows the avatar.
            if (level==1){
                if (i==level){
                    civPic.setVisibility(View.VISIBLE);
                    root.setVisibility(View.GONE);
                }
            }else if (level==scoreEntityList.size()-2){
                if (i==level){
                    civPic.setVisibility(View.VISIBLE);
                    root.setVisibility(View.GONE);
                }
            }else {
                if (i==level){
                    civPic.setVisibility(View.VISIBLE);
                    root.setVisibility(View.GONE);
                }
            }


            //浮动按钮左边空白线
            if (i!=0){
                // The segment before item i joins item i-1 to item i; segments up to the current
                // level are red, and those past the next level are gray.
                if (i<level+1){
                    View floatLeftView=new View(mContext);
                    floatLeftView.setBackgroundColor(mContext.getResources().getColor(R.color.red));
                    llHosChild.addView(floatLeftView,floatLayoutParams);
                }else if (i>level+1){
                    View floatLeftView=new View(mContext);
                    floatLeftView.setBackgroundColor(mContext.getResources().getColor(R.color.main_gray_D6D6D6));
                    llHosChild.addView(floatLeftView,floatLayoutParams);
                }else {
                    //进行当前level成绩显示
                    //本级线条总宽度
                    float tempfloatWidth=lineWidth;
                    //本级成绩所占本级线条宽度
                    int curLevelScoreFloatWidth= (int) (tempfloatWidth*((float)score/100));
                    LinearLayout.LayoutParams ll=new LinearLayout.LayoutParams(curLevelScoreFloatWidth,blankHeight);
                    View floatLeftViewRed=new View(mContext);
                    floatLeftViewRed.setBackgroundColor(mContext.getResources().getColor(R.color.red));
                    llHosChild.addView(floatLeftViewRed,ll);

                    //剩余的成绩所占本级线条宽度
                    LinearLayout.LayoutParams gll=new LinearLayout.LayoutParams((int) (tempfloatWidth-curLevelScoreFloatWidth),blankHeight);
                    View floatLeftViewGray=new View(mContext);
                    floatLeftViewGray.setBackgroundColor(mContext.getResources().getColor(R.color.main_gray_D6D6D6));
                    llHosChild.addView(floatLeftViewGray,gll);

                }
            }

            llHosChild.addView(mRootView,itemLayoutParams);
            viewList.add(mRootView);
        }

        //成绩末尾空白
        View endView=new View(mContext);
        endView.setBackgroundColor(mContext.getResources().getColor(R.color.main_gray_D6D6D6));
        // The trailing blank is half the leading one.
        LinearLayout.LayoutParams endLayoutParams=new LinearLayout.LayoutParams(blankWidth/2,blankHeight);
        llHosChild.addView(endView,endLayoutParams);

        // Posting defers the scroll until after layout, when getX and getWidth hold real values.
        post(new Runnable() {
            @Override
            public void run() {
                Log.e(TAG,"post");
                //将当前等级滚动到屏幕中心
                if (level<viewList.size()){
                    if (viewList!=null&&viewList.size()>0){
                        // Example: item x 900, width 120, screen 1080 give 900 - 540 + 60 = 420;
                        // scrollTo clamps values past either end.
                        int scrollX= (int) viewList.get(level).getX()-ScreenUtil.getScreenWidth()/2+viewList.get(level).getWidth()/2;
                        scrollTo(scrollX,0);
                    }
                }

            }
        });

        // The same list instance is returned, so a later setValue or setReset empties the caller's
        // reference too.
        return viewList;
    }

    /**
     * Removes every bar and item so the next setValue starts from an empty row.
     */
    public void setReset(){
        if (llHosChild!=null)
        {
            viewList.clear();
            llHosChild.removeAllViews();
        }
    }

}
