/*
 * Shows a swipeable guide of three full-screen images in a ViewPager and then opens the home
 * screen. onCreate adds translucent window flags before the base class runs, then fills the image
 * array and attaches an adapter that inflates one page per image. Every page except the last shows
 * a skip text. The last page hides the skip text and shows an enter view instead. Both lead to
 * enterMainPage, which starts the home intent and finishes this activity.
 */
package com.allatia.julifang.splash.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.allatia.julifang.R;
import com.allatia.julifang.common.JuliFangActivity;

public class BootPageActivity extends JuliFangActivity {

    @BindView(R.id.jvp_boot_page)
    ViewPager mJvpBootPage;

    private MyPagerAdapter pagerAdapter;
    LayoutInflater inflater;
    /**
     * Stays null until setupGuideImages runs. The adapter's getCount reads its length, so the
     * adapter must not be attached before this is set.
     */
    private Integer[] guideImages = null;

    private void setupGuideImages() {
        guideImages = new Integer[]{
                R.mipmap.guide_01,
                R.mipmap.guide_02,
                R.mipmap.guide_03};
        // Called only after the array is filled, for that reason.
        setupViewPager();
    }

    private void setupViewPager() {
        pagerAdapter = new MyPagerAdapter();
        mJvpBootPage.setAdapter(pagerAdapter);
        // All three callbacks are empty, so page changes trigger no action.
        mJvpBootPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_boot_page;
    }

    private void enterMainPage() {
        startActivity(createHomeIntent());
        baseFinish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Translucent status and navigation bars let the guide images draw behind the system bars.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        super.onCreate(savedInstanceState);
        // setupViewPager calls mJvpBootPage.setAdapter, so the pager field must be bound by the
        // time this runs.
        setupGuideImages();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }



    private class MyPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return guideImages.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page key is the inflated view returned from instantiateItem, so an identity
            // check is enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem added, once the pager drops that
            // position.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // Inflated without attaching to the container, so it can be added explicitly below and
            // returned as the page key.
            View v = LayoutInflater.from(context).inflate(R.layout.item_boot_page, container, false);
            ImageView img = v.findViewById(R.id.iv_boot_page_item);
            TextView textView=v.findViewById(R.id.tv_skip);
            View enterBtn = v.findViewById(R.id.v_boot_page_item_enter);
            img.setImageResource(guideImages[position]);
            // With three images, only position 2 shows the enter view in place of the skip text.
            if (position == guideImages.length - 1) {
                textView.setVisibility(View.GONE);
                enterBtn.setVisibility(View.VISIBLE);
                enterBtn.setOnClickListener(v1 -> enterMainPage());
            } else {
                textView.setVisibility(View.VISIBLE);
            }
            // The skip listener is set on every page, including the last one, where the text is
            // GONE and cannot be tapped.
            textView.setOnClickListener(v1 -> enterMainPage());
            container.addView(v);

            return v;
        }
    }

}
