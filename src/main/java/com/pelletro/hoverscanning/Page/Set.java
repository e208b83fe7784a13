/*
 * Builds the settings fragment: one row per Custom_Enums.Set_Enity constant in a single-column
 * grid, plus a separate exit button. init runs from onActivityCreated and finds its views through
 * the hosting activity. It wires the row click and the row image click to the same position-based
 * switch. When ADSDK.mIsGDT is set, the row at index 6 is dropped before the adapter sees the
 * list, so positions refer to the shortened list.
 */
package com.pelletro.hoverscanning.Page;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelletro.hoverscanning.AD.ADSDK;
import com.pelletro.hoverscanning.Enity.Custom_Enums;
import com.pelletro.hoverscanning.Handle.HandleFunction01;
import com.pelletro.hoverscanning.HoverScanApplication;
import com.pelletro.hoverscanning.Page.SetPage.SetMain2;
import com.pelletro.hoverscanning.R;
import com.pelletro.hoverscanning.WebViewActivity;
import com.pelletro.mylibrary.Enity.Chu_Recyle01;
import com.pelletro.mylibrary.Utils01.DefaultItemDecoration;
import com.pelletro.mylibrary.adapter.Chu_Recyle_Adapter01;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class Set extends Fragment implements View.OnClickListener {
    private GridLayoutManager mLayoutManager;
    private RecyclerView mSetItems;
    private Button mSetB1;
    private List<Chu_Recyle01> list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.set, null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        // getActivity().findViewById searches the whole activity window, so these ids resolve once
        // this fragment's view is attached, which holds by onActivityCreated.
        mSetItems = getActivity().findViewById(R.id.set_items);
        mSetB1 = getActivity().findViewById(R.id.set_b1);
        //设置点击事件
        mSetB1.setOnClickListener(this);
        mLayoutManager = new GridLayoutManager(getContext(),1);
        mSetItems.setLayoutManager(mLayoutManager);
        //添加间隔线
        DefaultItemDecoration defaultItemDecoration = new DefaultItemDecoration(
                getResources().getColor(R.color.wathet),
                5, 20,99);
        mSetItems.addItemDecoration(defaultItemDecoration);

        // Each enum constant becomes one row, in enum order, with its own image and T1 text, the
        // shared set_go drawable and an empty second text.
        list = Arrays.stream(Custom_Enums.Set_Enity.values()).map(x ->
                new Chu_Recyle01(x.getImgs(), com.pelletro.mylibrary.R.drawable.set_go, x.getT1(), "")
        ).collect(Collectors.toList());

        // list1 is the same list object as list, not a copy, so removing from list1 also shortens
        // list, which longclick later hands back to the adapter.
        List<Chu_Recyle01> list1 = list;
        //查看是否屏蔽了广点通
        if (ADSDK.mIsGDT){
            // If the list has fewer than seven rows, remove(6) throws IndexOutOfBoundsException
            // and the catch only prints it, leaving the list unchanged. When a row is removed, the
            // later rows move up one position.
            try {
                list1.remove(6);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Chu_Recyle_Adapter01 mAdapter = new Chu_Recyle_Adapter01(
                getContext(),
                list1, true,
                R.drawable.bianhua01);
        mAdapter.set_linsize(45);
        mAdapter.textcolor(Color.parseColor("#F0EFEB"),Color.parseColor("#F0EFEB"));
        mSetItems.setAdapter(mAdapter);
        //点击事件
        mAdapter.setClick(new Chu_Recyle_Adapter01.onChu_Recyle01Listner() {
            @Override
            public void click(int position) {
                // Positions map to actions by index: 0 feedback, 1 go_new, 2 and 3 the two web
                // pages, 4 jumpShareList, 5 jumpShareSDK, 6 SetMain2. Any other position does
                // nothing.
                switch (position) {
                    case 0:
                        HandleFunction01.feedback(getActivity());
                        break;
                    case 1:
                        HandleFunction01.go_new(getActivity());
                        break;
                    case 2:
                        Jump_web(getActivity(), "《隐私政策》", ADSDK.HOST + "/"+ ADSDK.appFlag +"/private.html");
                        break;
                    case 3:
                        Jump_web(getActivity(), "《服务协议》", ADSDK.HOST + "/"+ ADSDK.appFlag +"/server.html");
                        break;
                    case 4:
                        YYSDK.getInstance().jumpShareList(getActivity());
                        break;
                    case 5:
                        YYSDK.getInstance().jumpShareSDK(getActivity());
                        break;
                    case 6:
                        HandleFunction01.Jump_Common(getActivity(), SetMain2.class);
                        break;
                }
            }

            @Override
            public void longclick() {
                // Reloads the adapter with list, which already lacks row 6 if it was removed
                // above.
                mAdapter.setData(list, false, false);
            }

            @Override
            public void checkclick(boolean ischeck, int postion) {

            }
        });
        //点击事件
        mAdapter.setImgClick(new Chu_Recyle_Adapter01.OnChu_Recyle01ImgListner() {
            @Override
            public void click(int position) {
                // Repeats the row switch, so tapping a row's image does the same as tapping the
                // row.
                switch (position) {
                    case 0:
                        HandleFunction01.feedback(getActivity());
                        break;
                    case 1:
                        HandleFunction01.go_new(getActivity());
                        break;
                    case 2:
                        Jump_web(getActivity(), "《隐私政策》", ADSDK.HOST + "/"+ ADSDK.appFlag +"/private.html");
                        break;
                    case 3:
                        Jump_web(getActivity(), "《服务协议》", ADSDK.HOST + "/"+ ADSDK.appFlag +"/server.html");
                        break;
                    case 4:
                        YYSDK.getInstance().jumpShareList(getActivity());
                        break;
                    case 5:
                        YYSDK.getInstance().jumpShareSDK(getActivity());
                        break;
                    case 6:
                        HandleFunction01.Jump_Common(getActivity(), SetMain2.class);
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.set_b1) {
            // Only set_b1 is registered with this listener; it calls the application object's
            // exit().
            HoverScanApplication.getInstance().exit();
        }
    }

    /**
     * 跳转网页
     *
     * @param mContext
     * @param t1
     * @param URL
     */
    private void Jump_web(Context mContext, String t1, String URL) {
        // The page title and address travel as the "title" and "url" extras. The address is built
        // by the callers as HOST, then appFlag, then the page file, joined by slashes.
        Intent mIntent = new Intent(mContext, WebViewActivity.class);
        mIntent.putExtra("title", t1);
        mIntent.putExtra("url", URL);
        startActivity(mIntent);
    }
}
