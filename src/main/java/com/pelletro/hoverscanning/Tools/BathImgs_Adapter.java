/*
 * Shows image paths as rows, each spinning until its image has a recognised and saved record;
 * after that, a click hands the record id to the listener. The ids map, keyed by path, is the only
 * state tying a row's binds to the single background job launched for it. setTextViewContent
 * restarts the spinner on every bind, and the bind clears it again when ids holds a non-zero id.
 */
package com.pelletro.hoverscanning.Tools;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelletro.hoverscanning.Enity.Data;
import com.pelletro.hoverscanning.HoverScanApplication;
import com.pelletro.hoverscanning.R;
import com.pelletro.hoverscanning.Utils.IdGenerate;
import com.pelletro.hoverscanning.Utils.SDK.HuaOCRSDK;
import com.pelletro.mylibrary.Utils01.TimeUtils;
import com.youyi.yyviewsdklibrary.Dialog.util.BackgroundExecutor;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The first bind of each row runs OCR on its image in the background and saves the text with a
 * copy of the image. The spinner stays until the save succeeds.
 */
public class BathImgs_Adapter extends RecyclerView.Adapter<BathImgs_Adapter.MyViewHolder> {
    private List<String> itemlists;
    /**
     * Set only here, so binds take the Glide branch.
     */
    private boolean is_add = true;
    /**
     * Row height in dp; 0 keeps the layout's own height.
     */
    private Integer linsize = 0;
    private Activity context;
    /** The saved record id per image path: 0 while it is recognised, or when that failed. */
    private final Map<String, Long> ids = new HashMap<>();

    public BathImgs_Adapter(Activity context, List<String> itemlists) {
        this.itemlists = itemlists;
        this.context = context;

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bathimgs, viewGroup, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        //绑定数据
        holder.setTextViewContent(itemlists.get(position));
        // Shared by the click listener and the OCR callback. 0 means no saved record for this row
        // yet.
        final Long[] id = {0l};
        if (linsize != 0) {
            // The height is converted from dp to pixels, e.g. linsize 100 at density 3.0 gives 300
            // px.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (linsize * context.getResources().getDisplayMetrics().density));
            holder.mImgsRela01.setLayoutParams(lp);
        }
        if (is_add) {
            holder.mImgsImg.setVisibility(View.VISIBLE);
            // Glide loads the image from its path, away from the binding thread.
            Glide.with(context).load(itemlists.get(position)).into(holder.mImgsImg);
        } else {
            holder.mImgsImg.setVisibility(View.GONE);
        }
        holder.mImgsRela01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onStringListner != null) {
                    Log.d("测试", "测试在此" + holder.mIvIng.getAnimation());
                    // Clicks pass only once the spinner is cleared, which happens only with a
                    // non-zero id.
                    if (holder.mIvIng.getAnimation() == null) onStringListner.click(id[0]);
                }
            }
        });
        // Each image is recognised and saved once. A rebind, from scrolling, setData or
        // set_linsize, shows the row as that run left it.
        if (ids.containsKey(itemlists.get(position))) {
            // The spinner started by setTextViewContent is cleared only for a saved path. A 0
            // entry, whether still running or failed, keeps it, and a failed path is never tried
            // again because its key stays.
            id[0] = ids.get(itemlists.get(position));
            if (id[0] != 0) {
                holder.mIvIng.clearAnimation();
                holder.mUis.setVisibility(View.GONE);
            }
            return;
        }
        // The path is marked before launching, so a rebind while OCR runs takes the early return
        // above instead of launching a second job.
        ids.put(itemlists.get(position), 0l);
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The full image is decoded from its path on the background thread and passed to
                // the OCR call, whose callback gets the success flag and the text.
                HuaOCRSDK.OCRBitmap(BitmapFactory.decodeFile(itemlists.get(position)), new HuaOCRSDK.OCRCallback() {
                    @Override
                    public void result(boolean state, String OCRresult) {
                        if (state) {
                            Log.d("测试", "测试在此识别内容：" + position+OCRresult);
                            id[0] = save_op(itemlists.get(position), OCRresult);
                            // The id is stored before notifyItemChanged, so the rebind it triggers
                            // finds it and clears the spinner again after setTextViewContent
                            // restarts it.
                            ids.put(itemlists.get(position), id[0]);
                            // save_op returns 0 when the insert fails; the spinner then stays.
                            if (id[0] != 0) {
                                holder.mIvIng.clearAnimation();
                                holder.mUis.setVisibility(View.GONE);
                                notifyItemChanged(position);
                            } else {
                                ToastUtil.err("保存失败");
                            }

                        } else {
                            // ids keeps 0 here, so the row keeps spinning and is not recognised
                            // again.
                            ToastUtil.err("识别失败");
                        }

                    }
                });
            }
        });


    }

    /**
     * The image copy is stored under scanocr with a file name of its own. The return value is the
     * new row id, or 0 if the insert gave none.
     */
    private Long save_op(String s, String d01) {
        Data data = new Data();
        String time = TimeUtils.getCurrentTimeByDate(new Date());
        data.setTime(time);
        data.setData01(d01);
        data.setType("文字识别");
        // The record's path points to the copy just saved; the recognised text goes in data01.
        data.setPath(HoverScanApplication.getInstance().saveBitmpToAPPFile(BitmapFactory.decodeFile(s), "scanocr", IdGenerate.generateUniqueID()));
        Long id = HoverScanApplication.getInstance().insertData(data);
        if (id != null) {
            return id;
        }
        return 0l;
    }


    /**
     * 加载动画
     */

    private static AnimationSet loadIng() {

        AnimationSet animationSet = new AnimationSet(true);
        RotateAnimation ra = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        ra.setRepeatCount(Animation.INFINITE);
        ra.setStartOffset(0);
        ra.setDuration(1000);

        LinearInterpolator lin = new LinearInterpolator();
        animationSet.setInterpolator(lin);
        animationSet.addAnimation(ra);
        return animationSet;
    }

    @Override
    public int getItemCount() {
        return itemlists.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView mImgsImg;
        private RelativeLayout mImgsRela01;
        private ImageView mIvIng;
        private RelativeLayout mUis;

        public MyViewHolder(View itemView) {
            super(itemView);
            mImgsImg = itemView.findViewById(R.id.imgs_img);
            mImgsRela01 = itemView.findViewById(R.id.imgs_rela01);
            mIvIng = itemView.findViewById(R.id.iv_ing);
            mUis = itemView.findViewById(R.id.uis);
        }

        public void setTextViewContent(String path) {
            // Restarts the spinner at every bind; onBindViewHolder decides whether it stays.
            mIvIng.setAnimation(loadIng());
        }
    }

    public void setClick(onStringListner mListener) {
        this.onStringListner = mListener;
    }

    private onStringListner onStringListner;

    public interface onStringListner {
        /**
         * Receives the saved record's row id, which is never 0 when called.
         */
        void click(long id);
    }

    /**
     * ids is keyed by path, so a path kept in the new list keeps its result and is not recognised
     * again.
     */
    public void setData(List<String> data) {
        this.itemlists = data;
        notifyDataSetChanged();
    }

    public void set_linsize(Integer linsize) {
        this.linsize = linsize;
        notifyDataSetChanged();
    }
}
