/*
 * Sets up the application process and the floating scan ball. On start it builds the shared
 * GreenDAO session and reads the ball settings from SharedPreferences as JSON, writing defaults on
 * first launch. It then styles the ball and attaches three menu actions. Those actions send a
 * captured screen region, or a camera scan, down one path picked by the stored cut mode: barcode
 * decode, share, save, OCR, copy or translate. Scan and OCR callbacks reach the UI through the
 * static mainActivity, so it has to be assigned before those paths run. The rest are shared
 * helpers for preferences, sharing, the clipboard, the system gallery and database access.
 */
package com.pelletro.hoverscanning;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.pelletro.bdlargemodel.BigModelUtils;
import com.pelletro.bdlargemodel.Utils.Language;
import com.pelletro.hoverscanning.AD.ADSDK;
import com.pelletro.hoverscanning.AD.FirstActivity;
import com.pelletro.hoverscanning.Enity.Data;
import com.pelletro.hoverscanning.Enity.Imgdatas;
import com.pelletro.hoverscanning.Enity.SetData;
import com.pelletro.hoverscanning.Handle.HandleData;
import com.pelletro.hoverscanning.Handle.HandleFunction01;
import com.pelletro.hoverscanning.Page.Function.OCRDisplay;
import com.pelletro.hoverscanning.Tools.Pop_tools;
import com.pelletro.hoverscanning.Utils.FinalData;
import com.pelletro.hoverscanning.Utils.RandomUtil;
import com.pelletro.hoverscanning.Utils.SDK.HuaOCRSDK;
import com.pelletro.hoverscanning.greenDao.DaoMaster;
import com.pelletro.hoverscanning.greenDao.DaoSession;
import com.pelletro.hoverscanning.greenDao.DataDao;
import com.pelletro.hoverscanning.greenDao.ImgdatasDao;
import com.pelletro.mylibrary.Utils01.TimeUtils;
import com.pelletro.mylibrary.tools.FileUtils;
import com.google.gson.Gson;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.huxq17.floatball.libarary.FloatBallManager;
import com.huxq17.floatball.libarary.menu.MenuItem;
import com.tencent.bugly.Bugly;
import com.umeng.commonsdk.UMConfigure;
import com.youyi.yypermissionlibrary.SDK.OnPerListener;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yypermissionlibrary.core.Acp;
import com.youyi.yypermissionlibrary.core.AcpListener;
import com.youyi.yypermissionlibrary.core.AcpOptions;
import com.youyi.yyscreencutlibrary.SDK.YYScreenCutSDK;
import com.youyi.yyviewsdklibrary.Dialog.util.BackgroundExecutor;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.WhereCondition;

public class HoverScanApplication extends Application {
    private static final String TAG = "HoverScanApplication";
    /**
     * Assigned in onCreate, so getInstance returns null until the process has created the
     * application.
     */
    private static HoverScanApplication instance;
    /**
     * Holds the application context, not an activity. Every startActivity made through getContext
     * therefore needs FLAG_ACTIVITY_NEW_TASK, as the OCR and share paths add.
     */
    private static Context mContext;
    /**
     * Activities register and unregister themselves through addActivity and removeActivity. exit
     * walks this list to finish each one before ending the process.
     */
    private List<Activity> activityList = new LinkedList<>();
    /**
     * Created once by initGreenDao during onCreate. Every query, insert and delete helper below
     * goes through this session.
     */
    private DaoSession daoSession;
    /**
     * Rebuilt by addmenuitem and passed to FloatBallManager.initSinglePageFloatball. The list
     * order is the order of the buttons in the ball menu.
     */
    private List<MenuItem> menuItems = new ArrayList<>();
    /**
     * Never assigned in this class. The scan and OCR paths use it as the activity for
     * ScanUtil.startScan and to run code on the UI thread, so something else must set it first.
     */
    public static MainActivity mainActivity;
    /**
     * Screen size in pixels, read once by setWidthAndHeight during onCreate and not updated
     * afterwards.
     */
    public static int mWidth;
    public static int mHeight;

    @Override
    public void onCreate() {
        super.onCreate();
        // instance and mContext are set first because the helpers called later in onCreate, such
        // as getStringData through getContext, read mContext.
        instance = this;
        mContext = getApplicationContext();
        YYSDK.getInstance().init(this);
        YYPerUtils.initContext(this);
        // 初始化屏幕的宽度和高度
        setWidthAndHeight();

        //初始化数据库
        initGreenDao();

        //初始化设置信息
        FinalData.setData = new SetData();

        // Prepares the translation helper that cut modes 5 to 8 call later through
        // BigModelUtils.getInstance.
        BigModelUtils.init("YOUR_API_KEY", "YOUR_SECRET_KEY");

        //清空一下缓存
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Runs on a background executor so that deleting the pdftopng01 folder under
                    // the files directory does not hold up startup. Any failure is only logged.
                    FileUtils.delete_File(getFilesDir() + "/pdftopng01");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });



        //自定义虚拟球配置
        //是否初次运行软件
        if (getStringData("setdata").equals("0")) {
            // getStringData returns "0" when the key is absent, so this branch runs on first
            // launch. It seeds scan 1, size 1, style 2 (built-in bitmap), cut 0 (barcode decode),
            // ball size 50 and the hoverball drawable id.
            FinalData.setData.setScan(1);
            FinalData.setData.setSize(1);
            FinalData.setData.setStyle(2);
            FinalData.setData.setCut(0);
            FinalData.setData.setSize_value(50);
            FinalData.setData.setStyle_value(R.drawable.hoverball);
            // The whole SetData object is stored as one JSON string under setdata. Any setting
            // changed later must be written back under that key for the next launch to see it.
            setStringData("setdata", new Gson().toJson(FinalData.setData));
        } else {
            // Replaces the fresh SetData created above with the one saved on an earlier run. This
            // must come before the menu and style setup, which read FinalData.setData.
            FinalData.setData = new Gson().fromJson(getStringData("setdata"), SetData.class);
            Log.d("测试", "测试在此" + getStringData("setdata"));
        }
        // 添加悬浮球菜单项
        addmenuitem(this);

        //设置球菜单的大小
        FloatBallManager.setMenusize_(55);


        //设置悬浮球大小和样式
        switch (FinalData.setData.getStyle()) {
            // Style 0 passes the stored value as a string, and style 1 parses it as a colour.
            // Style 2 ignores the stored value and uses the bundled hoverball bitmap. Any other
            // style skips the style call entirely.
            case 0:
                FloatBallManager.style(getContext(), FinalData.setData.getSize_value(), FinalData.setData.getStyle_value() + "");
                break;
            case 1:
                // Color.parseColor throws IllegalArgumentException unless the stored value is a
                // colour string it accepts, such as #RRGGBB or a named colour.
                FloatBallManager.style(getContext(), FinalData.setData.getSize_value(), new ColorDrawable(Color.parseColor(FinalData.setData.getStyle_value() + "")));
                break;
            case 2:
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.hoverball);
                FloatBallManager.style(getContext(), FinalData.setData.getSize_value(), new BitmapDrawable(bitmap));
                break;
        }
        // 设置悬浮球类型
        FloatBallManager.initSinglePageFloatball(getContext(), true, false, menuItems);
    }


    /**
     * 添加悬浮球菜单列表的项
     *
     * @param context
     */
    private void addmenuitem(Context context) {
        // Clearing first lets this method run more than once without duplicating entries in the
        // list handed to FloatBallManager.
        menuItems.clear();
        List<String> items = new ArrayList<>();
        items.add("扫一扫");
        items.add("截图扫码");
        items.add("go home");
        List<Integer> iconIds = new ArrayList<>();
        iconIds.add(R.drawable.icon01);
        iconIds.add(R.drawable.icon02);
        iconIds.add(R.drawable.gohome);
        // items and iconIds are parallel lists: index i pairs a label with its icon. Adding a
        // label without an icon would make iconIds.get(i) throw IndexOutOfBoundsException.
        for (int i = 0; i < items.size(); i++) {
            Drawable icon = ContextCompat.getDrawable(context, iconIds.get(i));
            // Copied into a final local so each anonymous MenuItem captures its own index instead
            // of the loop variable.
            final int index = i;
            MenuItem menuItem = new MenuItem(icon) {
                @Override
                public void action() {
                    // Dispatches on the label text. If an entry in items is renamed without
                    // renaming its case, that button only closes the menu.
                    switch (items.get(index)) {

                        case "截图扫码":
                            // Ad gate: an ad is shown before capturing when the stored ggadsdk
                            // count is above a random threshold from RandomUtil.getRandomNum(3,
                            // 18). For example, a count of 10 against a draw of 7 shows the ad,
                            // while against a draw of 12 it captures at once.
                            if (HandleData.count("ggadsdk") > RandomUtil.getRandomNum(3, 18)) {
                                ADSDK.getInstance().showAD(getContext(), false, new ADSDK.OnADFinishListener() {
                                    @Override
                                    public void result(boolean suc) {
                                        // The ad callback ignores suc. Whether or not the ad
                                        // succeeded, the counter is reset to 0 and the capture
                                        // starts.
                                        ToastUtil.info("感谢支持！");
                                        getInstance().setIntegerData("ggadsdk", 0);
                                        cutsweep();
                                    }
                                });
                            } else {
                                cutsweep();
                            }
                            break;

                        case "扫一扫":
                            superSweep();
                            break;


                        case "go home":
                            gohome();
                            break;
                    }
                    // Runs after every action, including a label with no matching case, so the
                    // menu always closes.
                    FloatBallManager.closeMenu();
                }
            };
            menuItems.add(menuItem);
        }
    }

    private void gohome() {
        // When FinalData.isapp is true, only a toast is shown. Otherwise a "销毁" string event is
        // posted on EventBus to its subscribers and FirstActivity is launched.
        if (FinalData.isapp) {
            ToastUtil.info("已经在应用内了");
        } else {
            EventBus.getDefault().post("销毁");
            HandleFunction01.Jump_Common(getContext(), FirstActivity.class);
        }
    }

    /**
     * 截图扫码
     */
    private void cutsweep() {
        // Lets the user cut a screen region and routes the bitmap by getCut(). Mode 0 decodes a
        // barcode, 1 shares, 2 saves, 3 runs OCR and opens the result, and 4 copies OCR text.
        // Modes 5 to 8 translate OCR text and copy it. Any other value does nothing after a
        // successful cut.
        YYScreenCutSDK.getInstance().cutRect(getApplicationContext(), null, new YYScreenCutSDK.OnCutListener() {
            @Override
            public void result(boolean suc, Bitmap bitmap) {
                if (suc) {
                    if (FinalData.setData.getCut() == 0) {
                        // 扫码识别
                        HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator()
                                .setPhotoMode(true)
                                .create();
                        // Decodes synchronously with photo mode on and uses only the first result.
                        // The decode counts as success only if that result exists and its original
                        // value is non-empty.
                        HmsScan[] hmsScans = ScanUtil.decodeWithBitmap(getContext(),
                                bitmap,
                                options);
                        if (hmsScans != null && hmsScans.length > 0 && hmsScans[0] != null && !TextUtils.isEmpty(hmsScans[0].getOriginalValue())) {
                            // The captured bitmap is written to the shared Pictures collection
                            // before HandleData.valueFillIn receives the first decoded result.
                            noticSystem(bitmap);
                            HandleData.valueFillIn(hmsScans[0]);
                        } else {
                            ToastUtil.warning("图片识别不了！");
                        }

                    } else if (FinalData.setData.getCut() == 1) {
                        //分享截图
                        String path = saveBitmpToAPPFile(bitmap, "temp", "01");
                        // Every share writes to temp/01.png, so each new share overwrites the
                        // previous file. If the save fails, it returns an empty path and Share_img
                        // shows an error instead.
                        Share_img(getApplicationContext(), path);

                    } else if (FinalData.setData.getCut() == 2) {
                        //保存截图
                        BackgroundExecutor.execute(new Runnable() {
                            @Override
                            public void run() {
                                // Runs off the main thread because it encodes a PNG and writes a
                                // database row. The row records the saveimg file path, a timestamp
                                // and a type label, and is saved through insertData.
                                Data data = new Data();
                                data.setPath(saveBitmpToAPPFile(bitmap, "saveimg", System.currentTimeMillis() + ""));
                                data.setTime(TimeUtils.getCurrentTimeByDate(new Date()));
                                data.setType("图片保存");
                                insertData(data);
                                ToastUtil.success("保存成功");
                            }
                        });
                    } else if (FinalData.setData.getCut() == 3) {
                        //识别文字图片
                        BackgroundExecutor.execute(new Runnable() {
                            @Override
                            public void run() {
                                // OCRBitmap reports through its callback. On success the bitmap is
                                // stored under scanocr, and one Data row carries both the image
                                // path and the recognised text.
                                HuaOCRSDK.OCRBitmap(bitmap, new HuaOCRSDK.OCRCallback() {
                                    @Override
                                    public void result(boolean b, String result) {
                                        if (b) {
                                            Data data = new Data();
                                            data.setPath(saveBitmpToAPPFile(bitmap, "scanocr", System.currentTimeMillis() + ""));
                                            data.setData01(result);
                                            data.setTime(TimeUtils.getCurrentTimeByDate(new Date()));
                                            data.setType("文字识别");
                                            Long id = insertData(data);
                                            // insertData returns 0 when no positive row id comes
                                            // back. The result screen opens only with a usable id,
                                            // which is passed as the ocrid extra.
                                            if (id != 0) {
                                                // Posted through mainActivity so the toast and
                                                // startActivity run on its UI thread.
                                                mainActivity.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        ToastUtil.info("识别成功");
                                                        Intent intent = new Intent(getContext(), OCRDisplay.class);
                                                        // getContext returns the application context, never
                                                        // an Activity, so this check always passes. NEW_TASK
                                                        // is always added, which starting an activity from a
                                                        // non-activity context requires.
                                                        if (!(getContext() instanceof Activity)) {
                                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                        }
                                                        intent.putExtra("ocrid", id);
                                                        getContext().startActivity(intent);
                                                    }
                                                });
                                            }
                                        } else {
                                            ToastUtil.warning("文字识别失败");
                                        }
                                    }
                                });
                            }
                        });
                    } else if (FinalData.setData.getCut() == 4) {
                        //复制文字
                        BackgroundExecutor.execute(new Runnable() {
                            @Override
                            public void run() {
                                // Same OCR call as mode 3, but nothing is saved. The recognised
                                // text is only copied to the clipboard on the UI thread.
                                HuaOCRSDK.OCRBitmap(bitmap, new HuaOCRSDK.OCRCallback() {
                                    @Override
                                    public void result(boolean b, String result) {
                                        if (b) {
                                            mainActivity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    getInstance().CopyToClipboard(result);
                                                    ToastUtil.info("复制成功");
                                                }
                                            });

                                        } else {
                                            ToastUtil.warning("文字识别失败");
                                        }
                                    }
                                });
                            }
                        });
                    } else if (FinalData.setData.getCut() == 5) {
                        //翻译中文
                        BackgroundExecutor.execute(new Runnable() {
                            @Override
                            public void run() {
                                HuaOCRSDK.OCRBitmap(bitmap, new HuaOCRSDK.OCRCallback() {
                                    @Override
                                    public void result(boolean b, String result) {
                                        if (b) {
                                            // Mode 5: after OCR succeeds, the text goes to
                                            // BigModelUtils for translation into Chinese. data
                                            // arrives as Object and becomes text by string
                                            // concatenation. On failure, the returned data is
                                            // shown followed by a failure message.
                                            BigModelUtils.getInstance().translte(result, Language.Chinese, new BigModelUtils.ResultListner() {
                                                @Override
                                                public void onResult(boolean success, Object data) {
                                                    if (success) {
                                                        mainActivity.runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                getInstance().CopyToClipboard(data + "");
                                                                ToastUtil.info("复制成功");
                                                            }
                                                        });
                                                        getInstance().CopyToClipboard(data + "");
                                                        ToastUtil.success("复制成功");
                                                    } else {
                                                        ToastUtil.err(data + "翻译失败");
                                                    }
                                                }
                                            });
                                        } else {
                                            ToastUtil.warning("文字识别失败");
                                        }
                                    }
                                });
                            }
                        });
                    } else if (FinalData.setData.getCut() == 6) {
                        //翻译英文
                        BackgroundExecutor.execute(new Runnable() {
                            @Override
                            public void run() {
                                HuaOCRSDK.OCRBitmap(bitmap, new HuaOCRSDK.OCRCallback() {
                                    @Override
                                    public void result(boolean b, String result) {
                                        if (b) {
                                            // Mode 6 follows the mode 5 flow with
                                            // Language.Engilish as the target.
                                            BigModelUtils.getInstance().translte(result, Language.Engilish, new BigModelUtils.ResultListner() {
                                                @Override
                                                public void onResult(boolean success, Object data) {
                                                    if (success) {
                                                        mainActivity.runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                getInstance().CopyToClipboard(data + "");
                                                                ToastUtil.info("复制成功");
                                                            }
                                                        });
                                                        getInstance().CopyToClipboard(data + "");
                                                        ToastUtil.success("复制成功");
                                                    } else {
                                                        ToastUtil.err(data + "翻译失败");
                                                    }
                                                }
                                            });
                                        } else {
                                            ToastUtil.warning("文字识别失败");
                                        }
                                    }
                                });
                            }
                        });

                    } else if (FinalData.setData.getCut() == 7) {
                        //翻译韩文
                        BackgroundExecutor.execute(new Runnable() {
                            @Override
                            public void run() {
                                HuaOCRSDK.OCRBitmap(bitmap, new HuaOCRSDK.OCRCallback() {
                                    @Override
                                    public void result(boolean b, String result) {
                                        if (b) {
                                            // Mode 7 follows the mode 5 flow with Language.Korean
                                            // as the target.
                                            BigModelUtils.getInstance().translte(result, Language.Korean, new BigModelUtils.ResultListner() {
                                                @Override
                                                public void onResult(boolean success, Object data) {
                                                    if (success) {
                                                        mainActivity.runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                getInstance().CopyToClipboard(data + "");
                                                                ToastUtil.info("复制成功");
                                                            }
                                                        });
                                                        getInstance().CopyToClipboard(data + "");
                                                        ToastUtil.success("复制成功");
                                                    } else {
                                                        ToastUtil.err(data + "翻译失败");
                                                    }
                                                }
                                            });
                                        } else {
                                            ToastUtil.warning("文字识别失败");
                                        }
                                    }
                                });
                            }
                        });
                    } else if (FinalData.setData.getCut() == 8) {
                        //翻译日文
                        BackgroundExecutor.execute(new Runnable() {
                            @Override
                            public void run() {
                                HuaOCRSDK.OCRBitmap(bitmap, new HuaOCRSDK.OCRCallback() {
                                    @Override
                                    public void result(boolean b, String result) {
                                        if (b) {
                                            // Mode 8 follows the mode 5 flow with
                                            // Language.Japanese as the target.
                                            BigModelUtils.getInstance().translte(result, Language.Japanese, new BigModelUtils.ResultListner() {
                                                @Override
                                                public void onResult(boolean success, Object data) {
                                                    if (success) {
                                                        mainActivity.runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                getInstance().CopyToClipboard(data + "");
                                                                ToastUtil.info("复制成功");
                                                            }
                                                        });
                                                        getInstance().CopyToClipboard(data + "");
                                                        ToastUtil.success("复制成功");
                                                    } else {
                                                        ToastUtil.err(data + "翻译失败");
                                                    }
                                                }
                                            });
                                        } else {
                                            ToastUtil.warning("文字识别失败");
                                        }
                                    }
                                });
                            }
                        });
                    }
                } else {
                    // Reached when cutRect reports suc as false. No cut mode runs.
                    ToastUtil.warning("截图失败");
                }
            }
        });
    }

    /**
     * 保存图片到缓存文件夹
     *
     * @param bitmap 图片资源
     * @param file   文件夹名
     * @param name   文件名
     * @return
     */
    public String saveBitmpToAPPFile(Bitmap bitmap, String file, String name) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            InputStream input = new ByteArrayInputStream(baos.toByteArray());
            File pngFile = new File(getContext().getFilesDir() + "/" + file, name + ".png");
            if (!pngFile.exists()) {
                File dir = new File(pngFile.getParent());
                dir.mkdirs();
                pngFile.createNewFile();
            }
            FileOutputStream outStream = new FileOutputStream(pngFile);
            // Copies the encoded bytes through a 10-byte buffer into a second in-memory stream,
            // then writes them in one call. A 1,000,000-byte PNG takes 100,000 reads of 10 bytes
            // each.
            byte[] bt1 = new byte[10];
            ByteArrayOutputStream swapStream = new ByteArrayOutputStream();
            int i = -1;
            while ((i = input.read(bt1)) != -1) {
                swapStream.write(bt1, 0, i);
            }
            outStream.write(swapStream.toByteArray());
            swapStream.close();
            input.close();
            outStream.flush();
            outStream.close();
            return pngFile.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 分享图片
     *
     * @param context
     * @param path    图片路径
     */
    public void Share_img(Context context, String path) {
        // An empty path, such as the one saveBitmpToAPPFile returns on failure, shows an error
        // toast and nothing is shared.
        if (TextUtils.isEmpty(path)) {
            ToastUtil.err("分享失败！");
        } else {
            Uri uri = Uri.fromFile(new File(path));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(mContext, context.getPackageName() + ".fileprovider", new File(path));
            }
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.setType("image/*");  //设置分享内容的类型
            // NEW_TASK lets the chooser start even when context is the application context.
            context.startActivity(Intent.createChooser(shareIntent, "分享到")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }
    }


    /**
     * 保存到系统相册
     *
     * @param path
     */
    public void noticSystem(String path) {
        // Inserts a new PNG entry, named by the current millisecond time, into the shared Pictures
        // collection and streams the image into it. RELATIVE_PATH and the external_primary volume
        // name are MediaStore features introduced in API 29. Any exception is logged and
        // swallowed.
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, System.currentTimeMillis() + ".png");
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            Uri external = MediaStore.Images.Media.getContentUri("external_primary");
            Uri insertUri = getContentResolver().insert(external, values);
            try (OutputStream os = getContentResolver().openOutputStream(insertUri)) {
                // decodeFile returns null for a missing or unreadable file. The compress call then
                // throws, and the outer catch only logs it.
                BitmapFactory.decodeFile(path).compress(Bitmap.CompressFormat.PNG, 100, os);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 保存到系统相册
     *
     * @param saveBitmap
     */
    public void noticSystem(Bitmap saveBitmap) {
        // Same MediaStore insert as the path overload, but the given bitmap is compressed directly
        // without reading a file. The barcode path uses it to keep the captured image.
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, System.currentTimeMillis() + ".png");
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            Uri external = MediaStore.Images.Media.getContentUri("external_primary");
            Uri insertUri = getContentResolver().insert(external, values);
            try (OutputStream os = getContentResolver().openOutputStream(insertUri)) {
                saveBitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Request code passed to ScanUtil.startScan so the result delivered to mainActivity can be
     * matched to this scan.
     */
    private static final int REQUEST_CODE_SCAN_ONE = 1;

    /**
     * 扫一扫
     */
    private void superSweep() {
        // When the camera and storage read permissions are both held, the scanner starts at once.
        // Otherwise a tips dialog comes first, then the camera request, then a storage request
        // through Acp if storage is still missing. Any refusal along that chain ends with the same
        // warning toast.
        if (!YYPerUtils.hasCamera() || !YYPerUtils.checkHasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            Pop_tools.showTips(getContext(), "温馨提示", "为了正常使用扫一扫功能，请授予相机权限和存储权限", new Pop_tools.Onpoptener02() {
                @Override
                public void result(boolean suc, String message, Dialog dialog01) {
                    if (suc) {
                        YYPerUtils.camera(new OnPerListener() {
                            @Override
                            public void result(boolean suc, String message) {
                                if (suc) {
                                    if (YYPerUtils.checkHasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                        // Camera is granted and storage was already held, so the
                                        // scan starts without the extra storage request.
                                        ScanUtil.startScan(mainActivity, REQUEST_CODE_SCAN_ONE, new HmsScanAnalyzerOptions.Creator().create());
                                    } else {
                                        Acp.getInstance(getApplicationContext()).request(new AcpOptions.Builder()
                                                .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                                                .build(), new AcpListener() {
                                            @Override
                                            public void onGranted() {
                                                ScanUtil.startScan(mainActivity, REQUEST_CODE_SCAN_ONE, new HmsScanAnalyzerOptions.Creator().create());
                                            }

                                            @Override
                                            public void onDenied(List<String> permissions) {
                                                ToastUtil.warning("无法正常使用该功能");
                                            }
                                        });
                                    }
                                } else {
                                    ToastUtil.warning("无法正常使用该功能");
                                }
                            }
                        });
                    } else {
                        ToastUtil.warning("无法正常使用该功能");
                    }
                }
            });
        } else {
            ScanUtil.startScan(mainActivity, REQUEST_CODE_SCAN_ONE, new HmsScanAnalyzerOptions.Creator().create());
        }
    }

    /**
     * 初始化操作
     */
    public void init() {
        // Starts crash reporting and analytics. It is not called from onCreate, only through
        // startInit. Any exception is caught and logged so the caller keeps running.
        try {
            Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
            UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取存储的数据
     *
     * @param Name
     * @return
     */
    public String getStringData(String Name) {
        // Every preference helper in this class shares the DataUtil_1 file. A missing string key
        // reads as "0", which onCreate uses to detect first launch.
        SharedPreferences preferences = getContext().getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return preferences.getString(Name, "0");
    }

    /**
     * 存储数据
     *
     * @param name
     * @param value
     */
    public void setStringData(String name, String value) {
        // commit writes to disk synchronously and blocks the calling thread until the write
        // finishes, unlike apply.
        SharedPreferences preferences = getContext().getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(name, value);
        editor.commit();
    }

    /**
     * 获取上下文
     *
     * @return
     */
    public static Context getContext() {
        // Returns the application context saved in onCreate, or null before onCreate has run.
        return mContext;
    }

    /**
     * 应用实例
     *
     * @return
     */
    public static HoverScanApplication getInstance() {
        return instance;
    }

    /**
     * 设置屏幕宽高
     */
    private void setWidthAndHeight() {
        // Reads the default display once. The values follow the rotation at startup and are not
        // updated when the device turns.
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        //得到屏幕的高
        mHeight = display.getHeight();
        //得到屏幕的宽
        mWidth = display.getWidth();
    }

    /**
     * 添加活动
     *
     * @param activity
     */
    public void addActivity(Activity activity) {
        // No duplicate check is made, so adding the same activity twice keeps two entries.
        // removeActivity then removes only the first of them.
        activityList.add(activity);
    }

    /**
     * 移除活动
     *
     * @param activity
     */
    public void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * 退出程序
     */
    public void exit() {
        try {
            // finish only asks each activity to close; System.exit(0) then ends the whole process
            // right away. An exception from any finish call is logged, and the exit is skipped.
            for (Activity activity : activityList) {
                activity.finish();
            }
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 复制文本内容
     *
     * @param content （复制的内容）
     */
    public void CopyToClipboard(String content) {
        //被导入是 import android.content.ClipboardManager;
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // "simple text" is the clip label, not the content. Each call replaces whatever primary
        // clip was there before.
        cmb.setPrimaryClip(ClipData.newPlainText("simple text", content));
    }


    /**
     * 分享内容
     *
     * @param context
     * @param title
     */
    public void Share_txt(Context context, String title) {
        // Shares plain text through the system chooser. NEW_TASK lets this start from the
        // application context.
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, title);
        shareIntent.setType("text/plain");  //设置分享内容的类型
        context.startActivity(Intent.createChooser(shareIntent, "分享标题")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    /**
     * 分享多张图片
     *
     * @param context
     * @param stringList
     */
    public void Share_imgs(Context context, List<String> stringList) {
        // An empty list shows a warning and returns before any intent is built. A null list throws
        // NullPointerException at size().
        ArrayList<Uri> uris = new ArrayList<>();
        if (stringList.size() == 0) {
            ToastUtil.warning("没有选择图片");
            return;
        }
        for (String strpath : stringList) {
            Uri uri = Uri.fromFile(new File(strpath));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(mContext, context.getPackageName() + ".fileprovider", new File(strpath));
            }
            uris.add(uri);
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/png");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        context.startActivity(Intent.createChooser(intent, "分享到"));
    }

    /**
     * 初始化greendao
     */
    private void initGreenDao() {
        //创建数据库
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "aserbao3.db");
        //获取可写数据库
        SQLiteDatabase db = helper.getWritableDatabase();
        //获取数据库对象
        DaoMaster daoMaster = new DaoMaster(db);
        //获取Dao对象管理者
        daoSession = daoMaster.newSession();
    }

    /**
     * 获取DaoSession
     *
     * @return
     */
    public DaoSession getDaoSession() {
        // Returns the single session built by initGreenDao. Every database helper below goes
        // through it.
        return daoSession;
    }

    /**
     * 通过传递的类名查询所有数据
     *
     * @param cls
     * @return
     */
    public <T> List<T> queryAll(Class<T> cls) {
        // Loads every row of the entity's table. GreenDAO throws if the class has no DAO
        // registered in the session.
        return daoSession.loadAll(cls);
    }

    /**
     * 通过传递的类名和查询条件查询指定数据
     *
     * @param cls
     * @param where
     * @return
     */
    public <T> T queryById(Class<T> cls, WhereCondition where) {
        // unique() returns null when no row matches and throws when more than one row matches.
        return getDaoSession().queryBuilder(cls).where(where).unique();
    }

    /**
     * 通过传递的类名和查询条件查询指定数据
     *
     * @param cls
     * @param where
     * @return
     */
    public <T> List<T> query(Class<T> cls, WhereCondition where) {
        // Returns every matching row as a list, which is empty when none match.
        return getDaoSession().queryBuilder(cls).where(where).list();
    }

    /**
     * 通过传递的事例自动判断进行插入数据或者修改数据
     *
     * @param t   事例
     * @param <T> 类型
     * @return
     */
    public <T> Long insertData(T t) {
        // insertOrReplace replaces the row with the same primary key, or inserts a new one, and
        // returns its row id. A non-positive id is turned into 0, which the OCR path treats as
        // failure.
        Long index = getDaoSession().insertOrReplace(t);
        if (index > 0) {
            return index;
        }
        return 0L;
    }

    /**
     * 根据传递的事例删除数据
     *
     * @param t
     * @param <T>
     */
    public <T> void deleteData(T t) {
        // Deletes the row that matches the entity's primary key.
        getDaoSession().delete(t);
    }

    /**
     * 根据ID删除数据
     *
     * @param longs
     */
    public boolean deleteById(Set<Long> longs) {
        // Bulk-deletes Data rows whose ids are in the set with a single SQL statement. Entities
        // already loaded in the session stay attached. Returns true whether or not any row
        // matched.
        getDaoSession().queryBuilder(Data.class).where(DataDao.Properties.Id.in(longs)).
                buildDelete().executeDeleteWithoutDetachingEntities();
        return true;
    }

    /**
     * 根据ID删除数据
     *
     * @param longs
     */
    public boolean deleteById02(Set<Long> longs) {
        // Same bulk delete as deleteById, applied to Imgdatas rows by their ids.
        getDaoSession().queryBuilder(Imgdatas.class).where(ImgdatasDao.Properties.Id.in(longs)).
                buildDelete().executeDeleteWithoutDetachingEntities();
        return true;
    }


    /**
     * 存储bool数据
     *
     * @param name
     * @param value
     */
    public void setBooleanData(String name, boolean value) {
        SharedPreferences preferences = getContext().getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        // Uses the same DataUtil_1 file and synchronous commit as the string helpers.
        preferences.edit().putBoolean(name, value).commit();
    }

    /**
     * 获取存储的数据
     *
     * @param name
     * @return
     */
    public boolean getBooleanData(String name) {
        SharedPreferences preferences = getContext().getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        // A missing key reads as false.
        return preferences.getBoolean(name, false);
    }

    public void startInit() {
        // Public entry point that runs init, starting crash reporting and analytics.
        init();
    }

    /**
     * 获取存储的数据
     *
     * @param name
     * @return
     */
    public Integer getIntegerData(String name) {
        SharedPreferences preferences = getContext().getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        // A missing key reads as 0. A value stored under the same key as another type makes getInt
        // throw ClassCastException.
        return preferences.getInt(name, 0);
    }

    /**
     * 存储整数数据
     *
     * @param name
     * @param value
     */
    public void setIntegerData(String name, Integer value) {
        SharedPreferences preferences = getContext().getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        // The ad gate calls this to reset the ggadsdk counter to 0 after an ad has been shown.
        preferences.edit().putInt(name, value).commit();
    }
}
