/*
 * Hosts any Fragment named in an intent inside one generic screen. intent() packs the title, the
 * fragment class name and an argument Bundle. afterViews, which the base activity calls after
 * binding, reads them back, builds the fragment through the FragmentManager's factory and puts it
 * in containerFrameLayout. When the hosted fragment is a PickUserFragment, a confirm item returns
 * the picked user ids as the "userIds" string list with RESULT_OK and closes the screen.
 */
package cn.brimetec.chat.kit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import cn.brimetec.chat.kit.contact.pick.PickUserFragment;
import cn.wildfirechat.model.UserInfo;

/**
 * 聊天模块中以 Fragment 实现的页面（会话设置、用户资料、群列表、选择好友等）的容器：intent 中
 * "title" 为标题，"fragment" 为 Fragment 类名，"args" 为它的参数。选择好友时标题栏有“确定”，
 * 选中的用户 id 以 "userIds" 返回给上一个页面。
 */
public class FragmentHostActivity extends WfcBaseActivity {

    /**
     * Only the class name is stored, so the factory must be able to create the fragment from that
     * name alone, normally through a public no-argument constructor; args may be null.
     */
    public static Intent intent(Context context, String title, Class<? extends Fragment> fragment, Bundle args) {
        Intent intent = new Intent(context, FragmentHostActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("fragment", fragment.getName());
        intent.putExtra("args", args);
        return intent;
    }

    @Override
    protected int contentLayout() {
        return R.layout.chat_fragment_host_activity;
    }

    @Override
    protected void afterViews() {
        toolbar.setTitle(getIntent().getStringExtra("title"));
        final Fragment fragment;
        // After a configuration change the FragmentManager restores the fragment already in the
        // container, so a new one is created only on first start; creating one every time would
        // replace the restored fragment and lose its state.
        if (getSupportFragmentManager().findFragmentById(R.id.containerFrameLayout) == null) {
            fragment = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), getIntent().getStringExtra("fragment"));
            fragment.setArguments(getIntent().getBundleExtra("args"));
            // commitNow attaches the fragment right away, before the instanceof check below; a
            // restored fragment takes the else branch, so the confirm item is added again when the
            // activity is recreated.
            getSupportFragmentManager().beginTransaction().replace(R.id.containerFrameLayout, fragment).commitNow();
        } else {
            fragment = getSupportFragmentManager().findFragmentById(R.id.containerFrameLayout);
        }
        if (fragment instanceof PickUserFragment) {
            addConfirmMenu("确定", new Runnable() {
                @Override
                public void run() {
                    ArrayList<String> userIds = new ArrayList<>();
                    // getPickedUsers returns users in pick order, so the ids keep that order; with
                    // nothing picked an empty list is returned with RESULT_OK.
                    for (UserInfo userInfo : ((PickUserFragment) fragment).getPickedUsers()) {
                        userIds.add(userInfo.uid);
                    }
                    setResult(RESULT_OK, new Intent().putStringArrayListExtra("userIds", userIds));
                    finish();
                }
            });
        }
    }
}
