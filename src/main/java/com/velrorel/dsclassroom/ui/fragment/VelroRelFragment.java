/*
 * Main tabbed screen: onBindView fills the bottom tab bar with four labelled items, and
 * onLazyInitView creates the four page fragments, loads them into one container with the first
 * shown, then switches pages on tab clicks. Tab order and listFragment order are the same, so a
 * tab position is also a list index.
 */
package com.velrorel.dsclassroom.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;

import com.velrorel.appframe.ui.fragment.BaseBackFragment;
import com.velrorel.appframe.ui.fragment.BaseFragment;
import com.velrorel.dsclassroom.R;
import com.velrorel.dsclassroom.ui.fragment.home.HomeFragment;
import com.velrorel.dsclassroom.ui.fragment.message.MessageFragment;
import com.velrorel.dsclassroom.ui.fragment.note.NoteFragment;
import com.velrorel.dsclassroom.ui.fragment.user.UserFragment;
import com.velrorel.dsclassroom.ui.view.KzTabButtonButton;
import com.velrorel.dsclassroom.ui.view.TabItemBean;

import java.util.ArrayList;

public class VelroRelFragment extends BaseBackFragment implements KzTabButtonButton.OnTabItemClickListener {



    @BindView(R.id.kz_tab_group)
    KzTabButtonButton mTabKz;

    private HomeFragment mHomeFragment;
    private NoteFragment mNoteFragment;
    private MessageFragment mMessageFragment;
    private UserFragment mUserFragment;
    /**
     * Created in onBindView and filled in onLazyInitView; indexes 0 to 3 hold the home, note,
     * message and user fragments in tab order.
     */
    private ArrayList<BaseFragment> listFragment;
    @Override
    public Object setLayout() {
        return R.layout.fragment_kzeu_home;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {


        TabItemBean homeBean =
                new TabItemBean("首页",
                        R.drawable.kz_home,R.drawable.kz_home_press);

        TabItemBean noteBean =
                new TabItemBean("学习",
                        R.drawable.kz_note,R.drawable.kz_note_press);

        TabItemBean messageBean =
                new TabItemBean("消息",
                        R.drawable.kz_message,R.drawable.kz_message_press);

        TabItemBean userBean =
                new TabItemBean("我的",
                        R.drawable.kz_user,R.drawable.kz_user_press);

        ArrayList<TabItemBean> listTab = new ArrayList<>();
        listFragment = new ArrayList<>();
        listTab.add(homeBean);
        listTab.add(noteBean);
        listTab.add(messageBean);
        listTab.add(userBean);

        mTabKz.setTabData(listTab,0x00,"#8a8a8a","#007aff");



    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The listener is registered before the list is filled, but taps are handled on the UI
        // thread only after this method returns, so listFragment holds all four by then.
        mTabKz.setOnTabItemClickListener(this);
        mHomeFragment = new HomeFragment();
        mNoteFragment = new NoteFragment();
        mMessageFragment = new MessageFragment();
        mUserFragment = new UserFragment();
        listFragment.add(mHomeFragment);
        listFragment.add(mNoteFragment);
        listFragment.add(mMessageFragment);
        listFragment.add(mUserFragment);
        // Adds all four fragments to R.id.velrorel_content and shows position 0; the other three
        // are added hidden.
        loadMultipleRootFragment(R.id.velrorel_content,0x00,
                mHomeFragment,mNoteFragment,mMessageFragment,mUserFragment);
    }

    @Override
    public void onTabItemClick(int showPosition, int hidePosition) {
        // Example: moving from the first tab to the third gives showPosition 2 and hidePosition 0,
        // showing MessageFragment and hiding HomeFragment.
        showHideFragment(listFragment.get(showPosition),listFragment.get(hidePosition));
    }
}
