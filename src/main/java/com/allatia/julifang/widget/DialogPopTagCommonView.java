/*
 * Bottom sheet that lists brands as tags, allows one to be picked, and reports the result to a
 * PopCommonListener. onCreate fills a TagFlowLayout from the list given to the constructor, and a
 * tap on a tag records that brand. The commit button sends the recorded brand. The reset button
 * sends a new brand with a null id and a fixed placeholder name. setPopCommonListener must be
 * called before either button is tapped, because both call the listener directly.
 */
package com.allatia.julifang.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.allatia.julifang.R;
import com.allatia.julifang.bean.BrandLogoBean;
import com.allatia.julifang.listener.PopCommonListener;
import com.lxj.xpopup.core.BottomPopupView;
import com.eldanix.rootlibrary.utils.DisplayUtil;

import java.util.List;

public class DialogPopTagCommonView extends BottomPopupView {
    /**
     * Last tapped brand; it stays null until a tag is tapped, so committing first passes null to
     * the listener.
     */
    private BrandLogoBean selectedBrand;
    private List<BrandLogoBean> brandList;
    private PopCommonListener popCommonListener;

    public DialogPopTagCommonView(@NonNull Context context,List<BrandLogoBean> brandList) {
        super(context);

        this.brandList = brandList;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_brand_pop;
    }


    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 300dp, converted to pixels for the current screen density.
        return DisplayUtil.dp2px(getContext(),300);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        TagFlowLayout tagLayout = findViewById(R.id.tf_layout);

        tagLayout.setMaxSelectCount(1);

        tagLayout.setAdapter(new TagAdapter<BrandLogoBean>(brandList) {
            @Override
            public View getView(FlowLayout parent, int position, BrandLogoBean bean) {
                // Inflated against tagLayout so the item gets layout params from that parent, but
                // not attached; the returned view is handed to the layout.
                TextView view = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_spec_text,tagLayout,false);
                view.setText(bean.getName());
                return view;
            }
        });

        tagLayout.setOnTagClickListener((view, position, parent) -> {
            // position indexes brandList, the same list the adapter was built from, so a tap maps
            // to the brand shown on that tag.
            selectedBrand = brandList.get(position);
            return false;
        });


        findViewById(R.id.tv_pop_commit).setOnClickListener(view -> popCommonListener.selectCommonDate(view, selectedBrand));


        findViewById(R.id.tv_reset).setOnClickListener(view -> {
            // Reset builds a fresh object instead of editing an entry, so the brands in brandList
            // keep their own ids and names.
            selectedBrand = new BrandLogoBean();
            selectedBrand.setId(null);
            selectedBrand.setName("筛选品牌");
            popCommonListener.selectCommonDate(view, selectedBrand);

        });

    }

    public void setPopCommonListener(PopCommonListener popCommonListener) {
        this.popCommonListener = popCommonListener;
    }


}
