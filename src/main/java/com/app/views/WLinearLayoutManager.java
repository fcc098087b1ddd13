/*
 * Linear layout manager that stops an exception in the child layout pass from propagating. It
 * prints the stack trace and also renders it as text for the app log.
 */
package com.app.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.util.MLog;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 捕获onLayoutChildren中异常并记录日志的LinearLayoutManager
 */

public class WLinearLayoutManager extends LinearLayoutManager {

    public WLinearLayoutManager(Context context) {
        super(context);
    }

    public WLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public WLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            e.printStackTrace();
            //使用这个方法至少保证，能捕捉到异常信息，不会使程序挂掉
            StringWriter writer = new StringWriter();
            // Printing into a PrintWriter over the StringWriter turns the whole stack, causes
            // included, into one string, which goes to MLog.i with the class name as tag.
            PrintWriter printWriter = new PrintWriter(writer);
            e.printStackTrace(printWriter);
            String exception = writer.toString();
            MLog.i("WLinearLayoutManager", exception);
        }
    }
}
