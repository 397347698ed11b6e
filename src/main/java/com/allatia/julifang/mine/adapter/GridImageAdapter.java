/*
 * Backs a grid of picked media that shows each selected item and, while fewer than selectMax are
 * picked, one extra add cell after them. Tapping the add cell calls the listener given to the
 * constructor. Each media cell has a delete button that removes its item and notifies the
 * RecyclerView. setList stores the caller's list itself and getData returns that same list, so the
 * caller and the adapter edit one shared list; setList, setSelectMax and remove send no change
 * notification, so the caller must refresh the view after using them.
 */
package com.allatia.julifang.mine.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.allatia.julifang.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.luck.picture.lib.tools.DateUtils;
import com.eldanix.rootlibrary.image.GlideApp;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @describe 选择图片的九宫格
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

  private static final String TAG = "PictureSelector";

  /**
   * It is called with no null check when the add cell is tapped, so the constructor must receive a
   * non-null listener.
   */
  private onAddPicClickListener addPicClickListener;

  private List<LocalMedia> list = new ArrayList<>();
  /**
   * Limit on items: with 8 items getItemCount returns 9 (8 plus the add cell), and with 9 items it
   * returns 9 with no add cell.
   */
  private int selectMax = 9;

  private OnItemClickListener onItemClickListener;
  private LayoutInflater inflater;
  /**
   * The add cell sits one past the last item, at index list.size(), and exists only while the list
   * is below selectMax.
   */
  private boolean isAddPosition(int position) {
    return position == list.size();
  }

  public GridImageAdapter(Context context,onAddPicClickListener addPicClickListener) {
    this.inflater = LayoutInflater.from(context);
    this.addPicClickListener = addPicClickListener;
  }


  /**
   * Positions that are NO_POSITION or past the end are ignored. After a removal, cells from that
   * position on are rebound so their shown order matches the list, and any exception is printed,
   * not thrown.
   */
  public void delete(int position) {
    try {
      if (position != RecyclerView.NO_POSITION && list.size() > position) {
        list.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, list.size());
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Returns the live list, not a copy, or a new empty list only when the field is null.
   */
  public List<LocalMedia> getData() {
    return list == null ? new ArrayList<LocalMedia>() : list;
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    ImageView image;
    ImageView deleteButton;
    TextView duration;

    public ViewHolder(View view) {
      super(view);
      image = view.findViewById(R.id.fiv);
      deleteButton = view.findViewById(R.id.iv_del);
      duration = view.findViewById(R.id.tv_duration);
    }
  }

  @Override
  public int getItemCount() {
    if (list.size() < selectMax) {
      return list.size() + 1;
    } else {
      return list.size();
    }
  }

  @Override
  public int getItemViewType(int position) {
    if (isAddPosition(position)) {
      return 1;
    } else {
      return 2;
    }
  }

  @Override
  public void onBindViewHolder(final ViewHolder holder, int position) {
    if (getItemViewType(position) ==1) {
      holder.image.setImageResource(R.mipmap.bga_pp_ic_plus);
      holder.image.setOnClickListener(view -> {
        addPicClickListener.onAddPicClick();
      });
      // INVISIBLE rather than GONE keeps the delete button's space, so the add cell has the same
      // layout as the media cells.
      holder.deleteButton.setVisibility(View.INVISIBLE);
    } else {
      holder.deleteButton.setVisibility(View.VISIBLE);
      holder.deleteButton.setOnClickListener(view -> {
        // The position is read when the click happens, not captured at bind time, because earlier
        // removals shift the items; NO_POSITION means the holder is already leaving the list.
        int adapterPosition = holder.getAdapterPosition();
        if (adapterPosition != RecyclerView.NO_POSITION && list.size() > adapterPosition) {
          list.remove(adapterPosition);
          notifyItemRemoved(adapterPosition);
          notifyItemRangeChanged(adapterPosition, list.size());
        }

      });
      LocalMedia media = list.get(position);
      // With no media or no path the method returns before loading the image, the duration label
      // or the item click listener.
      if (media == null
              || TextUtils.isEmpty(media.getPath())) {
        return;
      }
      String path = "";
      int chooseModel = media.getChooseModel();
      // The shown path is chosen in this order: compressed output wins, so cut and compressed
      // gives the compress path, cut alone gives the cut path, and neither gives the original
      // path.
      if (media.isCut() && !media.isCompressed()) {
        // 裁剪过
        path = media.getCutPath();
      } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
        // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
        path = media.getCompressPath();
      } else {
        // 原图
        path = media.getPath();
      }
      Log.i(TAG, "原图地址::" + media.getPath());

      if (media.isCut()) {
        Log.i(TAG, "裁剪地址::" + media.getCutPath());
      }
      if (media.isCompressed()) {
        Log.i(TAG, "压缩地址::" + media.getCompressPath());
        // Integer division gives whole kilobytes; for example 2,560 bytes logs as 2k.
        Log.i(TAG, "压缩后文件大小::" + new File(media.getCompressPath()).length() / 1024 + "k");
      }
      if (!TextUtils.isEmpty(media.getAndroidQToPath())){
        Log.i(TAG, "Android Q特有地址::" + media.getAndroidQToPath());
      }
      if (media.isOriginal()){
        Log.i(TAG, "是否开启原图功能::" + true);
        Log.i(TAG, "开启原图功能后地址::" + media.getOriginalPath());
      }

      long duration = media.getDuration();
      // The duration label shows only for video MIME types, unless the audio branch below turns it
      // on.
      holder.duration.setVisibility(PictureMimeType.isHasVideo(media.getMimeType())
              ? View.VISIBLE : View.GONE);
      // Audio choose mode always shows the label with an audio icon; every other mode gets the
      // video icon, which stays hidden for non-video items.
      if (chooseModel == PictureMimeType.ofAudio()) {
        holder.duration.setVisibility(View.VISIBLE);
        holder.duration.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.picture_icon_audio, 0, 0, 0);
      } else {
        holder.duration.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.picture_icon_video, 0, 0, 0);
      }
      holder.duration.setText(DateUtils.formatDurationTime(duration));


      if (chooseModel == PictureMimeType.ofAudio()) {
        holder.image.setImageResource(R.drawable.picture_audio_placeholder);
      } else {
        // A content URI is parsed into a Uri only for untouched originals; cut or compressed
        // output is loaded as a plain file path.
        GlideApp.with(holder.itemView.getContext())
                .load(PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed() ? Uri.parse(path) : path)
                .centerCrop()
                .placeholder(R.color.divider_line)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.image);
      }

      //itemView 的点击事件
      if (onItemClickListener != null) {
        // The listener is attached only if it was set before binding, and it reports the position
        // at click time.
        holder.itemView.setOnClickListener(v -> {
          int adapterPosition = holder.getAdapterPosition();
          onItemClickListener.onItemClick(v, adapterPosition);
        });
      }

    }
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    // Both cell types inflate the same layout, so viewType does not affect what is created.
    View view = inflater.inflate(R.layout.gv_filter_image, viewGroup, false);
    return new ViewHolder(view);
  }

  /**
   * Removes without notifying the RecyclerView, unlike delete.
   */
  public void remove(int position) {
    if (list != null && position < list.size()) {
      list.remove(position);
    }
  }

  public void setList(List<LocalMedia> list) {
    this.list = list;
  }

  public void setSelectMax(int selectMax) {
    this.selectMax = selectMax;
  }
  public interface onAddPicClickListener {
    void onAddPicClick();
  }
  public void setOnItemClickListener(OnItemClickListener l) {
    this.onItemClickListener = l;
  }
}
