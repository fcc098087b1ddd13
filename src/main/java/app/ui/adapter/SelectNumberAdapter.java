/*
 * RecyclerView adapter that lists SelectNumber entries as rows showing a title and a number, each
 * with a divider except the first. A click on a row goes to an optional OnNumberClickListener
 * together with the position and entry captured when the row was bound. The list given to the
 * constructor is stored and used directly.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.base.R;
import com.app.model.protocol.bean.SelectNumber;

import java.util.List;

public class SelectNumberAdapter extends RecyclerView.Adapter<SelectNumberAdapter.NumberViewHolder> {

    public OnNumberClickListener listener;
    public List<SelectNumber> numbers;
    public Context context;

    public SelectNumberAdapter(Context context, List<SelectNumber> numbers) {
        this.context = context;
        this.numbers = numbers;
    }

    public void setNumbers(List<SelectNumber> numbers){
        // A null argument clears the current list in place rather than replacing it; neither
        // branch notifies the RecyclerView.
        if (numbers == null){
            this.numbers.clear();
        }else{
            this.numbers = numbers;
        }
    }
    @Override
    public NumberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.item_select_number,parent,false);
        NumberViewHolder holder = new NumberViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return numbers.size();
    }

    public void setOnNumberClickListener(OnNumberClickListener listener){
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(NumberViewHolder holder, final int position) {
        final SelectNumber number = numbers.get(position);
        holder.contentText.setText(number.getTitle());
        holder.numberText.setText(number.getNum()+"");
        // The divider is hidden only on row 0 and shown on every other row, which also resets
        // recycled holders.
        if (position == 0){
            holder.splitLine.setVisibility(View.GONE);
        }else{
            holder.splitLine.setVisibility(View.VISIBLE);
        }

        // A fresh listener is set on each bind. It reports the position and entry from bind time,
        // and does nothing while no listener is registered.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onNumberClick(position,number);
                }
            }
        });
    }

    /**
     * Non-static, so each holder keeps a reference to its adapter; its views are looked up once,
     * at construction.
     */
    public class NumberViewHolder extends RecyclerView.ViewHolder{

        public TextView contentText;
        public TextView numberText;
        public View splitLine;

        public NumberViewHolder(View itemView) {
            super(itemView);
            this.contentText = (TextView) itemView.findViewById(R.id.tv_content);
            this.numberText = (TextView)itemView.findViewById(R.id.tv_number);
            this.splitLine = itemView.findViewById(R.id.view_line_split);
        }

    }

    public interface OnNumberClickListener{
        void onNumberClick(int position,SelectNumber number);
    }
}
