/*
 * Hosts the home tab: a WebView shows the remote home page, and page script calls methods on the
 * object registered as android to open native screens. An avatar tap checks login and then
 * requests the baby list. That response either shows a picker leading to baby mode or a guide
 * dialog, whose create action posts a create request and then opens the name screen with the
 * returned id. All HTTP results arrive in onRecvNetworkResponse and are told apart by request tag;
 * the category result replaces the local category table. A play bar panel listens to the audio
 * player from initView until onDestroyView.
 */
package com.dradera.picturebook.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.tincent.android.event.TXNetworkEvent;
import com.tincent.android.utils.TXToastUtil;
import com.dradera.picturebook.Constants;
import com.dradera.picturebook.R;
import com.dradera.picturebook.activity.AlbumDetailActivity;
import com.dradera.picturebook.activity.BabyModeHomeActivity;
import com.dradera.picturebook.activity.BestSellersActivity;
import com.dradera.picturebook.activity.BookCategoryActivity;
import com.dradera.picturebook.activity.ByTagGetBookListActivity;
import com.dradera.picturebook.activity.CollectionToBuyActivity;
import com.dradera.picturebook.activity.GuideLoginAndRegistActivity;
import com.dradera.picturebook.activity.HistoryRecordActivity;
import com.dradera.picturebook.activity.LimitedtimeFreeActivity;
import com.dradera.picturebook.activity.NewReleasesActivity;
import com.dradera.picturebook.activity.PerfectBabyNameActivity;
import com.dradera.picturebook.activity.RecommendMoreActivity;
import com.dradera.picturebook.activity.SearchActivity;
import com.dradera.picturebook.activity.WebViewActivity;
import com.dradera.picturebook.dialog.BabyListDialog;
import com.dradera.picturebook.dialog.GuideCreateBabyDialog;
import com.dradera.picturebook.eventBus.NavBarEvent;
import com.dradera.picturebook.eventBus.NetWorkStatus;
import com.dradera.picturebook.executor.ControlPanel;
import com.dradera.picturebook.listener.GuideCreateBabyListener;
import com.dradera.picturebook.listener.OnSelectBabyListener;
import com.dradera.picturebook.model.AllCategoryBean;
import com.dradera.picturebook.model.BabyListBean;
import com.dradera.picturebook.model.CategoryEntity;
import com.dradera.picturebook.model.CreateChildDataBean;
import com.dradera.picturebook.service.AudioPlayer;
import com.dradera.picturebook.storage.database.databaseDao.CategoryDao;
import com.dradera.picturebook.storage.impl.UseridTokenCache;
import com.dradera.picturebook.util.InterfaceManager;
import com.dradera.picturebook.util.MyLogger;
import com.dradera.picturebook.util.UIUtils;
import com.dradera.picturebook.widget.DialogProgressHelper;
import com.dradera.picturebook.widget.HomeToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also serves as the guide dialog's listener, so onCreateNow and onCreateNext below are that
 * dialog's button callbacks.
 */
public class HomeFragment extends BaseFragment implements GuideCreateBabyListener {
    @BindView(R.id.myToolbar)
    HomeToolBar homeToolBar;

    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.layout_network_error)
    LinearLayout layout_network_error;

    @BindView(R.id.fl_play_bar)
    FrameLayout flPlayBar;

    /**
     * Built in initView around flPlayBar and registered with the audio player; it is null before
     * initView, which the bus handler checks before using it.
     */
    private ControlPanel controlPanel;

    /**
     * One list reused for every baby list response: it is cleared and refilled, and the picker
     * dialog is given this same list, so a clicked position indexes straight into it.
     */
    private List<BabyListBean.InfoBean> babyList=new ArrayList<>();
    private GuideCreateBabyDialog createBabyDialog;
    private BabyListDialog babyListDialog;
    /**
     * Categories from the last successful category response; saveNewDataToDB overwrites their ids
     * before storing them.
     */
    private List<CategoryEntity> tagListBeans;
    /**
     * Reset to false when a page starts and set to true on an error, so onPageFinished hides the
     * error layout only if no error came since the last start.
     */
    private boolean loadError;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }
    /**
     * Runs on the main thread because both branches touch views: a NavBarEvent shows or hides the
     * play bar, and any non-null NetWorkStatus reloads the home page whatever status it carries.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)//ThreadMode可以为POSTING，MAIN,BACKGROUND,ASYNC，这里指定接受在主线程
    public void onRecvNativeMessage(Object event) {
        if (event instanceof NavBarEvent) {
            NavBarEvent navBarEvent = (NavBarEvent) event;
            if (navBarEvent!=null){
                MyLogger.o("navBarEvent", "navBarEvent--" + JSON.toJSONString(navBarEvent));
                if (controlPanel!=null){
                    controlPanel.setFlPlayBarStatus(navBarEvent.isShowStatus());
                }
            }

        }else if (event instanceof NetWorkStatus){
            NetWorkStatus netWorkStatus= (NetWorkStatus) event;
            if (netWorkStatus!=null){
                MyLogger.o("netWorkStatus", "netWorkStatus--" + JSON.toJSONString(netWorkStatus));
                webView.loadUrl("https://wx.readalong.example/kids_index");
            }
        }
    }
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }
    @Override
    public void initView(View view) {
        homeToolBar.getAvatar().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Logged-out users go to the login guide. Logged-in users first set the shared
                    // flag that onRecvNetworkResponse checks before it handles the list response,
                    // then send the request.
                    if (!UIUtils.isLogin(getActivity())) {
                        startActivity(new Intent(getActivity(), GuideLoginAndRegistActivity.class));
                    } else {
                        Constants.isHomeGetBabyList=true;
                        requestBabyList();
                    }

            }
        });
        homeToolBar.getIvSearchBook().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//点击搜索按钮
                startActivity(new Intent(getActivity(), SearchActivity.class));
            }
        });
        homeToolBar.getIvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//点击历史记录按钮
                startActivity(new Intent(getActivity(), HistoryRecordActivity.class));
            }
        });
        // The panel must exist before it is added as a listener; onDestroyView removes this same
        // instance.
        controlPanel = new ControlPanel(flPlayBar);
        // 设置播放进度监听
        AudioPlayer.get().addOnPlayEventListener(controlPanel);
        initWebView(getActivity());
        // Built once per view and reused for every guide; its buttons call back into onCreateNow
        // or onCreateNext.
        this.createBabyDialog = new GuideCreateBabyDialog(getActivity());
        this.createBabyDialog.setGuideCreateBabyListener(this);
    }
    @Override
    public void initData() {
        // Category data is fetched here and written to the local database, not shown in the page.
        getAllCategory();
    }
    @Override
    public void onDestroyView() {
        // The player outlives the tab's views: their play bar stops hearing it.
        AudioPlayer.get().removeOnPlayEventListener(controlPanel);
        super.onDestroyView();
    }
    /**
     * 初始化WebView
     */
    private void initWebView(Context context) {
        // 获取WebView的设置
        WebSettings settings = webView.getSettings();
        //具有支持HTML5的硬件加速功能
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // 允许JavaScript
        settings.setJavaScriptEnabled(true);
        // With no cache, every load fetches the page again, so the reload triggered by
        // NetWorkStatus gets fresh content.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 添加JS回调接口
        webView.addJavascriptInterface(new JavaScriptinterface(context), "android");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        //调用JS方法.安卓版本大于17,加上注解 @JavascriptInterface
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            webView.loadUrl("javascript:callJS()");
        } else {
            webView.evaluateJavascript("javascript:callJS()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {

                }
            });
        }
        webView.loadUrl("https://wx.readalong.example/kids_index");
        // Links on the home host stay in this WebView. Any other address, including non-http
        // schemes, goes to the system as a view intent, and one that no app handles is only
        // logged. Returning true in both cases means the WebView never loads a link by itself.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (isHomeSiteUrl(url)) {
                    view.loadUrl(url);   //使用WebView加载显示url
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                return true;     //返回true
            }

            /*当加载的网页需要重定向的时候就会回调这个函数告知我们应用程序是否需要接管控制网页加载,此函数做用于整个 WebView。
            return true 表示由应用程序接管,return false 由当前 WebView 接管。如果应用程序接管,必须调用 WebView. loadUrl (String url) 或者 WebView. loadData (String data, String mimeType, String encoding) 等方法来显示新的网页。
            */

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                System.out.println("开始加载了");
                // Cleared at each start so an error from an earlier page does not keep the error
                // layout up.
                loadError = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The progress dialog is dismissed on every finish, whether the load failed or
                // not.
                DialogProgressHelper.getInstance(getActivity()).dismissProgressDialog();
                System.out.println("结束加载了");
                if (!loadError) {
                    // The bound views become null after unbind, so a callback arriving after the
                    // view is gone changes nothing.
                    if (webView != null && layout_network_error != null) {
                        layout_network_error.setVisibility(View.GONE);
                        webView.setVisibility(View.VISIBLE);
                    }
                }
            }
   // Swaps the page for the error layout and marks the load failed, so a following onPageFinished
   // does not switch the page back.
   @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                MyLogger.o("onReceivedError", "显示错误了.......");
                loadError = true;
                if (webView != null && layout_network_error != null) {
                    webView.setVisibility(View.GONE);
                    layout_network_error.setVisibility(View.VISIBLE);
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient());
    }

    /**
     * True only for http or https addresses whose host is the home site, both compared without
     * case. For example, an upper-case HTTPS address on that host gives true, while a tel: link or
     * an https address on another host gives false. A null url returns false before parsing.
     */
    private boolean isHomeSiteUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                && "wx.readalong.example".equalsIgnoreCase(uri.getHost());
    }
    //供网页调用的JS回调接口
    public class JavaScriptinterface {
        Context context;

        public JavaScriptinterface(Context c) {
            context = c;
        }
        //跳转作品详情页
        @android.webkit.JavascriptInterface
        public void showalbum(String args) {
            MyLogger.o("JavaScriptinterface", "跳转作品详情页==" + args);
            if (!TextUtils.isEmpty(args)) {
                try {
                    JSONObject jsonObject = new JSONObject(args);
                    Intent intent = new Intent(context, AlbumDetailActivity.class);
                    // The page's bid is passed on under the extra key bookid.
                    intent.putExtra("bookid", jsonObject.getString("bid"));
                   intent.putExtra("bname",jsonObject.getString("bname"));
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        //跳转标签作品列表
        @android.webkit.JavascriptInterface
        public void showtaglist(String args) {
            MyLogger.o("JavaScriptinterface", "跳转标签作品列表==" + args);
            if (!TextUtils.isEmpty(args)) {
                try {
                    JSONObject jsonObject = new JSONObject(args);
                    String bookid = jsonObject.getString("bid");
                    String bname = jsonObject.getString("bname");
                    // Unlike showalbum, the keys are passed on unchanged as bid and bname.
                    startActivity(new Intent(context, ByTagGetBookListActivity.class).putExtra("bid", bookid).putExtra("bname", bname));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        //跳转限时免费
        @android.webkit.JavascriptInterface
        public void showlimitfree() {
            MyLogger.o("JavaScriptinterface", "跳转限时免费==");
            startActivity(new Intent(context, LimitedtimeFreeActivity.class));
        }
        //跳转最新上架
        @android.webkit.JavascriptInterface
        public void shownewest() {
            MyLogger.o("JavaScriptinterface", "跳转最新上架==");
            startActivity(new Intent(context, NewReleasesActivity.class));
        }
        //跳转全部分类
        @android.webkit.JavascriptInterface
        public void showcategorys() {
            MyLogger.o("JavaScriptinterface", "跳转全部分类==");
            startActivity(new Intent(context, BookCategoryActivity.class));
        }
        //跳转畅销绘本
        @android.webkit.JavascriptInterface
        public void showbestsellers() {
            MyLogger.o("JavaScriptinterface", "跳转畅销绘本==");
            startActivity(new Intent(context, BestSellersActivity.class));
        }
        //跳转推荐更多
        @android.webkit.JavascriptInterface
        public void elitemore(String args) {
            MyLogger.o("JavaScriptinterface", "跳转推荐更多==" + args);
            if (!TextUtils.isEmpty(args)) {
                try {
                    JSONObject jsonObject = new JSONObject(args);
                    Intent intent = new Intent(context, RecommendMoreActivity.class);
                    intent.putExtra("eliteid", jsonObject.getString("eliteid"));
                    intent.putExtra("title",jsonObject.getString("title"));
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        //跳转外链
        @android.webkit.JavascriptInterface
        public void showlink(String args) {
            MyLogger.o("JavaScriptinterface", "跳转外链==" + args);
            if (!TextUtils.isEmpty(args)) {
                try {
                    JSONObject jsonObject = new JSONObject(args);
                    String loadurl = jsonObject.getString("url");
                    // Opens the link in a separate WebView screen with an empty title, leaving
                    // this page as it is.
                    startActivity(new Intent(context, WebViewActivity.class).putExtra("loadUrl", loadurl).putExtra("title", ""));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        //跳转合辑购买界面
        @android.webkit.JavascriptInterface
        public void showcompilation(String args) {
            MyLogger.o("JavaScriptinterface", "跳转合辑购买界面==" + args);
            if (!TextUtils.isEmpty(args)) {
                try {
                    JSONObject jsonObject = new JSONObject(args);
                    Intent intent = new Intent(context, CollectionToBuyActivity.class);
                    // cid arrives as a string and is passed on as an int extra.
                    intent.putExtra("compilation_id", Integer.parseInt(jsonObject.getString("cid")));
                    intent.putExtra("cname", jsonObject.getString("cname"));
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * 获取宝宝列表
     */
    private void requestBabyList() {
        // Sends the cached user id and token and shows the progress dialog, which the next
        // response closes whatever its tag.
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("userid", UseridTokenCache.getUseridTokenCache(getActivity()).getDataBean().getUserid());
        mMap.put("apptoken", UseridTokenCache.getUseridTokenCache(getActivity()).getDataBean().getApptoken());
        DialogProgressHelper.getInstance(getActivity()).showProgressDialog(getActivity());
        // The tag comes back on the response and selects the branch in onRecvNetworkResponse.
        InterfaceManager.executeHttpPostRequest("https://wx.readalong.example/api/kids_childlist", mMap, "kids_childlist");
    }
    /**
     * 创建宝宝
     */
    private void requestCreateChild() {
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("userid", UseridTokenCache.getUseridTokenCache(getActivity()).getDataBean().getUserid());
        mMap.put("apptoken", UseridTokenCache.getUseridTokenCache(getActivity()).getDataBean().getApptoken());
        DialogProgressHelper.getInstance(getActivity()).showProgressDialog(getActivity());
        // Sends only the user id and token, with no baby details; a successful reply carries the
        // new kids_id.
        InterfaceManager.executeHttpPostRequest("https://wx.readalong.example/api/kids_createchild", mMap, "kids_createchild");
    }
    /**
     * 获取全部分类
     */
    private void getAllCategory() {
        DialogProgressHelper.getInstance(getActivity()).showProgressDialog(getActivity());
        // A GET with no parameters; the tag routes the result to the category branch.
        InterfaceManager.executeHttpGetRequest("https://wx.readalong.example/api/kids_category", "kids_category");
    }
    @Override
    public void onRecvNetworkResponse(TXNetworkEvent event) {
        // Every response closes the progress dialog first, whichever request it answers.
        DialogProgressHelper.getInstance(getActivity()).dismissProgressDialog();
        if ("kids_category".equals(event.requestTag)) {
            MyLogger.o("kids_category", "event =:\n" + event.response);
            // A code of 1 means success here and in the other branches; any other code shows the
            // server's message as a toast, and a null parse result is skipped.
            AllCategoryBean bean = new Gson().fromJson(event.response, AllCategoryBean.class);
            if (bean != null) {
                if (bean.getCode() == 1) {
                    tagListBeans = bean.getTag_list();
                    // 存数据库
                    saveNewDataToDB();
                } else {
                    TXToastUtil.getInstatnce().showMessage(bean.getMsg());
                }
            }
        }else  if ("kids_childlist".equals(event.requestTag)) {
            // Handled only when the shared flag is set, which the avatar tap does.
            if (Constants.isHomeGetBabyList){
                MyLogger.o("kids_childlist", "home---event =:\n" + event.response);
                BabyListBean babyListBean = new Gson().fromJson(event.response, BabyListBean.class);
                if (babyListBean != null) {
                    // Cleared before the code check, so a failed response leaves the list empty
                    // and shows the create guide instead of a stale picker.
                    babyList.clear();
                    if (babyListBean.getCode() == 1) {
                        babyList.addAll(babyListBean.getInfo());
                        // One or more babies shows the picker; an empty list sets the create flag
                        // and shows the guide. For example, with two babies, tapping position 1
                        // opens baby mode with the second entry's user id.
                        if (babyList!=null&&babyList.size()>0){
                              babyListDialog=new BabyListDialog(getActivity(), babyList, new OnSelectBabyListener() {
                                  @Override
                                  public void onSelectBabyItemClick(int position) {
                                      // After starting baby mode the dialog is dismissed and the
                                      // field cleared, so the next list response builds a new one.
                                      startActivity(new Intent(getActivity(), BabyModeHomeActivity.class).putExtra("kidsid", babyList.get(position).getUser_id()));
                                      if (babyListDialog!=null){
                                          babyListDialog.dismiss();
                                          babyListDialog=null;
                                      }
                                  }
                              });
                            babyListDialog.show();
                        }else {
                            Constants.isHomeCreateBaby=true;
                            createBabyDialog.show();
                        }
                    }else {
                        Constants.isHomeCreateBaby=true;
                        createBabyDialog.show();
                    }
                }
            }

        }else  if ("kids_createchild".equals(event.requestTag)) {
            MyLogger.o("kids_createchild", "event =:\n" + event.response);
            // Acts only when the create flag is set, which happens when this fragment shows the
            // guide dialog.
            if (Constants.isHomeCreateBaby){
                CreateChildDataBean dataBean = new Gson().fromJson(event.response, CreateChildDataBean.class);
                if (dataBean != null) {
                    if (dataBean.getCode() == 1) {
                        // The id returned by the server goes to the name screen as kidsid.
                        startActivity(new Intent(getActivity(), PerfectBabyNameActivity.class).putExtra("kidsid",
                                dataBean.getKids_id()));
                    } else {
                        TXToastUtil.getInstatnce().showMessage(dataBean.getMsg());
                    }
                }
            }
        }
    }

    /**
     * 保存获取到的最新数据
     */
    private void saveNewDataToDB() {
        // Replaces the whole category table. It deletes every row, then gives each entry its list
        // index as id and inserts the list. For example, three categories get ids 0, 1 and 2 in
        // server order, and an empty list leaves the table empty.
        CategoryDao dao = new CategoryDao(getActivity());
        //删除本地数据库
        dao.deleteAllCategory();
        for (int i = 0; i < tagListBeans.size(); i++) {
            tagListBeans.get(i).setId(new Long(i));
        }
        //保存在本地的数据库
        dao.insertCategoryList(tagListBeans);
    }

    @Override
    public void updateView() {
        super.updateView();
    }

    @Override
    public void onCreateNow() {
        if (UIUtils.isLogin(getActivity())) {
            requestCreateChild();
        }
        createBabyDialog.dismiss();

    }

    @Override
    public void onCreateNext() {
        // Closes the guide without sending any request.
        createBabyDialog.dismiss();
    }
}
