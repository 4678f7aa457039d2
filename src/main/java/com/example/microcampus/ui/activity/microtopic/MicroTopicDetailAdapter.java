/*
 * Feeds a RecyclerView with one header row followed by one row per MicroTopicEntity in list, so
 * row position p shows list entry p - 1. The owner pushes state in through setters: the list,
 * three counts, the selected tab and whether the praise avatar shows. These values are read only
 * while rows bind, so the adapter must be refreshed before changes appear. The header shows
 * forward and comment tabs, an empty-list hint and the praise count, while body rows show avatar,
 * name, date and parsed content. Taps go out through onClickListener, except the avatar, which
 * opens DynamicStateActivity directly.
 */
package com.example.microcampus.ui.activity.microtopic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.MicroTopicEntity;
import com.example.microcampus.ui.activity.my.DynamicStateActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.utils.likeweibo.ResolveContentEntity;
import com.example.microcampus.utils.likeweibo.ResolveContentUtil;
import com.example.microcampus.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MicroTopicDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<MicroTopicEntity> list = new ArrayList<>();
    private Context mContext;
    /**
     * True means the comment tab is selected and false the forward tab; it picks the header hint
     * text and which tab is bold and underlined.
     */
    private boolean isComment = true;//转发和评论按钮点击的初始值
    /**
     * The three counts are used only by the header row, each passed through TextUtil.getNumToK
     * before display.
     */
    private int forwardNum = 0;//转发数
    private int commentNum = 0;//评论数
    private int praiseNum = 0;//赞数
    /**
     * When true the praise avatar is VISIBLE, otherwise GONE.
     */
    private boolean isPraise = false;//赞色块的显示和隐藏
    /**
     * Position 0 always has the header type and every other position the body type.
     */
    private static final int TYPE_HEAD = 0;//头部视图
    private static final int TYPE_BODY = 1;//普通视图

    public void setPraise(boolean praise) {
        isPraise = praise;
    }

    public void setForwardNum(int forwardNum) {
        this.forwardNum = forwardNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public MicroTopicDetailAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setComment(boolean comment) {
        isComment = comment;
    }

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }

    private onClickListener listener;

    /**
     * The list must not be null, because getItemCount reads its size without a check.
     */
    public void setList(ArrayList<MicroTopicEntity> list) {
        this.list = list;
    }

    /**
     * Positions passed to these callbacks are adapter positions that include the header, so the
     * matching list entry is position - 1.
     */
    public interface onClickListener {

        void onForwardClick();

        void onCommentClick();

        void onReportClick(int position);

        void onClickReplyNum(int position);

        void onClickReplyPeople(int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The type from getItemViewType picks the layout: the header layout for type 0 and the
        // comment row layout for anything else.
        View view = null;
        if (viewType == TYPE_HEAD) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_microtopic_detail_head, null);
            return new MicroTopicDetailAdapter.HeadViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_microtopic_detail, null);
            return new MicroTopicDetailAdapter.BodyViewHolder(view);
        }

    }

    /**
     * Both lists are shared by every body row and reused on each bind rather than created per row.
     */
    List<ResolveContentEntity> commentSpecialList = new ArrayList<>();
    List<ResolveContentEntity> commentAtList = new ArrayList<>();

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_HEAD) {
            // The hint is visible only for an empty list: with 0 entries getItemCount is 1, so
            // just the header shows, with the hint.
            if (list != null && list.size() == 0) {
                ((HeadViewHolder) holder).tvNoData.setVisibility(View.VISIBLE);
            } else {
                ((HeadViewHolder) holder).tvNoData.setVisibility(View.GONE);
            }
            // The selected tab gets bold text and a visible underline, the other normal text and
            // an INVISIBLE underline, which still takes its space so the tabs do not shift.
            if (isComment) {
                ((HeadViewHolder) holder).tvNoData.setText(mContext.getString(R.string.come_and_give_your_comments));
                ((HeadViewHolder) holder).tvComment.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ((HeadViewHolder) holder).lineComment.setVisibility(View.VISIBLE);
                ((HeadViewHolder) holder).tvForward.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                ((HeadViewHolder) holder).lineForward.setVisibility(View.INVISIBLE);
            } else {
                ((HeadViewHolder) holder).tvNoData.setText(mContext.getString(R.string.come_on_and_forward_highlights));
                ((HeadViewHolder) holder).tvForward.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ((HeadViewHolder) holder).lineForward.setVisibility(View.VISIBLE);
                ((HeadViewHolder) holder).tvComment.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                ((HeadViewHolder) holder).lineComment.setVisibility(View.INVISIBLE);
            }
            if (isPraise) {
                ((HeadViewHolder) holder).ivHeadPortrait.setVisibility(View.VISIBLE);
            } else {
                ((HeadViewHolder) holder).ivHeadPortrait.setVisibility(View.GONE);
            }
            if (holder instanceof MicroTopicDetailAdapter.HeadViewHolder) {
                ((HeadViewHolder) holder).tvForward.setText(mContext.getString(R.string.forward) + " " + TextUtil.getNumToK(forwardNum));
                ((HeadViewHolder) holder).tvComment.setText(mContext.getString(R.string.comment) + " " + TextUtil.getNumToK(commentNum));
                // The header avatar always loads from Constants.HEAD, with head_icon passed in the
                // loader options.
                ILFactory.getLoader().loadNet(((HeadViewHolder) holder).ivHeadPortrait, Constants.HEAD, new ILoader.Options(R.mipmap.head_icon));
                ((HeadViewHolder) holder).tvPraiseNum.setText(TextUtil.getNumToK(praiseNum));
                ((HeadViewHolder) holder).tvForward.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onForwardClick();
                    }
                });
                ((HeadViewHolder) holder).tvComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onCommentClick();
                    }
                });

            }
        }
        // Body rows bind only when the list has entries; position 1 reads list.get(0), position 2
        // reads list.get(1), and so on.
        if (viewType == TYPE_BODY && holder instanceof BodyViewHolder&& list!=null&&list.size()>0) {
            ILFactory.getLoader().loadNet(((BodyViewHolder) holder).ivHead, list.get(position - 1).getAvatar(), new ILoader.Options(R.mipmap.head_icon));
            ((BodyViewHolder) holder).ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the poster's page, passing the user's ID and type as the
                    // TO_SEEPEOPLE_ID and TO_SEEPEOPLE_IDENTITY extras.
                    Intent intent = new Intent(mContext, DynamicStateActivity.class);
                    intent.putExtra("TO_SEEPEOPLE_ID", list.get(position - 1).getAdd_user_id());
                    intent.putExtra("TO_SEEPEOPLE_IDENTITY", list.get(position - 1).getAdd_user_type());
                    mContext.startActivity(intent);
                }
            });
            ((BodyViewHolder) holder).llMicrotopicDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps on the row and on the content text both report the adapter position,
                    // not the list index.
                    listener.onReportClick(position);
                }
            });
            ((BodyViewHolder) holder).tvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onReportClick(position);
                }
            });
            // A null or empty name is shown as an empty string, which also clears text left over
            // from a recycled row.
            if (list.get(position - 1).getAdd_user_name() != null && !TextUtils.isEmpty(list.get(position - 1).getAdd_user_name())) {
                ((BodyViewHolder) holder).tvNickname.setText(list.get(position - 1).getAdd_user_name());
            } else {
                ((BodyViewHolder) holder).tvNickname.setText("");
            }
            // The date goes through BaseTools.GetSStoMDTH for display, and a null or empty date
            // clears the view the same way as the name.
            if (list.get(position - 1).getAdd_date() != null && !TextUtils.isEmpty(list.get(position - 1).getAdd_date())) {
                ((BodyViewHolder) holder).tvDate.setText(BaseTools.GetSStoMDTH(list.get(position - 1).getAdd_date()));
            } else {
                ((BodyViewHolder) holder).tvDate.setText("");
            }
            //被@的用户
            // The shared list is emptied for every entry, so one without mentioned users gets none
            // of the entry before.
            commentAtList.clear();
            // Each mentioned user becomes a ResolveContentEntity built from that user's ID and
            // type, kept in the same order.
            if (list.get(position - 1).getSelfAtUsers() != null && list.get(position - 1).getSelfAtUsers().size() > 0) {
                for (int i = 0; i < list.get(position - 1).getSelfAtUsers().size(); i++) {
                    ResolveContentEntity resolveContentEntity = new ResolveContentEntity(list.get(position - 1).getSelfAtUsers().get(i).getUser_id(), list.get(position - 1).getSelfAtUsers().get(i).getUser_type());
                    commentAtList.add(resolveContentEntity);
                }

            }
            // The content parser writes into tvContent from the raw content, the two shared lists
            // and selfImg, with a null selfImg replaced by an empty string.
            ResolveContentUtil.getWeiboWithContent(mContext, ((BodyViewHolder) holder).tvContent, list.get(position - 1).getContent(), commentSpecialList, commentAtList, (list.get(position - 1).getSelfImg() != null) ? list.get(position - 1).getSelfImg() : "");

            //评论回复的点击事件
            ((BodyViewHolder) holder).tvCommentReplyNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClickReplyNum(position);
                }
            });

            ((BodyViewHolder) holder).tvCommentReplyName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClickReplyPeople(position);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // One extra row holds the header; for example, 3 entries give 4 rows.
        return list.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEAD;
        } else {
            return TYPE_BODY;
        }
    }

    public class BodyViewHolder extends RecyclerView.ViewHolder {//普通视图
        @BindView(R.id.iv_microtopic_detail_head)
        ImageView ivHead;
        @BindView(R.id.tv_microtopic_detail_nickname)
        TextView tvNickname;
        @BindView(R.id.tv_microtopic_detail_date)
        TextView tvDate;
        @BindView(R.id.tv_microtopic_detail_content)
        TextView tvContent;
        @BindView(R.id.ll_microtopic_detail)
        LinearLayout llMicrotopicDetail;
        @BindView(R.id.ll_comment_reply)
        LinearLayout llCommentReply;
        @BindView(R.id.tv_comment_reply_name)
        TextView tvCommentReplyName;
        @BindView(R.id.tv_comment_reply_num)
        TextView tvCommentReplyNum;

        public BodyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * As with the body holder, ButterKnife.bind fills these fields in the constructor.
     */
    public class HeadViewHolder extends RecyclerView.ViewHolder {//头部视图
        @BindView(R.id.tv_forward)
        TextView tvForward;
        @BindView(R.id.line_forward)
        View lineForward;//转发下面的线
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.line_comment)
        View lineComment;//评论下面的线
        @BindView(R.id.tv_nodata)
        TextView tvNoData;//暂无评论或者转发的文本视图
        @BindView(R.id.tv_praiseNum)
        TextView tvPraiseNum;
        @BindView(R.id.iv_headportrait)
        CircleImageView ivHeadPortrait;//头像视图

        public HeadViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
