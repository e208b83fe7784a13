/*
 * Lists image paths as rows and, when a crop run is started with a shape style, crops each bound
 * row's image in the background into a circle, a rounded rectangle or a heart, then saves both the
 * original and the crop. The two SetUpdate methods and onBindViewHolder share the run state:
 * isstart and style say whether to crop and how, started and count track the launched jobs, and
 * appliedStyle decides whether a row shows the spinner. A row's click reaches the listener with
 * the crop's saved path only after its job has saved and cleared the spinner. Once the last
 * pending job saves, "cut" is posted over EventBus.
 */
package com.pelletro.hoverscanning.Tools;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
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

import com.pelletro.hoverscanning.Enity.Data;
import com.pelletro.hoverscanning.HoverScanApplication;
import com.pelletro.hoverscanning.R;
import com.pelletro.hoverscanning.Utils.IdGenerate;
import com.pelletro.mylibrary.Utils01.TimeUtils;
import com.youyi.yyviewsdklibrary.Dialog.util.BackgroundExecutor;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class BathCut_Adapter extends RecyclerView.Adapter<BathCut_Adapter.MyViewHolder> {
    /**
     * Image file paths, one per row. Both binds and background jobs read this field by position
     * when they run, so setData during a run changes what later-running jobs decode.
     */
    private List<String> itemlists;
    private boolean is_add = true;
    /**
     * Row height in dp; 0 keeps the layout's own height.
     */
    private Integer linsize = 0;
    /**
     * Crop shape of the current run: 0 is a circle, 1 a rounded rectangle, and any other value a
     * heart. It stays -1 until the first run.
     */
    private int style = -1;
    private int appliedStyle = -2;
    private Activity context;
    private int i,count = 0;
    public BathCut_Adapter(Activity context, List<String> itemlists) {
        this.itemlists = itemlists;
        this.context = context;

    }


    @Override
    public BathCut_Adapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bathimgs, viewGroup, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    /**
     * True while a run is active. Binds then may show the spinner and launch jobs; SetUpdate()
     * clears it.
     */
    private boolean isstart;
    /** The positions whose crop job this run has launched. */
    private final Set<Integer> started = new HashSet<>();
    /**
     * Starts a crop run with style i only when no run is in progress, meaning count is 0: no crop
     * job, even one of a cancelled run, is still to be saved. It rebinds every row, and each bound
     * row then launches its own crop job, once per run.
     */
    public synchronized void SetUpdate(int i) {
        if (count == 0){
            isstart = true;
            started.clear();
            style = i;
            Log.d("测试","测试在此j出现"+style);
            notifyDataSetChanged();
        }




    }
    /**
     * Rows rebind with the spinner area hidden and launch no new jobs, but jobs already launched
     * still finish, save and decrement count; count is not reset here.
     */
    public void SetUpdate() {
        isstart = false;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final BathCut_Adapter.MyViewHolder holder, final int position) {
        //绑定数据
        holder.setTextViewContent(itemlists.get(position));
        // For example, after a style 1 run has bound its last row, a second SetUpdate(1) launches
        // jobs again but shows no spinner, so those rows hide it and accept clicks at once.
        if(isstart&&appliedStyle != style){
            holder.mIvIng.setAnimation(loadIng());
        }else {
            holder.mUis.setVisibility(View.GONE);
        }

        // Binding the last row records the style as applied, so later rebinds with the same style
        // skip the spinner. appliedStyle starts at -2 and style at -1, so the first run always differs.
        if (position == itemlists.size()-1){
            appliedStyle = style;
        }

        // Keeps this holder from being reused for another row while the click listener and the
        // background job still hold its views.
        holder.setIsRecyclable(false);

        // A one-element array lets the click listener and the background job share one mutable
        // result. It stays null until save_op returns a crop path.
        final String[] id = {null};
        if (linsize != 0) {
            // The height is converted from dp to pixels, e.g. linsize 120 at density 2.0 gives a
            // 240 px row.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (linsize * context.getResources().getDisplayMetrics().density));
            holder.mImgsRela01.setLayoutParams(lp);
        }
        holder.mImgsRela01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onStringListner != null){
                    Log.d("测试","测试在此"+holder.mIvIng.getAnimation());
                    // An attached animation means this row's job has not finished; the job's
                    // clearAnimation lets clicks through. A click with no path yet does nothing.
                    if (holder.mIvIng.getAnimation()==null){
                        if (id[0] != null)onStringListner.click(id[0]);
                    }

                }
            }
        });
        // started.add is false for a position already launched in this run, so scrolling, setData
        // or set_linsize rebinds do not start a second job for that row.
        if (isstart && started.add(position)) {
            // The increment uses the same monitor as SetUpdate(int) and the decrement below, so a
            // run cannot start between a launch and its count.
            synchronized (this) {
                count = count + 1;
            }
            BackgroundExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Each job waits 1.2 s before decoding; an interrupt is only logged, and
                        // the job goes on.
                        Thread.sleep(1200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    // The decoded image is copied, with its own config, into an immutable bitmap.
                    // The crop methods only read it and draw into new bitmaps.
                    Bitmap bitmap = BitmapFactory.decodeFile(itemlists.get(position)).copy(BitmapFactory.decodeFile(itemlists.get(position)).getConfig(), false);
                    // style is read when the job runs. SetUpdate(int) only changes it when count
                    // is 0, which cannot hold while this job is pending, since its launch raised
                    // count.
                    switch (style) {
                        case 0:
                            id[0] = save_op(itemlists.get(position), createCircleBitmap(bitmap));
                            break;
                        case 1:
                            id[0] = save_op(itemlists.get(position), createRoundRectBitmap(bitmap));
                            break;
                        default:
                            id[0] = save_op(itemlists.get(position), drawLove(bitmap));
                            break;
                    }
                    if (id[0] != null) {
                        // count is the number of launched crop jobs still to save. Only when it
                        // falls to 0 is "cut" posted and SetUpdate(int) allowed to start a new run.
                        // A failed save never decrements it. Rows are saved on several threads at
                        // once, so the decrement and its reading are one step.
                        final int left;
                        synchronized (BathCut_Adapter.this) {
                            left = count = count - 1;
                        }
                        // Views are changed only on the main thread. left is this job's own
                        // reading of the decrement, so exactly one job sees 0.
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                holder.mIvIng.clearAnimation();
                                holder.mUis.setVisibility(View.GONE);
                            }
                        });
                        if (left == 0){
                            EventBus.getDefault().post("cut");
                        }
                    } else {
                        // The row keeps its spinner and ignores clicks, and because count stays
                        // above 0, SetUpdate(int) starts no new run.
                        ToastUtil.err("保存失败");
                    }
                }
            });
        }


    }

    //创建圆形的图片
    private Bitmap createCircleBitmap(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // r is the shorter side and the circle's diameter. For a 400x600 image, r = 400 and the
        // image is drawn at y = -300 + 200 = -100, so its middle 400 rows fall in the circle. A
        // wider image is drawn at offset 0, keeping its leftmost r columns.
        int r = w > h ? h : w;
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Bitmap output = Bitmap.createBitmap(r, r, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        //在画布上画一个最大的圆
        canvas.drawCircle(r / 2, r / 2, r / 2, paint);
        //设置相交模式
        paint.setXfermode(new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.SRC_IN));
        //将原始图画到画布上（取原始图的（0,-h/2+r/2）位置画一个和画布一样大的原始图）
        canvas.drawBitmap(bitmap, 0, 0 - h / 2 + r / 2, paint);
        return output;
    }


    private Bitmap createRoundRectBitmap(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // The output matches the input size. SRC_IN keeps image pixels only where the rectangle
        // was painted, so the 30 px corners stay transparent whatever the image size.
        Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        //在画布上画一个铺满的圆角矩形
        canvas.drawRoundRect(new RectF(0, 0, w, h), 30f, 30f, paint);
        //设置相交模式
        paint.setXfermode(new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.SRC_IN));
        //将原始图从（0,0）位置画到画布上
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return output;
    }

    private Bitmap drawLove(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Paint paint = new Paint();
        Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Path path = new Path();
        //右半边的心
        path.moveTo(w / 2, h / 4);
        // The two halves are mirror curves from (w/2, h/4) to (w/2, 7h/12), using integer math.
        // For 700x1200, the right half runs from (350,300) via controls (600,133) and (646,480) to
        // (350,700), and the left half uses controls (100,133) and (53,480).
        path.cubicTo(6 * w / 7, h / 9, 12 * w / 13, 2 * h / 5, w / 2, 7 * h / 12);// 开始画右边的圆的部分
        // The default paint fills, which closes each open curve back to its start, so each half
        // covers the area between its curve and the centre line. This paint has no anti-aliasing,
        // so edges are hard.
        canvas.drawPath(path, paint);  //画出来
        // 左半边的心
        Path path1 = new Path();
        path1.moveTo(w / 2, h / 4);
        path1.cubicTo(w / 7, h / 9, w / 13, 2 * h / 5, w / 2, 7 * h / 12);// 开始画左边的圆的部分
        canvas.drawPath(path1, paint);
        //设置相交模式
        paint.setXfermode(new android.graphics.PorterDuffXfermode((android.graphics.PorterDuff.Mode.SRC_IN)));
        //将原始图从（0,0）位置画到画布上，画布与原始图一样大
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return output;
    }


    /**
     * A null bitmap yields null. Otherwise the original goes to cutimgs01 and the crop to
     * cutimgs02, each under a file name of its own. The crop path is returned only if the record
     * insert gives an id.
     */
    private String save_op(String s,Bitmap bitmap) {
        if (bitmap == null)return null;
        Data data = new Data();
        data.setTime(TimeUtils.getCurrentTimeByDate(new Date()));
        data.setType("裁剪");
        // The original is decoded again from its path, so cutimgs01 holds the file's full image
        // and not the cropped bitmap.
        String sd01 =   HoverScanApplication.getInstance().saveBitmpToAPPFile(BitmapFactory.decodeFile(s), "cutimgs01", IdGenerate.generateUniqueID());
        String sd02 =  HoverScanApplication.getInstance().saveBitmpToAPPFile(bitmap, "cutimgs02", IdGenerate.generateUniqueID());
        data.setPath(sd01);
        data.setData02(sd02);
        Long id = HoverScanApplication.getInstance().insertData(data);
        if (id != null) return sd02;
       return null;
    }


    /**
     * 加载动画
     */

    private static AnimationSet loadIng() {

        AnimationSet animationSet = new AnimationSet(true);
        // The view turns about its own centre once per 1000 ms, forever. The shared linear
        // interpolator keeps the speed constant.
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
            mImgsImg.setVisibility(View.VISIBLE);
            // The full image is decoded on the calling thread at each bind, with no scaling.
            mImgsImg.setImageBitmap(BitmapFactory.decodeFile(path));
            Log.d("测试","测试在此jjjjj");
        }
    }

    /**
     * The listener receives a saved crop path, and only for rows whose job has saved.
     */
    public void setClick(onStringListner mListener) {
        this.onStringListner = mListener;
    }

    private onStringListner onStringListner;

    public interface onStringListner {
        void click(String id);
    }

    /**
     * started holds positions, not paths, so in a running run a new list's rows at already
     * launched positions get no job.
     */
    public void setData(List<String> data) {
        this.itemlists = data;
        notifyDataSetChanged();
    }

    /**
     * Rebinds every row so the new height applies; during a run this launches no jobs twice.
     */
    public void set_linsize(Integer linsize) {
        this.linsize = linsize;
        notifyDataSetChanged();
    }
}
