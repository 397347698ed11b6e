/*
 * Shows a grid of chosen attachments. Each real entry is a thumbnail with a delete button, and an
 * entry whose mimeType is "EMPTY_TYPE_TAG" acts as an add button. getView reuses rows through
 * PhotoViewHolder and passes each position to bindItem. bindItem either wires the add button to
 * the permission flow and media picker, or loads a preview and wires delete and full-screen
 * viewing. The adapter holds the caller's own list, so removals made through the remove listener
 * show up once the caller refreshes it. When an AnnexJumper is given, both the picker and the
 * viewer are opened through it instead of directly.
 */
package com.qiyukf.unicorn.ui.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.qiyukf.uikit.ImageLoaderUtil;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.UnicornCore;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.event.EventCallback;
import com.qiyukf.unicorn.api.event.UnicornEventBase;
import com.qiyukf.unicorn.api.event.entry.RequestPermissionEventEntry;
import com.qiyukf.unicorn.common.OnPhotoRemoveListener;
import com.qiyukf.unicorn.common.PermissionConstants;
import com.qiyukf.unicorn.log.LogUtil;
import com.qiyukf.unicorn.mediaselect.Matisse;
import com.qiyukf.unicorn.mediaselect.MimeType;
import com.qiyukf.unicorn.mediaselect.internal.entity.Item;
import com.qiyukf.unicorn.ui.activity.WatchPictureActivity;
import com.qiyukf.unicorn.ui.component.annex.AnnexJumper;
import com.qiyukf.unicorn.util.PermissionRequester;
import com.qiyukf.unicorn.util.ScreenUtil;
import com.qiyukf.unicorn.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SelectAnnexAdapter extends BaseAdapter {
    private Activity activity;
    /**
     * This is the same list object the caller passed in; it is not copied. The add-button entry is
     * expected to sit last, and the viewer click relies on that when it strips the entry.
     */
    private ArrayList<Item> items;
    private OnPhotoRemoveListener removeListener;
    private AnnexJumper annexJumper;

    public SelectAnnexAdapter(Activity activity, ArrayList<Item> items
            , OnPhotoRemoveListener removeListener, AnnexJumper annexJumper) {
        this.activity = activity;
        this.items = items;
        this.removeListener = removeListener;
        this.annexJumper = annexJumper;
    }

    /**
     * Asks for the photo permissions and, once they are granted, opens a picker limited to 6 minus
     * the current list size. That size includes the add-button entry, so two photos plus the add
     * entry let the picker allow 3 more. A denial only shows a toast.
     */
    private void requestPhotoPermission() {
        PermissionRequester.with(activity).permissions(PermissionConstants.PHOTO_PERMISSIONS).callback(new PermissionRequester.Callback() {
            @Override
            public void onGranted() {
                if (annexJumper != null) {
                    annexJumper.jumpSelectAnnexActivity(6 - items.size());
                }else {
                    Matisse.startSelectMediaFile(activity, MimeType.ofAll(),
                            6 - items.size(), 17);
                }
            }

            @Override
            public void onDenied() {
                ToastUtil.showToast(R.string.ysf_no_permission_photo);
            }
        }).request();
    }

    /**
     * The click listeners below capture index, so they act on the position this row was bound for.
     */
    private void bindItem(final int index, PhotoViewHolder holder) {
        Item item = getItemAt(index);
        if (item == null) {
            return;
        }
        // The add-button entry gets the default artwork and no delete button, and the video tag
        // view is reused to show the plus icon. Its empty tag makes sure a late thumbnail callback
        // meant for this recycled view's previous item no longer matches.
        if ("EMPTY_TYPE_TAG".equals(item.mimeType)) {
            holder.photoView.setImageResource(R.drawable.ysf_leave_msg_select_photo_default_back);
            holder.photoView.setTag("");
            holder.deleteView.setVisibility(View.GONE);
            holder.videoTag.setVisibility(View.VISIBLE);
            holder.videoTag.setImageResource(R.drawable.ysf_leave_msg_add_back);
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The host app's event hook only gets a say when an event factory is
                    // configured and the photo permission is still missing. Otherwise, or when the
                    // factory returns no handler, the code falls through to the plain permission
                    // request.
                    if (UnicornCore.getOptions().sdkEvents != null &&
                            UnicornCore.getOptions().sdkEvents.eventProcessFactory != null &&
                            !PermissionRequester.hasPermissions(activity, PermissionConstants.PHOTO_PERMISSIONS)) {
                        UnicornEventBase eventBase = UnicornCore.getOptions().sdkEvents.
                                eventProcessFactory.eventOf(5); // 权限请求事件
                        if (eventBase != null) {
                            List<String> permissionList = Arrays.asList(PermissionConstants.PHOTO_PERMISSIONS);
                            RequestPermissionEventEntry requestPermissionEventEntry = new RequestPermissionEventEntry();
                            requestPermissionEventEntry.setScenesType(0);
                            requestPermissionEventEntry.setPermissionList(permissionList);
                            // The success, error and not-processed outcomes all continue to the
                            // permission request. Only an intercept stops it, and then the same
                            // denial toast is shown.
                            eventBase.onEvent(requestPermissionEventEntry, activity
                                    , new EventCallback() {
                                        @Override
                                        public void onProcessEventSuccess(Object result) {
                                            requestPhotoPermission();
                                        }

                                        @Override
                                        public void onPorcessEventError() {
                                            requestPhotoPermission();
                                        }

                                        @Override
                                        public void onNotPorcessEvent() {
                                            requestPhotoPermission();
                                        }

                                        @Override
                                        public void onInterceptEvent() {
                                            ToastUtil.showToast(R.string.ysf_no_permission_photo);
                                        }
                                    });
                            return;
                        }
                    }
                    requestPhotoPermission();
                }
            });
        } else {
            loadPreview(holder, item);
            holder.deleteView.setVisibility(View.VISIBLE);
            holder.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removal is left to the listener; this adapter neither changes its list nor
                    // refreshes itself here.
                    removeListener.removePhoto(index);
                }
            });

            //设置点击事件
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies the list so the trailing add entry can be dropped without touching
                    // the adapter's data. Because that entry is last, index still points at the
                    // tapped item in the copy.
                    ArrayList<Item> watchItems = new ArrayList<>();
                    watchItems.addAll(items);
                    if ("EMPTY_TYPE_TAG".equals(watchItems.get(watchItems.size() - 1).mimeType)) {
                        watchItems.remove(watchItems.size() - 1);
                    }
                    if (annexJumper != null) {
                        annexJumper.jumpWatchImgActivity(watchItems, index);
                    }else {
                        WatchPictureActivity.start(activity, watchItems, index,
                                18);
                    }
                }
            });
        }
    }

    /**
     * Returns without touching the views when the item has no uri. Video items show the play badge
     * over the thumbnail, and other items hide it.
     */
    private void loadPreview(PhotoViewHolder holder, Item item) {
        if (item.uri == null) {
            return;
        }
        if (item.isVideo()) {
            holder.videoTag.setVisibility(View.VISIBLE);
            holder.videoTag.setImageResource(R.drawable.ysf_video_play_icon);
        }else {
            holder.videoTag.setVisibility(View.GONE);
        }
        // The uri string in the tag records which image this view currently wants. The loader
        // callback compares against it, so a recycled view does not show a bitmap that was
        // requested for an earlier item.
        holder.photoView.setTag(item.uri.toString());
        // Thumbnails are requested at 81dp square, converted to pixels for the current screen.
        ImageLoaderUtil.loadImage(item.uri.toString(), ScreenUtil.dpToPx(81), ScreenUtil.dpToPx(81), new ImageLoaderListener() {
            @Override
            public void onLoadComplete(@NonNull Bitmap bitmap) {
                try {
                    String thumbReq = (String) holder.photoView.getTag();
                    String thumbPath = item.uri.toString();
                    if (thumbReq.equals(thumbPath)) {
                        holder.photoView.setImageBitmap(bitmap);
                    }
                } catch (Exception e) {
                    LogUtil.print("SelectAnnexAdapter setBigPic is error:" + e.toString());
                }
            }

            @Override
            public void onLoadFailed(Throwable e) {
                if (e != null) {
                    LogUtil.printTagged("ImageEngineImpl loadImage is error", e.getMessage());
                }
            }
        });
    }

    public Item getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PhotoViewHolder pviewHolder;
        // The PhotoViewHolder constructor stores itself as the view's tag, so the getTag call
        // below works for both fresh and recycled rows.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity)
                    .inflate(R.layout.ysf_item_loading_unloading_confirm, null);
            new PhotoViewHolder(convertView);
        }
        pviewHolder = (PhotoViewHolder) convertView.getTag();
        bindItem(position, pviewHolder);

        return convertView;
    }

    class PhotoViewHolder {
        public FrameLayout container;
        public ImageView photoView;
        public ImageView deleteView;
        public ImageView videoTag;

        /**
         * Looks up the four child views once and registers itself as the view's tag; getView
         * depends on that registration.
         */
        public PhotoViewHolder(View view) {
            this.container = view.findViewById(R.id.ysf_fl_Photo);
            this.photoView = view.findViewById(R.id.ysf_iv_Photo);
            this.deleteView = view.findViewById(R.id.ysf_iv_delete);
            this.videoTag = view.findViewById(R.id.ysf_iv_leave_msg_video_tag);
            view.setTag(this);
        }
    }
}
