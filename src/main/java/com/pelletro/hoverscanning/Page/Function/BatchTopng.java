/*
 * Shows the paths from the "paths" extra as a three-column grid through BathPNG_Adapter and opens
 * LookPng for a tapped item. The adapter reports each tap with a string and an id. An id of 0 gets
 * a warning toast instead of navigation.
 */
package com.pelletro.hoverscanning.Page.Function;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelletro.hoverscanning.Handle.HandleData;
import com.pelletro.hoverscanning.Page.Look.LookPng;
import com.pelletro.hoverscanning.R;
import com.pelletro.hoverscanning.Tools.BathPNG_Adapter;
import com.pelletro.hoverscanning.Utils.BaseActivity;
import com.pelletro.mylibrary.Utils01.DefaultItemDecoration;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

import java.util.Arrays;
import java.util.List;

public class BatchTopng extends BaseActivity implements TitleBarView.onItemClickListener {
    private TitleBarView mTopngTitlebar;
    private RecyclerView mTopngCustom;
    private List<String> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.function_batch_topng);
        init();
    }

    public void init() {
        mTopngTitlebar = findViewById(R.id.topng_titlebar);
        mTopngCustom = findViewById(R.id.topng_custom);
        mTopngTitlebar.setOnItemClickListener(this);
        //接受传入的值
        Intent intent = getIntent();
        // A missing "paths" extra leaves temp null, and Arrays.asList then throws
        // NullPointerException, ending onCreate.
        String[] temp = intent.getStringArrayExtra("paths");
        list = Arrays.asList(temp);
        // 声明一个GridLayoutManager（网格布局管理器）
        GridLayoutManager mLayoutManager = new GridLayoutManager(this,3);
        mTopngCustom.setLayoutManager(mLayoutManager);
        //添加间隔线
        DefaultItemDecoration defaultItemDecoration = new DefaultItemDecoration(getResources().getColor(R.color.wathet), HandleData.dp(5), HandleData.dp(5), 99);
        mTopngCustom.addItemDecoration(defaultItemDecoration);
        BathPNG_Adapter mAdapter = new BathPNG_Adapter(this,list);
        mTopngCustom.setAdapter(mAdapter);
        mAdapter.setClick(new BathPNG_Adapter.onStringListner() {
            @Override
            public void click(String s, long id) {
                // Id 0 means the item has no result to open; any other id is passed on as "pngid",
                // with the string as "pdfname".
                if (id == 0) {
                    ToastUtil.warning("已经转换失败了");
                } else {
                    Intent intent = new Intent(BatchTopng.this, LookPng.class);
                    intent.putExtra("pdfname", s);
                    intent.putExtra("pngid", id);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * The title bar's back item just finishes; the title and menu callbacks do nothing.
     */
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

}
