/*
 * Bottom-anchored dialog activity that shows up to two swipeable tabs, a topic picker and a quick
 * voice reply list, depending on flags on the User passed in as its parameter. onCreateContent
 * builds the pager adapter, then selectDefaultTab picks the last tab. Page changes go through
 * updateTabSelection, which records currentFragment and toggles the selected state of the manager
 * button. A tap on the manager button runs handleManagerAction, whose effect depends on
 * currentFragment, and a tap on the outer container closes the dialog. The tab fragments close the
 * dialog themselves after posting the user's choice on the EventBus.
 */
package com.chat.topicgroup;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.ui.adapter.FragmentListAdapter;
import com.app.dialog.BaseActivityDialog;
import com.app.model.protocol.bean.User;
import com.app.util.MLog;
import com.chat.topicgroup.commonwords.QuickCommonWordsFragment;
import com.chat.topicgroup.quikvoice.QuickVoiceReplyFragment;
import com.chat.topicgroup.topic.QuickChatTopicFragment;
import com.flyco.tablayout.SlidingTabLayout;
import click.NormalClickListener;
import app.analytics.ApiFacade;

public class ChatTopicGroupActivityDialog extends BaseActivityDialog {
    public ViewPager viewPager;
    public LinearLayout rootLayout;
    public RelativeLayout rootContainer;
    public TextView managerView;
    public SlidingTabLayout tabLayout;
    public FragmentListAdapter pagerAdapter;
    /**
     * Each stays null when its tab is not added; updateTabSelection copies one of them into
     * currentFragment.
     */
    public QuickVoiceReplyFragment voiceReplyFragment;
    public QuickChatTopicFragment chatTopicFragment;

    //当前选中的Tab页面
    public Fragment currentFragment;


    @Override
    public int layoutId() {
        return R.layout.dialog_chat_topic_group;
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        // Without a user with a positive id the method stops here, so the views stay unbound and
        // no click listener is attached.
        User currentUser = (User) getParam();
        if (currentUser == null || currentUser.getId() < 1) {
            return;
        }
        rootLayout = findViewById(R.id.ll_root);
        rootContainer = findViewById(R.id.root_container);
        managerView = findViewById(R.id.tv_manager);
        tabLayout = findViewById(R.id.slidingTabLayout);
        viewPager = findViewById(R.id.viewpager);
        // Tabs are added in a fixed order, topic first and voice second, so with both present the
        // topic tab is index 0 and the voice tab is index 1.
        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager());

        //精选话题
        if (currentUser.getChat_assistant_menu() != null) {
            chatTopicFragment = QuickChatTopicFragment.createForUser(currentUser);
            pagerAdapter.addFragment(chatTopicFragment, "精选话题");
        }

        //快捷语音 是否展示快捷语音Tab
        if (currentUser.isShow_quick_reply_tab()) {
            voiceReplyFragment = QuickVoiceReplyFragment.newInstance();
            pagerAdapter.addFragment(voiceReplyFragment, "快捷语音");
        }

        viewPager.setAdapter(pagerAdapter);
        // A limit of 2 keeps every page (at most two) alive while swiping, so neither fragment is
        // torn down and reloaded.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                try {
                    // Any lookup failure is logged instead of breaking the swipe.
                    Fragment fragment = pagerAdapter.getFragments().get(position);
                    updateTabSelection(fragment);
                } catch (Exception e) {
                    MLog.e("ChatTopicGroupActivityDialog ", "onPageSelected " + e.getMessage());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //默认选中最后一个 Tab
        selectDefaultTab();
        rootContainer.setOnClickListener(clickListener);
        rootLayout.setOnClickListener(clickListener);
        managerView.setOnClickListener(clickListener);
    }

    public final void updateTabSelection(Fragment fragment) {
        // The manager button is shown selected only on the topic tab; any other fragment type
        // leaves both the button state and currentFragment unchanged.
        if (fragment instanceof QuickVoiceReplyFragment) {
            managerView.setSelected(false);
            currentFragment = voiceReplyFragment;
        } else if (fragment instanceof QuickChatTopicFragment) {
            managerView.setSelected(true);
            currentFragment = chatTopicFragment;
        }
    }

    /**
     * 默认选中的 Tab
     */
    public final void selectDefaultTab() {
        if (pagerAdapter.getFragments() == null || pagerAdapter.getFragments().isEmpty()) {
            return;
        }
        int selectedIndex = 0;
        // Scanning from the end picks the last matching tab; e.g. with fragments [topic, voice]
        // the loop stops at i = 1, and with only [topic] it ends at 0.
        for (int i = pagerAdapter.getFragments().size() - 1; i >= 0; i--) {
            Fragment f = pagerAdapter.getFragments().get(i);
            if (f instanceof QuickVoiceReplyFragment || f instanceof QuickChatTopicFragment) {
                selectedIndex = i;
                break;
            }
        }
        // Index 0 is also the result when no match was found, so currentFragment is taken from
        // whichever fragment sits at that index.
        if (selectedIndex == 0) {
            // ViewPager raises onPageSelected only when the item actually changes, and a freshly
            // set pager already sits on 0, so index 0 needs this direct call; e.g. with only the
            // topic tab the button becomes selected here.
            updateTabSelection(pagerAdapter.getFragments().get(selectedIndex));
        }
        // For index 1 this change raises onPageSelected, which sets currentFragment through the
        // listener above; the tab strip is then moved to the same index.
        viewPager.setCurrentItem(selectedIndex, true);
        tabLayout.onPageSelected(selectedIndex);
    }

    @Override
    public void applyWindowLayout() {
        super.applyWindowLayout();
        // Touching outside the window ends the activity, and the content is anchored to the bottom
        // of the screen.
        setOutsideTouchFinish(true);
        setGravity(Gravity.BOTTOM);
    }


    //点击管理按钮逻辑
    public final void handleManagerAction() {
        // With currentFragment still null no branch matches and the tap does nothing. The topic
        // branch reloads the list and keeps the dialog open; the others open another screen and
        // close this one.
        if (currentFragment instanceof QuickCommonWordsFragment) {
            ApiFacade.getAppHost().openCommonWords();
            finish();
        } else if (currentFragment instanceof QuickChatTopicFragment) {
            ((QuickChatTopicFragment) currentFragment).reloadTopics();
        } else if (currentFragment instanceof QuickVoiceReplyFragment) {
            ApiFacade.getAppHost().openQuickReplySetting("");
            finish();
        }
    }

    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View view) {
            int id = view.getId();
            // Taps on ll_root match here and do nothing; having a listener makes that view consume
            // them, so only taps on root_container close the dialog.
            if (id != R.id.ll_root) {
                if (id == R.id.root_container) {
                    finish();
                } else if (id == R.id.tv_manager) {
                    handleManagerAction();
                }
            }
        }
    };
}
