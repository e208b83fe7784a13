/*
 * Shows the paths from the "paths" extra as a three-column grid through BathImgs_Adapter. Tapping
 * an item opens OCRDisplay with that item's id under the "ocrid" extra. The isFirst flag wraps the
 * startActivity call, so a click that re-enters during it is dropped.
 */
package com.pelletro.hoverscanning.Page.Function;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelletro.hoverscanning.Handle.HandleData;
import com.pelletro.hoverscanning.R;
import com.pelletro.hoverscanning.Tools.BathImgs_Adapter;
import com.pelletro.hoverscanning.Utils.BaseActivity;
import com.pelletro.mylibrary.Utils01.DefaultItemDecoration;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

import java.util.Arrays;
import java.util.List;

public class BathOCR extends BaseActivity implements TitleBarView.onItemClickListener {
    private TitleBarView mBathTitlebar;
    private RecyclerView mBatchCustom;
    /**
     * True only while the click listener is starting OCRDisplay; false at all other times.
     */
    private boolean isFirst;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.function_bath_ocr);
        init();
    }

    public void init() {
        mBathTitlebar = findViewById(R.id.bath_titlebar);
        mBatchCustom = findViewById(R.id.batch_custom);
        mBathTitlebar.setOnItemClickListener(this);

        //接受传入的值
        Intent intent = getIntent();
        // Null if the caller sent no "paths" extra, in which case Arrays.asList throws
        // NullPointerException.
        String[] temp = intent.getStringArrayExtra("paths");
        List<String> list = Arrays.asList(temp);
        // 声明一个GridLayoutManager（网格布局管理器）
        GridLayoutManager mLayoutManager = new GridLayoutManager(this,3);
        mBatchCustom.setLayoutManager(mLayoutManager);
        //添加间隔线
        DefaultItemDecoration defaultItemDecoration = new DefaultItemDecoration(getResources().getColor(R.color.wathet), HandleData.dp(5), HandleData.dp(5), 99);
        mBatchCustom.addItemDecoration(defaultItemDecoration);
        BathImgs_Adapter mAdapter = new BathImgs_Adapter(this,list);
        mBatchCustom.setAdapter(mAdapter);
        mAdapter.set_linsize(130);
        mAdapter.setClick(new BathImgs_Adapter.onStringListner() {
            @Override
            public void click(long id) {
                // A normal click finds the flag false, sets it, starts OCRDisplay and clears it;
                // only a click arriving while the flag is still true returns early, also clearing
                // it.
                if (isFirst) {
                    isFirst = false;
                    return;
                } else {
                    isFirst = true;
                }
                Intent intent1 = new Intent(BathOCR.this, OCRDisplay.class);
                intent1.putExtra("ocrid", id);
                startActivity(intent1);
                isFirst = false;
            }
        });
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

}
