/*
 * Single-choice list of DisplayData cards, where the model's selected flag picks the card colour
 * and data binding fills the rest of the row. A tap reports the position, then moves the selected
 * flag to the tapped row and redraws everything. The selection lives in the model objects, so the
 * caller's list reflects it too.
 */
package com.synezo.photoeditor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.synezo.photoeditor.R;
import com.synezo.photoeditor.databinding.ItemDataBinding;
import com.synezo.photoeditor.model.DisplayData;
import com.synezo.photoeditor.utils.RecyclerItemClick;

import java.util.List;

public class DisplayDataAdapter extends RecyclerView.Adapter<DisplayDataAdapter.MyView> {

    /**
     * The list is the caller's; selection flags are written directly onto its elements.
     */
    Context context;
    List<DisplayData> list;
    RecyclerItemClick click;

    public DisplayDataAdapter(Context context, List<DisplayData> list, RecyclerItemClick click) {
        this.context = context;
        this.list = list;
        this.click = click;
    }

    @NonNull
    @Override
    public MyView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyView(LayoutInflater.from(context).inflate(R.layout.item_data, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyView holder, int position) {
        // The colour is set on every bind, so a recycled card never keeps the colour of its
        // previous row.
        if (list.get(position).isSelected()) {
            holder.binding.card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.btnselect));
        } else {
            holder.binding.card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.btnunselect));
        }
        // Hands the whole model to the layout, which binds its own fields.
        holder.binding.setRowModel(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyView extends RecyclerView.ViewHolder {

        ItemDataBinding binding;

        public MyView(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The callback runs before the flags change, so the listener still sees the
                    // old selection. Then all rows are cleared, the clicked row is marked, and
                    // every row is rebound. A row that is being removed or rebound has no
                    // position, and its tap is ignored.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    click.onItemClicked(position);
                    deselectAll();
                    list.get(position).setSelected(true);
                    notifyDataSetChanged();
                }
            });
        }
    }
    /**
     * Clears every flag but does not notify; the click handler calls notifyDataSetChanged
     * afterwards.
     */
    public void deselectAll(){
        for(int i=0;i<list.size();i++){
            list.get(i).setSelected(false);
        }
    }
}
