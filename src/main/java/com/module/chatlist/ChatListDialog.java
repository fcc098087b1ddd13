package com.module.chatlist;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.app.fragment.BaseDialogFragment;
import com.bravatro.kiwi.R;

import app.chat.list.ChatListFragmentAuth;

/**
 * The chat list over the current page (AppRouter.showChatListDialog): the lower half of the screen
 * holds the chat list fragment.
 */
public class ChatListDialog extends BaseDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_chat_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getChildFragmentManager().findFragmentById(R.id.fl_chat_list) == null) {
            getChildFragmentManager().beginTransaction().add(R.id.fl_chat_list, new ChatListFragmentAuth()).commit();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDisplayMetrics().heightPixels / 2);
    }
}
