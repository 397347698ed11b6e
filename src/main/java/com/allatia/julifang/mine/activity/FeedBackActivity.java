/*
 * Collects a feedback text and up to five images and submits them through FeedBackPresenterImpl.
 * Images come from the PictureSelector gallery or camera, launched from a popup dialog. Each
 * returned image is uploaded at once through ApiService, and its server URL is appended to
 * uploadedPicUrls. On submit, the form carries the text, the user's mobile number as memberName,
 * and one picN entry per selected image, read from uploadedPicUrls by index.
 */
package com.allatia.julifang.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allatia.julifang.R;
import com.allatia.julifang.api.ApiService;
import com.allatia.julifang.bean.PictureUrlBean;
import com.allatia.julifang.common.JuliFangActivity;
import com.allatia.julifang.common.net.bean.BaseResponseModel;
import com.allatia.julifang.common.net.manager.NologHttpManager;
import com.allatia.julifang.login.manager.UserInfoManager;
import com.allatia.julifang.mine.adapter.GridImageAdapter;
import com.allatia.julifang.mine.presenter.impl.FeedBackPresenterImpl;
import com.allatia.julifang.mine.view.FeedBackView;
import com.allatia.julifang.util.GlideEngine;
import com.allatia.julifang.widget.DialogCameraChoiceView;
import com.allatia.julifang.widget.FullyGridLayoutManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;
import com.lxj.xpopup.XPopup;
import com.eldanix.rootlibrary.utils.CollectionUtil;
import com.eldanix.rootlibrary.utils.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 意见反馈
 */

public class FeedBackActivity extends JuliFangActivity<FeedBackView, FeedBackPresenterImpl> implements FeedBackView {


    @BindView(R.id.ed_suggestion)
    EditText edSuggestion;
    @BindView(R.id.tv_submit_suggestion)
    TextView tvSubmitSuggestion;
    @BindView(R.id.rv_suggestion_pic)
    RecyclerView rvSuggestionPic;
    private DialogCameraChoiceView cameraDialog = null;
    /**
     * Created in initRecyclerView during onCreate. Each picker result replaces it with the full
     * new selection.
     */
    private List<LocalMedia> selectedMedia = null;
    private GridImageAdapter imageAdapter;
    /**
     * Filled asynchronously, in the order uploads finish rather than the order the images were
     * picked. It is replaced whenever a new selection arrives.
     */
    private List<String> uploadedPicUrls = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initPresenter() {
        presenter = new FeedBackPresenterImpl();
    }


    @OnClick(R.id.tv_submit_suggestion)
    public void onClick() {

        String feedBack = edSuggestion.getText().toString().trim();

        if (StringUtil.isEmpty(feedBack)) {
            toast("请输入描述内容");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("content", feedBack);
        // memberName is the logged-in user's mobile number.
        map.put("memberName", UserInfoManager.sharedInstance().getCurrentLoginUserInfo(context).getMobile());

        // Image count maps to keys pic1..picN. For example, three selected images put
        // uploadedPicUrls indices 0, 1 and 2 under pic1, pic2 and pic3. Counts above five add no
        // keys, but the picker and adapter both cap at five.
        if (uploadedPicUrls.size() < selectedMedia.size()) {
            toast("图片尚未上传完成");
            return;
        }
        if (selectedMedia.size() > 0) {

            if (selectedMedia.size() == 1) {
                map.put("pic1", uploadedPicUrls.get(0));
            } else if (selectedMedia.size() == 2) {
                map.put("pic1", uploadedPicUrls.get(0));
                map.put("pic2", uploadedPicUrls.get(1));
            } else if (selectedMedia.size() == 3) {
                map.put("pic1", uploadedPicUrls.get(0));
                map.put("pic2", uploadedPicUrls.get(1));
                map.put("pic3", uploadedPicUrls.get(2));
            } else if (selectedMedia.size() == 4) {
                map.put("pic1", uploadedPicUrls.get(0));
                map.put("pic2", uploadedPicUrls.get(1));
                map.put("pic3", uploadedPicUrls.get(2));
                map.put("pic4", uploadedPicUrls.get(3));
            } else if (selectedMedia.size() == 5) {
                map.put("pic1", uploadedPicUrls.get(0));
                map.put("pic2", uploadedPicUrls.get(1));
                map.put("pic3", uploadedPicUrls.get(2));
                map.put("pic4", uploadedPicUrls.get(3));
                map.put("pic5", uploadedPicUrls.get(4));
            }

        }
        presenter.commitFeedBack(map);

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initTitleBar();
        setTitle(getResources().getString(R.string.feed_title));

        initRecyclerView();

    }

    private void initRecyclerView() {

        selectedMedia = new ArrayList<>();

        // Three-column grid with 8dp spacing, converted to pixels for this screen.
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);

        rvSuggestionPic.setLayoutManager(layoutManager);
        rvSuggestionPic.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(this, 8), false));
        imageAdapter = new GridImageAdapter(context, addPicListener);
        // The same limit of five as maxSelectNum in both pickers and the five picN keys on submit.
        imageAdapter.setSelectMax(5);
        rvSuggestionPic.setAdapter(imageAdapter);


        cameraDialog = new DialogCameraChoiceView(context);
    }

    /**
     * Called by the adapter when its add tile is tapped.
     */
    private GridImageAdapter.onAddPicClickListener addPicListener = () -> {

        showCameraDialog();


    };

    /**
     * The choice handler is set again on every show; each setter call replaces the previous
     * handler rather than adding another.
     */
    private void showCameraDialog() {
        new XPopup.Builder(context).asCustom(cameraDialog).show();

        cameraDialog.setChoiceCameraSelector(((view, string, picUrl) -> {
            switch (view.getId()) {
                case R.id.tv_picture:
                    openGalleryPicker();
                    break;
                case R.id.tv_camera:
                    openCameraCapture();
                    break;
                case R.id.tv_camera_cancel:
                    cameraDialog.dismiss();
                    break;
                default:
                    break;
            }

        }));

    }

    /**
     * Request code 909 tells onActivityResult this result came from the camera. Passing
     * selectedMedia lets the picker count existing picks against the limit of five.
     */
    private void openCameraCapture() {

        if (cameraDialog != null && cameraDialog.isShow()) {
            cameraDialog.dismiss();

        }

        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionData(selectedMedia)
                .maxSelectNum(5)
                .forResult(PictureConfig.REQUEST_CAMERA);
    }

    /**
     * Request code 188 marks a gallery result; the camera tile is hidden, and selectionMode 2
     * allows several images.
     */
    private void openGalleryPicker() {

        if (cameraDialog != null && cameraDialog.isShow()) {
            cameraDialog.dismiss();

        }

        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isCamera(false)
                .selectionData(selectedMedia)
                .maxSelectNum(5)
                // multiple selection
                .selectionMode(PictureConfig.MULTIPLE)
                .forResult(PictureConfig.CHOOSE_REQUEST);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both request codes are handled the same way. The returned list replaces the whole
        // selection, the grid is refreshed, and every image is uploaded again from scratch. A
        // cancelled or empty result changes nothing.
        if (resultCode == RESULT_OK && data != null) {


            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                selectedMedia = PictureSelector.obtainMultipleResult(data);
                if (!CollectionUtil.isEmpty(selectedMedia)) {
                    imageAdapter.setList(selectedMedia);
                    imageAdapter.notifyDataSetChanged();

                    // Replaced first so URLs from the previous selection do not mix with the new
                    // ones.
                    uploadedPicUrls = new ArrayList<>();
                    for (LocalMedia media : selectedMedia) {
                        // Prefers the real file path and falls back to the picker's path when the
                        // real path is empty.
                        String realPath = !StringUtil.isEmpty(media.getRealPath()) ? media.getRealPath() : media.getPath();


                        uploadFile(realPath);

                    }


                }

            } else if (requestCode == PictureConfig.REQUEST_CAMERA) {

                selectedMedia = PictureSelector.obtainMultipleResult(data);
                if (!CollectionUtil.isEmpty(selectedMedia)) {
                    imageAdapter.setList(selectedMedia);
                    imageAdapter.notifyDataSetChanged();

                    uploadedPicUrls = new ArrayList<>();
                    for (LocalMedia media : selectedMedia) {
                        String realPath = !StringUtil.isEmpty(media.getRealPath()) ? media.getRealPath() : media.getPath();

                        uploadFile(realPath);


                    }
                }


            }

        }
    }

    /**
     * Sends one image as a multipart part named "file" and returns at once. The URL from the
     * response body is appended when the call completes. On failure no URL is added, so the list
     * can end up shorter than the selection.
     */
    private void uploadFile(String path) {

        File file = new File(path);
        RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part imagePart = MultipartBody.Part.createFormData("file", file.getName(), imageBody);


        final List<String> targetUrls = uploadedPicUrls;
        Call<BaseResponseModel<PictureUrlBean>> call = NologHttpManager.getInstance().req(ApiService.class).upLoadFile(imagePart);
        call.enqueue(new Callback<BaseResponseModel<PictureUrlBean>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<PictureUrlBean>> call, Response<BaseResponseModel<PictureUrlBean>> response) {

                BaseResponseModel<PictureUrlBean> body = response.body();
                if (body == null || body.resultContent == null) {
                    toast("图片上传失败");
                    return;
                }
                String url = body.resultContent.getUrl();

                targetUrls.add(url);


            }

            @Override
            public void onFailure(Call<BaseResponseModel<PictureUrlBean>> call, Throwable t) {
                toast("图片上传失败");
            }
        });
    }

}
