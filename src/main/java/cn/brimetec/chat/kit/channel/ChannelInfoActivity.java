/*
 * Read-only channel profile. onCreate binds views, sets the toolbar title and lets the navigation
 * icon close the screen. It then fills the name, description and portrait from intent extras,
 * loading the portrait from the network with R.mipmap.head_icon passed as the loader option. The
 * follow action only shows a toast.
 */
package cn.brimetec.chat.kit.channel;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import cn.brimetec.chat.kit.R;
import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

/**
 * 频道资料：显示 intent 中的频道名称 "channelName"、简介 "channelDesc" 和头像 "channelPortrait"。
 * The IM client here has no channels, so following a channel is reported as unavailable.
 */
public class ChannelInfoActivity extends AppCompatActivity {

    ImageView portraitImageView;
    TextView channelTextView;
    TextView channelDescTextView;
    Button followChannelButton;
    Toolbar toolbar;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_channel_info_activity);
        unbinder = ButterKnife.bind(this);
        toolbar.setTitle("频道资料");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A missing extra gives null, and TextView shows null text as empty.
        channelTextView.setText(getIntent().getStringExtra("channelName"));
        channelDescTextView.setText(getIntent().getStringExtra("channelDesc"));
        ILFactory.getLoader().loadNet(portraitImageView, getIntent().getStringExtra("channelPortrait"),
                new ILoader.Options(R.mipmap.head_icon));
    }

    @Override
    protected void onDestroy() {
        // Unbinding before super.onDestroy drops the view references that this activity holds.
        unbinder.unbind();
        super.onDestroy();
    }

    void followChannelButtonClick() {
        Toast.makeText(this, "暂不支持关注频道", Toast.LENGTH_SHORT).show();
    }
}
