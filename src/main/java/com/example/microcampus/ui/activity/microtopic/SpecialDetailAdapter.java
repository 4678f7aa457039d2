/*
 * Shows a scrolling list of micro-topic posts, one item_microtopic row per MicroTopicEntity, and
 * fills each row's bound views in onBindViewHolder. Data comes in through setMicroTopicList,
 * setData or addData, and getItemCount reads the same backing list. For each row, the bind first
 * rebuilds the shared subject and @-user lists and then fills name, avatar, time, school, content,
 * image grid, counts and praise state. Taps on the content, the row area, the full-text label, the
 * praise list area and the three action bars go to the onClickItemListener with the bound
 * position. Avatar, image and praise-name taps start activities directly from mContext, so
 * setOnClickListener must be called before rows can be tapped.
 */
package com.example.microcampus.ui.activity.microtopic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.entity.MicroTopicEntity;
import com.example.microcampus.ui.activity.my.DynamicStateActivity;
import com.example.microcampus.ui.activity.other.PhotoEnlargeActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.utils.likeweibo.ResolveContentEntity;
import com.example.microcampus.utils.likeweibo.ResolveContentUtil;
import com.example.microcampus.utils.praiselist.ClickTextView;
import com.example.microcampus.utils.praiselist.PraiseListUtils;

import java.util.ArrayList;
import java.util.List;

public class SpecialDetailAdapter extends RecyclerView.Adapter<SpecialDetailAdapter.ViewHolder> {

    /**
     * Used for string resources, for building image adapters and for every startActivity call in
     * the click handlers.
     */
    private Context mContext;
    /**
     * Backing list for getItemCount and every bind. setMicroTopicList swaps the reference, while
     * setData and addData change the contents of whatever list is current.
     */
    private List<MicroTopicEntity> microTopicList = new ArrayList<>();
    private onClickItemListener listener;
    /**
     * Replaced on every bind that has images, so it holds the adapter of the most recently bound
     * row with pictures, not of any particular position.
     */
    private MicroTopicImgAdapter imgAdapter;

    /**
     * These two lists are shared by every row. Each bind clears them and refills them from its
     * item's own subjects and @-users. Both lists are handed to ResolveContentUtil for the content
     * text.
     */
    List<ResolveContentEntity> specialList = new ArrayList<>();
    List<ResolveContentEntity> atList = new ArrayList<ResolveContentEntity>();

    public SpecialDetailAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the caller's own list and sends no notify call, so nothing is redrawn until a notify
     * method runs. Later edits the caller makes to that list show up here too.
     */
    public void setMicroTopicList(List<MicroTopicEntity> microTopicList) {
        this.microTopicList = microTopicList;
    }

    /**
     * Copies data into the current list instead of replacing the reference, so a list earlier
     * given to setMicroTopicList is emptied and refilled as well. Null data leaves the list empty.
     */
    public void setData(List<MicroTopicEntity> data) {
        microTopicList.clear();
        if (data != null) microTopicList.addAll(data);
        notifyDataSetChanged();

    }

    /**
     * Appends data and reports an insertion that starts at the old size: 10 rows plus 5 new ones
     * gives a range starting at 10 with length 5. Null or empty data adds nothing, and a full
     * refresh is signalled in every case.
     */
    public void addData(List<MicroTopicEntity> data) {

        int sizeOld = microTopicList.size();
        if (null != data && data.size() > 0) {
            if (null == microTopicList) {
                microTopicList = new ArrayList<>();
            }
            microTopicList.addAll(data);

            notifyItemRangeInserted(sizeOld, data.size());
        }
        notifyDataSetChanged();
    }

    public void setOnClickListener(onClickItemListener listener) {
        this.listener = listener;
    }

    /**
     * Every callback receives the adapter position that was captured when the row was bound.
     */
    public interface onClickItemListener {
        void onClick(int position);

        void onClickPraise(int position);

        void onClickForward(int position);

        void onClickComment(int position);
    }

    /*
       新建或加载一个ViewHolder
       @param parent 他们即将被加入到的 view group
       @param viewType 视图的类型
       @return viewHolder
    */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_microtopic, null);
        return new ViewHolder(view);
    }

    /**
     * 绑定一个 ViewHolder 来更新这个类的数据.
     *
     * @param holder
     * @param position 数据集的位置.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // RecyclerView passes a position below getItemCount, so each get(position) below stays in
        // range.
        if (null != microTopicList) {
            //话题
            specialList.clear();
            // Each subject adds only its topic_subject_id. A null or empty subject list leaves
            // specialList empty for this row.
            if(null!=microTopicList.get(position).getSelfSubjects() && microTopicList.get(position).getSelfSubjects().size()>0){
                for(int i=0;i<microTopicList.get(position).getSelfSubjects().size();i++){
                    ResolveContentEntity rC=new ResolveContentEntity(microTopicList.get(position).getSelfSubjects().get(i).getTopic_subject_id());
                    specialList.add(rC);
                }
            }
            //@人
            atList.clear();
            if(null != microTopicList.get(position).getSelfAtUsers() && microTopicList.get(position).getSelfAtUsers().size()>0){
                for(int i=0;i<microTopicList.get(position).getSelfAtUsers().size();i++){
                    // An @-user entry carries both the user id and the user type.
                    ResolveContentEntity rC=new ResolveContentEntity(microTopicList.get(position).getSelfAtUsers().get(i).getUser_id(),
                            microTopicList.get(position).getSelfAtUsers().get(i).getUser_type());
                    atList.add(rC);

                }
            }
            // The forwarded-content text is hidden on every bind in this adapter.
            holder.tvForwardContent.setVisibility(View.GONE);
            //用户昵称
            if (!TextUtils.isEmpty(microTopicList.get(position).getSelf_add_user_name())) {
                holder.tv_name.setText(microTopicList.get(position).getSelf_add_user_name());
            } else {
                holder.tv_name.setText("");
            }
            //用户头像
            ILFactory.getLoader().loadNet(holder.iv_avatar, microTopicList.get(position).getAvatar(), new ILoader.Options(R.mipmap.head_icon));
            // Opens DynamicStateActivity for the author, passing both the author's id and type as
            // extras.
            holder.iv_avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, DynamicStateActivity.class);
                    intent.putExtra("TO_SEEPEOPLE_ID", microTopicList.get(position).getSelf_add_user_id());
                    intent.putExtra("TO_SEEPEOPLE_IDENTITY", microTopicList.get(position).getSelf_add_user_type());
                    mContext.startActivity(intent);
                }
            });

            //发布时间与热门标识
            if (null != microTopicList.get(position).getAdd_date() && !TextUtils.isEmpty(microTopicList.get(position).getAdd_date())) {
                // The hot dates are compared as integers: the icon shows if either is above 0 and
                // hides if both are 0 or less. For example, start "0" and end "5" shows it. Both
                // strings must be numeric, because Integer.parseInt throws otherwise.
                String startData = microTopicList.get(position).getHot_start_date();
                String endData = microTopicList.get(position).getHot_end_date();
                String add_data = microTopicList.get(position).getAdd_date();
                // When either date is null, the icon keeps whatever visibility this recycled
                // holder last had.
                if (startData != null && endData != null) {
                    if (Integer.parseInt(startData) > 0 || Integer.parseInt(endData) > 0) {
                        holder.ivHotIcon.setVisibility(View.VISIBLE);
                    } else {
                        holder.ivHotIcon.setVisibility(View.GONE);
                    }
                }
                //时间
                holder.tv_time.setText(BaseTools.GetSStoMDTH(microTopicList.get(position).getAdd_date()));
            } else {
                holder.tv_time.setText("");
            }


            //学校名称
            if (!TextUtils.isEmpty(microTopicList.get(position).getSchool_name())) {
                // Puts the from string and one space in front of the school name.
                holder.tv_school_name.setText(mContext.getString(R.string.from) + " " + microTopicList.get(position).getSchool_name());
            } else {
                holder.tv_school_name.setText("");
            }

            //内容
            if (!TextUtils.isEmpty(microTopicList.get(position).getSelfContent())) {
                // Renders the content using the subject and @-user entries collected above. That
                // is why both lists must be rebuilt at the top of the bind, before this call.
                ResolveContentUtil.getWeiboWithContent(mContext, holder.tvContent, microTopicList.get(position).getSelfContent(), specialList, atList,"");
                holder.tvContent.setVisibility(View.VISIBLE);
            } else {
                holder.tvContent.setVisibility(View.GONE);
            }
            //点击文本  进入详情
            holder.tvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The content text, row area, full-text label and praise list area all lead to
                    // the same onClick(position).
                    listener.onClick(position);
                }
            });
            //点击条目区域   进入详情
            holder.ll_intodetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(position);
                }
            });

            holder.tvFullText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(position);

                }
            });
            //点击点赞列表  进入详情
            holder.llPraiseList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(position);

                }
            });

            //内容超过6行且溢出时显示“全文”
            holder.tvContent.post(new Runnable() {
                @Override
                public void run() {
                    // Line count is only known after layout, which is why this check runs in a
                    // posted Runnable. The full-text label shows only when the content has at
                    // least 6 lines and ScreenUtil reports overflow.
                    if (holder.tvContent.getLineCount() >= 6 && ScreenUtil.isOverFlowed(holder.tvContent)) {
                        holder.tvFullText.setVisibility(View.VISIBLE);
                    } else {
                        holder.tvFullText.setVisibility(View.GONE);
                    }
                }
            });


            //加载微话题图片，判断是否有图片
            if (null != microTopicList.get(position).getSelfTopicfile() && microTopicList.get(position).getSelfTopicfile().size() > 0) {
                holder.xRecyclerViewImg.setVisibility(View.VISIBLE);
                // Each bind builds a fresh image adapter over this row's topic files.
                imgAdapter = new MicroTopicImgAdapter(mContext, microTopicList.get(position).getSelfTopicfile());
                //处理图片布局
                if (null != microTopicList.get(position).getSelfTopicfile() && microTopicList.get(position).getSelfTopicfile().size() > 0) {
                    // The column count is the image count capped at 3: 1 image gives 1 column, 2
                    // give 2, and 7 give 3 columns over 3 rows.
                    GridLayoutManager manager = new GridLayoutManager(mContext, microTopicList.get(position).getSelfTopicfile().size() <= 3 ? microTopicList.get(position).getSelfTopicfile().size() : 3);
                    holder.xRecyclerViewImg.setLayoutManager(manager);
                    // Nested scrolling is turned off so the image grid does not scroll by itself
                    // inside the outer list.
                    holder.xRecyclerViewImg.setNestedScrollingEnabled(false);
                    holder.xRecyclerViewImg.setHasFixedSize(true);
                    holder.xRecyclerViewImg.setAdapter(imgAdapter);
                    //图片点击监听事件，进入图片详情页
                    imgAdapter.setOnClickImgListener(new MicroTopicImgAdapter.onClickImgListener() {
                        @Override
                        public void onClick(int position1) {
                            // The enlarged viewer gets the URLs of the big-file list, not the
                            // files shown in the grid, plus the tapped index position1. If there
                            // is no big-file list, nothing opens.
                            if (null != microTopicList.get(position).getBigSelfTopicfile() && microTopicList.get(position).getBigSelfTopicfile().size() > 0) {

                                ArrayList<String> photoList = new ArrayList();
                                for (int i = 0; i < microTopicList.get(position).getBigSelfTopicfile().size(); i++) {
                                    photoList.add(microTopicList.get(position).getBigSelfTopicfile().get(i).getFile_url());
                                }
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                bundle.putStringArrayList("PHOTOLIST", photoList);
                                bundle.putInt("POSITION", position1);
                                intent.putExtras(bundle);
                                intent.setClass(mContext, PhotoEnlargeActivity.class);
                                mContext.startActivity(intent);
                            }
                        }
                    });
                }
            } else {
                // Hiding the grid matters for recycled rows that last showed a post with images.
                holder.xRecyclerViewImg.setVisibility(View.GONE);
            }


            //转发数量
            if (null != microTopicList.get(position).getForward_num() && !microTopicList.get(position).getForward_num().equals("0")) {
                holder.tv_forward_num.setText(TextUtil.getNumToK(Integer.parseInt(microTopicList.get(position).getForward_num())));
            } else {
                holder.tv_forward_num.setText(mContext.getString(R.string.forward));
            }
            //评论数量
            if (null != microTopicList.get(position).getComment_num() && !microTopicList.get(position).getComment_num().equals("0")) {
                // Same rule as the forward count, with the comment label as the fallback.
                holder.tv_comment_num.setText(TextUtil.getNumToK(Integer.parseInt(microTopicList.get(position).getComment_num())));
            } else {
                holder.tv_comment_num.setText(mContext.getString(R.string.comment));
            }


            //点赞数量
            if (null != microTopicList.get(position).getLike_num() && !microTopicList.get(position).getLike_num().equals("0")) {

                holder.tv_praise_num.setText(TextUtil.getNumToK(Integer.parseInt(microTopicList.get(position).getLike_num())));
                // The praise-name list shows only when the like count is non-zero and the like
                // list is non-empty. viewLine is visible exactly when that list is hidden.
                if (null != microTopicList.get(position).getLike_list() && microTopicList.get(position).getLike_list().size() > 0) {
                    //展示点赞列表
                    holder.llPraiseList.setVisibility(View.VISIBLE);
                    holder.viewLine.setVisibility(View.GONE);
                    // PraiseListUtils receives both the like list and the parsed total like count,
                    // along with the target text view.
                    PraiseListUtils.setClickText(mContext, microTopicList.get(position).getLike_list(), Integer.parseInt(microTopicList.get(position).getLike_num()), holder.tvPraiseList);
                } else {
                    holder.viewLine.setVisibility(View.VISIBLE);
                    holder.llPraiseList.setVisibility(View.GONE);
                }


            } else {
                // A null or "0" like count shows the praise label and hides the name list.
                holder.tv_praise_num.setText(mContext.getString(R.string.praise));
                holder.viewLine.setVisibility(View.VISIBLE);
                holder.llPraiseList.setVisibility(View.GONE);
            }
            //点赞图标改变动态
            if (null != microTopicList.get(position).getIs_praise() && microTopicList.get(position).getIs_praise().equals("0")){
                // Only an is_praise of exactly "0" shows the not-praised icon. Null or any other
                // value shows the praised icon.
                holder.ivPraiseIcon.setImageResource(R.mipmap.ic_my_dyna_zan);

            }else {
                holder.ivPraiseIcon.setImageResource(R.mipmap.ic_my_dyna_zan_success);
            }
            //点赞
            holder.ll_praise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Praise, forward and comment taps each go to their own listener method with
                    // the bound position.
                    listener.onClickPraise(position);
                }
            });
            //转发
            holder.ll_forward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClickForward(position);
                }
            });
            //评论
            holder.ll_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClickComment(position);

                }
            });
            //点赞名单
            holder.tvPraiseList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, MicroTopicPraiseListActivity.class);

                    // A non-empty forward_id other than "0" is sent as topic_id; otherwise the
                    // post's own id is sent. For example, forward_id "0" falls back to getId().
                    if (!TextUtils.isEmpty(microTopicList.get(position).getForward_id()) && !"0".equals(microTopicList.get(position).getForward_id())) {
                        intent.putExtra("topic_id", microTopicList.get(position).getForward_id());
                    } else {
                        intent.putExtra("topic_id", microTopicList.get(position).getId());
                    }
                    // like_num is passed on as the raw string, without parsing.
                    intent.putExtra("like_num", microTopicList.get(position).getLike_num());
                    mContext.startActivity(intent);

                }
            });
        }

    }




    /**
     * 获取微话题条目个数
     *
     * @return 微话题条目个数
     */
    @Override
    public int getItemCount() {
        // Counts whichever list is currently in place, whether from the field initializer or from
        // setMicroTopicList.
        return microTopicList.size();
    }

    /**
     * 缓存viewHolder
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_microtopic_avatar)
        ImageView iv_avatar;                      //头像
        @BindView(R.id.tv_microtopic_name)
        TextView tv_name;                           //名字
        @BindView(R.id.tv_microtopic_time)
        TextView tv_time;                           //时间
        @BindView(R.id.tv_microtopic_school_name)
        TextView tv_school_name;                      //学校名称
        @BindView(R.id.iv_praiseIcon)
        ImageView ivPraiseIcon;
        @BindView(R.id.tv_microtopic_content)
        TextView tvContent;                            //内容
        @BindView(R.id.RecyclerView_Microtopic_item)
        RecyclerView xRecyclerViewImg;             //图片布局
        @BindView(R.id.tv_microtopic_forward_content)
        TextView tvForwardContent;
        @BindView(R.id.tv_fullText)
        TextView tvFullText;
        @BindView(R.id.ll_microtopic_forward)
        LinearLayout ll_forward;
        @BindView(R.id.tv_microtopic_forward_num)
        TextView tv_forward_num;                          //转发条数
        @BindView(R.id.ll_microtopic_comment)
        LinearLayout ll_comment;
        @BindView(R.id.tv_microtopic_comment_num)
        TextView tv_comment_num;                          //评论条数
        @BindView(R.id.ll_microtopic_praise)
        LinearLayout ll_praise;
        @BindView(R.id.tv_microtopic_praise_num)
        TextView tv_praise_num;                           //点赞条数
        @BindView(R.id.iv_hoticon)
        ImageView ivHotIcon;                            //热门图标
        //点赞列表
        @BindView(R.id.tv_praiseList)
        ClickTextView tvPraiseList;
        @BindView(R.id.ll_praiseList)
        LinearLayout llPraiseList;
        //View线
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.ll_intodetail)
        LinearLayout ll_intodetail;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field from itemView before onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
