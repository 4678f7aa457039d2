/*
 * Binds the activity's comment list field by id, and clears it on unbind.
 */
package com.example.microcampus.ui.activity.washgold;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class WordsListActivity_ViewBinding implements Unbinder {
    private WordsListActivity target;

    /**
     * Looks views up from the window's decor view, so this must run after the content view is set.
     */
    public WordsListActivity_ViewBinding(WordsListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WordsListActivity_ViewBinding(WordsListActivity target, View source) {
        this.target = target;
        target.rvWordsList = Utils.findRequiredViewAsType(source, R.id.rv_words_list, "field 'rvWordsList'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        WordsListActivity target = this.target;
        // The target is nulled on the first unbind, so calling it twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rvWordsList = null;
    }
}
