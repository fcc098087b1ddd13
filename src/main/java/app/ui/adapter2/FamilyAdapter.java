/*
 * Binds a list of Family records to rows that show an avatar and a name. The constructor turns a
 * null list into an empty one, so the other methods can index the list without null checks. Each
 * ViewHolder looks up its two views once. Binding hands the avatar URL to an ImagePresenter that
 * was set up with a default avatar drawable.
 */
package app.ui.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.model.protocol.bean.Family;
import com.bravatro.kiwi.R;

import app.image.ImagePresenter;

import java.util.ArrayList;
import java.util.List;

public class FamilyAdapter extends RecyclerView.Adapter<FamilyAdapter.FamilyViewHolder> {
    private Context context;
    private List<Family> families;
    private ImagePresenter imageLoader;

    public FamilyAdapter(Context context, List<Family> families) {
        this.context = context;
        this.families = families;
        // Null input becomes an empty list, so the adapter shows zero rows instead of failing.
        if (families == null) this.families = new ArrayList<>();
        imageLoader = new ImagePresenter(R.mipmap.icon_default_avatar);
    }

    @Override
    public void onBindViewHolder(FamilyViewHolder holder, int position) {
        Family family = families.get(position);
        // A null entry leaves the recycled row showing whatever it displayed last.
        if (family == null)
            return;
        imageLoader.displayImageAsync(family.getAvatar_url(), holder.avatarView);
        holder.nameView.setText(family.getName());
    }

    @Override
    public int getItemCount() {
        return families.size();
    }

    @Override
    public FamilyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With no parent passed, the RecyclerView does not apply the layout's root parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.item_join_family_limit, null);
        return new FamilyViewHolder(view);
    }

    public class FamilyViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatarView;
        private TextView nameView;

        public FamilyViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_avatar);
            nameView = itemView.findViewById(R.id.tv_name);
        }
    }

}
