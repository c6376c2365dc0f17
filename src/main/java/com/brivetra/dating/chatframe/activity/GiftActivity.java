/*
 * Loads the gift catalogue for the peer through the presenter, builds one tab and one page per
 * category from the reply, and lets the user search all categories by name. init stores the peer
 * and prepares the search grid before asking the presenter. The GiftSuccess callback then fills
 * list, url and allmoney; the search and the recharge button read those fields, so before that
 * reply they work on empty or null values. A gift tapped in the search grid opens SendGiftDialog,
 * and its Send callback posts the chosen gift to the peer as a custom IM message.
 */
package com.brivetra.dating.chatframe.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.brivetra.dating.R;
import com.brivetra.dating.activity.PayWebActivity;
import com.brivetra.dating.bean.ChatSysBean;
import com.brivetra.dating.bean.GiftBean;
import com.brivetra.dating.chatframe.adapter.GiftListAdapter;
import com.brivetra.dating.chatframe.fragment.GiftListFrame;
import com.brivetra.dating.dialog.SendGiftDialog;
import com.brivetra.dating.mvp.contract.GiftContract;
import com.brivetra.dating.mvp.impl.GiftPresenterImpl;
import com.brivetra.dating.utils.ChatUtils;
import com.brivetra.module_utils.base.BaseActivity;
import com.brivetra.module_utils.gson.GsonUtil;
import com.brivetra.module_utils.utils.Utils;
import com.brivetra.module_utils.viewpage.FramePagerAdapter;
import com.tencent.imsdk.TIMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部礼物
 * One GiftListFrame per category ("value" = the peer the gifts go to), the balance and a recharge
 * link. The search box finds gifts by name in every category and lists them in gift_rey.
 */
public class GiftActivity extends BaseActivity<GiftPresenterImpl> implements GiftContract.GiftView, TextView.OnEditorActionListener {
    @BindView(R.id.gift_back)
    TextView giftBack;
    @BindView(R.id.gift_tab)
    TabLayout giftTab;
    @BindView(R.id.gift_edit)
    EditText giftEdit;
    @BindView(R.id.gift_edit_btn)
    TextView giftEditBtn;
    @BindView(R.id.gift_search)
    ImageView giftSearch;
    @BindView(R.id.gift_viewpager)
    ViewPager giftViewpager;
    @BindView(R.id.gift_money)
    TextView giftMoney;
    @BindView(R.id.gift_recharge)
    TextView giftRecharge;
    @BindView(R.id.gift_rey)
    RecyclerView giftRey;
    /**
     * Id read from the "value" extra; it is used both for the presenter request and as the
     * receiver of sent gift messages.
     */
    private String peer;
    private String url;
    /**
     * Balance text from the last reply; it is shown in giftMoney and handed to each page and send
     * dialog when they are created.
     */
    private String allmoney;
    /**
     * Starts empty, so a search made before the reply arrives simply finds nothing.
     */
    private List<GiftBean.ListBeanX> list = new ArrayList<>();
    private GiftListAdapter searchAdapter;

    @Override
    protected GiftPresenterImpl createPresenter() {
        return new GiftPresenterImpl();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_gift;
    }

    @Override
    protected void init() {
        peer = getIntent().getStringExtra("value");
        // The search grid is set up before the request, so onEditorAction always has an adapter to
        // fill.
        setGiftRey();
        giftEdit.setOnEditorActionListener(this);
        mPresenter.setGift("chat", peer);
    }

    @Override
    public void GiftSuccess(GiftBean bean) {
        list = bean.getList();
        url = bean.getTop_up_url();
        allmoney = bean.getBalance();
        giftMoney.setText(getString(R.string.gift_money_txt) + allmoney);
        List<Fragment> fragments = new ArrayList<>();
        for (GiftBean.ListBeanX listBeanX : list) {
            // Each page gets its category's gifts, the peer and the balance at construction time.
            fragments.add(new GiftListFrame(listBeanX.getList(), peer, allmoney));
        }
        giftViewpager.setAdapter(new FramePagerAdapter(getSupportFragmentManager(), fragments));
        // Keeping every page alive means switching tabs never rebuilds a GiftListFrame.
        giftViewpager.setOffscreenPageLimit(fragments.size());
        giftTab.setupWithViewPager(giftViewpager);
        // setupWithViewPager creates one tab per page, so tab i matches category i; the titles are
        // then set from the same list.
        for (int i = 0; i < list.size(); i++) {
            giftTab.getTabAt(i).setText(list.get(i).getCategory_name());
        }
    }

    @Override
    public void GiftFailed(String msg) {

    }

    /**
     * 搜索结果
     */
    private void setGiftRey() {
        giftRey.setLayoutManager(new GridLayoutManager(this, 4));
        searchAdapter = new GiftListAdapter(R.layout.adapter_giftlist, 0);
        giftRey.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The gift comes from the adapter's current data, so it is the search result at
                // that position, not an entry from a category page.
                SendGiftDialog dialog = new SendGiftDialog(GiftActivity.this, peer, searchAdapter.getData().get(position), allmoney);
                dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialogstyle_fuzzy);
                dialog.setOnClickSend(new SendGiftDialog.OnClickSend() {
                    @Override
                    public void Send(ChatSysBean name) {
                        // The ChatSysBean chosen in the dialog is turned into JSON and sent to the
                        // peer as a GIFT custom message; the outcome is only reported as a toast.
                        ChatUtils.setMsgCustom(ChatUtils.setTIM(peer), GiftActivity.this, ChatUtils.GIFT, GsonUtil.GsonString(name), ChatUtils.GIFT, new ChatUtils.OnImMsgClick() {
                            @Override
                            public void onSuccess(TIMMessage msg) {
                                showToast(getString(R.string.toast_gift_ok));
                            }

                            @Override
                            public void onError(TIMMessage msg, int code, String desc) {
                                showToast(desc);
                            }

                            @Override
                            public void onSender(TIMMessage msg) {

                            }
                        });
                    }
                });
                dialog.show(getSupportFragmentManager(), "");
            }
        });
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search key acts, but every action is consumed because the method
        // returns true.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String name = giftEdit.getText().toString();
            // Blank input leaves both the result grid and the pager as they were.
            if (!Utils.isEmpty(name)) {
                List<GiftBean.ListBeanX.ListBean> gifts = new ArrayList<>();
                for (GiftBean.ListBeanX listBeanX : list) {
                    for (GiftBean.ListBeanX.ListBean gift : listBeanX.getList()) {
                        // Matching is a case-sensitive substring test. A gift listed in several
                        // categories appears once per category, and gifts without a name are
                        // skipped.
                        if (gift.getName() != null && gift.getName().contains(name)) gifts.add(gift);
                    }
                }
                searchAdapter.setNewData(gifts);
                // The results replace the pager until gift_edit_btn restores it.
                giftRey.setVisibility(View.VISIBLE);
                giftViewpager.setVisibility(View.GONE);
                hideKeyboard(giftEdit);
            }
        }
        return true;
    }

    /**
     * gift_search switches the title to the search box, gift_edit_btn switches back and shows the
     * categories again.
     */
    @OnClick({R.id.gift_back, R.id.gift_edit_btn, R.id.gift_search, R.id.gift_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.gift_back:
                finish();
                break;
            case R.id.gift_search:
                giftSearch.setVisibility(View.GONE);
                giftTab.setVisibility(View.GONE);
                giftEdit.setVisibility(View.VISIBLE);
                giftEditBtn.setVisibility(View.VISIBLE);
                break;
            case R.id.gift_edit_btn:
                // Clearing the text does not empty searchAdapter; the old results stay in the
                // hidden grid until the next search.
                giftEdit.setText("");
                giftSearch.setVisibility(View.VISIBLE);
                giftTab.setVisibility(View.VISIBLE);
                giftEdit.setVisibility(View.GONE);
                giftEditBtn.setVisibility(View.GONE);
                giftRey.setVisibility(View.GONE);
                giftViewpager.setVisibility(View.VISIBLE);
                hideKeyboard(giftEdit);
                break;
            case R.id.gift_recharge:
                //充值
                showStart(PayWebActivity.class, url);
                break;
        }
    }
}
