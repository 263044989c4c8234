/*
 * Radio-style quality picker where each Quality's select flag chooses the radio drawable. A tap
 * moves the flag from the row at lastPosition to the tapped row, redraws only those two rows and
 * reports the new index through RecyclerItemClick.
 */
package com.synezo.photoeditor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.synezo.photoeditor.R;
import com.synezo.photoeditor.databinding.ItemQualityBinding;
import com.synezo.photoeditor.model.Quality;
import com.synezo.photoeditor.utils.RecyclerItemClick;

import java.util.List;

/**
 * Radio-style single choice. lastPosition holds the index of the selected row.
 */
public class QualityAdapter extends RecyclerView.Adapter<QualityAdapter.MyView> {
    Context context;
    List<Quality> qualityList;
    RecyclerItemClick click;

    /**
     * Starts at 0 without reading the list's flags, so the first tap clears row 0. The list must
     * therefore be non-empty before any tap.
     */
    int lastPosition = 0;

    public QualityAdapter(Context context, List<Quality> qualityList, RecyclerItemClick click) {
        this.context = context;
        this.qualityList = qualityList;
        this.click = click;

    }

    @NonNull
    @Override
    public MyView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyView(LayoutInflater.from(context).inflate(R.layout.item_quality, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyView holder, int position) {

        if (qualityList.get(position).isSelect()) {
            holder.binding.imgRadio.setImageResource(R.drawable.radio_on);
        } else {
            holder.binding.imgRadio.setImageResource(R.drawable.radio_off);
        }
        holder.binding.setRowModel(qualityList.get(position));
    }

    @Override
    public int getItemCount() {
        return qualityList.size();
    }

    public class MyView extends RecyclerView.ViewHolder {

        ItemQualityBinding binding;

        public MyView(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The steps run in this order: clear and redraw the old row, store the new
                    // index, set its flag, report it, redraw it. Example: if row 0 is selected and
                    // row 2 is tapped, rows 0 and 2 are redrawn and the listener gets 2. Tapping
                    // the selected row again clears and sets the same flag.
                    qualityList.get(lastPosition).setSelect(false);
                    notifyItemChanged(lastPosition);
                    lastPosition = getAdapterPosition();
                    qualityList.get(getAdapterPosition()).setSelect(true);
                    click.onItemClicked(getAdapterPosition());
                    notifyItemChanged(lastPosition);
                }
            });
        }
    }

    /**
     * Index of the row selected by the last tap, or 0 before any tap.
     */
    public int getLastPosition() {
        return lastPosition;
    }

    /**
     * Clears every flag without notifying the view.
     */
    private void deselectAll() {

        for (int i = 0; i < qualityList.size(); i++) {

            qualityList.get(i).setSelect(false);
        }
    }
}
