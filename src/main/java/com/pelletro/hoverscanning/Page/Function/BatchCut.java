/*
 * Shows the image paths passed in the "paths" extra as a three-column grid and lets the user pick
 * one of three shapes before starting processing through the adapter. The radio group stores the
 * chosen shape in mShape. The handle button passes it to the adapter's SetUpdate(int) and sets
 * isProcessing. An EventBus String "cut" shows a toast and clears isProcessing. EventBus
 * registration in onCreate is paired with unregistration in onDestroy, so messages arrive only
 * while the activity is alive.
 */
package com.pelletro.hoverscanning.Page.Function;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelletro.hoverscanning.Handle.HandleData;
import com.pelletro.hoverscanning.R;
import com.pelletro.hoverscanning.Tools.BathCut_Adapter;
import com.pelletro.hoverscanning.Utils.BaseActivity;
import com.pelletro.mylibrary.Utils01.DefaultItemDecoration;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BatchCut extends BaseActivity implements TitleBarView.onItemClickListener, View.OnClickListener {
    private TitleBarView mCutTitlebar;
    private RadioButton mCutOval;
    private RadioButton mCutOSquare;
    private RadioButton mCutHead;
    private RadioGroup mCutShape;
    private RecyclerView mCutCustom;
    private Button mCutHandle;
    private BathCut_Adapter mAdapter;
    private List<String> list;
    /**
     * Shape code handed to SetUpdate: 0 for cut_oval, 1 for cut_osquare and 2 for cut_head; it
     * stays 0 until the radio group reports a change.
     */
    private int mShape;
    /**
     * True only while showBigImg runs inside the click listener; see the listener for how it drops
     * a click.
     */
    private boolean isFirst;
    private final static int EXIT_TIMEOUT = 2000;// 连续返回的间隔时间
    private long backPressedTime = 0;// 上次按返回键的时间戳
    /**
     * Set when SetUpdate(mShape) is called and cleared by the "cut" message or by a back press;
     * while it is set, the handle button only warns.
     */
    private boolean isProcessing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.function_batch_cut);
        init();
        //注册事件
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Unregistering here undoes the registration in onCreate, so onGetMessage is no longer
        // called on a destroyed activity.
        super.onDestroy();
        //解除注册
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN_ORDERED delivers on the main thread in posting order; any String other than "cut" is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onGetMessage(String message) {
        //根据收到的type 进行内容处理
        switch (message) {
            case "cut":
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.success("处理完毕！");
                        //处理完成
                        isProcessing = false;
                    }
                });
                break;
        }

    }

    public void init() {
        mCutTitlebar = findViewById(R.id.cut_titlebar);
        mCutOval = findViewById(R.id.cut_oval);
        mCutOSquare = findViewById(R.id.cut_osquare);
        mCutHead = findViewById(R.id.cut_head);
        mCutShape = findViewById(R.id.cut_shape);
        mCutCustom = findViewById(R.id.cut_custom);
        mCutHandle = findViewById(R.id.cut_handle);

        mCutTitlebar.setOnItemClickListener(this);

        //接受传入的值
        Intent intent = getIntent();
        // If the "paths" extra is absent, temp is null and Arrays.asList throws
        // NullPointerException; the resulting list is fixed-size and backed by the array.
        String[] temp = intent.getStringArrayExtra("paths");
        list = Arrays.asList(temp);
        // 声明一个GridLayoutManager（网格布局管理器）
        GridLayoutManager mLayoutManager = new GridLayoutManager(this,3);
        mCutCustom.setLayoutManager(mLayoutManager);
        //添加间隔线
        DefaultItemDecoration defaultItemDecoration = new DefaultItemDecoration(getResources().getColor(R.color.wathet), HandleData.dp(8), HandleData.dp(8), 99);
        mCutCustom.addItemDecoration(defaultItemDecoration);
        mAdapter = new BathCut_Adapter(this,list);
        mCutCustom.setAdapter(mAdapter);
        mAdapter.set_linsize(130);

        mAdapter.setClick(new BathCut_Adapter.onStringListner() {
            @Override
            public void click(String s) {
                // A normal click finds the flag false, sets it, shows the image at path s and
                // clears it; only a click arriving while the flag is still true returns early,
                // also clearing it.
                if (isFirst) {
                    isFirst = false;
                    return;
                } else {
                    isFirst = true;
                }
                YYSDK.getInstance().showBigImg(BatchCut.this, new ImageView(BatchCut.this), s, false);
                isFirst = false;
            }
        });

        mCutShape.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.cut_oval:
                        mShape = 0;
                        break;
                    case R.id.cut_osquare:
                        mShape = 1;
                        break;
                    case R.id.cut_head:
                        mShape = 2;
                        break;
                }
            }
        });

        mCutHandle.setOnClickListener(this);
    }

    @Override
    public void onBackClick(View view) {
        finish();
    }

    @Override
    public void onTitleClick(View view) {

    }

    @Override
    public void onMenuClick(View view) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cut_handle:
                // Stops a second run from starting: isProcessing stays true until the "cut"
                // message or a back press clears it.
                if (isProcessing) {
                    ToastUtil.warning("还在处理...");
                } else {
                    //处理
                    mAdapter.SetUpdate(mShape);
                    isProcessing = true;
                }
                break;
        }
    }

    /**
     * backPressedTime starts at 0, so the first press always takes the first branch. Example: a
     * press at t=10000 records 10000; a second press at t=11500 is 1500 ms later, not over 2000,
     * so it falls to super.onBackPressed.
     */
    @Override
    public void onBackPressed() {
        //判断连续触发返回的间隔
        if (System.currentTimeMillis() - backPressedTime > EXIT_TIMEOUT) {
            backPressedTime = System.currentTimeMillis();
            if (isProcessing) {
                // While processing, the first press calls the no-argument SetUpdate and stays on
                // the page instead of finishing.
                mAdapter.SetUpdate();
                isProcessing = false;
            } else {
                finish();
            }
        } else {
            super.onBackPressed();
        }
    }

}
