/*
 * Shows a swipeable gallery of image URLs from the launching Intent, opening at the entry equal to
 * curImageUrl, with a zoomable PhotoView per page, an n/total counter, a close button and a save
 * button. Glide loads each page; its listener records finished pages in loadedFlags and, only for
 * the page on screen, hides the spinning indicator in centerIv or swaps it for an error icon. Page
 * changes read loadedFlags to decide whether to spin. Saving asks for storage permission and then
 * writes the image at currentIndex.
 */
package com.allatia.julifang.preview;

import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bm.library.PhotoView;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.allatia.julifang.R;
import com.allatia.julifang.common.JuliFangActivity;
import com.allatia.julifang.util.FileSaveUtils;
import com.eldanix.rootlibrary.image.GlideApp;
import com.eldanix.rootlibrary.utils.CollectionUtil;

import java.util.List;

public class PreviewImageActivity extends JuliFangActivity implements View.OnClickListener {

    @BindView(R.id.crossIv)
    ImageView crossIv;
    @BindView(R.id.pager)
    ViewPager mPager;
    @BindView(R.id.centerIv)
    ImageView centerIv;
    @BindView(R.id.saveTv)
    TextView saveTv;
    @BindView(R.id.photoOrderTv)
    TextView photoOrderTv;
    /**
     * Null or empty when the Intent carries no list; the pager is then never set up.
     */
    private List<String> imageUrls;
    private View currentView;
    private String curImageUrl = "";

    /**
     * Index of the page on screen; stays -1 if the pager was never set up, which blocks saving.
     */
    private int currentIndex = -1;

    // 每页的加载标记：已加载的页存其下标，否则为 -1
    private int[] loadedFlags = null;

    private ObjectAnimator rotateAnimator;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        imageUrls = getIntent().getStringArrayListExtra("imageUrls");
        curImageUrl = getIntent().getStringExtra("curImageUrl");

        // Sized from the URL list, 0 when the extra is missing, so flag indexes match page
        // positions.
        loadedFlags = new int[imageUrls == null ? 0 : imageUrls.size()];
        // Needed because a new int array is all zeros, and loadedFlags[0] == 0 would make page 0
        // look loaded before it is.
        initLoadedFlags();

        saveTv.setOnClickListener(this);
        crossIv.setOnClickListener(this);
        // With no URLs the pager gets no adapter and currentIndex stays -1.
        if (!CollectionUtil.isEmpty(imageUrls)){
            setupPager();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_preview;
    }

    private void setupPager() {
        // 15 dp between pages in pixels; at a density of 3.0 this is 45 px.
        int pageMargin = (int) (getResources().getDisplayMetrics().density * 15);
        mPager.setPageMargin(pageMargin);

        mPager.setAdapter(new PagerAdapter() {

            @Override
            public int getCount() {
                return imageUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public void setPrimaryItem(ViewGroup container, int position, Object object) {
                currentView = (View) object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                // A null or empty URL gets no view, so that page stays blank.
                if (imageUrls.get(position)==null || "".equals(imageUrls.get(position)))
                    return null
                            ;
                PhotoView photoView = new PhotoView(context);
                photoView.enable();
                photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);

                // Loads at the image's own pixel size rather than the view's, decoded as RGB_565
                // to use two bytes per pixel instead of four.
                GlideApp.with(context)
                        .load(imageUrls.get(position))
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .format(DecodeFormat.PREFER_RGB_565)
                        .fitCenter()

                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // ViewPager also builds neighbouring pages, so only the page on
                                // screen may change the shared indicator; a failed neighbour shows
                                // nothing until selected, when its unset flag starts the spinner.
                                if (position==currentIndex) {
                                    hideLoadingIndicator();
                                    showLoadError();
                                }
                                // Returning false lets Glide continue with its normal failure
                                // handling for the target.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Marked for every page, visible or not, so selecting a preloaded
                                // page later hides the indicator at once.
                                markLoaded(position);
                                if (position==currentIndex) hideLoadingIndicator();
                                // Returning false lets Glide put the drawable into photoView as
                                // usual.
                                return false;
                            }
                        })
                        .into(photoView);

                container.addView(photoView);
                return photoView;
            }


            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The view and its image are gone, so returning to this page restarts the spinner
                // until Glide loads it again.
                markUnloaded(position);
                container.removeView((View) object);
            }
        });
        // Falls back to page 0 when curImageUrl is null or absent from the list.
        currentIndex = findCurrentIndex() == -1 ? 0 : findCurrentIndex();
        mPager.setCurrentItem(currentIndex);
        mPager.setTag(currentIndex);
        // Example: with all flags at -1, loadedFlags[2] is -1, not 2, so opening at page 2 starts
        // the spinner.
        if (loadedFlags[currentIndex] != currentIndex){
            startLoadingAnimation();
        }

        // The counter is one-based: currentIndex 2 of 10 images reads 3/10.
        photoOrderTv.setText((currentIndex + 1) + "/" + imageUrls.size());
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                // An already loaded page hides the indicator; otherwise the spinner starts,
                // replacing any error icon left by an earlier page.
                if (loadedFlags[i] != i){
                    startLoadingAnimation();
                } else {
                    hideLoadingIndicator();
                }
                currentIndex = i;

                photoOrderTv.setText((i + 1) + "/" + imageUrls.size());
                mPager.setTag(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void initLoadedFlags(){
        for (int i = 0; i < loadedFlags.length; i++) {
            loadedFlags[i] = -1;
        }
    }

    private void markLoaded(int index){
        loadedFlags[index] = index;
    }

    private void markUnloaded(int index){
        loadedFlags[index] = -1;
    }

    private void hideLoadingIndicator(){
        stopLoadingAnimation();
        centerIv.setVisibility(View.GONE);
    }

    /**
     * Cancels both the property animator and any view Animation set on centerIv, since either
     * could be rotating it.
     */
    private void stopLoadingAnimation(){
        if (rotateAnimator!=null){
            rotateAnimator.cancel();
        }
        if (centerIv.getAnimation()!=null){
            centerIv.getAnimation().cancel();
        }
    }

    /**
     * Keeps the indicator visible but stops its rotation and swaps in the error drawable.
     */
    private void showLoadError(){
        centerIv.setVisibility(View.VISIBLE);
        stopLoadingAnimation();
        centerIv.setImageResource(R.drawable.bg_common_error_btn);
    }

    private void startLoadingAnimation(){
        centerIv.setVisibility(View.VISIBLE);
        centerIv.setImageResource(R.drawable.common_datepicker_bg);
        if (rotateAnimator ==null){
            // One full turn every 2000 ms, repeated until cancelled; created once and reused.
            rotateAnimator = ObjectAnimator.ofFloat(centerIv,"rotation",0f,360f);
            rotateAnimator.setDuration(2000);
            rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                // On API 18 and above, starting this animator cancels any other running animator
                // on the same target and property.
                rotateAnimator.setAutoCancel(true);
            }
        }
        rotateAnimator.start();
    }

    /**
     * Returns the first position whose URL equals curImageUrl, or -1 when either value is null or
     * nothing matches.
     */
    private int findCurrentIndex(){
        if (imageUrls != null && curImageUrl != null){
            for (int i = 0; i < imageUrls.size(); i++) {
                if (curImageUrl.equals(imageUrls.get(i))){
                    return i;
                }
            }
        }
        return -1;
    }

    private void checkPermissionAndSave(){
        XXPermissions
                .with(this)
                .permission(Permission.Group.STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Saves only when every requested permission was granted and a page is
                        // showing; a partial grant does nothing.
                        if (all && currentIndex >= 0) {
                            FileSaveUtils.saveImg(imageUrls.get(currentIndex));
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // A permanent denial sends the user to the system settings page, because
                        // requesting again would show no dialog.
                        if (never) {
                            toast("被永久拒绝授权，请手动授予存储权限");
                            // 如果是被永久拒绝的，那么就跳转到权限设置页让用户手动授权
                            XXPermissions.startPermissionActivity(context, permissions);
                        } else {
                            toast("获取存储权限失败");
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Cancels the infinitely repeating animator so it does not keep running after the screen
        // closes.
        stopLoadingAnimation();
        if (mPager!=null){
            mPager.removeAllViews();
            mPager = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.crossIv) {
            finish();

        } else if (i == R.id.saveTv) {
            checkPermissionAndSave();

        }
    }
}
