/*
 * Shows the member's delivery addresses and one shared form that both adds and edits them. It
 * drives AddressListPresenterImpl and takes its answers through the AddressListView callbacks.
 * Every successful add, update or delete ends in AddOrUpdateAndDeleteAddress, which closes the
 * form and reloads the whole list instead of patching the adapter. The field editing carries the
 * address the form belongs to, from showEditForm to the save or delete click.
 */
package com.allatia.julifang.address.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allatia.julifang.R;
import com.allatia.julifang.address.adpter.AddressAdapter;
import com.allatia.julifang.address.presenter.impl.AddressListPresenterImpl;
import com.allatia.julifang.address.view.AddressListView;
import com.allatia.julifang.bean.AddressListBean;
import com.allatia.julifang.common.JuliFangActivity;

import java.util.List;

/**
 * 收货地址管理：列表、新增、编辑、删除、设为默认（新增和编辑共用页面内的表单）。
 * 从确认订单进入时（extra insert_address = "ORDER_ADDRESS"），点击地址即带着"common_bean"返回。
 */
public class AddressManagerListActivity extends JuliFangActivity<AddressListView, AddressListPresenterImpl> implements AddressListView {
    private AddressAdapter adapter;
    private View editForm;
    private View addButton;
    private EditText edConsignee;
    private EditText edPhone;
    private EditText edAreaName;
    private EditText edAddress;
    private CheckBox cbDefault;
    private View deleteButton;
    /**
     * 正在编辑的地址，新增时为null
     */
    private AddressListBean editing;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_manager_list;
    }

    @Override
    protected void initPresenter() {
        presenter = new AddressListPresenterImpl();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title bar and views are set up before the first request, so the adapter already
        // exists when the list answer is handed to addressListData.
        initTitleBar();
        setTitle("收货地址");
        initView();
        presenter.getAddressList();
    }

    @Override
    protected void initView() {
        editForm = findViewById(R.id.ll_address_edit);
        addButton = findViewById(R.id.tv_add_address);
        edConsignee = findViewById(R.id.ed_address_consignee);
        edPhone = findViewById(R.id.ed_address_phone);
        edAreaName = findViewById(R.id.ed_address_area);
        edAddress = findViewById(R.id.ed_address_detail);
        cbDefault = findViewById(R.id.cb_address_default);
        deleteButton = findViewById(R.id.tv_address_delete);

        RecyclerView recyclerView = findViewById(R.id.rv_address);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new AddressAdapter(R.layout.item_address);
        recyclerView.setAdapter(adapter);
        // Read once here and captured by the click lambda below, so the pick-or-edit mode stays
        // fixed for the life of the page.
        boolean pickForOrder = "ORDER_ADDRESS".equals(getIntent().getStringExtra("insert_address"));
        adapter.setOnItemClickListener((a, view, position) -> {
            if (pickForOrder) {
                baseFinish(RESULT_OK, new Intent().putExtra("common_bean", adapter.getItem(position)));
            } else {
                showEditForm(adapter.getItem(position));
            }
        });
        // Child view clicks open the form in both modes, unlike the item click above, which
        // returns the address when picking for an order.
        adapter.setOnItemChildClickListener((a, view, position) -> showEditForm(adapter.getItem(position)));

        addButton.setOnClickListener(v -> showEditForm(null));
        findViewById(R.id.tv_address_cancel).setOnClickListener(v -> hideEditForm());
        // Reads editing when clicked. showEditForm hides this button when editing is null, so it
        // is only visible for an existing address, and the int id is sent as text.
        deleteButton.setOnClickListener(v -> presenter.deleteAddress(String.valueOf(editing.getId())));
        findViewById(R.id.tv_address_save).setOnClickListener(v -> saveAddress());
    }

    /**
     * With a null bean, every text field is cleared, the checkbox is unchecked and delete is
     * hidden, which makes the form a new-address form. With a bean, the form is filled from it. In
     * both cases the add button is hidden while the form is open.
     */
    private void showEditForm(AddressListBean bean) {
        editing = bean;
        hideExpectionPages();
        edConsignee.setText(bean == null ? "" : bean.getConsignee());
        edPhone.setText(bean == null ? "" : bean.getPhone());
        edAreaName.setText(bean == null ? "" : bean.getAreaName());
        edAddress.setText(bean == null ? "" : bean.getAddress());
        cbDefault.setChecked(bean != null && bean.isIsDefault());
        deleteButton.setVisibility(bean == null ? View.GONE : View.VISIBLE);
        editForm.setVisibility(View.VISIBLE);
        addButton.setVisibility(View.GONE);
    }

    private void hideEditForm() {
        // The keyboard is hidden first so it does not stay open over the list once the form is
        // gone.
        hideSoftKeyboard();
        editForm.setVisibility(View.GONE);
        addButton.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a new bean from the form instead of changing editing, so a rejected or failed save
     * leaves the cached list item as it was. All four fields must be non-empty after trimming. For
     * example, a phone of three spaces trims to empty, the toast is shown and no request is made.
     */
    private void saveAddress() {
        AddressListBean bean = new AddressListBean();
        bean.setConsignee(edConsignee.getText().toString().trim());
        bean.setPhone(edPhone.getText().toString().trim());
        bean.setAreaName(edAreaName.getText().toString().trim());
        bean.setAddress(edAddress.getText().toString().trim());
        bean.setIsDefault(cbDefault.isChecked());
        if (bean.getConsignee().isEmpty() || bean.getPhone().isEmpty()
                || bean.getAreaName().isEmpty() || bean.getAddress().isEmpty()) {
            toast("请填写完整的收货信息");
            return;
        }
        if (editing == null) {
            presenter.addNewAddress(bean);
        } else {
            // Only the id comes from the address being edited. Every other value, including the
            // default flag, comes from the form.
            bean.setId(editing.getId());
            presenter.updateAddress(bean);
        }
    }

    @Override
    public void addressListData(List<AddressListBean> answer) {
        // The adapter gets the answer even when it is null or empty, so old rows are replaced
        // before the empty page with its reload action is shown.
        adapter.setList(answer);
        if (answer == null || answer.isEmpty()) {
            showNullMessageLayout(() -> presenter.getAddressList());
        }
    }

    @Override
    public void AddOrUpdateAndDeleteAddress() {
        hideEditForm();
        presenter.getAddressList();
    }
}
