/*
 * Looks up every Imgdatas row whose Datasid matches the "pngid" intent extra, turns the rows into
 * a list of file paths, and shows one decoded image per ViewPager page. The title comes from the
 * "pdfname" extra, and a text label plus the YStickIndicator show the page count. Each page change
 * points the path field at the visible image, and the title bar's menu button hands that path to
 * Share_img. If the extra is missing, the activity closes before any view is set up.
 */
package com.pelletro.hoverscanning.Page.Look;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelletro.hoverscanning.Enity.Imgdatas;
import com.pelletro.hoverscanning.HoverScanApplication;
import com.pelletro.hoverscanning.R;
import com.pelletro.hoverscanning.Utils.BaseActivity;
import com.pelletro.hoverscanning.greenDao.ImgdatasDao;
import com.pelletro.mylibrary.CustomView.YStickIndicator;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Shows every image stored under one record id as swipeable pages. The menu button shares the
 * page that is showing.
 */
public class LookPng extends BaseActivity implements TitleBarView.onItemClickListener {


    private TitleBarView mLookpngTitlebar;
    private TextView mLookpngText;
    private ViewPager mViewPager;
    private YStickIndicator mIndicator;
    /**
     * Rows returned by the query; only their paths are used after init.
     */
    private List<Imgdatas> imgdatas;
    private MyPageAdapter pageAdapter;
    /**
     * File paths in query order; page i shows itemList.get(i), and the adapter reads this same
     * list.
     */
    private List<String> itemList;
    /**
     * Path of the page on screen, first set to the first image and updated on every page
     * selection.
     */
    private String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.look_png);
        init();
    }


    public void init() {
        mLookpngTitlebar = findViewById(R.id.lookpng_titlebar);
        mLookpngText = findViewById(R.id.lookpng_text);
        mViewPager = findViewById(R.id.view_pager);
        mIndicator = findViewById(R.id.indicator);
        String pdfname = getIntent().getStringExtra("pdfname");
        mLookpngTitlebar.setTitle(pdfname);
        // A missing extra reads as 0, which counts as no record: the activity finishes, and the
        // return skips the adapter and listener setup.
        long pngid = getIntent().getLongExtra("pngid", 0L);
        if (pngid == 0L) {
            finish();
            return;
        } else {
            imgdatas = HoverScanApplication.getInstance().query(Imgdatas.class, ImgdatasDao.Properties.Datasid.eq(pngid));
            itemList = imgdatas.stream().map(imgdatas1 -> imgdatas1.getPath()).collect(Collectors.toList());
            // The query must return at least one row, or get(0) throws. The share path follows
            // the page that is showing.
            path = itemList.get(0);
            // The label shows the total count and the current page, starting at page 1 because the
            // pager opens on position 0.
            mLookpngText.setText("共有" + itemList.size() + "张             当前：" + "第1张");
        }
        pageAdapter = new MyPageAdapter(itemList);
        mViewPager.setAdapter(pageAdapter);
        mIndicator.setTotalCount(itemList.size());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so selecting the third page sets path to itemList.get(2)
                // and the label shows 3.
                path = itemList.get(position);
                mLookpngText.setText("共有" + itemList.size() + "张             当前：" + "第" + (position + 1) + "张");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mLookpngTitlebar.setOnItemClickListener(this);
        Log.d("测试", "测试在qq此" + path);
    }

    /**
     * The adapter calls this each time the pager creates a page, so the file is decoded again
     * whenever a page is rebuilt after being dropped. If decodeFile cannot read the file it
     * returns null and the ImageView shows nothing.
     */
    private View generateItem(int position, String imagePath) {
        ImageView iv = new ImageView(this);
        iv.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        iv.setImageBitmap(bitmap);
        iv.setOnClickListener(v -> {
        });
        return iv;
    }

    /**
     * Feeds the pager one view per path; pages are created when the pager needs them and removed
     * when it drops them.
     */
    public class MyPageAdapter extends PagerAdapter {
        private List<String> itemList;

        public MyPageAdapter(List<String> itemList) {
            super();
            this.itemList = new ArrayList<>();
            // The field ends up holding the caller's list itself, so getCount follows the
            // activity's itemList.
            this.itemList = itemList;
        }

        @Override
        public int getCount() {
            return itemList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view as its own key, so a view matches its key only
            // by identity.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = generateItem(position, itemList.get(position));
            container.addView(view);
            return view;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    @Override
    public void onBackClick(View view) {
        finish();
    }

    @Override
    public void onMenuClick(View view) {
        // Shares whichever image was last selected in the pager, or the first image if the page
        // was never changed.
        HoverScanApplication.getInstance().Share_img(this, path);
    }

    @Override
    public void onTitleClick(View view) {

    }
}
