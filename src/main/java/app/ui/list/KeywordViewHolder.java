package app.ui.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;


public final class KeywordViewHolder extends RecyclerView.ViewHolder {
    public final KeywordAdapter adapter;
    public ImageView iconView = null;
    /**
     * Set by the adapter on the first bind only and kept for the holder's lifetime.
     */
    public ViewGroup.LayoutParams originalParams = null;
    public final LinearLayout container;

    public KeywordViewHolder(KeywordAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.container = (LinearLayout) view.findViewById(2131362130);
        this.iconView = (ImageView) view.findViewById(2131362104);
    }
}
