/*
 * Full-screen chooser that shows the release types a user may pick, as pages of at most six.
 * onCreate reads the "TITLELIST" extra, keeps only entries whose getIs_can_release() is 1, and
 * cuts the rest into chunks of six. Each chunk is handed to a ChooseTypeItemFragment under
 * "EVERYTITLELIST", and the fragments are fed to the ViewPager through
 * SchoolPassChooseTypePageAdapter. A row of dots in ll_dot marks the current page. initDot has to
 * run after fragmentNum is computed, because it sizes dotList, which the page listener later
 * reads.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.microcampus.R;
import com.example.microcampus.entity.TitleEntity;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 校务通发布选择类型
 */
public class SchoolPassChooseTypeActivity extends FragmentActivity implements View.OnClickListener{
    @BindView(R.id.viewpager_choosetype)
    ViewPager viewpager_choosetype;
    @BindView(R.id.ll_dot)
    LinearLayout ll_dot;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    /**
     * ViewPager的适配器
     */
    private SchoolPassChooseTypePageAdapter pageAdapter;
    /**
     * Fragment的集合，存储的一个个的Fragment
     */
    private ArrayList<Fragment> fragmentsList;
    /**
     * 圆点的集合
     */
    private ArrayList<View> dotList;
    /**
     * 所有title的集合
     */
    private ArrayList<TitleEntity> titilelist;
    /**
     * 单个Adapter中titile的集合
     */
    private ArrayList<ArrayList<TitleEntity>> everyList;
    private int fragmentNum;    //一共有几个fragment
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise Android throws, so
        // this call has to stay above the layout inflation.
        requestWindowFeature(Window.FEATURE_NO_TITLE);   //这一段设置无标题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);   //全屏
        setContentView(R.layout.activity_schoolpass_choosetype);
        ButterKnife.bind(this);
        everyList=new ArrayList<>();//每个gridviewadapter中的数据
        fragmentsList=new ArrayList<>();
        // Stays 0 when there are no extras or the list is empty, so no fragments or dots are
        // created and the pager is empty.
        fragmentNum=0;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Unchecked cast of the serialized extra; a null or empty list skips the paging logic
            // entirely.
            titilelist=(ArrayList<TitleEntity>) extras.getSerializable("TITLELIST");
            if(titilelist!=null&&titilelist.size()>0){
                //判断是否可以发布
                Iterator<TitleEntity> iterator = titilelist.iterator();
                // Removing through the iterator, not the list, avoids a
                // ConcurrentModificationException while filtering in place.
                while (iterator.hasNext()) {
                    TitleEntity titleEntity = iterator.next();
                    if (titleEntity.getIs_can_release() != 1) {
                        iterator.remove();
                    }
                }
                //由于一个gridview中只放6个子项，所以最总有几个视图
                if(titilelist.size()%6==0){
                    fragmentNum=titilelist.size()/6;
                }else {
                    fragmentNum=titilelist.size()/6+1;
                }
                //按每页6个拆分数据
                for (int i = 0; i < fragmentNum; i++) {
                    ArrayList<TitleEntity> tlist=new ArrayList<>();
                    for(int j=0;j<6;j++){
                        // Stops early on the last, partial page; with 13 items, page 2 gets only
                        // index 12.
                        if(i*6+j>=titilelist.size()){
                            break;
                        }
                        tlist.add(j,titilelist.get(i*6+j));
                    }
                    everyList.add(i,tlist);
                }
                //每个fragment中放数据
                for (int i = 0; i < fragmentNum; i++) {
                    ChooseTypeItemFragment fg=new ChooseTypeItemFragment();
                    Bundle bundle = new Bundle();
                    // Each fragment gets its own chunk, so page i shows items i*6 to i*6+5.
                    bundle.putSerializable("EVERYTITLELIST", everyList.get(i));
                    fg.setArguments(bundle);
                    fragmentsList.add(fg);
                }
            }
        }
        iv_close.setOnClickListener(this);
        initDot();  //调用添加小圆点的方法
        pageAdapter =new SchoolPassChooseTypePageAdapter(getSupportFragmentManager());
        pageAdapter.setFragmentsList(fragmentsList);
        viewpager_choosetype.setAdapter(pageAdapter);
        viewpager_choosetype.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                //循环得到所有的小圆点
                for(int i=0; i<dotList.size(); i++){
                    // The selected page's dot gets dot_normal and all others dot_focused, matching
                    // initDot, where page 0 starts as dot_normal.
                    if(i==position%fragmentNum){
                        //i等于position，说明i的位置就是选中的位置，将该位置改变颜色
                        dotList.get(i).setBackgroundResource(R.drawable.dot_normal);
                    }else{
                        //否则，将其他的全部变成未选中的颜色
                        dotList.get(i).setBackgroundResource(R.drawable.dot_focused);
                    }
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
    /**
     * Builds one ImageView dot per page into ll_dot and records them in dotList for
     * onPageSelected.
     */
    public void initDot(){
        //只有一页时隐藏圆点
        if(fragmentNum==1){
            ll_dot.setVisibility(View.GONE);
        }else {
            ll_dot.setVisibility(View.VISIBLE);
        }
        dotList=new ArrayList<>();
        dotList.clear();
        for(int i = 0; i< fragmentNum; i++){
            ImageView dot=new ImageView(this);//第一个圆点为选中状态
            if(i==0){
                dot.setBackgroundResource(R.drawable.dot_normal);
            }else{
                dot.setBackgroundResource(R.drawable.dot_focused);
            }
            // LayoutParams take pixels, so each dot is 35x35 px with a 5 px margin regardless of
            // screen density.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(35,35);
            layoutParams.setMargins(5, 5, 5, 5);
            dotList.add(dot);	//将圆点批量管理
            ll_dot.addView(dot,layoutParams);	//将圆点添加到容器里
        }
    }
    @Override
    public void onClick(View v) {
        // Only the close icon is registered with this listener, so any click here ends the
        // activity.
        if(v==iv_close){
            finish();
        }
    }
}
