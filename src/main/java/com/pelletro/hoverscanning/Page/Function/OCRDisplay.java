/*
 * Shows one stored recognition record, its image and its editable recognized text, and lets the
 * user copy, re-run recognition, share and save. init loads the record by the id passed in the
 * launch intent. A text watcher raises a shared dirty flag that both manual edits and a fresh
 * recognition set. save_op writes the time and text back into the same record on a background
 * executor, then closes the screen from the UI thread; the title-bar menu and the back prompt both
 * lead there. A progress overlay is shown before each background job and dismissed on the UI
 * thread when the job ends.
 */
package com.pelletro.hoverscanning.Page.Function;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.pelletro.hoverscanning.Enity.Data;
import com.pelletro.hoverscanning.HoverScanApplication;
import com.pelletro.hoverscanning.R;
import com.pelletro.hoverscanning.Utils.BaseActivity;
import com.pelletro.hoverscanning.Utils.SDK.HuaOCRSDK;
import com.pelletro.hoverscanning.greenDao.DataDao;
import com.pelletro.mylibrary.CustomView.svprogresshud.SVProgressHUD;
import com.pelletro.mylibrary.Utils01.TimeUtils;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.util.BackgroundExecutor;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.Date;

public class OCRDisplay extends BaseActivity implements View.OnClickListener, TitleBarView.onItemClickListener {

    private TitleBarView mOcrTitlebar;
    private EditText mOcrContent;
    private ImageView mOcrImg;
    private Button mOcrCopy,mOcrRenew,mOcrShare;
    /**
     * The record loaded in init; every action reads its image path and save_op writes into it, so
     * it is set before any button can act.
     */
    private Data data;
    /**
     * Set whenever the text field changes after loading; onBackPressed reads it to decide whether
     * leaving asks to save.
     */
    private boolean ischange;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.function_ocrdisplay);
        init();
    }

    public void init(){
        mOcrTitlebar = findViewById(R.id.ocr_titlebar);
        mOcrContent = findViewById(R.id.ocr_content);
        mOcrImg = findViewById(R.id.ocr_img);
        mOcrCopy = findViewById(R.id.ocr_copy);
        mOcrRenew = findViewById(R.id.ocr_renew);
        mOcrShare = findViewById(R.id.ocr_share);

        mOcrCopy.setOnClickListener(this);
        mOcrRenew.setOnClickListener(this);
        mOcrShare.setOnClickListener(this);
        mOcrTitlebar.setOnItemClickListener(this);

        // A missing extra yields 0, which counts as no record and closes the screen with an error
        // toast.
        long ocrId = getIntent().getLongExtra("ocrid", 0);
        if (ocrId!=0){
            data = HoverScanApplication.getInstance().queryById(Data.class, DataDao.Properties.Id.eq(ocrId));
            mOcrContent.setText(data.getData01());
            mOcrImg.setImageBitmap(BitmapFactory.decodeFile(data.getPath()));
        }else {
            ToastUtil.err("出错了！");
            finish();
        }

        // Attached after the initial setText, so loading the stored text does not count as an
        // edit.
        mOcrContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ischange = true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ocr_copy:
                HoverScanApplication.getInstance().CopyToClipboard(mOcrContent.getText().toString());
                ToastUtil.success("复制成功！");
                break;
            case R.id.ocr_renew:
                // The overlay covers the screen while decoding and recognition run off the UI
                // thread; both callback branches dismiss it.
                SVProgressHUD.showWithStatus(this, "正在识别中...", SVProgressHUD.SVProgressHUDMaskType.Black);
                BackgroundExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // The image is decoded again from the stored path rather than taken from
                        // the ImageView.
                        Bitmap decodeFile = BitmapFactory.decodeFile(data.getPath());
                        HuaOCRSDK.OCRBitmap(decodeFile, new HuaOCRSDK.OCRCallback() {
                            @Override
                            public void result(boolean b, final String str) {
                                // Only a successful recognition updates the text. On failure the
                                // field keeps its old content; either way the overlay closes.
                                if (b) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            SVProgressHUD.dismiss();
                                            mOcrContent.setText(str);
                                            // setText already fires the watcher, so this repeats
                                            // its effect explicitly.
                                            ischange = true;
                                            ToastUtil.success("识别成功！");
                                        }
                                    });
                                } else {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            SVProgressHUD.dismiss();
                                            ToastUtil.err("识别失败");
                                        }
                                    });
                                }
                            }
                        });

                    }
                });
                break;
            case R.id.ocr_share:
                // Sharing puts the text on the clipboard and passes only the image path to the
                // share helper, so text and image travel separately.
                HoverScanApplication.getInstance().CopyToClipboard(mOcrContent.getText().toString());
                ToastUtil.success("复制成功！");
                HoverScanApplication.getInstance().Share_img(this,data.getPath());
                break;
        }
    }

    @Override
    public void onBackClick(View v) {
        finish();
    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onMenuClick(View v) {
        // The menu saves at once, whether or not anything changed.
        save_op();
    }

    private void save_op(){
        SVProgressHUD.showWithStatus(this, "正在保存数据...", SVProgressHUD.SVProgressHUDMaskType.Black);
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Stamps the record with the current time, then stores the field's current text;
                // the write runs on the executor, while dismissal, toast and finish go back to the
                // UI thread.
                String currentTimeByDate = TimeUtils.getCurrentTimeByDate(new Date());
                data.setTime(currentTimeByDate);
                data.setData01(mOcrContent.getText().toString());
                HoverScanApplication.getInstance().insertData(data);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SVProgressHUD.dismiss();
                        ToastUtil.success("保存成功！");
                        finish();
                    }
                });
            }
        });
    }
    /**
     * Time of the last handled back press in milliseconds. It starts at 0, so the first press is
     * always handled.
     */
    private long backPressedTime;
    private static final int EXIT_TIMEOUT = 1000;
    @Override
    public void onBackPressed() {
        long now = System.currentTimeMillis();
        // Example: a press at 5000 stores 5000; a press at 5600 is only 600 later, so it falls to
        // the default back; a press at 6200 is 1200 later and is handled again.
        if (now - backPressedTime > EXIT_TIMEOUT) {
            backPressedTime = now;
            // While an overlay shows, back only dismisses it and leaves the background job
            // running.
            if (SVProgressHUD.isShowing(this)){
                SVProgressHUD.dismiss();
            }else {
                // With changes, confirm saves and closes through save_op and cancel closes without
                // saving; with none, the screen just closes.
                if (ischange){
                    YYSDK.getInstance().showSure(this, "温馨提示", "保存此次更改？", "取消", "确定", true, true, new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            save_op();
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {
                            finish();
                        }
                    });
                }else
                    finish();
            }
        } else {
            // A second press within the timeout takes the default back path and skips the save
            // prompt.
            super.onBackPressed();
        }
    }

}
