/*
 * Overlay laid over the player's video: a full-size cover image with a centred play button. A
 * click anywhere on it drives the bound player. The player sends each state change back through
 * onPlayStateChanged, which shows or hides those two views. The player binds itself through
 * setPlayer when it adopts the controller; until then clicks do nothing.
 */
package com.example.microcampus.ui.activity.video;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.example.microcampus.R;

/**
 * 播放器上层的控制器：未播放时显示封面与播放键，点击画面播放或暂停
 */
public class CusController extends FrameLayout implements View.OnClickListener {

    /**
     * Set only by CusPlayer.setController; subclasses read it to drive playback.
     */
    protected CusPlayer player;
    private final ImageView cover;
    private final ImageView playButton;

    public CusController(Context context) {
        super(context);
        cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        playButton = new ImageView(context);
        playButton.setImageResource(R.mipmap.ic_two_audio_start);
        addView(playButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(this);
    }

    void setPlayer(CusPlayer player) {
        this.player = player;
    }

    /**
     * 封面图
     */
    public ImageView imageView() {
        return cover;
    }

    @Override
    public void onClick(View v) {
        if (player == null) {
            return;
        }
        // Idle builds and starts a fresh VideoView and playing pauses. Every other state
        // (preparing, paused, completed, error) goes to restart, which resumes, rebuilds or
        // ignores the call.
        if (player.isIdle()) {
            player.start();
        } else if (player.isPlaying()) {
            player.pause();
        } else {
            player.restart();
        }
    }

    protected void onPlayStateChanged(int state) {
        // Preparing counts as playing, so the play button disappears as soon as a start is
        // requested. For example, STATE_PAUSED hides the cover but shows the button, while
        // STATE_IDLE shows both.
        boolean playing = state == CusPlayer.STATE_PLAYING || state == CusPlayer.STATE_PREPARING;
        cover.setVisibility(state == CusPlayer.STATE_IDLE ? VISIBLE : GONE);
        playButton.setVisibility(playing ? GONE : VISIBLE);
    }

    protected void reset() {
        cover.setVisibility(VISIBLE);
        playButton.setVisibility(VISIBLE);
    }
}
