/*
 * Shows a location message as its digest text. A click opens ShowLocationActivity with that text
 * as the title and, for real location content, the coordinates. The title shown on the map screen
 * is therefore the same text bound in onBindContent.
 */
package cn.brimetec.chat.kit.third.location.viewholder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.brimetec.chat.kit.conversation.message.viewholder.NormalMessageContentViewHolder;
import cn.brimetec.chat.kit.third.location.ui.activity.ShowLocationActivity;
import cn.wildfirechat.message.LocationMessageContent;
import cn.wildfirechat.message.Message;

/**
 * 位置消息：显示位置名称（消息摘要），点击打开 ShowLocationActivity 查看该位置（名称和经纬度）。
 */
public class LocationMessageContentViewHolder extends NormalMessageContentViewHolder {

    TextView locationTitleTextView;
    ImageView locationImageView;

    public LocationMessageContentViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void onBindContent(Message message) {
        // A message without content shows an empty title instead of calling digest on null.
        locationTitleTextView.setText(message.content == null ? "" : message.content.digest(message));
    }

    public void onClick(View view) {
        Intent intent = new Intent(view.getContext(), ShowLocationActivity.class);
        // The title comes from the text view, so it is exactly the digest set in onBindContent.
        intent.putExtra("title", locationTitleTextView.getText().toString());
        // Coordinates are only added for LocationMessageContent; without them ShowLocationActivity
        // hides its subtitle.
        if (message != null && message.content instanceof LocationMessageContent) {
            intent.putExtra("lat", ((LocationMessageContent) message.content).getLatitude());
            intent.putExtra("long", ((LocationMessageContent) message.content).getLongitude());
        }
        view.getContext().startActivity(intent);
    }
}
