/*
 * Feeds a RecyclerView with one row per MicroTopicEntity, drawing author, time, school, rich text,
 * an image grid, counters and a like list into ViewHolder views. onBindViewHolder splits on
 * forward_id: "0" draws a plain post from the self* fields, while any other value or null draws a
 * forward that fills both tvForwardContent and tvContent. Rich text goes through
 * ResolveContentUtil with topic and @ lists kept in adapter fields and refilled on each bind. Most
 * taps are passed to the onClickItemListener with the bound position, while avatar, image and
 * like-list taps start activities directly.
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

public class MicroTopicAdapter extends RecyclerView.Adapter<MicroTopicAdapter.ViewHolder> {

    /**
     * Backing list that getItemCount reads directly. setData and addData change this list in
     * place, while setMicroTopicList swaps the reference.
     */
    private List<MicroTopicEntity> microTopicList = new ArrayList<>();

    /**
     * Holds only the image adapter made by the latest bind; each bind of a row with images
     * replaces it.
     */
    private MicroTopicImgAdapter imgAdapter;

    private Context mContext;

    /**
     * Set through setOnClickListener. The click handlers call it without a null check, so it must
     * be set before rows can be tapped.
     */
    private onClickItemListener listener;

    public MicroTopicAdapter(Context context) {
        mContext = context;
    }

    /**
     * Stores the caller's list itself and does not notify. Later setData or addData calls then
     * clear or append to that same caller-owned list.
     */
    public void setMicroTopicList(List<MicroTopicEntity> microTopicList) {
        this.microTopicList = microTopicList;
    }

    /**
     * Copies into the existing list rather than replacing it, so a reference taken by
     * setMicroTopicList stays shared. A null argument leaves the list empty before the full
     * refresh.
     */
    public void setData(List<MicroTopicEntity> microTopicList) {
        this.microTopicList.clear();
        if (microTopicList != null) {
            this.microTopicList.addAll(microTopicList);
        }
        notifyDataSetChanged();
    }

    public void addData(List<MicroTopicEntity> microTopicList) {
        // Taken before the append, so it is the index of the first new row. With 10 rows and 5
        // new, the inserted range starts at 10 with count 5.
        int position = this.microTopicList.size();
        if (microTopicList != null && microTopicList.size() > 0) {
            if (this.microTopicList == null) {
                this.microTopicList = new ArrayList<>();
            }
            this.microTopicList.addAll(microTopicList);
            notifyItemRangeInserted(position, microTopicList.size());
        }
        // Runs whether or not anything was added, so an empty or null argument still triggers a
        // full refresh.
        notifyDataSetChanged();
    }

    public void setOnClickListener(onClickItemListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent passed; the RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_microtopic, null);
        return new ViewHolder(view);
    }

    /**
     * Scratch lists shared by every bind. The first pair feeds tvContent, and the forward pair
     * feeds tvForwardContent in the forward branch. Each is cleared before it is filled, so they
     * hold only the latest bind's entries.
     */
    List<ResolveContentEntity> specialList = new ArrayList<>();
    List<ResolveContentEntity> atList = new ArrayList<>();

    List<ResolveContentEntity> forwardSpecialList = new ArrayList<>();
    List<ResolveContentEntity> forwardAtList = new ArrayList<>();

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Guards against a null list stored by setMicroTopicList.
        if (microTopicList == null) return;

        // 头像
        ILFactory.getLoader().loadNet(holder.iv_avatar, microTopicList.get(position).getAvatar(),
                new ILoader.Options(R.mipmap.head_icon));
        // 转发为0表示非转发
        if (microTopicList.get(position).getForward_id() != null && microTopicList.get(position).getForward_id()
                .equals("0")) {
            // Reached only when forward_id equals "0"; a null forward_id falls into the forward
            // branch below. This branch paints the layout white, while the forward branch uses
            // R.color.background.
            holder.llForwardLayout.setBackgroundColor(
                    mContext.getResources().getColor(R.color.main_white));
            //处理转发信息
            holder.tvForwardContent.setVisibility(View.GONE);
            // 话题
            specialList.clear();
            // Each own topic becomes a topic-only ResolveContentEntity built from its
            // topic_subject_id.
            if (microTopicList.get(position).getSelfSubjects() != null
                    && microTopicList.get(position).getSelfSubjects().size() > 0) {
                for (int i = 0; i < microTopicList.get(position).getSelfSubjects().size(); i++) {
                    ResolveContentEntity entity = new ResolveContentEntity(
                            microTopicList.get(position).getSelfSubjects().get(i).getTopic_subject_id());
                    specialList.add(entity);
                }
            }
            // at
            atList.clear();
            // Each @ user contributes its user id and user type to a two-argument
            // ResolveContentEntity.
            if (microTopicList.get(position).getSelfAtUsers() != null &&
                    microTopicList.get(position).getSelfAtUsers().size() > 0) {
                for (int i = 0; i < microTopicList.get(position).getSelfAtUsers().size(); i++) {
                    ResolveContentEntity entity = new ResolveContentEntity(
                            microTopicList.get(position).getSelfAtUsers().get(i).getUser_id(),
                            microTopicList.get(position).getSelfAtUsers().get(i).getUser_type());
                    atList.add(entity);
                }
            }
            // 微话题内容
            if (!TextUtils.isEmpty(microTopicList.get(position).getSelfContent())) {
                // Cleared before ResolveContentUtil writes the parsed content into the view.
                holder.tvContent.setText("");
                // The first entry of getImg(), or "" when there are no images, is handed to the
                // resolver along with the text.
                String imgUrl = "";
                if (microTopicList.get(position).getImg() != null &&
                        microTopicList.get(position).getImg().size() > 0) {
                    imgUrl = microTopicList.get(position).getImg().get(0);
                }
                ResolveContentUtil.getWeiboWithContent(mContext, holder.tvContent,
                        microTopicList.get(position).getSelfContent(), specialList, atList, imgUrl);
                holder.tvContent.setVisibility(View.VISIBLE);
            } else {
                // Empty own content hides the text view entirely.
                holder.tvContent.setVisibility(View.GONE);
            }
            // 姓名
            if (!TextUtils.isEmpty(microTopicList.get(position).getSelf_add_user_name())) {
                holder.tv_name.setText(microTopicList.get(position).getSelf_add_user_name());
            } else {
                holder.tv_name.setText("");
            }
        } else {    // 转发
            // Forward branch. getContent() with getSubjects and getAtUsers goes to
            // tvForwardContent, and the self* fields go to tvContent behind an @ mention of
            // self_add_user_name.
            holder.llForwardLayout.setBackgroundColor(
                    mContext.getResources().getColor(R.color.background));
            //处理转发信息
            holder.tvForwardContent.setVisibility(View.VISIBLE);
            // 话题
            forwardSpecialList.clear();
            if (microTopicList.get(position).getSubjects() != null &&
                    microTopicList.get(position).getSubjects().size() > 0) {
                for (int i = 0; i < microTopicList.get(position).getSubjects().size(); i++) {
                    ResolveContentEntity entity = new ResolveContentEntity(
                            microTopicList.get(position).getSubjects().get(i).getTopic_subject_id());
                    forwardSpecialList.add(entity);
                }
            }
            // at
            forwardAtList.clear();
            if (microTopicList.get(position).getAtUsers() != null &&
                    microTopicList.get(position).getAtUsers().size() > 0) {
                for (int i = 0; i < microTopicList.get(position).getAtUsers().size(); i++) {
                    ResolveContentEntity entity = new ResolveContentEntity(
                            microTopicList.get(position).getAtUsers().get(i).getUser_id(),
                            microTopicList.get(position).getAtUsers().get(i).getUser_type());
                    forwardAtList.add(entity);
                }
            }
            // 转发后的内容
            if (!TextUtils.isEmpty(microTopicList.get(position).getContent())) {
                holder.tvForwardContent.setText("");
                // Same first-image rule as the plain branch.
                String imgUrl = "";
                if (microTopicList.get(position).getImg() != null &&
                        microTopicList.get(position).getImg().size() > 0) {
                    imgUrl = microTopicList.get(position).getImg().get(0);
                }
                ResolveContentUtil.getWeiboWithContent(mContext, holder.tvForwardContent,
                        microTopicList.get(position).getContent(), forwardSpecialList, forwardAtList, imgUrl);
                holder.tvForwardContent.setVisibility(View.VISIBLE);
            } else {
                // Hidden when getContent() is empty, overriding the VISIBLE set just above.
                holder.tvForwardContent.setVisibility(View.GONE);
            }
            // 话题
            specialList.clear();
            if (microTopicList.get(position).getSelfSubjects() != null
                    && microTopicList.get(position).getSelfSubjects().size() > 0) {
                for (int i = 0; i < microTopicList.get(position).getSelfSubjects().size(); i++) {
                    ResolveContentEntity entity = new ResolveContentEntity(
                            microTopicList.get(position).getSelfSubjects().get(i).getTopic_subject_id());
                    specialList.add(entity);
                }
            }
            // atList is rebuilt with the self author at index 0, ahead of the listed @ users. This
            // gives the "@" + self_add_user_name prefix built below a matching entry.
            atList.clear();
            ResolveContentEntity entity0 = new ResolveContentEntity(microTopicList.get(position).getSelf_add_user_id(),
                    microTopicList.get(position).getSelf_add_user_type());
            atList.add(0, entity0);
            // at
            if (microTopicList.get(position).getSelfAtUsers() != null &&
                    microTopicList.get(position).getSelfAtUsers().size() > 0) {
                for (int i = 0; i < microTopicList.get(position).getSelfAtUsers().size(); i++) {
                    ResolveContentEntity entity = new ResolveContentEntity(
                            microTopicList.get(position).getSelfAtUsers().get(i).getUser_id(),
                            microTopicList.get(position).getSelfAtUsers().get(i).getUser_type());
                    atList.add(entity);
                }
            }
            // 转发内容
            if (!TextUtils.isEmpty(microTopicList.get(position).getSelfContent()) &&
                    !"false".equals(microTopicList.get(position).getSelfContent())) {
                // Content that is empty or the literal string "false" hides tvContent. Otherwise
                // the text becomes "@name content", for example "@A text" for name A and content
                // text, and no image URL is passed.
                holder.tvContent.setText("");
                ResolveContentUtil.getWeiboWithContent(mContext, holder.tvContent,
                        "@" + microTopicList.get(position).getSelf_add_user_name() +
                                " " + microTopicList.get(position).getSelfContent(), specialList, atList, "");
                holder.tvContent.setVisibility(View.VISIBLE);
            } else {
                holder.tvContent.setVisibility(View.GONE);
            }
            // 姓名
            if (!TextUtils.isEmpty(microTopicList.get(position).getAdd_user_name())) {
                // The forward branch titles the row with add_user_name rather than
                // self_add_user_name.
                holder.tv_name.setText(microTopicList.get(position).getAdd_user_name());
            } else {
                holder.tv_name.setText("");
            }
        }

        //跳转到他人主页
        holder.iv_avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The profile opened follows the same branch rule: self_add_user fields when
                // forward_id is "0", add_user fields otherwise.
                Intent intent = new Intent(mContext, DynamicStateActivity.class);
                // Handlers read the list at tap time using the position captured at bind time, so
                // they see whatever entry sits at that index then.
                if (microTopicList.get(position).getForward_id() != null
                        && microTopicList.get(position).getForward_id().equals("0")) {
                    intent.putExtra("TO_SEEPEOPLE_ID", microTopicList.get(position).getSelf_add_user_id());
                    intent.putExtra("TO_SEEPEOPLE_IDENTITY", microTopicList.get(position).getSelf_add_user_type());
                } else {
                    intent.putExtra("TO_SEEPEOPLE_ID", microTopicList.get(position).getAdd_user_id());
                    intent.putExtra("TO_SEEPEOPLE_IDENTITY", microTopicList.get(position).getAdd_user_type());
                }
                mContext.startActivity(intent);
            }
        });

        // 发布时间
        if (microTopicList.get(position).getAdd_date() != null &&
                !TextUtils.isEmpty(microTopicList.get(position).getAdd_date())) {
            // 热门标识
            String start_date = microTopicList.get(position).getHot_start_date();
            // Hot dates are parsed as integers, and the icon shows when either is above 0. If
            // either is null, the icon keeps whatever visibility the recycled view had. A
            // non-numeric value throws NumberFormatException.
            String end_date = microTopicList.get(position).getHot_end_date();
            if (null != start_date && null != end_date) {
                if (Integer.parseInt(start_date) > 0 || Integer.parseInt(end_date) > 0) {
                    holder.ivHotIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.ivHotIcon.setVisibility(View.GONE);
                }
            }
            holder.tv_time.setText(
                    BaseTools.GetSStoMDTH(microTopicList.get(position).getAdd_date()));
        } else {
            // Without add_date the time is blanked and the hot icon is not touched.
            holder.tv_time.setText("");
        }

        // 学校名
        if (!TextUtils.isEmpty(microTopicList.get(position).getSchool_name())) {
            // Prefixes the school name with the R.string.from text and a space.
            holder.tv_school_name.setText(mContext.getString(R.string.from) + " "
                    + microTopicList.get(position).getSchool_name());
        } else {
            holder.tv_school_name.setText("");
        }
        // 点击微话题内容
        holder.tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the content, the full-text button or the like-list area all report
                // onClick with this position.
                listener.onClick(position);
            }
        });
        // 进入查看微话题详情
        holder.ll_intodetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both ll_intodetail and tvForwardContent report onClickForwardContent.
                listener.onClickForwardContent(position);
            }
        });
        // 点击转发微话题内容
        holder.tvForwardContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickForwardContent(position);
            }
        });
        //展开全文
        holder.tvFullText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(position);
            }
        });
        // 点击点赞列表区域
        holder.llPraiseList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(position);
            }
        });

        //判断展开全文图标按钮的显示
        holder.tvContent.post(new Runnable() {
            @Override
            public void run() {
                // Posted so it runs after layout, when getLineCount is known; before layout a
                // TextView reports 0 lines. The button shows only when the text has at least 6
                // lines and ScreenUtil.isOverFlowed also returns true.
                if (holder.tvContent.getLineCount() >= 6 && ScreenUtil.isOverFlowed(holder.tvContent)) {
                    holder.tvFullText.setVisibility(View.VISIBLE);
                } else {
                    holder.tvFullText.setVisibility(View.GONE);
                }
            }
        });
        // 微话题发布图片
        if (microTopicList.get(position).getSelfTopicfile() != null &&
                microTopicList.get(position).getSelfTopicfile().size() > 0) {
            holder.RecyclerViewImg.setVisibility(View.VISIBLE);
            // A new image adapter is built on each bind from getSelfTopicfile and set on this
            // row's grid.
            imgAdapter = new MicroTopicImgAdapter(mContext,
                    microTopicList.get(position).getSelfTopicfile());
            // Column count is the image count capped at 3. For example, 2 images give 2 columns,
            // and 5 images give 3 columns over 2 rows.
            holder.RecyclerViewImg.setLayoutManager(
                    new GridLayoutManager(mContext, microTopicList.get(position).
                            getSelfTopicfile().size() <= 3 ?
                            microTopicList.get(position).getSelfTopicfile().size() : 3));
            // Nested scrolling is off so the inner grid does not scroll on its own inside the
            // feed.
            holder.RecyclerViewImg.setNestedScrollingEnabled(false);
            holder.RecyclerViewImg.setHasFixedSize(true);
            holder.RecyclerViewImg.setAdapter(imgAdapter);
            imgAdapter.setOnClickImgListener(new MicroTopicImgAdapter.onClickImgListener() {
                // The tapped index i is paired with the full-size list from getBigSelfTopicfile,
                // not the getSelfTopicfile list the grid shows. When the full-size list is null or
                // empty, the tap does nothing.
                @Override
                public void onClick(int i) {
                    // 点击微话题图片事件
                    if (microTopicList.get(position).getBigSelfTopicfile() != null &&
                            microTopicList.get(position).getBigSelfTopicfile().size() > 0) {
                        ArrayList<String> imageList = new ArrayList<>();
                        for (int j = 0; j < microTopicList.get(position).getBigSelfTopicfile().size();
                             j++) {
                            imageList.add(microTopicList.get(position).getBigSelfTopicfile().get(j).getFile_url());
                        }
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        // PHOTOLIST carries every full-size URL and POSITION the tapped index;
                        // these are the extras PhotoEnlargeActivity is started with.
                        bundle.putStringArrayList("PHOTOLIST", imageList);
                        bundle.putInt("POSITION", i);
                        intent.putExtras(bundle);
                        intent.setClass(mContext, PhotoEnlargeActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            });
        } else {
            // Rows without images hide the grid.
            holder.RecyclerViewImg.setVisibility(View.GONE);
        }

        // 微话题转发人数
        if (microTopicList.get(position).getForward_num() != null &&
                !microTopicList.get(position).getForward_num().equals("0")) {
            // A null or "0" count shows the plain label string instead of a number. Other values
            // are parsed as int and formatted by TextUtil.getNumToK. The comment and like counters
            // below follow the same rule.
            holder.tv_forward_num.setText(TextUtil.getNumToK(Integer.parseInt(microTopicList.get(position)
                    .getForward_num())));
        } else {
            holder.tv_forward_num.setText(R.string.forward);
        }
        // 微话题评论人数
        if (microTopicList.get(position).getComment_num() != null
                && !microTopicList.get(position).getComment_num().equals("0")) {
            holder.tv_comment_num.setText(TextUtil.getNumToK(Integer.parseInt(microTopicList.get(position)
                    .getComment_num())));
        } else {
            holder.tv_comment_num.setText(R.string.comment);
        }
        // 微话题点赞人数
        if (microTopicList.get(position).getLike_num() != null
                && !microTopicList.get(position).getLike_num().equals("0")) {
            holder.tv_praise_num.setText(TextUtil.getNumToK(Integer.parseInt(microTopicList.get(position)
                    .getLike_num())));
            // 微话题点赞人列表
            if (microTopicList.get(position).getLike_list() != null &&
                    microTopicList.get(position).getLike_list().size() > 0) {
                // The like list shows only when like_num is non-zero and like_list has entries.
                // viewLine is visible exactly when the like list is hidden.
                holder.llPraiseList.setVisibility(View.VISIBLE);
                holder.viewLine.setVisibility(View.GONE);
                // PraiseListUtils receives both the listed likers and the parsed total like_num.
                PraiseListUtils.setClickText(mContext, microTopicList.get(position).getLike_list(),
                        Integer.parseInt(microTopicList.get(position).getLike_num()),
                        holder.tvPraiseList);
            } else {
                holder.viewLine.setVisibility(View.VISIBLE);
                holder.llPraiseList.setVisibility(View.GONE);
            }
        } else {
            holder.tv_praise_num.setText(R.string.praise);
            holder.viewLine.setVisibility(View.VISIBLE);
            holder.llPraiseList.setVisibility(View.GONE);
        }
        // 根据点赞状态显示ui
        if (microTopicList.get(position).getIs_praise() != null &&
                microTopicList.get(position).getIs_praise().equals("0")) {
            // Only an is_praise of "0" shows the unliked icon; null or any other value shows the
            // liked one.
            holder.ivPraiseIcon.setImageResource(R.mipmap.ic_my_dyna_zan);
        } else {
            holder.ivPraiseIcon.setImageResource(R.mipmap.ic_my_dyna_zan_success);
        }
        // 点击点赞事件
        holder.ll_praise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like, forward and comment taps go to the listener with this position, and the
                // listener decides what each does.
                listener.onClickPraise(position);
            }
        });
        // 点击转发事件
        holder.ll_forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickForward(position);
            }
        });
        // 点击评论事件
        holder.ll_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickComment(position);
            }
        });
        // 点击点赞列表事件
        holder.tvPraiseList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MicroTopicPraiseListActivity.class);
                // The like list opens for forward_id when it is non-empty and not "0", and
                // otherwise for the row's own id. like_num is passed as the raw string.
                if (!TextUtils.isEmpty(microTopicList.get(position).getForward_id()) &&
                        !"0".equals(microTopicList.get(position).getForward_id())) {
                    intent.putExtra("topic_id", microTopicList.get(position).getForward_id());
                } else {
                    intent.putExtra("topic_id", microTopicList.get(position).getId());
                }
                intent.putExtra("like_num", microTopicList.get(position).getLike_num());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return microTopicList.size();
    }

    /**
     * ButterKnife.bind in the constructor fills these package-visible fields from item_microtopic,
     * so each id here must exist in that layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_microtopic_avatar)
        ImageView iv_avatar;
        @BindView(R.id.tv_microtopic_name)
        TextView tv_name;
        @BindView(R.id.tv_microtopic_time)
        TextView tv_time;
        @BindView(R.id.tv_microtopic_school_name)
        TextView tv_school_name;
        @BindView(R.id.tv_microtopic_content)
        TextView tvContent;
        @BindView(R.id.RecyclerView_Microtopic_item)
        RecyclerView RecyclerViewImg;
        @BindView(R.id.tv_fullText)
        TextView tvFullText;
        @BindView(R.id.ll_microtopic_forward)
        LinearLayout ll_forward;
        @BindView(R.id.tv_microtopic_forward_num)
        TextView tv_forward_num;
        @BindView(R.id.ll_microtopic_comment)
        LinearLayout ll_comment;
        @BindView(R.id.tv_microtopic_comment_num)
        TextView tv_comment_num;
        @BindView(R.id.ll_microtopic_praise)
        LinearLayout ll_praise;
        @BindView(R.id.tv_microtopic_praise_num)
        TextView tv_praise_num;
        @BindView(R.id.iv_hoticon)
        ImageView ivHotIcon;
        @BindView(R.id.tv_microtopic_forward_content)
        TextView tvForwardContent;
        @BindView(R.id.ll_microtopic_forward_layout)
        LinearLayout llForwardLayout;
        @BindView(R.id.iv_praiseIcon)
        ImageView ivPraiseIcon;
        @BindView(R.id.ll_intodetail)
        LinearLayout ll_intodetail;
        @BindView(R.id.tv_praiseList)
        ClickTextView tvPraiseList;
        @BindView(R.id.ll_praiseList)
        LinearLayout llPraiseList;
        @BindView(R.id.view_line)
        View viewLine;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback set through setOnClickListener. Every method receives the adapter position captured
     * at bind time.
     */
    public interface onClickItemListener {
        void onClick(int position);

        void onClickForward(int position);

        void onClickComment(int position);

        void onClickPraise(int position);

        void onClickForwardContent(int position);
    }
}
