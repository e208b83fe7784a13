/*
 * Single-choice list for a RecyclerView. The adapter keeps one checked index and redraws every row
 * from it on each bind, so the index alone decides which radio button shows as checked. A click
 * takes the holder's current position, stores it, rebinds all rows and only then calls the
 * listener set through setClick. Row height and text colour are optional styling, and setting
 * either also rebinds everything.
 */
package com.pelletro.hoverscanning.Tools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelletro.hoverscanning.databinding.ChooseBinding;

import java.util.List;

/**
 * Rows of R.layout.choose, one radio button each, with one of them checked at a time. Clicking a
 * row (or its radio button) checks it, unchecks the others and reports its position.
 */
public class ChooseAdapter extends RecyclerView.Adapter<ChooseAdapter.MyViewHolder> {
    private Context context;
    private List<String> itemlists;
    /**
     * Index of the checked row; a value outside 0..size-1 (for example -1) leaves every row
     * unchecked.
     */
    private int checked;
    /**
     * Row height in dp; 0 keeps the layout's own height.
     */
    private Integer linsize = 0;
    /**
     * Null keeps the radio button's own text colour.
     */
    private Integer textcolor;

    public ChooseAdapter(Context context, List<String> itemlists, int checked) {
        this.context = context;
        this.itemlists = itemlists;
        this.checked = checked;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(ChooseBinding.inflate(LayoutInflater.from(context), viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        if (linsize != 0) {
            // dp to pixels: a height of 48 on a density-2 screen gives 96 pixels.
            ViewGroup.LayoutParams lp = holder.binding.getRoot().getLayoutParams();
            lp.height = (int) (linsize * context.getResources().getDisplayMetrics().density);
            holder.binding.getRoot().setLayoutParams(lp);
        }
        if (textcolor != null) {
            holder.binding.chooseRadio01.setTextColor(textcolor);
        }
        holder.binding.chooseRadio01.setText(itemlists.get(position));
        holder.binding.chooseRadio01.setChecked(position == checked);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time instead of the bound position, which goes stale once rows
                // move.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                checked = pos;
                // Full rebind so the row checked before is redrawn unchecked.
                notifyDataSetChanged();
                if (onClickLinstener != null) {
                    onClickLinstener.click(pos);
                }
            }
        };
        holder.binding.chooseLin01.setOnClickListener(listener);
        holder.binding.chooseRadio01.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return itemlists.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private ChooseBinding binding;

        public MyViewHolder(ChooseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * 行高（dp）
     */
    public void set_linsize(int linsize) {
        this.linsize = linsize;
        notifyDataSetChanged();
    }

    public void setTextcolor(int textcolor) {
        this.textcolor = textcolor;
        notifyDataSetChanged();
    }

    public void setClick(onClickLinstener mListener) {
        this.onClickLinstener = mListener;
    }

    private onClickLinstener onClickLinstener;

    public interface onClickLinstener {
        void click(int postion);
    }
}
