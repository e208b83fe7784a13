// Stand-in for the maker's widget library com.pelletro.mylibrary: a grid of pictures with a caption,
// ticked with the caller's check-box selector in check mode.
package com.pelletro.mylibrary.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelletro.mylibrary.Enity.Chu_Recyle01;

import java.util.List;

/**
 * Each cell shows the picture (the file getImg1(), else the drawable getImgId()) and getT1()
 * under it. A long press always turns check mode on.
 */
public class ChuImgs_Adapter01 extends CheckAdapter<Chu_Recyle01> {
    private static final int PICTURE_DP = 100;
    private final int selector;
    private onChu_Recyle01Listner listner;

    public interface onChu_Recyle01Listner {
        void click(int position);

        void checkclick(boolean ischeck, int position);

        void longclick();
    }

    /**
     * @param selector the check box's button drawable (a state-list with checked / unchecked)
     */
    public ChuImgs_Adapter01(Context context, int selector, List<Chu_Recyle01> list) {
        super(context, list, true);
        this.selector = selector;
    }

    public void setClick(onChu_Recyle01Listner listner) {
        this.listner = listner;
    }

    @Override
    Holder createRow() {
        FrameLayout cell = new FrameLayout(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        cell.addView(column);
        Holder holder = new Holder(cell);
        holder.img = new ImageView(context);
        holder.img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        column.addView(holder.img, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(PICTURE_DP)));
        holder.text = new TextView(context);
        holder.text.setTextSize(11);
        holder.text.setSingleLine(true);
        holder.text.setEllipsize(TextUtils.TruncateAt.START);
        holder.text.setPadding(dp(4), dp(2), dp(4), dp(2));
        column.addView(holder.text);
        holder.check = new CheckBox(context);
        holder.check.setButtonDrawable(selector);
        cell.addView(holder.check, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return holder;
    }

    @Override
    void bindRow(Holder holder, Chu_Recyle01 item, int position) {
        if (item.getImg1() != null) {
            holder.img.setImageBitmap(decode(item.getImg1(), dp(PICTURE_DP)));
        } else {
            holder.img.setImageResource(item.getImgId());
        }
        holder.text.setText(item.getT1());
    }

    /**
     * The file scaled down by a power of two to about the cell's size; null when unreadable.
     */
    private static Bitmap decode(String path, int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= size && options.outHeight / (options.inSampleSize * 2) >= size) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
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
