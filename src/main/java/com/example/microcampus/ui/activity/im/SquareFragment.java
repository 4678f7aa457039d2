/*
 * Hosts two tabs, the conversation list and the contact list, as child fragments stacked in one
 * container. The conversation list is added when the views are set up. Tab taps then switch which
 * child is shown using hide and show, so each child is created at most once and is kept while
 * hidden. The underline views mark the active tab, and the add-friend button opens
 * MyMailListActivity.
 */
package com.example.microcampus.ui.activity.im;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import cn.droidlover.basic.utils.StatusBarUtil;
import cn.brimetec.chat.kit.contact.ContactListFragment;
import cn.brimetec.chat.kit.conversationlist.ConversationListFragment;

import com.example.microcampus.R;
import com.example.microcampus.ui.activity.my.MyMailListActivity;
import com.example.microcampus.ui.base.BaseFragment;
import com.example.microcampus.utils.Utils;

public class SquareFragment extends BaseFragment implements View.OnClickListener {
    private final String TAG = "SquareFragment";

    @BindView(R.id.rl_square_im_parent)
    RelativeLayout rlSquareParent;
    @BindView(R.id.rl_square_title_conversion)
    RelativeLayout rlSquareTitleConversion;
    @BindView(R.id.rl_square_title_contacts)
    RelativeLayout rlSquareTitleContacts;
    @BindView(R.id.v_square_title_conversion_tag)
    View vSquareTitleConversionTag;
    @BindView(R.id.v_square_title_contacts_tag)
    View vSquareTitleContactsTag;
    @BindView(R.id.tv_square_add_friend)
    TextView tvMailShow;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_square_title)
    RelativeLayout rlSqTitle;

    /**
     * Kept for the life of the fragment, so tab switches reuse the same instances. The contacts
     * child stays null until its tab is first tapped.
     */
    private Fragment imConversationFragment;
    private Fragment imContactsFragment;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_square;
    }

    @Override
    protected void initViewsAndEvents() {
        Utils.setBgTheme(getActivity(), rlSqTitle);
        StatusBarUtil.setTransparentForImageViewInFragment(getActivity(), rlTitle);
        judgeSquare();
    }

    /**
     * Only defers to the superclass; nothing is refreshed on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void loadData() {

    }

    private void judgeSquare() {
        // The conversation list is created up front. The contact list is created only on the first
        // tap of its tab.
        // Both lists are added to this fragment's child manager, into a container inside its view.
        if (imConversationFragment == null) {
            // Reached only while the field is null, so a repeat call does not add a second
            // conversation list.
            imConversationFragment = new ConversationListFragment();
            FragmentTransaction mTransaction = getChildFragmentManager().beginTransaction();
            mTransaction.add(R.id.rl_square_im_parent, imConversationFragment);
            // commit schedules the change rather than applying it at once.
            mTransaction.commit();
        }
        // The listeners are set on every call, outside the null check.
        rlSquareTitleConversion.setOnClickListener(this);
        rlSquareTitleContacts.setOnClickListener(this);
        tvMailShow.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_square_title_conversion:
                // The underline under the tapped tab is shown; the other is made invisible so it
                // keeps its layout space.
                vSquareTitleConversionTag.setVisibility(View.VISIBLE);
                vSquareTitleContactsTag.setVisibility(View.INVISIBLE);
                FragmentTransaction mTransaction = getChildFragmentManager().beginTransaction();
                // The contacts child exists only after its tab has been tapped, so it is hidden
                // only when present.
                if (imContactsFragment != null) {
                    mTransaction.hide(imContactsFragment);
                }
                // Showing a child that is already visible changes nothing, so repeated taps on
                // this tab have no effect.
                mTransaction.show(imConversationFragment);
                mTransaction.commit();
                break;
            case R.id.rl_square_title_contacts:
                vSquareTitleConversionTag.setVisibility(View.INVISIBLE);
                vSquareTitleContactsTag.setVisibility(View.VISIBLE);
                // On the first tap, adding the contacts child makes it visible. The same
                // transaction hides the conversation list, so only one child shows.
                if (imContactsFragment == null) {
                    imContactsFragment = new ContactListFragment();
                    FragmentTransaction mTransaction1 = getChildFragmentManager().beginTransaction();
                    mTransaction1.hide(imConversationFragment);
                    mTransaction1.add(R.id.rl_square_im_parent, imContactsFragment);
                    mTransaction1.commit();
                } else {
                    // Later taps only switch which child is visible.
                    FragmentTransaction mTransaction1 = getChildFragmentManager().beginTransaction();
                    mTransaction1.hide(imConversationFragment);
                    mTransaction1.show(imContactsFragment);
                    mTransaction1.commit();
                }

                break;
            case R.id.tv_square_add_friend:
                readyGo(MyMailListActivity.class);
                break;
            default:
        }
    }
}
