/*
 * Builds the side-menu account panel: it shows session details, opens the settings, help, bonus
 * and about screens, and handles avatar picking, risk assessment and logout. onCreateView binds
 * and wires the views and shows the app version. It then starts the account queries (reloadAll),
 * fills fields from cached session data (refreshUserInfo), registers two broadcast receivers and
 * sets viewReady. onDestroyView clears viewReady and unregisters both receivers, so each
 * registration is paired with one unregistration per view lifetime. Network replies go to callback
 * objects built with this fragment. onResume asks for reserved info again.
 */
package cn.com.lordavio.ui;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.braretro.entity.ListInfo;
import cn.com.braretro.entity.RecordInfo;
import cn.com.braretro.entity.RiskAssessInfo;
import cn.com.braretro.entity.StatusInfo;
import cn.com.braretro.util.AccountDetailQuery;
import cn.com.braretro.util.Constant;
import cn.com.braretro.util.DeviceInfo;
import cn.com.braretro.util.DialogUtils;
import cn.com.braretro.util.ImageUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.dialog.ShareDialog;
import cn.com.lordavio.ui.base.BaseFragment;
import cn.com.lordavio.ui.bonus.BonusMainActivity;
import cn.com.lordavio.ui.setting.KeFuPhoneActivity;
import cn.com.lordavio.ui.setting.QuestionActivity;
import cn.com.lordavio.ui.setting.SettingActivity;

import java.util.HashMap;
import java.util.Map;

public class LeftAccountFragment extends BaseFragment implements
        View.OnClickListener {

    private TextView tv_name;
    private TextView tv_customerId;
    private TextView tv_visitCount;
    private LinearLayout settingLayout;
    private LinearLayout riskAssessLayout;
    private LinearLayout logoutLayout;
    private LinearLayout servicePhoneLayout;
    private LinearLayout questionLayout;
    private LinearLayout aboutLayout;
    private LinearLayout bonusLayout;
    private IntentFilter filter;
    private IntentFilter filter2;
    private BroadcastReceiver reservedInforeceiver;
    /**
     * Package-private so helper classes built with this fragment can reach them; this class only
     * binds these views.
     */
    LinearLayout otherLayout;
    TextView assetView;
    ImageView avatarView;
    private BroadcastReceiver leftaccountReceiver;
    ListInfo accountInfo;
    RiskAssessInfo riskInfo;
    /**
     * True only between the end of onCreateView and onDestroyView.
     */
    boolean viewReady = false;

    /**
     * 菜单界面的初始化
     */
    private void refreshUserInfo() {
        // Reads whatever session and account data is already cached in activity.constant; nothing
        // here waits for the requests that reloadAll starts.
        RecordInfo recordInfo = activity.constant.getSessionInfo();
        if (recordInfo != null) {
            tv_name.setText(recordInfo.getCode());
            if (recordInfo.getDate() != null)
                tv_customerId.setText(recordInfo.getDate() + "");
            // Shows the stored amount plus one, for example "4" becomes 5. getAmount must hold a
            // decimal integer, otherwise parseInt throws NumberFormatException.
            int count = Integer.parseInt(recordInfo.getAmount()) + 1;
            tv_visitCount.setText(String.valueOf(count));
        }

        // This local variable shadows the accountInfo field, and the field is left unchanged.
        ListInfo accountInfo = activity.constant.getAccountInfo();
        if (accountInfo != null) {
            System.out.println("TotalAmt:" + accountInfo.getName());
            // Sets the static flags when any item has code "2" (isFlagE) or "3" (isFlagD). This
            // method only ever sets them to true, never back to false.
            for (int i = 0; i < accountInfo.getItems().size(); i++) {
                StatusInfo info = (StatusInfo) accountInfo.getItems().get(i);
                if ("2".equals(info.getCode())) {
                    Constant.isFlagE = true;
                } else if ("3".equals(info.getCode())) {
                    Constant.isFlagD = true;
                }
            }
        }

    }

    /**
     * 获取风险评估
     */
    private void requestRiskAssess() {
        // An empty map is sent here, while requestAccountInfo passes null for its parameters.
        Map<String, String> params = new HashMap<String, String>();
        activity.requestPost("https://mobile.bank.example/portal/RiskAssessmentPreQry.do", params,
                new LeftAccountRiskCallback(this));
    }

    /**
     * 账户信息初始化
     */
    public void reloadAll() {
        // One progress dialog is shown for both the account-detail query and the reserved-info
        // request that follow.
        activity.showDialog();
        AccountDetailQuery.getInstance().queryAccountDetail(activity,
                new LeftAccountAccountCallback(this));
        requestAccountInfo();
    }

    public void requestAccountInfo() {

        activity.requestPost("https://mobile.bank.example/portal/InfoModifyPre.do", null,
                new LeftAccountReservedInfoCallback(this));
    }

    public void showAboutDialog() {
        ShareDialog shareDialog = new ShareDialog(getActivity(),
                getString(R.string.about_info), "", "",
                null);
        shareDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_setting:
                // Each navigation target is started with the application context rather than the
                // activity.
                Intent intent = new Intent(activity.getApplicationContext(), SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.logout_layout:
                // Logout happens only if the confirm dialog's listener acts on it; that listener
                // is given this fragment.
                DialogUtils.showConfirmDialog(activity, "确定要退出登录？", new LeftAccountLogoutListener(this));
                break;
            case R.id.lol_question:
                Intent intent_service = new Intent(activity.getApplicationContext(), KeFuPhoneActivity.class);
                startActivity(intent_service);
                break;
            case R.id.lol_otherfunctionquestion:
                Intent intent_caozuo = new Intent(activity.getApplicationContext(), QuestionActivity.class);
                startActivity(intent_caozuo);
                break;
            case R.id.avatar_lyt:
                ImageUtils.showImagePicker(activity, new LeftAccountAvatarListener(this), true);
                break;
            case R.id.mysettingriskassess_layout:
                requestRiskAssess();
                break;
            case R.id.ll_about:
                showAboutDialog();
                break;
            case R.id.ll_bonus:
                Intent bonusIntent = new Intent(activity.getApplicationContext(), BonusMainActivity.class);
                startActivity(bonusIntent);
                break;
            default:
                break;

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = new View(activity);
        // The inflated layout replaces the View created on the line above.
        rootView = inflater.inflate(R.layout.left_people, container, false);
        rootView.setBackgroundColor(Color.TRANSPARENT);
        tv_name = (TextView) rootView.findViewById(R.id.show_name);
        tv_customerId = (TextView) rootView.findViewById(R.id.show_id);
        tv_visitCount = (TextView) rootView.findViewById(R.id.visit_count);
        settingLayout = (LinearLayout) rootView.findViewById(R.id.ll_setting);
        riskAssessLayout = (LinearLayout) rootView
                .findViewById(R.id.mysettingriskassess_layout);
        logoutLayout = (LinearLayout) rootView.findViewById(R.id.logout_layout);
        servicePhoneLayout = (LinearLayout) rootView
                .findViewById(R.id.lol_question);
        questionLayout = (LinearLayout) rootView
                .findViewById(R.id.lol_otherfunctionquestion);
        aboutLayout = (LinearLayout) rootView.findViewById(R.id.ll_about);
        bonusLayout = (LinearLayout) rootView.findViewById(R.id.ll_bonus);
        otherLayout = (LinearLayout) rootView.findViewById(R.id.leftaccount_other_layout);
        assetView = (TextView) rootView.findViewById(R.id.assetTextView);
        avatarView = (ImageView) rootView.findViewById(R.id.avatar_lyt);
        avatarView.setOnClickListener(this);
        settingLayout.setOnClickListener(this);
        logoutLayout.setOnClickListener(this);
        riskAssessLayout.setOnClickListener(this);
        servicePhoneLayout.setOnClickListener(this);
        questionLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        bonusLayout.setOnClickListener(this);

        TextView versionView = (TextView) rootView.findViewById(R.id.left_appversion_txt);
        versionView.setText(DeviceInfo.getAppVersionName(activity));

        // reloadAll runs before refreshUserInfo, so the menu first shows cached data while the new
        // requests are in flight.
        reloadAll();
        refreshUserInfo();

        filter = new IntentFilter();
        filter.addAction("left_menu_action");
        leftaccountReceiver = new LeftAccountRefreshReceiver(this);
        // Refresh broadcasts with the "left_menu_action" action reach LeftAccountRefreshReceiver,
        // and "left_ReservedInfo_action" reaches LeftAccountUpdateReceiver. Both are unregistered
        // in onDestroyView.
        activity.registerReceiver(leftaccountReceiver, filter);

        filter2 = new IntentFilter();
        filter2.addAction("left_ReservedInfo_action");
        reservedInforeceiver = new LeftAccountUpdateReceiver(this);
        activity.registerReceiver(reservedInforeceiver, filter2);

        viewReady = true;

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewReady = false;
        activity.unregisterReceiver(leftaccountReceiver);
        activity.unregisterReceiver(reservedInforeceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On first display this runs after onCreateView's reloadAll, so the reserved-info request
        // goes out twice.
        requestAccountInfo();
        System.out.println("LeftAccountFragment0-----");
    }

}
