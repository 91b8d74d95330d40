/*
 * Hosts five content fragments in one container and switches between them with a row of five tab
 * buttons. onCreate copies the database, binds the views and requests permissions. It then reuses
 * fragments the FragmentManager restored, or creates the missing ones through FragmentTools, with
 * mainFragment left shown on a fresh start. Each tab method hides nowShowFragment, shows its own
 * fragment, records it and marks its tab through setMenuState. Two delayed handler messages and a
 * tab-tap counter feed the interstitial-ad flow, and the back key shows a dialog followed by an
 * interstitial.
 */
package com.beldalia.zybst.Activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dq.gdt_sdk.AdManager;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.beldalia.zybst.Fragment.EveryDayEnglishFragment;
import com.beldalia.zybst.Fragment.MainFragment;
import com.beldalia.zybst.Fragment.SearchArticleFragment;
import com.beldalia.zybst.Fragment.SearchIdiomFragment;
import com.beldalia.zybst.Fragment.SearchWordFragment;
import com.beldalia.zybst.R;
import com.beldalia.zybst.Tools.FileTools;
import com.beldalia.zybst.Tools.FragmentTools;
import com.beldalia.zybst.Tools.SystemTools;

/**
 *主界面Activity
 *通过底部菜单在各个Fragment之间切换显示：
 *1、mainFragment
 *2、searchArticleFragment
 *3、searchIdiomFragment
 *4、everyDayEnglishFragment
 *5、searchWordFragment
 */

public class MainActivity extends BaseActivity {
  private static final String TAG = "MainActivity";

  private FragmentManager fragmentManager = null;
  private FragmentTools fragmentTools = null;
  private MainFragment mainFragment = null;
  private SearchArticleFragment searchArticleFragment = null;
  private SearchIdiomFragment searchIdiomFragment = null;
  private EveryDayEnglishFragment everyDayEnglishFragment = null;
  private SearchWordFragment searchWordFragment=null;
  /**
   * The fragment currently on screen. Each tab switch hides whatever this holds, so it has to be
   * updated after every show.
   */
  private Fragment nowShowFragment = null;
  /**
   * Tab taps counted by adShow(); counting stops once ad_is_show becomes true.
   */
  private int tab_tap_count = 0;
  /**
   * Only adShow() writes this, and it only sets it to true.
   */
  private Boolean ad_is_show = false;

  /**
   * Tab buttons. Each is bound to adShow() and to its own switch method, and setMenuState()
   * restyles all five together.
   */
  @BindView(R.id.cdc)
  ImageButton btn_cdc;
  @BindView(R.id.mryy)
  ImageButton btn_mryy;


  @BindView(R.id.cysc)
  ImageButton btn_cysc;
  @BindView(R.id.szw)
  ImageButton btn_szw;
  @BindView(R.id.pzst)
  ImageButton btn_pzst;


  /**
   * Loading overlay; its empty click handler makes it absorb taps that land on it.
   */
  @BindView(R.id.load_wrapper)
  ConstraintLayout load_wrapper;
  @BindView(R.id.main_wrapper)
  FrameLayout main_wrapper;

  /**
   * Created in onCreate on the main thread, so its messages run there; onDestroy removes the
   * pending ones.
   */
  private Handler mHandler;

  /**
   * Replaces the record of the visible fragment without showing or hiding anything; the next tab
   * switch hides the fragment given here.
   */
  public void setNowShowFragment(Fragment nowShowFragment) {
    this.nowShowFragment = nowShowFragment;
  }

  /**
   * Returns the loading overlay, which is null until ButterKnife.bind() has run in onCreate.
   */
  public ConstraintLayout getLoadObj() {
    return load_wrapper;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    //从raw资源拷贝数据库到应用数据目录
    FileTools.copyDBFromRaw(this);
    setContentView(R.layout.activity_main2);
    // Binding must come before setMenuState(), which the restore loop and initVariable() call on
    // the tab fields.
    ButterKnife.bind(this);

    //运行时权限获取
    permissionCheck();

    viewCompatibility();

    // The manager must exist before the tag lookups below and before initVariable() hands it to
    // FragmentTools.
    if (fragmentManager == null) {
      fragmentManager = getSupportFragmentManager();
    }
    // After recreation the FragmentManager has already restored its fragments. Reusing them by tag
    // lets initVariable() skip creating them, and any tag not found is created anew. The restored
    // fragment that is shown becomes nowShowFragment, and its tab is marked.
    if (savedInstanceState != null) {
      searchArticleFragment=(SearchArticleFragment)fragmentManager.findFragmentByTag("searchArticleFragment");
      searchIdiomFragment=(SearchIdiomFragment)fragmentManager.findFragmentByTag("searchIdiomFragment");
      everyDayEnglishFragment=(EveryDayEnglishFragment)fragmentManager.findFragmentByTag("everyDayEnglishFragment");
      searchWordFragment=(SearchWordFragment)fragmentManager.findFragmentByTag("searchWordFragment");
      mainFragment=(MainFragment)fragmentManager.findFragmentByTag("mainFragment");
      // The two arrays are parallel: index i pairs a fragment with its tab, e.g. index 0 is
      // mainFragment with btn_pzst and index 4 is searchWordFragment with btn_cdc. If more than
      // one restored fragment is visible, the last one in this order wins.
      Fragment[] restored = {mainFragment, searchArticleFragment, searchIdiomFragment, everyDayEnglishFragment, searchWordFragment};
      ImageButton[] tabs = {btn_pzst, btn_szw, btn_cysc, btn_mryy, btn_cdc};
      for (int i = 0; i < restored.length; i++) {
        if (restored[i] != null && !restored[i].isHidden()) {
          nowShowFragment = restored[i];
          setMenuState(tabs[i]);
        }
      }
    }
    // On a fresh start every fragment field is null, so initVariable() creates all five; after a
    // restore it only fills the gaps.
    initVariable();
    // Messages 100 and 200 both send the same local broadcast, so the interstitial request goes
    // out twice: 30 s and then 120 s after onCreate.
    mHandler = new Handler(){
      @Override
      public void handleMessage(Message msg) {
        switch (msg.what) {
          case 200:
          case 100:
            Intent intent_ad = new Intent("com.ed.homework.broadcast.showInterstitialAD");
            LocalBroadcastManager.getInstance(MainActivity.this).sendBroadcast(intent_ad);
            break;
        }
      }
    };
    mHandler.sendEmptyMessageDelayed(100,30000);
    mHandler.sendEmptyMessageDelayed(200,120000);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Removing the pending messages keeps them from firing after the activity is destroyed, when
    // MainActivity.this would no longer be a live context.
    mHandler.removeMessages(100);
    mHandler.removeMessages(200);
  }
  /**
   * 权限检查：逐个申请运行时权限。
   * 不需要返回处理结果
   */
  private void permissionCheck() {
    // 声明需要申请的权限。
    String[] permissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.INTERNET
    };

    // Each permission gets its own request. Grants are ignored, and a denial only logs the first
    // name in the denied array.
    for (String s : permissions) {
      PermissionsUtil.requestPermission(this, new PermissionListener() {
        @Override
        public void permissionGranted(@NonNull String[] permissions) {
        }
        @Override
        public void permissionDenied(@NonNull String[] permissions) {
          Log.e(TAG, "permissionDenied: "+permissions[0]);
        }
      }, s);
    }
  }
  /**
   * 视图兼容性处理，
   * 配置状态栏颜色。
   */
  private void viewCompatibility() {
    setDefaultBar(R.color.colorcyan);
  }

  private void initVariable() {
    // The helper has to be obtained before any add or hide below.
    fragmentTools = FragmentTools.getInstance(this, fragmentManager);

    // Each secondary fragment is added to main_wrapper and hidden at once, so only the fragment
    // that is added last and left visible shows.
    if (searchArticleFragment == null) {
      searchArticleFragment = new SearchArticleFragment();
      fragmentTools.addFragment(R.id.main_wrapper, searchArticleFragment);
      fragmentTools.hideFragment(searchArticleFragment);
    }
    if (searchIdiomFragment==null){
      searchIdiomFragment=new SearchIdiomFragment();
      fragmentTools.addFragment(R.id.main_wrapper,searchIdiomFragment);
      fragmentTools.hideFragment(searchIdiomFragment);
    }
    if (everyDayEnglishFragment==null){
      everyDayEnglishFragment=new EveryDayEnglishFragment();
      fragmentTools.addFragment(R.id.main_wrapper,everyDayEnglishFragment);
      fragmentTools.hideFragment(everyDayEnglishFragment);
    }
      if (searchWordFragment==null){
        searchWordFragment=new SearchWordFragment();
        fragmentTools.addFragment(R.id.main_wrapper,searchWordFragment);
        fragmentTools.hideFragment(searchWordFragment);
      }
    // mainFragment is added last and left visible, becoming the current fragment with its tab
    // marked. When it was restored instead, nowShowFragment comes from the restore loop.
    if (mainFragment == null) {
      mainFragment = new MainFragment();
      fragmentTools.addFragment(R.id.main_wrapper, mainFragment);
      nowShowFragment = mainFragment;
      setMenuState(btn_pzst);
    }
  }

  /**
   * Removes, in one transaction, every added fragment tagged "0" to "4". Tags not found are
   * skipped, and if none are found an empty transaction is committed.
   */
  private void removeAllFragment() {
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    for (int i=0;i<5;i++){
      Fragment fragment= fragmentManager.findFragmentByTag(i+"");
      if (fragment!=null&&fragment.isAdded()){
        fragmentTransaction.remove(fragment);
      }
    }
    fragmentTransaction.commit();
  }

  @Override
  public void onResume() {
    super.onResume();
    //重新获取FragmentTools实例
    fragmentTools = FragmentTools.getInstance(this, fragmentManager);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  private final static int REQUEST_CODE_GENERAL_BASIC = 106;
  private final static int MY_PERMISSION_REQUEST_CODE = 10000;

  /**
   * Runs before each tab's own method on the same tap. Example: taps 1 to 3 leave remainders 1, 2
   * and 3, while tap 4 gives 4 % 4 == 0 and sets ad_is_show, after which the count no longer
   * changes.
   */
  @OnClick({R.id.szw,R.id.pzst,R.id.cysc,R.id.mryy,R.id.cdc})
  public void adShow(){
    if (!ad_is_show) {
      if (++tab_tap_count % 4 == 0) {
        ad_is_show = true;
      }
    }

  }

  @OnClick({R.id.szw})
  public void szw(){
    // Tapping this tab always forces "zh". gotoSzw() on its own keeps whatever setArticleLang()
    // last set.
    searchArticleFragment.setLang("zh");
    gotoSzw();
  }
  /**
   * The null check lets this run before initVariable(); in that case the language is dropped
   * rather than stored.
   */
  public void setArticleLang(String lang){
    if (searchArticleFragment!=null){
      searchArticleFragment.setLang(lang);
    }
  }

  /**
   * The old fragment is hidden before nowShowFragment is overwritten; swapping these steps would
   * hide the fragment that was just shown.
   */
  public void gotoSzw(){
      fragmentTools.hideFragment(nowShowFragment);
      fragmentTools.showFragment(searchArticleFragment);
      nowShowFragment = searchArticleFragment;
      setMenuState(btn_szw);

  }

  /**
   * Same hide, show, record, mark order as gotoSzw(), with mainFragment as the target.
   */
  @OnClick({R.id.pzst})
  public void pzst() {

      fragmentTools.hideFragment(nowShowFragment);
      fragmentTools.showFragment(mainFragment);
      nowShowFragment = mainFragment;
      setMenuState(btn_pzst);

  }
  @OnClick(R.id.cysc)
  public void cysc(){
      fragmentTools.hideFragment(nowShowFragment);
      fragmentTools.showFragment(searchIdiomFragment);
      nowShowFragment=searchIdiomFragment;
      setMenuState(btn_cysc);

  }

  @OnClick(R.id.mryy)
  public void mryy(){
    fragmentTools.hideFragment(nowShowFragment);
    fragmentTools.showFragment(everyDayEnglishFragment);
    nowShowFragment=everyDayEnglishFragment;
    setMenuState(btn_mryy);
  }

  @OnClick(R.id.cdc)
  public void cdc(){
    fragmentTools.hideFragment(nowShowFragment);
    fragmentTools.showFragment(searchWordFragment);
    nowShowFragment=searchWordFragment;
    setMenuState(btn_cdc);
  }

  /**
   * Resets all five tabs to enabled with their _1 images, then disables btn and gives it its _2
   * image, so the chosen tab is the only one marked. The final branch is the one btn_mryy takes.
   */
  private void setMenuState(ImageButton btn) {
    btn_pzst.setEnabled(true);
    btn_pzst.setImageDrawable(getResources().getDrawable(R.drawable.main_btn1_1));
    btn_szw.setEnabled(true);
    btn_szw.setImageDrawable(getResources().getDrawable(R.drawable.main_btn2_1));
    btn_cysc.setEnabled(true);
    btn_cysc.setImageDrawable(getResources().getDrawable(R.drawable.main_btn3_1));
    btn_cdc.setEnabled(true);
    btn_cdc.setImageDrawable(getResources().getDrawable(R.drawable.main_btn4_1));
    btn_mryy.setEnabled(true);
    btn_mryy.setImageDrawable(getResources().getDrawable(R.drawable.main_btn5_1));
    // A disabled button gets no clicks, so tapping the current tab again runs neither adShow() nor
    // the switch method.
    btn.setEnabled(false);
    if (btn.equals(btn_pzst)) {
      btn_pzst.setImageDrawable(getResources().getDrawable(R.drawable.main_btn1_2));
    }else if(btn.equals(btn_szw)){
      btn_szw.setImageDrawable(getResources().getDrawable(R.drawable.main_btn2_2));
    }else if(btn.equals(btn_cysc)){
      btn_cysc.setImageDrawable(getResources().getDrawable(R.drawable.main_btn3_2));
    }else if(btn.equals(btn_cdc)){
      btn_cdc.setImageDrawable(getResources().getDrawable(R.drawable.main_btn4_2));
    }else {
      btn_mryy.setImageDrawable(getResources().getDrawable(R.drawable.main_btn5_2));
    }
  }

  //程序退出或者暂存
  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    Log.e(TAG, "onSaveInstanceState: " );
  }

  @Override
  public void onBackPressed() {
    // super is not called, so the default back action of finishing the activity does not run here.
    SystemTools.showNormalDialog(this);
    // The interstitial is requested 500 ms after the dialog is shown.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        AdManager.getInstance().showInterstitialAD(MainActivity.this);
      }
    }, 500);

  }

  /**
   * Having a click listener makes the overlay consume taps, so touches on it do not reach the tabs
   * or fragments beneath.
   */
  @OnClick(R.id.load_wrapper)
  public void cleanLoadClick(){
    //屏蔽此页面点击事件
  }
}
