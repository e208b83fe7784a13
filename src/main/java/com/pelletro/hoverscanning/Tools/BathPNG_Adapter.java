/*
 * Shows each input file by name and converts it in the background into image files, which are
 * moved into the app's topng02 folder and recorded under one saved record. The ids map, keyed by
 * path, is only touched on the main thread. Through it, each bind learns whether conversion is
 * still running, shown by null, or finished with an id. setTextViewContent restarts the spinner on
 * every bind, and the bind clears it for finished files. A click passes the file name and record
 * id to the listener once the spinner is gone.
 */
package com.pelletro.hoverscanning.Tools;

import android.app.Activity;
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelletro.hoverscanning.Enity.Data;
import com.pelletro.hoverscanning.Enity.Imgdatas;
import com.pelletro.hoverscanning.Handle.HandleData;
import com.pelletro.hoverscanning.HoverScanApplication;
import com.pelletro.hoverscanning.R;
import com.pelletro.mylibrary.Utils01.TimeUtils;
import com.pelletro.mylibrary.tools.FileUtils;
import com.youyi.yyviewsdklibrary.Dialog.util.BackgroundExecutor;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each row shows a file name. On its first bind the file is turned into images by HandleData.pdfToBitmap in
 * the background. One "转png" record is saved, plus one Imgdatas row per image, linked by the
 * record id.
 */
public class BathPNG_Adapter extends RecyclerView.Adapter<BathPNG_Adapter.MyViewHolder> {
    private List<String> itemlists;
    private boolean is_add = true;
    /**
     * Row height in dp; 0 keeps the layout's own height.
     */
    private Integer linsize = 0;
    private Activity context;
    /** The saved record id per file path: null while the file is converted. */
    private final Map<String, Long> ids = new HashMap<>();

    public BathPNG_Adapter(Activity context, List<String> itemlists) {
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
        // Shared by the click listener and the background job. It stays 0 until a finished
        // conversion stores the record id.
        final Long[] id = {0l};
        if (linsize != 0) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (linsize * context.getResources().getDisplayMetrics().density));
            holder.mImgsRela01.setLayoutParams(lp);
        }
        holder.mImgsRela01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onStringListner != null) {
                    Log.d("测试", "测试在此" + holder.mIvIng.getAnimation());
                    // Clicks pass only after the spinner is cleared. The listener gets the file
                    // name from the path and the id, which can be 0 if save_op saved nothing.
                    if (holder.mIvIng.getAnimation() == null)
                        onStringListner.click(FileUtils.Path_FileName(itemlists.get(position)), id[0]);
                }
            }
        });
        // Each file is converted and saved once. A rebind shows the row as that run left it.
        if (ids.containsKey(itemlists.get(position))) {
            // A null value means conversion is still running, so the spinner started by
            // setTextViewContent is left on.
            if (ids.get(itemlists.get(position)) != null) {
                id[0] = ids.get(itemlists.get(position));
                holder.mIvIng.clearAnimation();
                holder.mUis.setVisibility(View.GONE);
            }
            return;
        }
        // null marks the file as in progress before launching, so a rebind while it converts takes
        // the early return instead of converting again.
        ids.put(itemlists.get(position), null);
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // pdfToBitmap yields the converted image paths. save_op turns a null or empty
                // result into id 0 without writing anything.
                ArrayList<String> list = HandleData.pdfToBitmap(context, new File(itemlists.get(position)));
                id[0] = save_op(itemlists.get(position), list);
                // The spinner is cleared whatever save_op returned, so a row may become clickable
                // with id 0. Views are only touched on the main thread.
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // ids is written here on the main thread, as binds also run there. The
                        // rebind from notifyItemChanged then reads the id and clears the spinner.
                        ids.put(itemlists.get(position), id[0]);
                        holder.mIvIng.clearAnimation();
                        holder.mUis.setVisibility(View.GONE);
                        notifyItemChanged(position);
                    }
                });
            }
        });


    }

    /**
     * Moves a file into destinationPath under its own name, creating the folder first. For
     * example, p1.png from any folder ends up as topng02/p1.png under the files directory.
     * renameTo does not copy, so a move it cannot do returns false, giving a toast and null.
     */
    private String moveFile(String sourcePath, String destinationPath) {
        File sourceFile = new File(sourcePath);
        File destinationDir = new File(destinationPath);
        File destinationFile = new File(destinationDir, sourceFile.getName());

        // 创建目标目录如果它不存在的话
        if (!destinationDir.exists()) {
            // If the folder is missing and mkdirs fails, the result is a toast and null, with no
            // move attempted.
            boolean dirCreated = destinationDir.mkdirs();
            if (!dirCreated) {
                ToastUtil.err("无法创建目标目录");
                return null;
            }
        }

        // 执行移动操作
        boolean fileMoved = sourceFile.renameTo(destinationFile);
        if (fileMoved) {
            return destinationFile.getAbsolutePath();
        } else {
            ToastUtil.err("保存失败");
            return null;
        }
    }

    /**
     * The record stores the source file's path, not a copy. Each produced image becomes one
     * Imgdatas row sharing the record's time, with the record id in datasid.
     */
    private Long save_op(String s, List<String> images) {
        if (images == null) {
            return 0l;
        }
        if (images.size() == 0) {
            return 0l;
        }
        Data data = new Data();
        String time = TimeUtils.getCurrentTimeByDate(new Date());
        data.setTime(time);
        data.setType("转png");
        data.setPath(s);
        // A null id returns 0 before any image is moved, so no Imgdatas rows are written.
        Long id = HoverScanApplication.getInstance().insertData(data);
        if (id == null) {
            return 0l;
        } else {
            for (String imagePath : images) {
                Imgdatas imgdatas = new Imgdatas();
                imgdatas.setTime(time);
                // newFile is null when the move fails. The row is inserted either way, and the ids
                // of these inserts are not read.
                String newFile = moveFile(imagePath, HoverScanApplication.getContext().getFilesDir() + "/topng02");
                imgdatas.setPath(newFile);
                imgdatas.setDatasid(id);
                HoverScanApplication.getInstance().insertData(imgdatas);

            }


            // The record id is returned whatever the individual moves and image inserts gave.
            return id;


        }
    }


    /**
     * 加载动画
     */

    private static AnimationSet loadIng() {

        // The view turns about its own centre once per 1000 ms, forever, at constant speed.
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
        private TextView mImgsTxt;

        public MyViewHolder(View itemView) {
            super(itemView);
            mImgsImg = itemView.findViewById(R.id.imgs_img);
            mImgsRela01 = itemView.findViewById(R.id.imgs_rela01);
            mIvIng = itemView.findViewById(R.id.iv_ing);
            mUis = itemView.findViewById(R.id.uis);
            mImgsTxt = itemView.findViewById(R.id.imgs_txt);
        }

        public void setTextViewContent(String path) {
            // Restarts the spinner and shows the file name taken from the path at every bind.
            mIvIng.setAnimation(loadIng());
            mImgsTxt.setVisibility(View.VISIBLE);
            mImgsTxt.setText(FileUtils.Path_FileName(path));
        }
    }

    public void setClick(onStringListner mListener) {
        this.onStringListner = mListener;
    }

    private onStringListner onStringListner;

    public interface onStringListner {
        /**
         * s is the file name without its folder; id is the saved record id, or 0 when nothing was
         * saved.
         */
        void click(String s, long id);
    }

    /**
     * ids is keyed by path, so a path kept in the new list is not converted again.
     */
    public void setData(List<String> data) {
        this.itemlists = data;
        notifyDataSetChanged();
    }

    /**
     * Rebinds every row so the new height applies; finished files are not converted again.
     */
    public void set_linsize(Integer linsize) {
        this.linsize = linsize;
        notifyDataSetChanged();
    }

    private void init() {}
}
