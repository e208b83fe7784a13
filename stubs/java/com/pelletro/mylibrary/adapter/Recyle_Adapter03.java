// Stand-in for the maker's widget library com.pelletro.mylibrary: a grid of tiles, each a drawable
// over its title.
package com.pelletro.mylibrary.adapter;

import android.content.Context;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelletro.mylibrary.Enity.Recyle01;

import java.util.List;

public class Recyle_Adapter03 extends CheckAdapter<Recyle01> {
    private final int background;
    private int color = 0xFF333333;
    private onRecyle01Listner listner;

    public interface onRecyle01Listner {
        void click(int position);

        void longclick();

        /**
         * After a tick in check mode: whether every tile is now ticked, and how many are.
         */
        void checkclick(boolean isCheckAll, int size);
    }

    /**
     * @param longCheck  whether a long press turns check mode on
     * @param background drawable behind each tile, 0 for none
     */
    public Recyle_Adapter03(Context context, List<Recyle01> list, boolean longCheck, int background) {
        super(context, list, longCheck);
        this.background = background;
    }

    public void setColor(int color) {
        this.color = color;
        notifyDataSetChanged();
    }

    public void setClick(onRecyle01Listner listner) {
        this.listner = listner;
    }

    @Override
    Holder createRow() {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setGravity(Gravity.CENTER);
        if (background != 0) {
            row.setBackgroundResource(background);
        }
        Holder holder = new Holder(row);
        holder.img = new ImageView(context);
        row.addView(holder.img, new LinearLayout.LayoutParams(dp(48), dp(48)));
        holder.text = new TextView(context);
        holder.text.setGravity(Gravity.CENTER);
        holder.text.setTextSize(15);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = dp(8);
        row.addView(holder.text, lp);
        holder.check = new CheckBox(context);
        row.addView(holder.check);
        return holder;
    }

    @Override
    void bindRow(Holder holder, Recyle01 item, int position) {
        holder.img.setImageResource(item.getImg());
        holder.text.setText(item.getTitle());
        holder.text.setTextColor(color);
    }

    @Override
    void onClick(int position) {
        if (listner != null) {
            listner.click(position);
        }
    }

    @Override
    void onLongClick() {
        if (listner != null) {
            listner.longclick();
        }
    }

    @Override
    void onCheck(boolean check, int position) {
        if (listner != null) {
            int size = 0;
            for (boolean c : checks) {
                if (c) {
                    size++;
                }
            }
            listner.checkclick(size == checks.length, size);
        }
    }
}
