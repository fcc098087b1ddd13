/*
 * Popup list of SelectNumber entries shown near the bottom-right of a root view. The constructor
 * builds a fixed-width RecyclerView with an adapter over the given list. confirm then narrows the
 * adapter's data to the entries allowed by selectedNumber and shows the popup. Item clicks are
 * handled by the adapter's listener, and dismiss notifies an optional DismissListener.
 */
package com.app.dialog;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.base.R;
import com.app.model.protocol.bean.SelectNumber;
import com.app.util.DisplayHelper;
import app.statusbar2.StatusBarHelper;

import app.ui.adapter.SelectNumberAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectNumberPopup extends PopupWindow {

    public View contentView;
    public Context context;
    public SelectNumberAdapter adapter;
    public RecyclerView recyclerView;
    public DismissListener dismissListener;
    public List<SelectNumber> numbers;
    /**
     * Upper bound for the listed entries; values below 1, including the default -1, turn filtering
     * off.
     */
    public int selectedNumber = -1;

    public SelectNumberPopup(Context context, List<SelectNumber> numbers, int selectedNumber) {
        LayoutInflater inflater = LayoutInflater.from(context);
        contentView = inflater.inflate(R.layout.layout_select_number, null);
        setContentView(contentView);
        // Width is fixed at 132dp, and the height follows the list.
        setWidth(DisplayHelper.dp2px(132));
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.context = context;
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        GradientDrawable gradientDrawable = new GradientDrawable();
        setBackgroundDrawable(gradientDrawable);


        this.selectedNumber = selectedNumber;
        this.numbers = numbers;

        recyclerView = contentView.findViewById(R.id.recyclerview);
        recyclerView.setItemAnimator(null);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SelectNumberAdapter(context, this.numbers);
        recyclerView.setAdapter(adapter);
    }


    public int getSelectedNumber() {
        return selectedNumber;
    }

    public List<SelectNumber> getAvailableNumbers() {
        // A null or empty list dismisses the popup, but the method still goes on to return a
        // result.
        if (numbers == null || numbers.isEmpty()) {
            dismiss();
        }
        List<SelectNumber> ava = new ArrayList<>();
        // The unfiltered case returns the original list itself, which may be null.
        if (getSelectedNumber() < 1) {
            return numbers;
        }
        if (numbers == null) {
            return ava;
        }

        for (SelectNumber number : this.numbers) {
            // Keeps entries whose num is at most selectedNumber, in their original order: with
            // selectedNumber 5 and nums 1, 5 and 10 the result is 1 and 5.
            if (getSelectedNumber() >= number.getNum()) {
                ava.add(number);
            }
        }
        return ava;
    }

    /**
     * Adapter data is replaced on every call, so a list set through setNumbers shows up only from
     * here.
     */
    public void confirm(View rootView) {
        if (adapter != null) {
            adapter.setNumbers(getAvailableNumbers());
            adapter.notifyDataSetChanged();
        }
        showAt(rootView);
    }

    /**
     * Leaves the adapter as it is; the new list takes effect on the next confirm.
     */
    public void setNumbers(List<SelectNumber> numbers) {
        this.numbers = numbers;
    }

    public void setItemListener(SelectNumberAdapter.OnNumberClickListener listener) {
        if (adapter != null) {
            adapter.setOnNumberClickListener(listener);
        }
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void dismiss() {
        // The listener runs after the window has closed, including when getAvailableNumbers
        // dismisses.
        super.dismiss();
        if (dismissListener != null) {
            dismissListener.dismiss();
        }
    }

    public void showAt(View rootView) {
        // With BOTTOM|RIGHT gravity the offsets count from the bottom-right corner: 10dp in from
        // the right, and raised by the root's measured height plus 30dp plus the navigation bar
        // height, so rootView must already be measured.
        showAtLocation(rootView, Gravity.BOTTOM | Gravity.RIGHT, DisplayHelper.dp2px(10),
                rootView.getMeasuredHeight() + DisplayHelper.dp2px(30) + StatusBarHelper.getNavigationBarHeight(context));
    }

    public interface DismissListener {
        void dismiss();
    }
}
