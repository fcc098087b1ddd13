/*
 * Fragment base whose public onScrollListener, once attached to a RecyclerView, tells the parent
 * fragment about scroll start and stop through CustomBus actions 32 and 31. The isScroll flag
 * allows at most one 32 per scroll burst and sends 31 only when a burst that sent 32 goes idle.
 */
package com.app.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.app.model.protocol.bean.CustomBus;
import com.app.util.MLog;

/**
 * 用来监听recycleview的滚动，发送消息至上层Fragment
 */
public class ScrollListenerFragment extends BaseFragment {

    private boolean isScroll;//是否滚动

    public RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener(){
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if(newState==RecyclerView.SCROLL_STATE_IDLE){
                // Called on every idle state, whether or not a 32 was sent.
                onScrollIdle();
            }
            if (newState == RecyclerView.SCROLL_STATE_IDLE && isScroll) {
                isScroll = false;
                sendCustomBus(31);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int absV = Math.abs(dy);
            // Only a vertical step larger than 50 px within one callback counts, so slow scrolling
            // sends neither 32 nor the matching 31.
            if(absV>50 && !isScroll){
                isScroll = true;
                sendCustomBus(32);
            }
        }
    };


    public void onScrollIdle(){

    }

    /**
     * 向上层Fragment发送消息
     */
    public void  sendCustomBus(int busAction){
        CustomBus cb = new CustomBus(busAction);
        // A parent that is not a BaseFragment makes the cast throw; with no parent the action is
        // only logged.
        if(getParentFragment()!=null){
            ((BaseFragment)getParentFragment()).customBus(cb);
        }else{
            MLog.d("snn","sendCustomBus getParentFragment() == null");
        }
    }

}
