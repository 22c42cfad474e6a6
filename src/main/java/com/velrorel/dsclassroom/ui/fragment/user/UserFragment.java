/*
 * Profile page showing the stored user's display name and three four-column icon grids for study,
 * exam and shop. A tap on a grid item opens the settings page or the question bank, or shows a
 * dialog. onBindView builds the grids and their adapters before attaching item listeners, because
 * the listeners are set on those adapters. Each time the page becomes visible, the name is reread
 * from the local user table, and the first row is kept in userBean for later tap checks. Taps on
 * the header contact areas show a notice dialog.
 */
package com.velrorel.dsclassroom.ui.fragment.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velrorel.appframe.ui.fragment.BaseFragment;
import com.velrorel.appframe.utils.NumberUtils;
import com.velrorel.dsclassroom.R;
import com.velrorel.dsclassroom.adapter.CulumRecylerAdapter;
import com.velrorel.dsclassroom.database.DatabaseManager;
import com.velrorel.dsclassroom.database.UserBean;
import com.velrorel.dsclassroom.entry.CulumItemEntry;
import com.velrorel.dsclassroom.ui.fragment.kzClass.KzTiKuFragment;
import com.velrorel.dsclassroom.ui.view.dialog.SingleMessageDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人信息页面
 */
public class UserFragment extends BaseFragment {

  @BindView(R.id.user_rlv_xuexi)
  RecyclerView mRlvxuexi;
  @BindView(R.id.user_rlv_kaoshi)
  RecyclerView mRlvkaoshi;
  @BindView(R.id.user_rlv_shangcheng)
  RecyclerView mRlvShangcheng;

  @BindView(R.id.tv_user_name)
  TextView mTvUserName;

  /**
   * 考试的适配器
   */
  CulumRecylerAdapter mKaoshiAdapter;
  /**
   * 学习的适配器
   */
  CulumRecylerAdapter mXueXiAdapter;
  /**
   * 商城的适配器
   */
  CulumRecylerAdapter mShopAdapter;
  /**
   * First row of the local user table, set by initViewData; it stays null while the table is
   * empty.
   */
  private UserBean userBean;

  @Override
  public Object setLayout() {
    return R.layout.fragment_user;
  }

  @Override
  public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
    // init must run before rlvClick, since rlvClick calls methods on the adapters that init
    // creates.
    init();
    rlvClick();
  }

  @Override
  public void onSupportVisible() {
    super.onSupportVisible();
    // Rereads the user each time the page is shown, so a name changed on another page appears on
    // return.
    initViewData();
  }

  /**
   * 列表的点击事件
   */
  private void rlvClick() {
    mShopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // default is written before case 0, but Java still matches position 0 to its own case; any
        // other position shows the dialog.
        switch (position) {
          default:
            SingleMessageDialog dialog = new SingleMessageDialog(getContext());
            dialog.setOnSingleButonClickListener(new SingleMessageDialog.OnSingleButonClickListener() {
              @Override
              public void ok() {
                dialog.dismiss();
              }
            });
            dialog.show();
            break;
          case 0:
            getParentDelegate().start(new UserSettingFragment());
            break;
        }
      }
    });

    // Every exam item shows the same dialog, whatever its position.
    mKaoshiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        SingleMessageDialog dialog = new SingleMessageDialog(getContext());
        dialog.setOnSingleButonClickListener(new SingleMessageDialog.OnSingleButonClickListener() {
          @Override
          public void ok() {
            dialog.dismiss();
          }
        });
        dialog.show();


      }
    });
    mXueXiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Positions follow the order in which xuexiData adds items: 0 is the settings entry and 1
        // is the question bank.
        switch (position) {
          case 0:
          case 2:
          case 3:
          case 5:
            getParentDelegate().start(new UserSettingFragment());
            break;
          case 1:
            // The question bank opens only if the stored user has an id card value; a null value
            // shows a dialog instead. userBean is read here as initViewData left it.
            if (userBean.getId_card() == null) {
              SingleMessageDialog noIdCardDialog = new SingleMessageDialog(getContext());
              noIdCardDialog.setOnSingleButonClickListener(new SingleMessageDialog.OnSingleButonClickListener() {
                @Override
                public void ok() {
                  noIdCardDialog.dismiss();
                }
              });
              noIdCardDialog.show();
            } else {
              getParentDelegate().start(new KzTiKuFragment());
            }
            break;
          case 4:
          case 7:
            SingleMessageDialog dialog = new SingleMessageDialog(getContext());
            dialog.setOnSingleButonClickListener(new SingleMessageDialog.OnSingleButonClickListener() {
              @Override
              public void ok() {
                dialog.dismiss();
              }
            });
            dialog.show();
            break;

        }
      }
    });
  }


  private void init() {
    // Each grid shows four items per row.
    GridLayoutManager xuexiManager = new GridLayoutManager(getContext(), 4);
    mRlvxuexi.setLayoutManager(xuexiManager);
    GridLayoutManager kaoshiManager = new GridLayoutManager(getContext(), 4);
    mRlvkaoshi.setLayoutManager(kaoshiManager);
    GridLayoutManager shopManager = new GridLayoutManager(getContext(), 4);
    mRlvShangcheng.setLayoutManager(shopManager);
    // Nested scrolling is turned off for all three grids, so they take no part in nested scroll
    // handling with their parent.
    mRlvxuexi.setNestedScrollingEnabled(false);
    mRlvkaoshi.setNestedScrollingEnabled(false);
    mRlvShangcheng.setNestedScrollingEnabled(false);

    xuexiData();
    kaoshiData();
    shopData();
  }

  /**
   * 初始化用户数据
   */
  private void initViewData() {
    // Loads the whole user table but uses only the first row; an empty table shows the literal
    // text "null".
    List<UserBean> list = DatabaseManager.getInstance().getDaoSession()
        .getUserBeanDao().queryBuilder().list();
    if (list == null || list.size() == 0) {
      mTvUserName.setText("null");
    } else {
      userBean = list.get(0);
      // A missing or empty user name falls back to the phone number passed through
      // NumberUtils.phoneHide4.
      if (userBean.getUserName() == null || userBean.getUserName().equals("")) {
        mTvUserName.setText(NumberUtils.phoneHide4(list.get(0).getPhone()));
      } else {
        mTvUserName.setText(userBean.getUserName());
      }
    }
  }

  /**
   * 学习的列表数据
   */
  private void xuexiData() {
    ArrayList<CulumItemEntry> list = new ArrayList<>();
    list.add(new CulumItemEntry("我的设置", R.drawable.setting));
    list.add(new CulumItemEntry("题库", R.drawable.kz_note_press));

    // The order of the items added above fixes the positions that the study click handler switches
    // on.
    mXueXiAdapter = new CulumRecylerAdapter(getContext(), R.layout.item_mubiao, list);
    mRlvxuexi.setAdapter(mXueXiAdapter);
  }

  /**
   * 考试的列表数据
   */
  private void kaoshiData() {
    ArrayList<CulumItemEntry> list = new ArrayList<>();
    // The exam grid starts with no items.
    mKaoshiAdapter = new CulumRecylerAdapter(getContext(), R.layout.item_mubiao, list);
    mRlvkaoshi.setAdapter(mKaoshiAdapter);
  }

  /**
   * 商城的列表数据
   */
  private void shopData() {
    ArrayList<CulumItemEntry> list = new ArrayList<>();
    // The single shop item sits at position 0, the case that opens the settings page.
    list.add(new CulumItemEntry("我的设置", R.drawable.setting));
    mShopAdapter = new CulumRecylerAdapter(getContext(), R.layout.item_mubiao, list);
    mRlvShangcheng.setAdapter(mShopAdapter);
  }

  @OnClick({R.id.user_banzhuren, R.id.tv_user_name, R.id.user_im_icon, R.id.user_phone})
  public void onViewClicked(View view) {
    // Taps on the name and the avatar are accepted but do nothing; the two contact areas show the
    // notice dialog.
    switch (view.getId()) {
      case R.id.tv_user_name:
      case R.id.user_im_icon:
        break;
      case R.id.user_banzhuren:
      case R.id.user_phone:
        final SingleMessageDialog dialog = new SingleMessageDialog(getContext());
        dialog.setContentText("请去官网联系查看您的专属联系方式");
        dialog.show();
        dialog.setOnSingleButonClickListener(new SingleMessageDialog.OnSingleButonClickListener() {
          @Override
          public void ok() {
            dialog.dismiss();
          }
        });

        break;
    }
  }
}
