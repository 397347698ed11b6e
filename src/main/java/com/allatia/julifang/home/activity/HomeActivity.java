/*
 * Hosts five tab fragments in one container and switches among them from the bottom tab bar, from
 * EventBus notices and from activity results. onCreate registers for events, adds all five
 * fragments with only the home one shown, and records the tab views. It then asks the presenter
 * for version info; the reply comes back through versionBean, which opens the update dialog.
 * toggleTab is the single path for changing tabs: it keeps fragments and tabViews in step by index
 * (0 home, 1 business, 2 need order, 3 shop car, 4 mine) and tracks the visible one in currentTab.
 */
package com.allatia.julifang.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.allatia.julifang.R;
import com.allatia.julifang.bean.VersionBean;
import com.allatia.julifang.business.fragment.BusinessFragment;
import com.allatia.julifang.common.JuliFangActivity;
import com.allatia.julifang.common.bean.EventNoticeBean;
import com.allatia.julifang.common.utils.EventBusUtil;
import com.allatia.julifang.common.utils.JuLiFangUtils;
import com.allatia.julifang.home.fragment.HomeFragment;
import com.allatia.julifang.jpush.JPushUtils;
import com.allatia.julifang.login.activity.LoginActivity;
import com.allatia.julifang.login.manager.UserInfoManager;
import com.allatia.julifang.login.manager.UserManager;
import com.allatia.julifang.mine.activity.AddMemberActivity;
import com.allatia.julifang.mine.activity.SettingPassWordActivity;
import com.allatia.julifang.mine.fragment.MineFragment;
import com.allatia.julifang.mine.presenter.impl.MinePresenterImpl;
import com.allatia.julifang.mine.view.MineView;
import com.allatia.julifang.needorder.fragment.NeedOrderFragment;
import com.allatia.julifang.shopcar.fragment.ShopCarFragment;
import com.allatia.julifang.util.InstallApkUtils;
import com.lxj.xpopup.XPopup;
import com.umeng.socialize.UMShareAPI;
import com.eldanix.rootlibrary.utils.GlobalUtils;
import com.eldanix.rootlibrary.utils.StringUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends JuliFangActivity<MineView, MinePresenterImpl> implements MineView {

    @BindView(R.id.ll_home_tab_home)
    LinearLayout homeTabLl;
    @BindView(R.id.ll_home_tab_business)
    LinearLayout businessTabLl;
    @BindView(R.id.ll_home_tab_need_order)
    LinearLayout needOrderTabLl;
    @BindView(R.id.ll_home_tab_shop_car)
    LinearLayout shopCarTabLl;
    @BindView(R.id.ll_home_tab_mine)
    LinearLayout mineTabLl;

    @BindView(R.id.fragment_container_driver)
    RelativeLayout relativeLayout;

    private FragmentTransaction fragmentTransaction;

    private HomeFragment homeFragment;
    private BusinessFragment businessFragment;
    private NeedOrderFragment needOrderFragment;
    private ShopCarFragment shopCarFragment;
    private MineFragment mineFragment;
    /**
     * Indexed the same way as tabViews; toggleTab relies on both arrays sharing positions 0 to 4.
     */
    private Fragment[] fragments;
    /**
     * Index of the visible fragment; starts at 0 to match the home fragment shown in initFragments
     * and the tab selected in initView.
     */
    private int currentTab;
    /**
     * Last tab chosen by a click; onClick always passes it to toggleTab, even when the clicked tab
     * left it unchanged.
     */
    private int pendingTab;
    private ViewGroup[] tabViews;
    /**
     * Set by showVersionDialog; a type other than "0" or "1" keeps whatever value the previous
     * call left, which starts as false.
     */
    private boolean isForce = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initPresenter() {
        presenter = new MinePresenterImpl();
    }

    protected void initView() {
        initImmersionBar();
        setHome(true);

        // Same order as fragments, so one tab index picks both the fragment and its tab view; the
        // first tab starts selected to match currentTab being 0.
        tabViews = new LinearLayout[]{homeTabLl, businessTabLl, needOrderTabLl, shopCarTabLl, mineTabLl};
        tabViews[0].setSelected(true);
    }

    /**
     * 显示更新提示
     */
    private void showVersionDialog(VersionBean versionBean) {
        if (versionBean.getType().equals("0")) {
            // 选择升級
            isForce = false;
        } else if (versionBean.getType().equals("1")) {
            // 强制升级
            isForce = true;
        }

        XPopup.Builder builder = new XPopup.Builder(activity);
        // When forced, the back key cannot close the dialog, and isForce is also XPopup's
        // hide-cancel argument, so the cancel button is hidden; a tap outside never closes it.
        builder
                .dismissOnBackPressed(!isForce)
                .dismissOnTouchOutside(false)
                .asConfirm(getString(R.string.common_prompt), versionBean.getDescribe(),
                        getString(R.string.cancel), "立即更新",
                        () -> {
                            // The download starts only when a source address is given; otherwise
                            // only an error toast is shown.
                            if (!StringUtil.isEmpty(versionBean.getSrc())) {
                                InstallApkUtils installApkUtils = new InstallApkUtils(activity);
                                installApkUtils.downloadAPK(versionBean.getSrc());
                            } else {
                                toast("数据异常");
                            }
                        }, () -> {
                }, isForce)
                .show();
    }

    /**
     * 显示提示设置密码的弹窗
     */
    private void showSetPasswordDialog() {
        XPopup.Builder builder = new XPopup.Builder(activity);
        builder
                .asConfirm(getString(R.string.common_prompt), "首次登录，请设置密码", "暂不设置", "去设置",
                        () -> startActivity(new Intent(activity, SettingPassWordActivity.class)),
                        () -> {
                        }, false)
                .show();
    }

    /**
     * 检查APP版本
     */
    private void checkAppVersion() {
        // The reply comes back through versionBean, which opens the update dialog.
        presenter.updateVersionCode(GlobalUtils.getVersionName(activity), false);
    }

    private void initFragments() {
        homeFragment = new HomeFragment();
        businessFragment = new BusinessFragment();
        needOrderFragment = new NeedOrderFragment();
        shopCarFragment = new ShopCarFragment();
        mineFragment = new MineFragment();
        fragments = new Fragment[]{homeFragment, businessFragment, needOrderFragment, shopCarFragment, mineFragment};

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // All five fragments are added in one transaction and all but home are hidden, so later
        // switches only hide and show; commitAllowingStateLoss lets the commit run even after
        // state was saved.
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        for (Fragment restored : supportFragmentManager.getFragments()) {
            if (restored.getId() == R.id.fragment_container_driver) {
                transaction.remove(restored);
            }
        }
        transaction
                .add(R.id.fragment_container_driver, homeFragment)
                .add(R.id.fragment_container_driver, businessFragment)
                .add(R.id.fragment_container_driver, needOrderFragment)
                .add(R.id.fragment_container_driver, shopCarFragment)
                .add(R.id.fragment_container_driver, mineFragment)
                .hide(businessFragment).hide(needOrderFragment).hide(shopCarFragment).hide(mineFragment)
                .show(homeFragment)
                .commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result goes to the Umeng share SDK first so its share or login callbacks can
        // complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        if (resultCode == 0) {
            toggleTab(3);
        }

        // The two checks run independently; request 4097 with RESULT_OK returns to the home tab
        // and forwards the result to mineFragment by hand.
        if (requestCode == 4097 && resultCode == RESULT_OK) {
            toggleTab(0);
            mineFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventNoticeBean notice) {
        switch (notice.getTypeId()) {
            // Reloads the logged-in user's info and push tag and alias, then offers the password
            // dialog when the cached login info marks a first login.
            case 12293: {
                UserInfoManager.sharedInstance().getCurrentLoginUserInfo(activity);
                JPushUtils.setTagAndAlias(activity);

                if (JuLiFangUtils.currentUser.isIsFirstLogin()) {
                    showSetPasswordDialog();
                }
            }
            break;

            case 12295:
                toggleTab(3);
                // 继续刷新购物车
            case 12294:
                shopCarFragment.initData();
                break;

            case 16391:     // onNewIntent's "selectTab" task
                toggleTab(Integer.parseInt(notice.getMsg()));
                break;

            case 39321:
                if (needOrderFragment != null)
                    needOrderFragment.wxPaySuccess(null);
                break;

            case 39320:
                if (needOrderFragment != null)
                    needOrderFragment.wxPayCancel();
                break;

            default:
                break;
        }
    }

    @OnClick({R.id.ll_home_tab_home, R.id.ll_home_tab_business, R.id.ll_home_tab_need_order, R.id.ll_home_tab_shop_car, R.id.ll_home_tab_mine})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_home_tab_business:     // 业务
                pendingTab = 1;
                break;
            case R.id.ll_home_tab_home:         // 主页
                pendingTab = 0;
                break;
            case R.id.ll_home_tab_mine:         // 我的
                pendingTab = 4;
                break;
            // Opens tab 2 only for a logged-in user who passes isBlackVip; other logged-in users
            // go to AddMemberActivity and logged-out users to LoginActivity, and in both cases
            // pendingTab is the current tab for the toggleTab call below.
            case R.id.ll_home_tab_need_order:   // 需求单/新增成员
                pendingTab = currentTab;
                if (UserManager.sharedInstance().isUserLogin(activity)) {
                    if (UserInfoManager.sharedInstance().isBlackVip(activity)) {
                        pendingTab = 2;
                    } else {
                        intent = new Intent(activity, AddMemberActivity.class)
                                .putExtra("common_title", getResources().getString(R.string.add_member));
                        startActivity(intent);
                    }
                } else {
                    intent = new Intent(activity, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_home_tab_shop_car:     // 购物车
                pendingTab = 3;
                break;
            default:
                break;
        }
        toggleTab(pendingTab);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is undone in onDestroy; the fragments and tab views are set up before
        // the version check, whose reply opens a dialog over them.
        EventBusUtil.register(activity);
        initFragments();
        initView();
        checkAppVersion();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(activity);
    }

    /**
     * Hides the current fragment and shows the one at position (0 to 4), adding it first if it was
     * never added. Example: from tab 0 to 3, homeFragment is hidden, shopCarFragment is shown, tab
     * view 0 is deselected, 3 is selected and currentTab becomes 3. Choosing the current tab skips
     * the transaction but still resets the selection.
     */
    public void toggleTab(int position) {
        if (currentTab != position) {

            if (currentTab == 0) {
                int visibility = getWindow().getDecorView().getSystemUiVisibility();
            }

            // A new transaction on each switch; commitAllowingStateLoss lets switches requested
            // from onActivityResult or events go through after state has been saved.
            fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.hide(fragments[currentTab]);
            if (!fragments[position].isAdded()) {
                fragmentTransaction.add(R.id.fragment_container_driver, fragments[position]);
            }
            fragmentTransaction.show(fragments[position]).commitAllowingStateLoss();

        }
        tabViews[currentTab].setSelected(false);
        tabViews[position].setSelected(true);
        currentTab = position;
    }

    @Override
    public void versionBean(VersionBean versionBeanRes) {
        showVersionDialog(versionBeanRes);
    }

}
