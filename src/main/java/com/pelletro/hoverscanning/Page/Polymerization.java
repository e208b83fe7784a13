/*
 * Fragment for the main tool page: a switch for the floating scan ball and a two-column grid of
 * four image and PDF tools. onActivityCreated runs init, which binds the views and installs the
 * listeners. A grid tap goes through a storage-permission prompt in choose01, then to an image or
 * PDF picker. The chosen paths reach the tool activity as the String[] extra "paths", with an ad
 * shown first when more than three items were picked. The switch and onResume keep the saved
 * "hoverball" flag and the floating ball's visibility in step with the overlay permission.
 */
package com.pelletro.hoverscanning.Page;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelletro.hoverscanning.AD.ADSDK;
import com.pelletro.hoverscanning.Handle.HandleData;
import com.pelletro.hoverscanning.Handle.HandleFunction01;
import com.pelletro.hoverscanning.HoverScanApplication;
import com.pelletro.hoverscanning.MainActivity;
import com.pelletro.hoverscanning.Page.Function.BatchCut;
import com.pelletro.hoverscanning.Page.Function.BatchTopng;
import com.pelletro.hoverscanning.Page.Function.BathOCR;
import com.pelletro.hoverscanning.Page.Function.SamplePS;
import com.pelletro.hoverscanning.Page.SetPage.SetMain;
import com.pelletro.hoverscanning.R;
import com.pelletro.mylibrary.CustomView.MySwitchView;
import com.pelletro.mylibrary.Enity.Recyle01;
import com.pelletro.mylibrary.Utils01.DefaultItemDecoration;
import com.pelletro.mylibrary.adapter.Recyle_Adapter03;
import com.huxq17.floatball.libarary.FloatBallManager;
import com.youyi.imgsdklibrary.PhotoSDK.YYImgSDK;
import com.youyi.imgsdklibrary.data.ImageBean;
import com.youyi.yyfilepickerlibrary.SDK.YYPickSDK;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/*
 *聚合页面
 **/
public class Polymerization extends Fragment implements TitleBarView.onItemClickListener {
    /**
     * These views are looked up in init through the host activity's hierarchy, not through the
     * inflated view, so they are null until onActivityCreated has run.
     */
    private MySwitchView mPolymerizateSwitch;
    private TitleBarView mPolymerizateTitlebar;
    private RecyclerView mPolymerizateCustom;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.polymerizate, null);
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }

    /**
     * init must run here, not in onCreateView, because it finds views through getActivity(). The
     * host is then stored in a static field on the application class.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
        HoverScanApplication.mainActivity = (MainActivity) getActivity();
    }


    private void init() {
        // findViewById on the activity finds these IDs only once this fragment's layout is
        // attached to the activity.
        mPolymerizateTitlebar = getActivity().findViewById(R.id.polymerizate_titlebar);
        mPolymerizateSwitch = getActivity().findViewById(R.id.polymerizate_switch);
        mPolymerizateCustom = getActivity().findViewById(R.id.polymerizate_custom);
        mPolymerizateTitlebar.setOnItemClickListener(this);
        mPolymerizateSwitch.setOnItemClickListener(new MySwitchView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {

            }

            @Override
            public void onChecked(boolean check) {
                if (check) {
                    if (YYPerUtils.hasOp()) {
                        FloatBallManager.show(HoverScanApplication.getContext());
                        HoverScanApplication.getInstance().setBooleanData("hoverball", true);
                    } else {
                        YYSDK.getInstance().showSure(getActivity(), "温馨提示",
                                "为了正常使用悬浮扫码功能，我们需要悬浮球权限。", "取消", "确定",
                                true, true, new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        HoverScanApplication.getInstance().setBooleanData("hoverball", true);
                                        HoverScanApplication.getInstance().CopyToClipboard("悬浮扫码");
                                        YYPerUtils.openOp();
                                    }
                                }, new OnCancelListener() {
                                    @Override
                                    public void onCancel() {
                                        mPolymerizateSwitch.setChecked(false);
                                    }
                                });
                    }
                } else {
                    HoverScanApplication.getInstance().setBooleanData("hoverball", false);
                    FloatBallManager.hide();
                }
            }
        });

        // Two columns, so the four tools show as a 2x2 grid.
        final GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        mPolymerizateCustom.setLayoutManager(manager);

        DefaultItemDecoration decoration = new DefaultItemDecoration(getResources().getColor(R.color.wathet), HandleData.dp(10), HandleData.dp(10), 99);
        mPolymerizateCustom.addItemDecoration(decoration);

        // The order here fixes the positions that the click switch below maps to tools: 0 batch
        // recognition, 1 simple editing, 2 batch crop, 3 PDF to PNG.
        final List<Recyle01> list = new ArrayList<>();
        list.add(new Recyle01("批量识别", R.drawable.p01, 0L));
        list.add(new Recyle01("简单修图", R.drawable.p02, 0L));
        list.add(new Recyle01("批量裁剪", R.drawable.p03, 0L));
        list.add(new Recyle01("批量PDF转PNG", R.drawable.p04, 0L));


        final Recyle_Adapter03 mAdapter = new Recyle_Adapter03(getActivity(), list, true, R.drawable.bianhua01);
        mPolymerizateCustom.setAdapter(mAdapter);
        mAdapter.set_linsize(108);
        mAdapter.setColor(Color.WHITE);
        mAdapter.setClick(new Recyle_Adapter03.onRecyle01Listner() {
            @Override
            public void click(int position) {
                // Positions outside 0 to 3 fall through with no action.
                switch (position) {
                    case 0:
                        choose01("批量识别");
                        break;
                    case 1:
                        choose01("简单修图");

                        break;
                    case 2:
                        choose01("批量裁剪");

                        break;
                    case 3:
                        choose01("批量PDF转PNG");

                        break;
                }


            }

            @Override
            public void longclick() {
                // A long press resets the adapter to the same four items, passing false for both
                // flags.
                mAdapter.setData(list, false, false);
            }

            @Override
            public void checkclick(boolean isCheckAll, int size) {

            }
        });

    }

    /**
     * Checks only READ_EXTERNAL_STORAGE. When it is missing, a dialog explains why; confirm runs
     * the same dispatch as the granted branch, and cancel does nothing. Titles must match the
     * strings in the click switch exactly, or neither branch matches any case and nothing happens.
     */
    private void choose01(final String title) {

        if (!YYPerUtils.checkHasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {

            YYSDK.getInstance().showSure(getActivity(), "温馨提示",
                    "为了正常使用" + title + "功能，我们需要获取存储权限？",
                    "取消", "确定",
                    true, true, new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            switch (title) {
                                case "批量识别":
                                    // The picker limit is 20 images for the batch tools and 1 for
                                    // SamplePS.
                                    choose02(20, BathOCR.class);
                                    break;
                                case "简单修图":
                                    choose02(1, SamplePS.class);
                                    break;
                                case "批量裁剪":
                                    choose02(20, BatchCut.class);
                                    break;
                                case "批量PDF转PNG":
                                    choosepng();
                                    break;
                            }
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {
                        }
                    });
        } else {
            switch (title) {
                case "批量识别":
                    choose02(20, BathOCR.class);
                    break;
                case "简单修图":
                    choose02(1, SamplePS.class);
                    break;
                case "批量裁剪":
                    choose02(20, BatchCut.class);
                    break;
                case "批量PDF转PNG":
                    choosepng();
                    break;
            }
        }
    }


    /**
     * Opens the file picker for up to 20 files with extension "pdf". A successful pick with an
     * empty list does nothing, and a failed pick shows a warning toast.
     */
    private void choosepng() {


        YYPickSDK.getInstance(getActivity()).choseFileList(20, true, new YYPickSDK.OnPickListener() {
            @Override
            public void result(boolean isOk, String hint, final List<String> list) {

                if (isOk) {
                    if (list.size() > 0) {

                        // More than three files shows an ad before BatchTopng starts. The activity
                        // starts in the ad callback whatever value finish has. For example, 4 PDFs
                        // give ad then launch, while 3 PDFs launch at once.
                        if (list.size() > 3) {
                            ADSDK.getInstance().showAD(getActivity(), false, new ADSDK.OnADFinishListener() {
                                @Override
                                public void result(boolean finish) {

                                    Intent intent = new Intent(getActivity(), BatchTopng.class);
                                    if (!(getActivity() instanceof Activity)) {
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    }

                                    // The list is passed as a String[] under "paths", the key that
                                    // each tool activity started from this page receives.
                                    intent.putExtra("paths", list.toArray(new String[0]));

                                    getActivity().startActivity(intent);
                                }
                            });
                        } else {

                            Intent intent = new Intent(getActivity(), BatchTopng.class);
                            if (!(getActivity() instanceof Activity)) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            }

                            intent.putExtra("paths", list.toArray(new String[0]));

                            getActivity().startActivity(intent);
                        }


                    }
                } else {
                    ToastUtil.warning("请选择文件");
                }
            }
        }, "pdf");

    }

    /**
     * Generic over the target activity class, so one picker flow serves BathOCR, SamplePS and
     * BatchCut; size is the most images the picker allows. The ad threshold and the empty-list and
     * failure handling match choosepng.
     */
    private <T> void choose02(int size, final Class<T> cls) {

        YYImgSDK.getInstance(getActivity()).
                chosePic(null, false, size, new YYImgSDK.OnPicListener() {
                    @Override
                    public void result(boolean isOk, String hint, final List<ImageBean> list) {
                        if (isOk) {

                            if (list.size() > 0) {
                                if (list.size() > 3) {
                                    ADSDK.getInstance().showAD(getActivity(), false, new ADSDK.OnADFinishListener() {
                                        @Override
                                        public void result(boolean finish) {
                                            ToastUtil.info("感谢支持！");
                                            Intent intent = new Intent(getActivity(), cls);

                                            if (!(getActivity() instanceof Activity)) {
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            }

                                            // ImageBean objects are reduced to their file paths,
                                            // then turned into the same String[] "paths" extra
                                            // that choosepng uses.
                                            intent.putExtra("paths", list.stream().map(ImageBean::getImagePath).collect(Collectors.toList()).toArray(new String[0]));

                                            getActivity().startActivity(intent);
                                        }
                                    });
                                } else {
                                    Intent intent = new Intent(getActivity(), cls);

                                    if (!(getActivity() instanceof Activity)) {
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    }

                                    intent.putExtra("paths", list.stream().map(ImageBean::getImagePath).collect(Collectors.toList()).toArray(new String[0]));

                                    getActivity().startActivity(intent);
                                }
                            }
                        } else {
                            ToastUtil.warning("请选择图片");
                        }
                    }
                });
    }

    /**
     * The back button on this page shows an ad, then resets the stored integer "ggadsdk" to 0 once
     * the ad callback fires.
     */
    @Override
    public void onBackClick(View v) {
        ADSDK.getInstance().showAD(getActivity(), false, new ADSDK.OnADFinishListener() {
            @Override
            public void result(boolean finish) {
                ToastUtil.info("感谢支持！");
                HoverScanApplication.getInstance().setIntegerData("ggadsdk", 0);
            }
        });
    }

    @Override
    public void onMenuClick(View v) {
        HandleFunction01.Jump_Common(getActivity(), SetMain.class);

    }

    @Override
    public void onResume() {

        super.onResume();
        Log.d("测试", "测试在此" + ADSDK.nowCheckVersion);
        if (ADSDK.mIsGDT) {
            mPolymerizateTitlebar.showBack(false);
            mPolymerizateSwitch.setVisibility(View.GONE);
            mPolymerizateTitlebar.showIvMenu(false);
        } else {
            if (ADSDK.nowCheckVersion.startsWith("HW")) {
                mPolymerizateTitlebar.showBack(false);
            } else {
                mPolymerizateTitlebar.showBack(true);
            }
        }

        // Matches the switch to the real permission state. When the flag is saved but the overlay
        // permission is missing (for example, the user came back from the permission screen
        // without granting it), the switch is unchecked and the flag is cleared. When the
        // permission exists, the ball is shown again.
        if (HoverScanApplication.getInstance().getBooleanData("hoverball")) {
            if (YYPerUtils.hasOp()) {
                mPolymerizateSwitch.setChecked(true);
                FloatBallManager.show(HoverScanApplication.getContext());
            } else {
                mPolymerizateSwitch.setChecked(false);
                HoverScanApplication.getInstance().setBooleanData("hoverball", false);
            }
        } else {
            mPolymerizateSwitch.setChecked(false);
        }
        Log.d("测试", "测试在此11" + HoverScanApplication.getInstance().getBooleanData("hoverball"));
    }

    @Override
    public void onTitleClick(View v) {

    }
}
