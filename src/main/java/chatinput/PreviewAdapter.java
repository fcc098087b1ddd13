/*
 * RecyclerView adapter that lists preview strings, one AnsenTextView per row. All rows share one
 * click listener attached to the text view. The strings and the listener are supplied from
 * outside.
 */
package chatinput;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.braletia.chatinput.R;
import com.braletia.shape.AnsenTextView;

import java.util.List;

public class PreviewAdapter extends RecyclerView.Adapter<PreviewAdapter.PreviewViewHolder> {


    public List<String> items;
    public Context context;
    public View.OnClickListener itemClickListener;

    public PreviewAdapter(List<String> items, Context context) {
        this.items = items;
        this.context = context;
    }


    @Override
    public PreviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false keeps the RecyclerView's layout
        // parameters without adding the view twice.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_useful_expressions_preview_item, parent, false);
        PreviewViewHolder viewHolder = new PreviewViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(PreviewViewHolder holder, final int position) {
        String content = items.get(position);
        ((AnsenTextView) holder.itemView.findViewById(R.id.tv_item)).setText(content);
        // The listener receives the clicked text view, not a position. Rows bound before
        // setOnItemClickListener keep their old listener until they are bound again.
        holder.itemView.findViewById(R.id.tv_item).setOnClickListener(itemClickListener);
    }

    @Override
    public int getItemCount() {
        // A null list means zero rows instead of an exception.
        return null == items ? 0 : items.size();
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        this.itemClickListener = listener;
    }

    public class PreviewViewHolder extends RecyclerView.ViewHolder {
        public PreviewViewHolder(View itemView) {
            super(itemView);
        }

    }
}
