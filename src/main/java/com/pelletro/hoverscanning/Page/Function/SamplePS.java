/*
 * Lets the user retouch one photo: hue, saturation and brightness sliders, eye enlargement and
 * face slimming driven by landmarks from the HMS face analyzer, and a hold-to-compare view of the
 * untouched image. init decodes the first intent path, keeps an unmodified copy in initBeauty,
 * starts face analysis, and wires the listeners; every slider rebuilds beauty from that copy, so
 * edits never stack on earlier results. The analyzer callback fills the eye centers, eye bounds
 * and face contour halves that the eye and face sliders read. Eye and face work runs on
 * BackgroundExecutor under a progress HUD, and results are posted back to mPsOld on the UI thread.
 * save_op stores both images and a Data record, then closes the screen.
 */
package com.pelletro.hoverscanning.Page.Function;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.pelletro.hoverscanning.Enity.Data;
import com.pelletro.hoverscanning.HoverScanApplication;
import com.pelletro.hoverscanning.R;
import com.pelletro.hoverscanning.Utils.BaseActivity;
import com.pelletro.hoverscanning.Utils.IdGenerate;
import com.pelletro.hoverscanning.Utils.ImageHelper;
import com.pelletro.mylibrary.CustomView.MySeekView;
import com.pelletro.mylibrary.CustomView.svprogresshud.SVProgressHUD;
import com.pelletro.mylibrary.Utils01.TimeUtils;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.common.MLPosition;
import com.huawei.hms.mlsdk.face.MLFace;
import com.huawei.hms.mlsdk.face.MLFaceAnalyzer;
import com.huawei.hms.mlsdk.face.MLFaceShape;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.util.BackgroundExecutor;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class SamplePS extends BaseActivity implements TitleBarView.onItemClickListener {
    /**
     * Window in milliseconds: a second back press within 2000 ms of the last handled one skips the
     * save prompt and falls through to the default back behaviour.
     */
    private final static int EXIT_TIMEOUT = 2000;
    //ps信息
    private Bitmap beauty;
    /**
     * Neutral colour values passed to ImageHelper.drawBitmap; they match the sliders at MID_VALUE,
     * so an untouched slider leaves colour unchanged.
     */
    private float mHue = 0.0f;
    private float mSaturation = 1.0f;
    private float mLum = 1.0f;
    /**
     * Slider midpoint that maps to the neutral values: progress 127 gives saturation 1.0, 254
     * gives 2.0, and hue runs from -1.0 at progress 0 to 1.0 at 254.
     */
    private final static int MID_VALUE = 127;

    private MLFaceAnalyzer analyzer;

    private TitleBarView mPsTitlebar;
    private Button mPsCompare;
    private ImageView mPsOrigin;
    private ImageView mPsOld;
    private MySeekView mPsHue;
    private MySeekView mPsSaturation;
    private MySeekView mPsLight;
    private MySeekView mPsBigEyes;
    private MySeekView mPsThineFace;

    /**
     * Unmodified copy that every rebuild starts from; it is never written after init.
     */
    private Bitmap initBeauty;
    /**
     * Last eye and face strengths; 0 means the effect is not applied. Only the eye and face
     * sliders set them, and the colour sliders reapply them with these stored values.
     */
    private int eyevalue = 0;
    private int facevalue = 0;
    /**
     * Filled by the analyzer callback; they stay null until a face is detected.
     */
    private Point lefteyepoint, righteyepoint;
    private float lefteyeleft, lefteyeright, lefteyetop, lefteyebottom;
    private float righteyeleft, righteyeright, righteyetop, righteyebottom;
    /**
     * First and second halves of the face contour points, handed to ImageHelper.slimFace.
     */
    private List<MLPosition> leftfacePoints = null, rightfacePoints = null;
    /**
     * Source file path; save_op decodes it again to store the original image.
     */
    private String path;
    private long backPressedTime;
    /**
     * Set by any slider result; it decides whether back shows the save prompt.
     */
    private boolean isEdited;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.function_sample_ps);

        //实例化人脸分析器
        analyzer = MLAnalyzerFactory.getInstance().getFaceAnalyzer();
        init();
    }

    public void init() {
        mPsTitlebar = this.findViewById(R.id.ps_titlebar);
        mPsCompare = this.findViewById(R.id.ps_compare);
        mPsOrigin = this.findViewById(R.id.ps_origin);
        mPsOld = this.findViewById(R.id.ps_old);
        mPsHue = this.findViewById(R.id.ps_hue);
        mPsSaturation = this.findViewById(R.id.ps_saturation);
        mPsLight = this.findViewById(R.id.ps_light);
        mPsBigEyes = this.findViewById(R.id.ps_big_eyes);
        mPsThineFace = this.findViewById(R.id.ps_thine_face);

        mPsTitlebar.setOnItemClickListener(this);
        // Only the first path is used. The file is decoded three times, so the compare view, the
        // edited view and beauty each hold a separate bitmap.
        List<String> paths = Arrays.asList(getIntent().getStringArrayExtra("paths"));
        if (paths != null) {
            mPsOrigin.setImageBitmap(BitmapFactory.decodeFile(paths.get(0)));
            mPsOld.setImageBitmap(BitmapFactory.decodeFile(paths.get(0)));
            beauty = BitmapFactory.decodeFile(paths.get(0));
            path = paths.get(0);
        }
        //对比
        mPsCompare.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Holding the button shows the original and hides the edited image; releasing
                // swaps them back. Returning false lets the button's own touch handling still run.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mPsOld.setVisibility(View.GONE);
                        mPsOrigin.setVisibility(View.VISIBLE);
                        break;
                    case MotionEvent.ACTION_UP:
                        mPsOrigin.setVisibility(View.GONE);
                        mPsOld.setVisibility(View.VISIBLE);
                        break;
                }
                return false;
            }
        });

        // Sliders start at the midpoint so their first positions match the neutral mHue,
        // mSaturation and mLum.
        mPsSaturation.setProgress(MID_VALUE);
        mPsLight.setProgress(MID_VALUE);
        mPsHue.setProgress(MID_VALUE);

        //保存初始图像
        initBeauty = beauty == null ? null : beauty.copy(beauty.getConfig(), false);
        if (initBeauty == null) {
            return;
        }

        // Analysis is asynchronous; a slider moved before it succeeds finds the landmark fields
        // still null.
        analyzerFace(beauty);

        //调节
        mPsSaturation.setOnItemChangeListener(new MySeekView.onItemChangListener() {
            @Override
            public void result(int progress) {
                // Example: progress 190 gives 190 / 127 ≈ 1.5 saturation.
                mSaturation = (progress * 1.0f) / MID_VALUE;
                // Rebuild order: colour first from initBeauty, then eyes and face reapplied at
                // their stored strengths. The eye radius is 1.5 times the eye width, so a 40 px
                // wide eye gets radius 60.
                beauty = ImageHelper.drawBitmap(initBeauty, mHue, mSaturation, mLum);
                if (eyevalue > 0 && lefteyepoint != null && righteyepoint != null) {
                    beauty = ImageHelper.magnifyEyes(beauty, lefteyepoint, righteyepoint, (int) ((lefteyeright - lefteyeleft) / 2 * 3), (int) ((righteyeright - righteyeleft) / 2 * 3), eyevalue);
                }
                if (facevalue > 0 && leftfacePoints != null && rightfacePoints != null) {
                    beauty = ImageHelper.slimFace(beauty, rightfacePoints, leftfacePoints, facevalue);
                }
                mPsOld.setImageBitmap(beauty);
                isEdited = true;
            }
        });

        mPsHue.setOnItemChangeListener(new MySeekView.onItemChangListener() {
            @Override
            public void result(int progress) {
                // Hue is centred on MID_VALUE: progress 63 gives (63 - 127) / 127 ≈ -0.5.
                mHue = ((progress - MID_VALUE) * 1.0f) / MID_VALUE;
                beauty = ImageHelper.drawBitmap(initBeauty, mHue, mSaturation, mLum);
                if (eyevalue > 0 && lefteyepoint != null && righteyepoint != null) {
                    beauty = ImageHelper.magnifyEyes(beauty, lefteyepoint, righteyepoint, (int) ((lefteyeright - lefteyeleft) / 2 * 3), (int) ((righteyeright - righteyeleft) / 2 * 3), eyevalue);
                }
                if (facevalue > 0 && leftfacePoints != null && rightfacePoints != null) {
                    beauty = ImageHelper.slimFace(beauty, rightfacePoints, leftfacePoints, facevalue);
                }
                mPsOld.setImageBitmap(beauty);
                isEdited = true;
            }
        });

        mPsLight.setOnItemChangeListener(new MySeekView.onItemChangListener() {
            @Override
            public void result(int progress) {
                // Same scale as saturation: progress 127 keeps brightness at 1.0.
                mLum = (progress * 1.0f) / MID_VALUE;
                beauty = ImageHelper.drawBitmap(initBeauty, mHue, mSaturation, mLum);
                if (eyevalue > 0 && lefteyepoint != null && righteyepoint != null) {
                    beauty = ImageHelper.magnifyEyes(beauty, lefteyepoint, righteyepoint, (int) ((lefteyeright - lefteyeleft) / 2 * 3), (int) ((righteyeright - righteyeleft) / 2 * 3), eyevalue);
                }
                if (facevalue > 0 && leftfacePoints != null && rightfacePoints != null) {
                    beauty = ImageHelper.slimFace(beauty, rightfacePoints, leftfacePoints, facevalue);
                }
                mPsOld.setImageBitmap(beauty);
                isEdited = true;
            }
        });

        mPsBigEyes.setOnItemChangeListener(new MySeekView.onItemChangListener() {
            @Override
            public void result(final int progress) {

                // The HUD is shown on the UI thread before the background work starts, and it is
                // dismissed on both exit paths below.
                SVProgressHUD.showWithStatus(SamplePS.this, "正在处理中");
                BackgroundExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Bails out only when both eye centers are null, which is the case
                        // whenever detection found no face.
                        if (lefteyepoint == null && righteyepoint == null) {
                            ToastUtil.info("没有检测出眼睛");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    SVProgressHUD.dismiss();
                                }
                            });
                            return;
                        }
                        // Rebuilds from initBeauty with face slimming first, then colour, then the
                        // eyes at the new strength, so repeated slider moves never enlarge eyes
                        // twice.
                        if (facevalue > 0 && leftfacePoints != null && rightfacePoints != null) {
                            beauty = ImageHelper.slimFace(initBeauty, rightfacePoints, leftfacePoints, facevalue);

                            beauty = ImageHelper.drawBitmap(beauty, mHue, mSaturation, mLum);
                        } else {
                            beauty = ImageHelper.drawBitmap(initBeauty, mHue, mSaturation, mLum);
                        }
                        // Stored so that later colour and face rebuilds reapply this eye strength.
                        eyevalue = progress;
                        beauty = ImageHelper.magnifyEyes(beauty, lefteyepoint, righteyepoint, (int) ((lefteyeright - lefteyeleft) / 2 * 3), (int) ((righteyeright - righteyeleft) / 2 * 3), progress);


                        // The view update is posted to the UI thread, since views must not be
                        // touched from the background thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                SVProgressHUD.dismiss();
                                mPsOld.setImageBitmap(beauty);
                                isEdited = true;
                            }
                        });

                    }
                });
            }
        });

        mPsThineFace.setOnItemChangeListener(new MySeekView.onItemChangListener() {
            @Override
            public void result(final int progress) {

                SVProgressHUD.showWithStatus(SamplePS.this, "正在处理中");
                BackgroundExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Bails out only when both contour halves are null, as when no face was
                        // detected.
                        if (leftfacePoints == null && rightfacePoints == null) {
                            ToastUtil.info("没有检测出人脸");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    SVProgressHUD.dismiss();
                                }
                            });
                            return;
                        }
                        // Mirror of the eye slider: eyes first from initBeauty if set, then
                        // colour, then slimming at the new strength.
                        if (eyevalue > 0 && lefteyepoint != null && righteyepoint != null) {
                            beauty = ImageHelper.magnifyEyes(initBeauty, lefteyepoint, righteyepoint, (int) ((lefteyeright - lefteyeleft) / 2 * 3), (int) ((righteyeright - righteyeleft) / 2 * 3), eyevalue);

                            beauty = ImageHelper.drawBitmap(beauty, mHue, mSaturation, mLum);
                        } else {
                            beauty = ImageHelper.drawBitmap(initBeauty, mHue, mSaturation, mLum);
                        }
                        // Stored so that colour and eye rebuilds reapply this slimming strength.
                        facevalue = progress;
                        beauty = ImageHelper.slimFace(beauty, rightfacePoints, leftfacePoints, progress);


                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                SVProgressHUD.dismiss();
                                mPsOld.setImageBitmap(beauty);
                                isEdited = true;
                            }
                        });

                    }
                });
            }
        });


    }

    /**
     * Runs the face analyzer on the bitmap and, on success, reads only the first detected face.
     * The shapes used are those returned for arguments 1, 2 and 3 of getFaceShape.
     */
    private void analyzerFace(Bitmap origin) {
        MLFrame frame = MLFrame.fromBitmap(origin);
        analyzer.asyncAnalyseFrame(frame).addOnSuccessListener(new OnSuccessListener<List<MLFace>>() {
            @Override
            public void onSuccess(List<MLFace> mlFaces) {
                // With no face found, every landmark field keeps its value, null at first, so the
                // eye and face sliders show their "not detected" toast.
                if (mlFaces.size() <= 0) {
                    return;
                }

                //获取左脸轮廓关键点
                MLFaceShape leftface = mlFaces.get(0).getFaceShape(1);
                // Any earlier list is emptied before a new list replaces it.
                if (leftfacePoints != null) {
                    leftfacePoints.clear();
                }
                leftfacePoints = new ArrayList<>();
                //取左侧一半脸轮廓
                for (int j = 0; j < leftface.getPoints().size() / 2; j++) {
                    leftfacePoints.add(leftface.getPoints().get(j));
                }

                //获取右脸轮廓关键点
                if (rightfacePoints != null) {
                    rightfacePoints.clear();
                }
                rightfacePoints = new ArrayList<>();
                // The rest of the same contour forms the other half; slimFace receives this list
                // before leftfacePoints.
                for (int j = leftface.getPoints().size() / 2; j < leftface.getPoints().size(); j++) {
                    rightfacePoints.add(leftface.getPoints().get(j));
                }
                MLFaceShape leftEye = mlFaces.get(0).getFaceShape(2);
                //获取左眼轮廓关键点
                lefteyeleft = leftEye.getPoints().get(0).getX();
                lefteyetop = leftEye.getPoints().get(0).getY();
                lefteyeright = leftEye.getPoints().get(0).getX();
                lefteyebottom = leftEye.getPoints().get(0).getY();
                for (int j = 0; j < leftEye.getPoints().size(); j++) {
                    if (leftEye.getPoints().get(j).getX() < lefteyeleft) {
                        lefteyeleft = leftEye.getPoints().get(j).getX();
                    }
                    if (leftEye.getPoints().get(j).getX() > lefteyeright) {
                        lefteyeright = leftEye.getPoints().get(j).getX();
                    }
                    if (leftEye.getPoints().get(j).getY() < lefteyetop) {
                        lefteyetop = leftEye.getPoints().get(j).getY();
                    }
                    if (leftEye.getPoints().get(j).getY() > lefteyebottom) {
                        lefteyebottom = leftEye.getPoints().get(j).getY();
                    }
                }
                // Center of the box, truncated to int. Example: left 100, right 140, top 200,
                // bottom 220 give (120, 210), and the radius used by the sliders becomes (140 -
                // 100) / 2 * 3 = 60.
                lefteyepoint = new Point((int) ((lefteyeleft + lefteyeright) / 2), (int) ((lefteyetop + lefteyebottom) / 2));


                // Same bounding-box and center steps for the other eye's outline.
                MLFaceShape rightEye = mlFaces.get(0).getFaceShape(3);
                //获取右眼轮廓关键点
                righteyeleft = rightEye.getPoints().get(0).getX();
                righteyetop = rightEye.getPoints().get(0).getY();
                righteyeright = rightEye.getPoints().get(0).getX();
                righteyebottom = rightEye.getPoints().get(0).getY();
                for (int j = 0; j < rightEye.getPoints().size(); j++) {
                    if (rightEye.getPoints().get(j).getX() < righteyeleft) {
                        righteyeleft = rightEye.getPoints().get(j).getX();
                    }
                    if (rightEye.getPoints().get(j).getX() > righteyeright) {
                        righteyeright = rightEye.getPoints().get(j).getX();
                    }
                    if (rightEye.getPoints().get(j).getY() < righteyetop) {
                        righteyetop = rightEye.getPoints().get(j).getY();
                    }
                    if (rightEye.getPoints().get(j).getY() > righteyebottom) {
                        righteyebottom = rightEye.getPoints().get(j).getY();
                    }
                }
                righteyepoint = new Point((int) ((righteyeleft + righteyeright) / 2), (int) ((righteyetop + righteyebottom) / 2));

            }
        }).addOnFailureListener(new OnFailureListener() {
            // Failures are ignored, so the landmark fields stay as they were.
            @Override
            public void onFailure(Exception e) {
            }
        });
    }


    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onBackClick(View v) {
        // The title-bar back icon closes the screen without the save prompt that onBackPressed
        // shows.
        finish();
    }

    @Override
    public void onMenuClick(View v) {
        // The menu item saves immediately, with no confirmation.
        save_op();
    }

    /**
     * Writes two files, the original decoded again from path under "ps01" and the current beauty
     * under "ps02", each with a fresh unique ID. It then inserts one Data record with the current
     * time and a type label, and on the UI thread dismisses the HUD, shows a toast and finishes.
     */
    private void save_op(){
        SVProgressHUD.showWithStatus(SamplePS.this, "正在保存中...");
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                Data data = new Data();
                data.setPath(HoverScanApplication.getInstance().saveBitmpToAPPFile(BitmapFactory.decodeFile(path),"ps01", IdGenerate.generateUniqueID()));
                data.setData02(HoverScanApplication.getInstance().saveBitmpToAPPFile(beauty,"ps02", IdGenerate.generateUniqueID()));
                data.setTime(TimeUtils.getCurrentTimeByDate(new Date()));
                data.setType("简单ps");
                HoverScanApplication.getInstance().insertData(data);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SVProgressHUD.dismiss();
                        ToastUtil.success("保存成功");
                        finish();
                    }
                });
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The analyzer is stopped only once the activity is destroyed, so it stays available for
        // the whole editing session.
        releaseAnalyse();
    }

    /**
     * IOException from stop is caught and ignored.
     */
    private void releaseAnalyse() {
        try {
            if (analyzer != null) {
                analyzer.stop();
            }
        } catch (IOException e) {
        }
    }

    @Override
    public void onBackPressed() {
        // A first press, or any press after the 2000 ms window, shows the save prompt if something
        // was edited, where confirm saves and then finishes and cancel just finishes; otherwise it
        // finishes at once. A second press inside the window uses the default back behaviour.
        if (System.currentTimeMillis() - backPressedTime > EXIT_TIMEOUT) {
            backPressedTime = System.currentTimeMillis();
            if (isEdited) {
                YYSDK.getInstance().showSure(this, "温馨提示", "是否保存此次编辑？", "取消", "确定", true, true,
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                save_op();
                            }
                        },new OnCancelListener() {
                            @Override
                            public void onCancel() {
                                finish();
                            }
                        });
            } else {
                finish();
            }
        } else {
            super.onBackPressed();
        }
    }
}
