/*
 * Callbacks a screen implements so the loading code can switch which page it shows.
 */
package com.example.microcampus.ui.base;

/**
 * The page states every screen can show: loading, its content, empty and error.
 */
public interface BaseView {
    void showLoading();

    void showSuccess();

    void showEmpty();

    void showEmpty(String msg, int empty);

    void showError(String exception);
}
