// Stand-in for the maker's widget library com.pelletro.mylibrary: a list of rows, each an icon, a
// title and an end icon.
package com.pelletro.mylibrary.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelletro.mylibrary.Enity.Chu_Recyle01;

import java.util.List;

/**
 * Shows getImgId() (hidden when 0), getT1() and getImgId2() (hidden when 0). With an image
 * listener set, a tap on either icon goes to it instead of the row's click.
 */
public class Chu_Recyle_Adapter01 extends CheckAdapter<Chu_Recyle01> {
    private final int background;
    private ColorStateList textColor = ColorStateList.valueOf(0xFF333333);
    private onChu_Recyle01Listner listner;
    private OnChu_Recyle01ImgListner imgListner;

    public interface onChu_Recyle01Listner {
        void click(int position);

        void longclick();

        void checkclick(boolean ischeck, int position);
    }

    public interface OnChu_Recyle01ImgListner {
        void click(int position);
    }

    /**
     * @param longCheck  whether a long press turns check mode on
     * @param background drawable behind each row, 0 for none
     */
    public Chu_Recyle_Adapter01(Context context, List<Chu_Recyle01> list, boolean longCheck, int background) {
        super(context, list, longCheck);
        this.background = background;
    }

    /**
     * Title colour, and its colour while the row is pressed.
     */
    public void textcolor(int color, int pressedColor) {
        textColor = new ColorStateList(new int[][]{{android.R.attr.state_pressed}, {}}, new int[]{pressedColor, color});
        notifyDataSetChanged();
    }

    public void setClick(onChu_Recyle01Listner listner) {
        this.listner = listner;
    }

    public void setImgClick(OnChu_Recyle01ImgListner imgListner) {
        this.imgListner = imgListner;
        notifyDataSetChanged();
    }

    @Override
    Holder createRow() {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(dp(16), 0, dp(16), 0);
        if (background != 0) {
            row.setBackgroundResource(background);
        }
        Holder holder = new Holder(row);
        holder.img = new ImageView(context);
        LinearLayout.LayoutParams imgLp = new LinearLayout.LayoutParams(dp(24), dp(24));
        imgLp.rightMargin = dp(12);
        row.addView(holder.img, imgLp);
        holder.text = new TextView(context);
        holder.text.setTextSize(15);
        holder.text.setDuplicateParentStateEnabled(true);
        row.addView(holder.text, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        holder.img2 = new ImageView(context);
        row.addView(holder.img2, new LinearLayout.LayoutParams(dp(16), dp(16)));
        holder.check = new CheckBox(context);
        row.addView(holder.check);
        return holder;
    }

    @Override
    void bindRow(final Holder holder, Chu_Recyle01 item, int position) {
        holder.img.setVisibility(item.getImgId() != 0 ? View.VISIBLE : View.GONE);
        holder.img.setImageResource(item.getImgId());
        holder.img2.setVisibility(item.getImgId2() != 0 ? View.VISIBLE : View.GONE);
        holder.img2.setImageResource(item.getImgId2());
        holder.text.setText(item.getT1());
        holder.text.setTextColor(textColor);
        View.OnClickListener iconClick = null;
        if (imgListner != null) {
            iconClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int p = holder.getBindingAdapterPosition();
                    if (p != RecyclerView.NO_POSITION) {
                        imgListner.click(p);
                    }
                }
            };
        }
        holder.img.setOnClickListener(iconClick);
        holder.img.setClickable(iconClick != null);
        holder.img2.setOnClickListener(iconClick);
        holder.img2.setClickable(iconClick != null);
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
            listner.checkclick(check, position);
        }
    }
}
