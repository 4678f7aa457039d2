/*
 * Process-wide holder of the one current player. Registering a different player releases the
 * previous one, so at most one plays at a time. The holder also routes the back key to leaving
 * full screen and releases the player when a page goes away.
 */
package com.example.microcampus.ui.activity.video;

/**
 * 记录当前在播的播放器：返回键先退出全屏，离开页面时释放
 */
public class CusManager {

    private static CusManager instance;
    private CusPlayer currentPlayer;

    private CusManager() {
    }

    public static synchronized CusManager instance() {
        if (instance == null) {
            instance = new CusManager();
        }
        return instance;
    }

    void setCurrentPlayer(CusPlayer player) {
        // Registering the same player again does not release it; that happens when restart
        // rebuilds after an error.
        if (currentPlayer != null && currentPlayer != player) {
            currentPlayer.release();
        }
        currentPlayer = player;
    }

    public void releaseNiceVideoPlayer() {
        if (currentPlayer != null) {
            currentPlayer.release();
            currentPlayer = null;
        }
    }

    /**
     * @return true 表示返回键已用于退出全屏
     */
    public boolean onBackPressd() {
        return currentPlayer != null && currentPlayer.exitFullScreen();
    }
}
