/*
 * Routes app URIs to screens and actions. getJumpPath joins a URI's host and path into a jump
 * path, and processSchemeUri matches it against fixed routes; any unmatched path goes to
 * jumpToPage, which swaps the scheme through convertUri and sends an ACTION_VIEW intent limited to
 * the app's own package. isProcessSchemeUri predicts whether a URI would be handled, using a few
 * known routes plus the same intent built for a resolution check. openScheme chooses between a
 * hybrid page and URI routing, and getInstance supplies the one shared router.
 */
package com.peltelin.driver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.didi.map.setting.sdk.NavigationSettingHelper;
import com.didi.sdk.business.api.AppContextApi;
import com.didi.sdk.business.api.AppInfoApi;
import com.didi.sdk.business.api.HybridPageApi;
import com.didi.sdk.business.api.LocationToggleApi;
import com.didi.sdk.business.api.LogApi;
import com.didi.sdk.business.api.LoginApi;
import com.didi.sdk.business.api.ModeSettingApi;
import com.didi.sdk.business.api.OnlineApi;
import com.didi.sdk.business.api.PermissionSettingApi;
import com.didi.sdk.business.api.SchemeConfigApi;
import com.didi.sdk.business.api.ToastApi;
import com.didi.sdk.business.api.WebPageApi;
import com.didi.sdk.business.orderselector.view.OrderSelectorActivity;
import com.didi.sdk.business.statedetect.StateDetectActivity;
import com.didi.sdk.business.view.BaseRawActivity;
import com.didi.sdk.foundation.hybrid.HybridLauncher;
import com.didi.sdk.foundation.map.HotMapActivity;
import com.didi.sdk.tools.utils.ActivityUtil;
import com.didi.sdk.tools.utils.TextUtil;
import com.peltelin.driver.home.main.MainActivity;
import com.peltelin.driver.msg.msgbox.MsgBoxActivity;
import com.peltelin.driver.order_serving.tripend.view.TripEndActivity;
import com.peltelin.driver.settings.NotificationSettingsActivity;
import com.peltelin.driver.settings.PermissionManageActivity;
import com.peltelin.driver.settings.SettingsActivity;
import com.peltelin.driver.util.CustomerServiceUtil;


/**
 * 将 scheme uri 分发到对应页面
 */
public class SchemeUriRouter {

    /**
     * Query parameter that the "web" route reads the page address from.
     */
    private static final String urlKey = "url";
    public static final String tag = "SchemeManager";



    private boolean isTestFlag = false;
    private static SchemeUriRouter instance;
    private static final int requestTimeout = 3 * 1000;



    /**
     * Created lazily on first call; synchronized so that concurrent first calls still produce a
     * single instance.
     */
    public static synchronized SchemeUriRouter getInstance() {
        if (instance == null) {
            instance = new SchemeUriRouter();
        }
        return instance;
    }

    public void setDebugMode(boolean isTest) {
        this.isTestFlag = isTest;
    }


    /**
     * 跳转页面
     *
     * @param context
     * @param type               type=0 H5页面跳转，其他值按 uri scheme 跳转
     * @param pageIdentification
     * @param param
     */
    public void openScheme(Context context, int type, String pageIdentification, String param) {
        // With type 0, pageIdentification is a hybrid page id and param travels as its parameter;
        // any other type treats pageIdentification as a URI string.
        if (type == 0) {
            HybridLauncher.open(context, pageIdentification,
                    new HybridPageApi.PageParams.Builder().setParam(param).build());
        } else {
            processSchemeUri(context, Uri.parse(pageIdentification));
        }
    }


    public void processSchemeUri(Uri uri) {
        // Passing null lets the two-argument method pick the top activity or the application
        // context.
        processSchemeUri(null, uri);
    }

    /**
     * 处理uri;
     *
     * @param uri
     */
    public void processSchemeUri(Context context, Uri uri) {
        String jumpPath = getJumpPath(uri);
        LogApi.getInstance().info("processSchemeUri： jumpPath：" + jumpPath + ";uri:" + uri);
        if (TextUtil.isEmpty(jumpPath)) {
            return;
        }

        // The top activity is preferred, and the application context is used only when it is
        // invalid; routes below add FLAG_ACTIVITY_NEW_TASK when the context is not an Activity,
        // because Android requires it when starting an activity from a non-Activity context.
        if (context == null) {
            context = BaseRawActivity.getTopActivity();
            if (ActivityUtil.isInvalid((Activity) context)) {
                context = AppContextApi.getInstance().getContext();
            }
        }



        switch (jumpPath) {
            case "home/main":
                // Starts the main screen only when the user is logged in and no main activity
                // exists yet; CLEAR_TASK is added so the new screen does not sit above old ones.
                if (LoginApi.getInstance().isLoggedIn() && BaseRawActivity.getMainActivity() == null) {
                    Intent intent = new Intent(context, MainActivity.class);
                    if (!(context instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);
                }
                break;
            case "home/caroutcheck":
                StateDetectActivity.start(context);
                break;
            case "chuche":
                OnlineApi.getInstance().goOnline();
                break;
            case "home/message":
                MsgBoxActivity.start(context);
                break;
            case "home/setting":
                SettingsActivity.start(context);
                break;
            case "home/qrscan":
                // Matching this path with an empty case keeps it away from the default branch, so
                // it opens nothing instead of going to jumpToPage.
                break;

            case "setting/contactcustomerservice":
                CustomerServiceUtil.contactCustomerService(context);
                break;
            case "setting/permissionmanager":
                PermissionManageActivity.start(context);
                break;
            case "setting/notificationmanager":
                NotificationSettingsActivity.actionStart(context);
                break;
            case "setting/navigation":
                // Needs a FragmentActivity, so after a fallback to the application context this
                // route does nothing.
                if (context == null || !(context instanceof FragmentActivity)) {
                    break;
                }

                // scene defaults to 0; "scene=2" gives 2, and a non-numeric value such as "abc"
                // logs an error and leaves 0.
                int scene = 0;
                try {
                    String naviStr = uri.getQueryParameter("scene");
                    if (!TextUtil.isEmpty(naviStr)) {
                        scene = Integer.valueOf(naviStr);
                    }
                } catch (NumberFormatException ne) {
                    LogApi.getInstance().error("TYPE_NAVI_SETTING-NumberFormatException");
                }

                NavigationSettingHelper.getInstance(context).openNavigationSetting(context, scene);
                break;


            case "order":
                // -1 marks "no scene"; for "order?scene=3&oid=42", TripEndActivity gets
                // params_scene 3 and params_oid "42", while a literal "scene=-1" is skipped too.
                int sceneType = -1;
                try {
                    sceneType = Integer.parseInt(uri.getQueryParameter("scene"));
                } catch (Exception e) {
                    // scene 缺失或非数字时保持 -1，不跳转
                }

                if (sceneType != -1) {
                    Intent intent = new Intent(context, TripEndActivity.class);
                    intent.putExtra("params_scene", sceneType);
                    intent.putExtra("params_oid", uri.getQueryParameter("oid"));
                    if (!(context instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                }
                break;
            case "UIApplicationOpenSettingsURLString":
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                // setFlags always sets NEW_TASK here, replacing any other flags, whatever the
                // context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case "web":
                String url = uri.getQueryParameter(urlKey);
                // A missing or empty url parameter opens nothing.
                if (!TextUtil.isEmpty(url)) {
                    // getQueryParameter has already decoded the address once.
                    WebPageApi.getInstance().openUrl(context, url);
                    LogApi.getInstance().debug("processSchemeUri： jump web  ");
                }
                break;
            case "home/changephonenum":
                LoginApi.getInstance().changePhoneNumber();
                break;
            case "passport/modifypwd":
                LoginApi.getInstance().modifyPassword(context);
                break;

            case "orderpickhall":
                // These two routes pass the current top activity directly and ignore the context
                // argument and its fallback.
                OrderSelectorActivity.start(BaseRawActivity.getTopActivity());
                break;
            case "heatmap":
                HotMapActivity.start(BaseRawActivity.getTopActivity());
                break;

            case "modesetting":
                ModeSettingApi.getInstance().openModeSetting();
                break;
            case "permis_settings":
                PermissionSettingApi.getInstance().openPermissionSetting(context, "");
                break;

            case "orderpick/reservedetail":
                // Both reservation paths are matched with no action, so they too are kept out of
                // jumpToPage.
                break;
            case "orderpick/reservedetail/tograb":
                break;

            case "loc_toggle_page":
                LocationToggleApi.getInstance().openLocationTogglePage(context, null);
                break;

            default:
                // Any path not listed above is sent on as a view intent.
                jumpToPage(context, uri);
                break;
        }
    }

    /**
     * 获取跳转页面（host + path）
     */
    private String getJumpPath(Uri uri) {
        StringBuilder jumpPathBuilder = new StringBuilder();
        if (uri != null) {
            if (!TextUtil.isEmpty(uri.getHost())) {
                jumpPathBuilder.append(uri.getHost());
            }
            if (!TextUtil.isEmpty(uri.getPath())) {
                jumpPathBuilder.append(uri.getPath());
            }
        }
        return jumpPathBuilder.toString();
    }

    private void jumpToPage(Context context, Uri uri) {
        // The intent is limited to this app's package, so only the app's own activities can
        // receive it; if starting fails, for example because none matches, the exception is caught
        // and a toast is shown instead.
        Uri newUrl = convertUri(uri);
        LogApi.getInstance().debug("jumpToPage,newUrl:" + newUrl);
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setPackage(AppInfoApi.getInstance().getPackageName());
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(newUrl);
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            LogApi.getInstance().debug("jumpToPage,end");
        } catch (Exception e) {
            ToastApi.getInstance().showToast(R.string.cannot_click_this_item);
            e.printStackTrace();
        }
    }

    private Uri convertUri(Uri uri) {
        // Only a URI whose scheme equals the current scheme is rebuilt with the target scheme,
        // with host, path and query unchanged; any other URI is returned as is.
        String scheme = uri.getScheme();
        String currentScheme = SchemeConfigApi.getInstance().getCurrentScheme();
        if (currentScheme.equals(scheme)) {
            return uri.buildUpon().scheme(SchemeConfigApi.getInstance().getTargetScheme()).build();
        }
        return uri;
    }

    /**
     * Only the five paths in the switch below return true directly; every other path, including
     * ones processSchemeUri routes by name such as "home/setting", is answered by canResolveUri.
     */
    public boolean isProcessSchemeUri(Uri uri) {
        String jumpPath = getJumpPath(uri);
        if (TextUtil.isEmpty(jumpPath)) {
            return false;
        }


        LogApi.getInstance().debug("isProcessSchemeUri： jumpPath：" + jumpPath + ";uri:" + uri);
        // type serves only to mark a matched path; its number has no other effect.
        int type = -1;
        switch (jumpPath) {
            case "web":
                type = 1;
                break;
            case "order":
                type = 2;
                break;
            case "chuche":
                type = 3;
                break;
            case "setting/navigation":
                type = 0;
                break;
            case "UIApplicationOpenSettingsURLString":
                type = 4;
                break;
        }
        if (type == 0 || type == 1 || type == 2 || type == 3 || type == 4) {
            return true;
        }
        return canResolveUri(uri);
    }

    /**
     * Builds the same intent as jumpToPage and asks the application's package manager whether an
     * activity would accept it, without starting anything; a null result means false.
     */
    private boolean canResolveUri(Uri uri) {
        Uri newUri = convertUri(uri);
        LogApi.getInstance().debug("isProcessSchemeUri-jumpToPage,newUrl:" + newUri);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage(AppInfoApi.getInstance().getPackageName());
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(newUri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        return intent.resolveActivity(AppContextApi.getInstance().getContext().getPackageManager()) != null;
    }


}
