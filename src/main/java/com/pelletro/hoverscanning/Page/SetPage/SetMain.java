/*
 * Edits the floating ball's settings, which are held in one SetData object loaded from the JSON
 * string stored under "setdata". Each radio group writes its choice into setData, and size and
 * style changes are also applied to the ball at once through FloatBallManager, so the user sees
 * them live. After the listeners are attached, init checks the buttons that match the stored
 * values, which can fire those listeners. The menu button publishes setData to FinalData.setData
 * and writes it back as JSON. The back button and the back key instead call origin(), which
 * reloads the stored JSON and reapplies the saved size and style, dropping unsaved edits.
 */
package com.pelletro.hoverscanning.Page.SetPage;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelletro.hoverscanning.Enity.Custom_Enums;
import com.pelletro.hoverscanning.Enity.SetData;
import com.pelletro.hoverscanning.Handle.HandleData;
import com.pelletro.hoverscanning.HoverScanApplication;
import com.pelletro.hoverscanning.R;
import com.pelletro.hoverscanning.Tools.ChooseAdapter;
import com.pelletro.hoverscanning.Utils.BaseActivity;
import com.pelletro.hoverscanning.Utils.FinalData;
import com.pelletro.mylibrary.Utils01.DefaultItemDecoration;
import com.google.gson.Gson;
import com.huxq17.floatball.libarary.FloatBallManager;
import com.youyi.imgsdklibrary.PhotoSDK.YYImgSDK;
import com.youyi.imgsdklibrary.data.ImageBean;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.util.BackgroundExecutor;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class SetMain extends BaseActivity implements TitleBarView.onItemClickListener {


    private TitleBarView mHsetTitlebar;
    private RadioButton mHsetSmall;
    private RadioButton mHsetMiddle;
    private RadioButton mHsetBig;
    private RadioGroup mHsetSize;
    private RadioButton mHsetBimg;
    private RadioButton mHsetColor;
    private RadioButton mHsetOrigin;
    private RadioGroup mHsetStyle;
    private RadioButton mHsetCustomSys;
    private RadioButton mHsetJumpSys;
    private RadioGroup mHsetSetSys;
    /**
     * Working copy of the settings; origin() replaces it with a fresh copy from storage.
     */
    private SetData setData;
    private RecyclerView mHsetCustom;
    /**
     * Stays false until the style group reports its first change; see the style listener.
     */
    private boolean isFirst;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_main);
        init();
    }


    public void init() {
        mHsetTitlebar = findViewById(R.id.hset_titlebar);
        mHsetSmall = findViewById(R.id.hset_small);
        mHsetMiddle = findViewById(R.id.hset_middle);
        mHsetBig = findViewById(R.id.hset_big);
        mHsetSize = findViewById(R.id.hset_size);
        mHsetBimg = findViewById(R.id.hset_bimg);
        mHsetColor = findViewById(R.id.hset_color);
        mHsetOrigin = findViewById(R.id.hset_origin);
        mHsetStyle = findViewById(R.id.hset_style);
        mHsetCustomSys = findViewById(R.id.hset_custom_sys);
        mHsetJumpSys = findViewById(R.id.hset_jump_sys);
        mHsetSetSys = findViewById(R.id.hset_set_sys);
        mHsetCustom = findViewById(R.id.hset_custom);
        String setdata = HoverScanApplication.getInstance().getStringData("setdata");
        // Gson returns null for a null string, and setData is used below without a check, so a
        // SetData JSON must already be stored under "setdata".
        setData = new Gson().fromJson(setdata, SetData.class);
        mHsetTitlebar.setOnItemClickListener(this);
        // 监听RadioButton选中事件的变化
        mHsetSize.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Size keeps an index (0, 1, 2), which init uses to restore the radio button, and
                // a value (35, 50, 65), which origin() passes to setBallSize. This listener has no
                // first-event guard, so restoring the stored size at the end of init applies the
                // same value again.
                switch (checkedId) {
                    case R.id.hset_small:
                        setData.setSize(0);
                        setData.setSize_value(35);
                        FloatBallManager.setBallSize(35);
                        break;
                    case R.id.hset_middle:
                        setData.setSize(1);
                        setData.setSize_value(50);
                        FloatBallManager.setBallSize(50);
                        break;
                    case R.id.hset_big:
                        setData.setSize(2);
                        setData.setSize_value(65);
                        FloatBallManager.setBallSize(65);
                        break;
                }

            }
        });

        // 监听RadioButton选中事件的变化
        mHsetStyle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The first change event only sets isFirst and returns. The restore switch at the
                // end of init checks a style button after this listener is attached. When that
                // check changes the selection, this guard keeps it from opening the image picker
                // or the color dialog as the page opens.
                if (!isFirst) {
                    isFirst = true;
                    return;
                }
                // Style codes: 0 stores an image path, 1 a color string and 2 the id of the
                // built-in hoverball drawable; origin() reads style_value by the same codes. For
                // image and color, setData changes only inside the callbacks once a choice
                // succeeds, but the origin case changes it right away.
                switch (checkedId) {
                    case R.id.hset_bimg:
                        setballimg();
                        break;
                    case R.id.hset_color:
                        YYSDK.getInstance().choseColor(SetMain.this, "", null, new YYSDK.OnColorListener() {
                            @Override
                            public void result(boolean isSuccess, String color) {
                                // style_value holds a color string here. origin() passes it to
                                // Color.parseColor, so a cancelled or failed choice changes nothing.
                                if (!isSuccess) return;
                                setData.setStyle(1);
                                setData.setStyle_value(color);
                                FloatBallManager.setBallIcon(new ColorDrawable(Color.parseColor(color)));
                            }
                        });
                        break;
                    case R.id.hset_origin:
                        setData.setStyle(2);
                        setData.setStyle_value(R.drawable.hoverball);
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.hoverball);
                        FloatBallManager.setBallIcon(new BitmapDrawable(bitmap));
                        break;
                }

            }
        });
        // 监听RadioButton选中事件的变化
        mHsetSetSys.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.hset_custom_sys:
                        setData.setScan(0);
                        break;
                    case R.id.hset_jump_sys:
                        setData.setScan(1);
                        break;
                }

            }
        });
        // Four-column grid of function names, decorated with the wathet color and 1dp sizes.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        mHsetCustom.setLayoutManager(manager);
        DefaultItemDecoration build = new DefaultItemDecoration(getResources().getColor(R.color.wathet), HandleData.dp(1), HandleData.dp(1), 99);
        mHsetCustom.addItemDecoration(build);
        // One label per Custom_Enums.Function constant in declaration order, so a list position is
        // that constant's index.
        List<String> strings = Arrays.asList(Custom_Enums.Function.values()).stream().map(function -> function.getT1()).collect(Collectors.toList());
        // setData.getCut() gives the position shown as selected, and a click stores the clicked
        // position back as cut.
        ChooseAdapter chooseAdapter = new ChooseAdapter(this, strings, setData.getCut());
        mHsetCustom.setAdapter(chooseAdapter);
        chooseAdapter.set_linsize(40);
        chooseAdapter.setTextcolor(Color.BLACK);
        chooseAdapter.setClick(new ChooseAdapter.onClickLinstener() {
            @Override
            public void click(int postion) {
                setData.setCut(postion);
            }
        });
        //设置悬浮球大小
        switch (setData.getSize()) {
            case 0:
                mHsetSmall.setChecked(true);
                break;
            case 1:
                mHsetMiddle.setChecked(true);
                break;
            case 2:
                mHsetBig.setChecked(true);
                break;
        }
        //设置悬浮球样式
        switch (setData.getStyle()) {
            case 0:
                mHsetBimg.setChecked(true);
                break;
            case 1:
                mHsetColor.setChecked(true);
                break;
            case 2:
                mHsetOrigin.setChecked(true);
                break;
        }
        //设置扫文档方式
        switch (setData.getScan()) {
            case 0:
                mHsetCustomSys.setChecked(true);
                break;
            case 1:
                mHsetJumpSys.setChecked(true);
                break;
        }
    }

    /**
     * Reading a picked image needs storage access, so without it a notice comes first. Confirming
     * goes on to the picker; cancelling does nothing, and setData keeps its old style while the
     * image button stays checked.
     */
    private void setballimg() {
        if (!YYPerUtils.checkHasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            YYSDK.getInstance().showSure(SetMain.this, "温馨提示", "为了正常使用悬浮球本地图片样式设置，我们需要获取存储权限？", "取消", "确定", true, true,
                    new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            setballimg_();
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {

                        }
                    }
            );
        } else {
            setballimg_();
        }
    }

    private void setballimg_() {
        // Only a successful pick with at least one image counts: the first image's path becomes
        // style 0 and is applied to the ball. A cancelled or failed pick leaves setData and the
        // ball untouched.
        YYImgSDK.getInstance(this).chosePic(null, false, 1, new YYImgSDK.OnPicListener() {
            @Override
            public void result(boolean isSuccess, String message, List<ImageBean> imageBeans) {
                if (isSuccess) {
                    if (imageBeans.size() > 0) {
                        setData.setStyle(0);
                        setData.setStyle_value(imageBeans.get(0).getImagePath());
                        FloatBallManager.setBallIcon(imageBeans.get(0).getImagePath());
                    }
                }
            }
        });
    }

    @Override
    public void onBackClick(View view) {
        // The back button and the back key both discard edits, because origin() restores the ball
        // from storage before the activity closes.
        origin();
        finish();
    }

    @Override
    public void onMenuClick(View view) {
        // Publishes the edited settings at once. The JSON write runs on a background thread, so
        // the toast and finish don't wait for it. The ball already shows these settings, because
        // the listeners applied them.
        FinalData.setData = setData;
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                HoverScanApplication.getInstance().setStringData("setdata", new Gson().toJson(setData));
            }
        });
        ToastUtil.success("保存成功");
        finish();
    }

    @Override
    public void onTitleClick(View view) {

    }


    @Override
    public void onBackPressed() {
        origin();
        finish();
    }

    /**
     * Reverts to the stored settings by replacing setData and applying size_value and the style to
     * the ball again. style_value is turned into a string with + "" because it may hold a path, a
     * color string or a drawable id; case 0 passes it on as a path and case 1 parses it as a
     * color. Style 2 ignores the stored value and decodes the hoverball drawable directly. Scan
     * and cut are reloaded into setData but are not applied to anything here.
     */
    private void origin() {
        String setdata = HoverScanApplication.getInstance().getStringData("setdata");
        setData = new Gson().fromJson(setdata, SetData.class);
        FloatBallManager.setBallSize(setData.getSize_value());

        //设置悬浮球样式
        switch (setData.getStyle()) {
            case 0:
                FloatBallManager.setBallIcon(setData.getStyle_value() + "");
                break;
            case 1:
                FloatBallManager.setBallIcon(new ColorDrawable(Color.parseColor(setData.getStyle_value() + "")));
                break;
            case 2:
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.hoverball);
                FloatBallManager.setBallIcon(new BitmapDrawable(bitmap));
                break;
        }
    }

}
