/*
 * Shows the child categories of one category as a vertical list. initView reads a serialized
 * HomeTitleTypeBean from the arguments under "common_bean" and passes its children to a
 * HomeRightTypeAdapter on the single RecyclerView.
 */
package com.allatia.julifang.home.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allatia.julifang.R;
import com.allatia.julifang.bean.HomeTitleTypeBean;
import com.allatia.julifang.common.JuLiFangFragment;
import com.allatia.julifang.home.adapter.HomeRightTypeAdapter;

public class HomeClassifyFragment extends JuLiFangFragment {

    private HomeTitleTypeBean titleBean;

    @BindView(R.id.rv_common_classify)
    RecyclerView rvCommonClassify;

    @Override
    protected int getLayoutId() {
        return R.layout.rv_common;
    }

    @Override
    protected void initView() {
        getArguments().getInt("position", 0);

        // getArguments() must be non-null and must hold a bean under this key, or the
        // getChildren() call below throws.
        titleBean = (HomeTitleTypeBean) getArguments().getSerializable("common_bean");

        rvCommonClassify.setLayoutManager(new LinearLayoutManager(getActivity()));
        HomeRightTypeAdapter adapter = new HomeRightTypeAdapter(R.layout.item_right_classify,titleBean.getChildren());
        rvCommonClassify.setAdapter(adapter);
    }
}
