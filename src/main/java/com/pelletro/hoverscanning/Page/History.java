/*
 * Shows saved scan records in a three-column grid, split into three tabs by the record's type
 * text, and lets the user open, multi-select, share, save or delete them. Records are loaded once
 * into dataList on a background thread, then each tab filters that cache into list, which backs
 * the adapter. The selected record ids sit in idlist, which adapter checkbox callbacks, the
 * select-all box and the action buttons all read and reset. Delete and save work off the main
 * thread, then post back to rebuild the list and clear the selection.
 */
package com.pelletro.hoverscanning.Page;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelletro.hoverscanning.AD.ADSDK;
import com.pelletro.hoverscanning.Enity.Data;
import com.pelletro.hoverscanning.Enity.Imgdatas;
import com.pelletro.hoverscanning.Handle.HandleData;
import com.pelletro.hoverscanning.HoverScanApplication;
import com.pelletro.hoverscanning.Page.Function.OCRDisplay;
import com.pelletro.hoverscanning.Page.Look.LookPng;
import com.pelletro.hoverscanning.R;
import com.pelletro.hoverscanning.greenDao.ImgdatasDao;
import com.pelletro.mylibrary.CustomView.svprogresshud.SVProgressHUD;
import com.pelletro.mylibrary.Enity.Chu_Recyle01;
import com.pelletro.mylibrary.Utils01.DefaultItemDecoration;
import com.pelletro.mylibrary.adapter.ChuImgs_Adapter01;
import com.pelletro.mylibrary.tools.FileUtils;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.util.BackgroundExecutor;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Fragment that also serves as the click listener for the share, delete and save buttons, so
 * onClick tells them apart by view id.
 */
public class History extends Fragment implements View.OnClickListener {

    private TitleBarView mHistoryTitlebar;
    private RecyclerView mHistoryCustom;
    private CheckBox mHistoryAll;
    /**
     * Rows for the current tab. Each filter builds a new list, so anything holding the old one
     * must be handed the new one through mAdapter.setData.
     */
    private List<Chu_Recyle01> list = new ArrayList<>();
    private ChuImgs_Adapter01 mAdapter;
    private Button mHistoryShare;
    private Button mHistoryDelete;

    /**
     * Current tab: 0 for text-recognition records, 1 for crop and simple-ps images, 2 for to-png
     * records. It starts at 0 and picks the filter and file handling used by every action.
     */
    private int type;
    private RadioButton mHistoryOcr;
    private RadioButton mHistoryPic;
    private RadioGroup mHistoryType;
    private Button mHistoryLocal;
    /**
     * Bottom action bar. It is shown by a long press and hidden again whenever the tab, the data
     * or the selection is reset.
     */
    public LinearLayout mHistoryLin01;
    /**
     * Every Data row from the database. It is written from background threads and read on the main
     * thread by the tab filters and by shareop.
     */
    private List<Data> dataList = new ArrayList<>();
    /**
     * Ids of the checked records. Being a set, checking the same row twice keeps one entry.
     * Select-all swaps in a new set instead of filling this one.
     */
    private java.util.Set<Long> idlist = new HashSet<>();
    /**
     * Set while a tapped item is being opened, so a click that arrives while it is set is
     * swallowed and the flag is cleared.
     */
    private boolean isFirst;
    private RadioButton mHistoryTopng;
    /**
     * Stays false until the first onResume, which runs right after init has started its own load.
     */
    private boolean isScond;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the layout root's own layout params are not applied.
        return inflater.inflate(R.layout.history, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are looked up through the activity, not this fragment's view, so this must run
        // once the fragment's view is attached. Before that, the lookups would return null.
        init();
    }

    private void init() {
        mHistoryTitlebar = getActivity().findViewById(R.id.history_titlebar);
        mHistoryCustom = getActivity().findViewById(R.id.history_custom);
        mHistoryAll = getActivity().findViewById(R.id.history_all);
        mHistoryShare = getActivity().findViewById(R.id.history_share);
        mHistoryDelete = getActivity().findViewById(R.id.history_delete);
        mHistoryLocal = getActivity().findViewById(R.id.history_local);
        mHistoryLin01 = getActivity().findViewById(R.id.history_lin01);
        mHistoryOcr = getActivity().findViewById(R.id.history_ocr);
        mHistoryPic = getActivity().findViewById(R.id.history_pic);
        mHistoryTopng = getActivity().findViewById(R.id.history_topng);
        mHistoryType = getActivity().findViewById(R.id.history_type);

        // All three buttons route to onClick. The tab radios and the select-all box get their own
        // listeners below.
        mHistoryShare.setOnClickListener(this);
        mHistoryDelete.setOnClickListener(this);
        mHistoryLocal.setOnClickListener(this);
        // The progress overlay stays up until the background load below posts back to the main
        // thread.
        SVProgressHUD.showWithStatus(getActivity(), "正在加载数据");
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        mHistoryCustom.setLayoutManager(manager);
        // White 5dp gaps between grid cells.
        DefaultItemDecoration itemDecoration = new DefaultItemDecoration(getResources().getColor(R.color.white), HandleData.dp(5), HandleData.dp(5), 99);
        mHistoryCustom.addItemDecoration(itemDecoration);
        // The adapter starts on the empty list. It only gets rows once the background query
        // finishes.
        mAdapter = new ChuImgs_Adapter01(getActivity(), R.drawable.selector_check_box, list);
        mHistoryCustom.setAdapter(mAdapter);

        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The database query runs off the main thread. Everything after it that touches
                // views is posted back to the UI thread.
                dataList = HoverScanApplication.getInstance().queryAll(Data.class);
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SVProgressHUD.dismiss();
                        // type is still 0 on a fresh fragment, so case 0 normally runs. The other
                        // cases cover a tab that was switched before the query returned.
                        switch (type) {
                            case 0:
                                mHistoryShare.setVisibility(View.GONE);
                                mHistoryLocal.setVisibility(View.GONE);
                                type = 0;
                                // Keeps records whose type text contains "文字识别" and passes path,
                                // time and the id as a string. For example, id 42 becomes "42",
                                // which the click and check handlers later parse back with
                                // Long.parseLong.
                                list = dataList.stream().filter(x -> x.getType().contains("文字识别")).map(x -> new Chu_Recyle01(x.getPath(), x.getTime(), x.getId() + "")).collect(Collectors.toList());

                                mHistoryLin01.setVisibility(View.GONE);
                                mHistoryAll.setChecked(false);

                                idlist.clear();

                                mAdapter.setData(list, false, false);
                                break;
                            case 1:
                                mHistoryShare.setVisibility(View.VISIBLE);  //分享按钮出现
                                mHistoryLocal.setVisibility(View.VISIBLE); //保存到相册
                                type = 1;
                                // Keeps crop or simple-ps records. getData02 comes first here, and
                                // it is the value shown full-size on click and sent by share.
                                list = dataList.stream().filter(x -> x.getType().contains("裁剪") || x.getType().contains("简单ps")).map(x -> new Chu_Recyle01(x.getData02(), x.getPath(), x.getId() + "")).collect(Collectors.toList());
                                mAdapter.setData(list, false, false);

                                mHistoryLin01.setVisibility(View.GONE);
                                mHistoryAll.setChecked(false);

                                idlist.clear();
                                break;
                            case 2:
                                type = 2;
                                mHistoryShare.setVisibility(View.GONE);  //分享按钮消失
                                // To-png records all show the fixed topng drawable as their
                                // thumbnail instead of an image of their own.
                                list = dataList.stream().filter(x -> x.getType().contains("转png")).map(x -> new Chu_Recyle01(R.drawable.topng, x.getPath(), x.getId() + "")).collect(Collectors.toList());

                                mAdapter.setData(list, false, false);
                                mAdapter.setData(list, false, false);

                                mHistoryLin01.setVisibility(View.GONE);
                                mHistoryAll.setChecked(false);

                                idlist.clear();
                                break;

                        }
                    }
                });
            }
        });

        // Switching tabs filters the cached dataList again without querying the database, and
        // drops any selection made on the previous tab.
        mHistoryType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Log.d("测试", "测试ss在此" + checkedId);
                switch (checkedId) {
                    case R.id.history_ocr:
                        mHistoryShare.setVisibility(View.GONE);
                        mHistoryLocal.setVisibility(View.GONE);
                        type = 0;
                        // list is replaced before setChecked(false) below. If select-all was on,
                        // its listener then resets the adapter against the new list.
                        list = dataList.stream().filter(x -> x.getType().contains("文字识别")).map(x -> new Chu_Recyle01(x.getPath(), x.getTime(), x.getId() + "")).collect(Collectors.toList());

                        mHistoryLin01.setVisibility(View.GONE);
                        // Unchecking fires mHistoryAll's listener only when the state actually
                        // changes, so an already unchecked box triggers nothing.
                        mHistoryAll.setChecked(false);

                        idlist.clear();

                        mAdapter.setData(list, false, false);
                        break;
                    case R.id.history_pic:
                        mHistoryShare.setVisibility(View.VISIBLE);  //分享按钮出现
                        mHistoryLocal.setVisibility(View.VISIBLE); //保存到相册
                        type = 1;
                        list = dataList.stream().filter(x -> x.getType().contains("裁剪") || x.getType().contains("简单ps")).map(x -> new Chu_Recyle01(x.getData02(), x.getPath(), x.getId() + "")).collect(Collectors.toList());
                        mAdapter.setData(list, false, false);

                        mHistoryLin01.setVisibility(View.GONE);
                        mHistoryAll.setChecked(false);

                        idlist.clear();
                        break;
                    case R.id.history_topng:
                        type = 2;
                        mHistoryShare.setVisibility(View.GONE);  //分享按钮消失
                        list = dataList.stream().filter(x -> x.getType().contains("转png")).map(x -> new Chu_Recyle01(R.drawable.topng, x.getPath(), x.getId() + "")).collect(Collectors.toList());

                        mAdapter.setData(list, false, false);
                        mAdapter.setData(list, false, false);

                        mHistoryLin01.setVisibility(View.GONE);
                        mHistoryAll.setChecked(false);

                        idlist.clear();
                        break;
                }
            }
        });

        // Adapter callbacks for tap, checkbox toggle and long press. Each one indexes into the
        // current list by position.
        mAdapter.setClick(new ChuImgs_Adapter01.onChu_Recyle01Listner() {
            @Override
            public void click(int position) {
                // A click arriving while isFirst is set is dropped once and the flag is cleared.
                if (isFirst) {
                    isFirst = false;
                    return;
                }
                switch (type) {
                    case 0:
                        isFirst = true;
                        //文字识别
                        Intent intent = new Intent(getActivity(), OCRDisplay.class);
                        // The record id goes to OCRDisplay as a long under "ocrid".
                        intent.putExtra("ocrid", Long.parseLong(list.get(position).getT2()));
                        startActivity(intent);
                        isFirst = false;
                        break;
                    case 1:
                        isFirst = true;
                      // Type-1 rows open the first image value in a large-image viewer, given a
                      // fresh ImageView.
                      YYSDK.getInstance().showBigImg(getActivity(),new ImageView(getActivity()),list.get(position).getImg1(),false);
                        isFirst = false;
                        break;
                    case 2:
                        isFirst = true;
                        Intent lookIntent = new Intent(getActivity(), LookPng.class);
                        // LookPng receives the bare file name of the row's getT1 value and the
                        // record id as a long.
                        lookIntent.putExtra("pdfname", FileUtils.Path_FileName(list.get(position).getT1()));
                        lookIntent.putExtra("pngid", Long.parseLong(list.get(position).getT2()));
                        startActivity(lookIntent);
                        isFirst = false;
                        break;
                }
            }

            @Override
            public void checkclick(boolean ischeck, int position) {
                // Adds or removes the row's parsed id, so idlist always mirrors the checkboxes
                // that are ticked one at a time.
                if (ischeck) {
                    idlist.add(Long.parseLong(list.get(position).getT2()));
                } else {
                    idlist.remove(Long.parseLong(list.get(position).getT2()));
                }
            }

            @Override
            public void longclick() {

                // Slides the bar up from one own-height below its final place to rest, over 400
                // ms.
                TranslateAnimation ctrlAnimation
                        = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
                ctrlAnimation.setDuration(400);
                // After a 268 ms delay, the selection is cleared and the bar is shown, so a new
                // selection round starts empty.
                mHistoryLin01.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        idlist.clear();
                        mHistoryLin01.setVisibility(View.VISIBLE);
                        mHistoryLin01.startAnimation(ctrlAnimation);
                    }
                }, 268);
            }
        });

        mHistoryAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mHistoryAll.setText("取消全选");
                    // Builds a fresh set of every id in the current list. An empty tab yields an
                    // empty set, and the buttons then warn that nothing is chosen.
                    idlist = list.stream().map(x -> Long.parseLong(x.getT2())).collect(Collectors.toSet());
                    mAdapter.setData(list, true);
                } else {
                    mHistoryAll.setText("全选");
                    idlist.clear();
                    // Unchecking clears both the id set and the adapter's checked state. Every tab
                    // change and reset reaches this path through setChecked(false).
                    mAdapter.setData(list, false);
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.history_share:
                // Each action refuses to run with an empty selection and shows a warning instead.
                if (idlist.size() == 0) {
                    ToastUtil.warning("请选择要分享的项");
                    return;
                }
                shareop();
                break;
            case R.id.history_delete:
                if (idlist.size() == 0) {
                    ToastUtil.warning("请选择要删除的项");
                    return;
                }
                // Deletion only starts from the confirm button. Cancel does nothing.
                YYSDK.getInstance().showSure(getActivity(), "删除提示", "删除后无法恢复，请谨慎删除！", "取消", "确定", true, true, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        delete();
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                    }
                });
                break;
            case R.id.history_local:
                if (idlist.size() == 0) {
                    ToastUtil.warning("还没有选择要删除的图片");
                    return;
                }

                // With ADSDK.mIsGDT set, saving runs at once and leaves the "svip01" flag true
                // afterwards.
                if (ADSDK.mIsGDT) {
                    notice_op(true);
                } else {
                    // Without it, one selected item saves directly. Two or more need the stored
                    // "svip01" flag, or an ad watched after a confirm dialog.
                    if (idlist.size() > 1) {
                        if (HoverScanApplication.getInstance().getBooleanData("svip01")) {
                            notice_op(false);
                        } else {
                            YYSDK.getInstance().showSure(getActivity(), "温馨提示", "多个保存相册操作需要观看一次广告！",
                                    "取消", "好的", true, true, new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            ADSDK.getInstance().showAD(getActivity(), false, new ADSDK.OnADFinishListener() {
                                                @Override
                                                public void result(boolean b) {
                                                    ToastUtil.info("感谢支持！");
                                                    HoverScanApplication.getInstance().setBooleanData("svip01", true);
                                                    notice_op(false);
                                                }
                                            });
                                        }
                                    }, new OnCancelListener() {
                                        @Override
                                        public void onCancel() {
                                            // Cancelling the ad prompt clears the flag, so the
                                            // next multi-item save asks again.
                                            HoverScanApplication.getInstance().setBooleanData("svip01", false);
                                        }
                                    });
                        }
                    } else {
                        notice_op(true);
                    }
                }

                break;
        }

    }

    /**
     * Hands each file path of the selected records to noticSystem, then refreshes the grid. When
     * done it stores key into "svip01". For example, after the ad path sets the flag true,
     * notice_op(false) writes false again.
     */
    private void notice_op(boolean key) {
        SVProgressHUD.showWithStatus(getActivity(), "正在通知...", SVProgressHUD.SVProgressHUDMaskType.Clear);
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                List<String> imgpaths;
                // Type 1 takes each selected row's image value. Type 2 looks up the Imgdatas rows
                // whose Datasid matches each selected id. Type 0 yields no paths, but the success
                // toast still shows.
                switch (type) {
                    case 1:
                        imgpaths = list.stream().filter(x -> idlist.contains(Long.parseLong(x.getT2()))).map(x -> x.getImg1() + "").collect(Collectors.toList());
                        break;
                    case 2:
                        imgpaths = new ArrayList<>();
                        for (Long id : idlist) {
                            List<Imgdatas> imgdatas = HoverScanApplication.getInstance().query(Imgdatas.class, ImgdatasDao.Properties.Datasid.eq(id));
                            imgpaths.addAll(imgdatas.stream().map(x -> x.getPath()).collect(Collectors.toList()));
                        }
                        break;
                    default:
                        imgpaths = new ArrayList<>();
                        break;
                }
                for (String path : imgpaths) {
                    HoverScanApplication.getInstance().noticSystem( path);
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The refresh, toast and overlay dismissal wait 168 ms on a new
                        // main-thread Handler. The selection is not cleared here.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mAdapter.setData(list);
                                ToastUtil.success("通知成功！");
                                SVProgressHUD.dismiss();
                                HoverScanApplication.getInstance().setBooleanData("svip01", key);
                            }
                        }, 168);
                    }
                });
            }
        });
    }


    /**
     * Deletes the files of the selected records according to the tab, then their Data rows by id.
     * It then queries again and rebuilds the current tab.
     */
    private void delete() {
        SVProgressHUD.showWithStatus(getActivity(), "正在删除...", SVProgressHUD.SVProgressHUDMaskType.Clear);
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                List<String> imgpaths = new ArrayList<>();
                    Log.d("测试", "测试1在此q" + type);
                switch (type) {
                    case 0:      //文字识别
                        // For text-recognition rows, the file removed is the row's first value,
                        // the record path.
                        imgpaths = list.stream().filter(x -> idlist.contains(Long.parseLong(x.getT2()))).map(x -> x.getImg1() + "").collect(Collectors.toList());
                        break;
                    case 1:     //图片
                        //删除图片
                        imgpaths = list.stream().filter(x -> idlist.contains(Long.parseLong(x.getT2()))).map(x -> x.getImg1() + "").collect(Collectors.toList());
                        // Image rows also have their getT1 file deleted here. The shared loop
                        // below then removes the first image value.
                        List<String> customPaths = list.stream().filter(x -> idlist.contains(Long.parseLong(x.getT2()))).map(x -> x.getT1()).collect(Collectors.toList());
                        for (String path : customPaths) {
                            try {
                                FileUtils.delete_File(path);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case 2:
                        // Besides the row's getT1 path, each selected to-png record has its child
                        // Imgdatas files deleted and then those Imgdatas rows removed.
                        imgpaths = list.stream().filter(x -> idlist.contains(Long.parseLong(x.getT2()))).map(x -> x.getT1() + "").collect(Collectors.toList());
                        Log.d("测试", "测试1在此q" + idlist.size());
                        for (Long id : idlist) {
                            List<Imgdatas> imgdatas = HoverScanApplication.getInstance().query(Imgdatas.class, ImgdatasDao.Properties.Datasid.eq(id));
                            List<String> imgs = imgdatas.stream().map(x -> x.getPath()).collect(Collectors.toList());
                            for (String path : imgs) {
                                try {
                                    FileUtils.delete_File(path);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            for (Imgdatas datas : imgdatas) {
                                HoverScanApplication.getInstance().deleteData(datas);
                            }
                        }
                        Log.d("测试", "测试1在此o" + imgpaths.size());
                        break;


                }
                //删除本地文件
                for (String path : imgpaths) {
                    // Each file is deleted in its own try, so one failing path is logged and the
                    // remaining files and the database delete still go ahead.
                    try {
                        FileUtils.delete_File(path);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Rows are removed only after their paths have been read from list and from
                // Imgdatas, because those paths can't be found once the rows are gone.
                HoverScanApplication.getInstance().deleteById(idlist);

                // The new query reflects the deletion. handledata then filters it for the current
                // tab.
                dataList = HoverScanApplication.getInstance().queryAll(Data.class);

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                SVProgressHUD.dismiss();

                                // list is rebuilt before setData and before setChecked(false), so
                                // a select-all listener triggered here works on the remaining
                                // rows.
                                handledata(dataList);
                                mAdapter.setData(list, false, false);
                                ToastUtil.success("删除成功");
                                mHistoryLin01.setVisibility(View.GONE);
                                idlist.clear();
                                mHistoryAll.setChecked(false);
                            }
                        }, 188);
                    }
                });
            }
        });
    }

    /**
     * Leaves selection mode: unticks every row, hides the bar and empties the selection. The
     * current list is not reloaded.
     */
    public void back() {
        mAdapter.setData(list, false, false);
        mHistoryLin01.setVisibility(View.GONE);
        idlist.clear();
        mHistoryAll.setChecked(false);
    }

    /**
     * Only replaces list using the same per-tab filters as the tab switch. It does not touch views
     * or the adapter, and a type outside 0 to 2 leaves list unchanged.
     */
    private void handledata(List<Data> datas) {
        switch (type) {
            case 0:
                list = datas.stream().filter(x -> x.getType().contains("文字识别")).map(x -> new Chu_Recyle01(x.getPath(), x.getTime(), x.getId() + "")).collect(Collectors.toList());
                break;
            case 1:
                list = datas.stream().filter(x -> x.getType().contains("裁剪") || x.getType().contains("简单ps")).map(x -> new Chu_Recyle01(x.getData02(), x.getPath(), x.getId() + "")).collect(Collectors.toList());
                break;
            case 2:
                list = datas.stream().filter(x -> x.getType().contains("转png")).map(x -> new Chu_Recyle01(R.drawable.topng, x.getPath(), x.getId() + "")).collect(Collectors.toList());
                break;
        }
    }

    private void shareop() {
        SVProgressHUD.showWithStatus(getActivity(), "正在加载...", SVProgressHUD.SVProgressHUDMaskType.Clear);
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Matches selected ids against the whole dataList, not just the visible tab, and
                // sends each match's getData02 value.
                List<String> imgpaths = dataList.stream().filter(x -> idlist.contains(x.getId())).map(x -> x.getData02()).collect(Collectors.toList());
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SVProgressHUD.dismiss();
                        // More than nine paths only shows a warning and shares nothing. For
                        // example, 10 selected images are refused and 9 are shared.
                        if (imgpaths.size() > 9) {
                            ToastUtil.warning("最多分享9张图片");
                        } else {
                            HoverScanApplication.getInstance().Share_imgs(getActivity(),imgpaths);
                        }
                    }
                });
            }
        });
    }

    /**
     * Skips the first resume, which init already loads. Later ones query on the main thread,
     * unlike init, then rebuild the current tab and drop the selection.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(!isScond){
            isScond = true;
            return;
        }
        dataList = HoverScanApplication.getInstance().queryAll(Data.class);
        // type keeps the tab that was active before the fragment left the screen, so that tab is
        // rebuilt from fresh data.
        switch (type) {
            case 0:
                mHistoryShare.setVisibility(View.GONE);
                mHistoryLocal.setVisibility(View.GONE);
                type = 0;
                list = dataList.stream().filter(x -> x.getType().contains("文字识别")).map(x -> new Chu_Recyle01(x.getPath(), x.getTime(), x.getId() + "")).collect(Collectors.toList());

                mHistoryLin01.setVisibility(View.GONE);
                mHistoryAll.setChecked(false);

                idlist.clear();

                mAdapter.setData(list, false, false);
                break;
            case 1:
                mHistoryShare.setVisibility(View.VISIBLE);  //分享按钮出现
                mHistoryLocal.setVisibility(View.VISIBLE); //保存到相册
                type = 1;
                list = dataList.stream().filter(x -> x.getType().contains("裁剪") || x.getType().contains("简单ps")).map(x -> new Chu_Recyle01(x.getData02(), x.getPath(), x.getId() + "")).collect(Collectors.toList());
                mAdapter.setData(list, false, false);

                mHistoryLin01.setVisibility(View.GONE);
                mHistoryAll.setChecked(false);

                idlist.clear();
                break;
            case 2:
                type = 2;
                mHistoryShare.setVisibility(View.GONE);  //分享按钮消失
                list = dataList.stream().filter(x -> x.getType().contains("转png")).map(x -> new Chu_Recyle01(R.drawable.topng, x.getPath(), x.getId() + "")).collect(Collectors.toList());

                mAdapter.setData(list, false, false);
                // The rebuild always ends with the bar hidden and idlist empty, whatever was
                // selected before.
                mAdapter.setData(list, false, false);

                mHistoryLin01.setVisibility(View.GONE);
                mHistoryAll.setChecked(false);

                idlist.clear();
                break;

        }


    }
}
