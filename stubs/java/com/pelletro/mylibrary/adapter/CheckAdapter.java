// Stand-in for the maker's widget library com.pelletro.mylibrary: what its three list adapters
// share (rows built in code, row height, check mode).
package com.pelletro.mylibrary.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

/**
 * A tap on a row calls onClick(position); in check mode it ticks or unticks the row instead and
 * calls onCheck. A long press (when longCheck is set) clears every tick and turns check mode on,
 * then calls onLongClick. Check mode shows a check box on every row.
 */
abstract class CheckAdapter<T> extends RecyclerView.Adapter<CheckAdapter.Holder> {
    protected final Context context;
    protected List<T> list;
    protected boolean[] checks;
    private final boolean longCheck;
    private boolean checkMode;
    private int linsize;

    CheckAdapter(Context context, List<T> list, boolean longCheck) {
        this.context = context;
        this.list = list;
        this.longCheck = longCheck;
        checks = new boolean[list.size()];
    }

    static class Holder extends RecyclerView.ViewHolder {
        ImageView img;
        ImageView img2;
        TextView text;
        CheckBox check;

        Holder(View itemView) {
            super(itemView);
        }
    }

    abstract Holder createRow();

    abstract void bindRow(Holder holder, T item, int position);

    abstract void onClick(int position);

    abstract void onLongClick();

    abstract void onCheck(boolean check, int position);

    /**
     * Row height in dp; 0 leaves the rows their own height.
     */
    public void set_linsize(int linsize) {
        this.linsize = linsize;
        notifyDataSetChanged();
    }

    /**
     * Shows the list, keeping check mode and, when the size is unchanged, the ticks.
     */
    public void setData(List<T> list) {
        this.list = list;
        if (checks.length != list.size()) {
            checks = new boolean[list.size()];
        }
        notifyDataSetChanged();
    }

    /**
     * Shows the list with every row ticked (true) or none (false), keeping check mode.
     */
    public void setData(List<T> list, boolean checkAll) {
        this.list = list;
        checks = new boolean[list.size()];
        Arrays.fill(checks, checkAll);
        notifyDataSetChanged();
    }

    /**
     * As setData(list, checkAll), and turns check mode on or off.
     */
    public void setData(List<T> list, boolean checkAll, boolean checkMode) {
        this.checkMode = checkMode;
        setData(list, checkAll);
    }

    int dp(float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        final Holder holder = createRow();
        // The check box only shows the tick; the row takes the taps.
        holder.check.setClickable(false);
        holder.check.setFocusable(false);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                if (checkMode) {
                    checks[position] = !checks[position];
                    holder.check.setChecked(checks[position]);
                    onCheck(checks[position], position);
                } else {
                    CheckAdapter.this.onClick(position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longCheck) {
                    checkMode = true;
                    Arrays.fill(checks, false);
                    notifyDataSetChanged();
                }
                CheckAdapter.this.onLongClick();
                return true;
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp == null) {
            lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = linsize > 0 ? dp(linsize) : ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.itemView.setLayoutParams(lp);
        holder.check.setVisibility(checkMode ? View.VISIBLE : View.GONE);
        holder.check.setChecked(checks[position]);
        bindRow(holder, list.get(position), position);
    }
}
