/*
 * Renders a profile details tab from a DetailsBean passed in the arguments, with no presenter and
 * no request of its own. init unpacks the user id and bean, sets up a wrapping label list and a
 * horizontal gift strip, then fills the text, price and guardian sections. Values depend on sex:
 * sex 1 shows a wealth value with a money icon, other values show a call-rate percentage. Gift
 * taps and the more-gifts button both open the gift screen for the same user id.
 */
package com.brivetra.dating.minframe.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.brivetra.dating.R;
import com.brivetra.dating.api.Constant;
import com.brivetra.dating.bean.DetailsBean;
import com.brivetra.dating.honeyframe.activity.MyGiftActivity;
import com.brivetra.dating.minframe.adapter.MeansGiftAdapter;
import com.brivetra.dating.minframe.adapter.MeansLabelAdapter;
import com.brivetra.module_utils.base.BaseFragment;
import com.brivetra.module_utils.cache.SpUtils;
import com.brivetra.module_utils.imge.GlideUtils;
import com.brivetra.module_utils.mvp.IPresenter;
import com.brivetra.module_utils.utils.DrawUtils;
import com.brivetra.module_utils.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MeansFrame extends BaseFragment {

    @BindView(R.id.min_details_rlay1_img1)
    ImageView minDetailsRlay1Img1;
    @BindView(R.id.min_details_rlay1_img2)
    ImageView minDetailsRlay1Img2;
    @BindView(R.id.min_details_rlay1_txt1)
    TextView minDetailsRlay1Txt1;
    @BindView(R.id.min_details_rlay1_txt2)
    TextView minDetailsRlay1Txt2;
    @BindView(R.id.min_details_rlay1_btn)
    ImageView minDetailsRlay1Btn;
    @BindView(R.id.min_details_relay1)
    RelativeLayout minDetailsRelay1;
    @BindView(R.id.min_details_rlay2_img1)
    ImageView minDetailsRlay2Img1;
    @BindView(R.id.min_details_rlay2_img2)
    ImageView minDetailsRlay2Img2;
    @BindView(R.id.min_details_rlay2_txt1)
    TextView minDetailsRlay2Txt1;
    @BindView(R.id.min_details_rlay2_txt2)
    TextView minDetailsRlay2Txt2;
    @BindView(R.id.min_details_rlay2_btn)
    ImageView minDetailsRlay2Btn;
    @BindView(R.id.min_details_relay2)
    RelativeLayout minDetailsRelay2;
    @BindView(R.id.min_details_moneylay)
    LinearLayout minDetailsMoneylay;
    @BindView(R.id.means_giftrey)
    RecyclerView meansGiftrey;
    @BindView(R.id.means_gift_lay)
    LinearLayout meansGiftLay;
    @BindView(R.id.min_details_laytxt)
    TextView minDetailsLaytxt;
    @BindView(R.id.min_details_like)
    TextView minDetailsLike;
    @BindView(R.id.min_details_phone)
    TextView minDetailsPhone;
    @BindView(R.id.means_gift_more)
    TextView meansGiftMore;
    @BindView(R.id.means_labelrey)
    RecyclerView meansLabelrey;
    @BindView(R.id.min_details_pmoney)
    TextView minDetailsPmoney;
    @BindView(R.id.min_details_smoney)
    TextView minDetailsSmoney;
    /**
     * The profile owner's id, compared with the signed-in id from preferences and passed along
     * when the gift screen opens.
     */
    private int userid;
    private MeansLabelAdapter labelAdapter;
    private MeansGiftAdapter giftAdapter;
    /**
     * Both lists start empty and are replaced by the bean's lists in init; they stay empty when no
     * bean was passed.
     */
    private List<DetailsBean.LabelBean> labelList = new ArrayList<>();
    private List<DetailsBean.GiftBean> giftlist = new ArrayList<>();
    private DetailsBean bean;

    /**
     * Both values go into the arguments, so the bean must be Serializable; init reads them back
     * under the same keys.
     */
    public static MeansFrame newMeansFrame(int userid,DetailsBean bean) {
        MeansFrame frame = new MeansFrame();
        Bundle bundle = new Bundle();
        bundle.putInt("userid", userid);
        bundle.putSerializable("details",bean);
        frame.setArguments(bundle);
        return frame;
    }

    @Override
    protected IPresenter createPresenter() {
        // No presenter: every value shown comes from the bean in the arguments.
        return null;
    }

    @Override
    protected int setLayout() {
        return R.layout.frame_means;
    }

    @Override
    protected void init() {
        userid = getArguments().getInt("userid");
        // May be null; then the lists stay empty and the text, price and guardian views keep their
        // layout defaults.
        bean = (DetailsBean) getArguments().getSerializable("details");
        if(null!=bean){
            labelList = bean.getLabel();
            giftlist = bean.getGift();
        }
        // Runs after the lists are taken from the bean, so the gift section's visibility is
        // decided from the final gift list.
        setMinDetailsRey();
        if(null!=labelAdapter){
            labelAdapter.setNewData(labelList);
        }
        if(null!=giftAdapter){
            giftAdapter.setNewData(giftlist);
        }
        if(null!=bean){
            setMinDetails(bean);
        }
    }

    private void setMinDetails(DetailsBean bean) {
        if (null!=bean){
            // The signature view is hidden for an empty signature and shown otherwise.
            if(Utils.isEmpty(bean.getSign_text())){
                minDetailsLaytxt.setVisibility(View.GONE);
            }else{
                minDetailsLaytxt.setVisibility(View.VISIBLE);
            }
            minDetailsLaytxt.setText(bean.getSign_text());
            // Sex 1 shows the charm value plus the wealth value with a money icon on the left. Any
            // other sex shows the charm value plus the call rate, so a call rate of 85 reads as
            // the call-rate label followed by 85%.
            if(bean.getSex()==1) {
                minDetailsLike.setText(getString(R.string.mindetails_charm_value)+bean.getCharm_value());
                minDetailsPhone.setCompoundDrawables(DrawUtils.setDrawable(mActivity, R.mipmap.min_details_moeny), null, null, null);
                minDetailsPhone.setText(getString(R.string.mindetails_plute_value) + bean.getPlute_value());
            }else{
                minDetailsLike.setText(getString(R.string.mindetails_charm_value)+bean.getCharm_value());
                minDetailsPhone.setText(getString(R.string.mindetails_call_rate)+bean.getCall_rate()+"%");
            }
            // The price row is hidden only for a sex-1 profile that is the signed-in user's own.
            // No branch makes it visible again, so otherwise it keeps its layout default.
            if (bean.getSex()==1&&userid== SpUtils.getInt(mActivity,Constant.Uid)) {
                minDetailsMoneylay.setVisibility(View.GONE);
            }
            // Appending an empty string turns each price into a String before it is passed to
            // setText.
            minDetailsPmoney.setText(bean.getSound_price()+"");
            minDetailsSmoney.setText(bean.getVideo_price()+"");

            // Guardian rows follow the list size: 0 hides both rows, 1 shows only the first, and 2
            // or more show both with entries 0 and 1. For example, with 3 entries the third is not
            // shown. The list must not be null.
            if (bean.getGuardian_list().size() == 0) {
                minDetailsRelay2.setVisibility(View.GONE);
                minDetailsRelay1.setVisibility(View.GONE);
            }
            if (bean.getGuardian_list().size() > 0) {
                minDetailsRelay1.setVisibility(View.VISIBLE);
                minDetailsRelay2.setVisibility(View.GONE);
                GlideUtils.into(this, bean.getGuardian_list().get(0).getLeft_avatar(), minDetailsRlay1Img1, 72);
                GlideUtils.into(this, bean.getGuardian_list().get(0).getRight_avatar(), minDetailsRlay1Img2, 72);
                minDetailsRlay1Txt1.setText(bean.getGuardian_list().get(0).getTitle());
                minDetailsRlay1Txt2.setText(bean.getGuardian_list().get(0).getNext_tips());
            }
            if (bean.getGuardian_list().size() > 1) {
                minDetailsRelay2.setVisibility(View.VISIBLE);
                minDetailsRelay1.setVisibility(View.VISIBLE);
                GlideUtils.into(this, bean.getGuardian_list().get(1).getLeft_avatar(), minDetailsRlay2Img1, 72);
                GlideUtils.into(this, bean.getGuardian_list().get(1).getRight_avatar(), minDetailsRlay2Img2, 72);
                minDetailsRlay2Txt1.setText(bean.getGuardian_list().get(1).getTitle());
                minDetailsRlay2Txt2.setText(bean.getGuardian_list().get(1).getNext_tips());
            }
        }
    }

    private void setMinDetailsRey() {
        //标签流式布局
        FlexboxLayoutManager layoutManager=new FlexboxLayoutManager(mActivity);
        // ROW direction places labels left to right and wraps them onto new lines as the width
        // runs out.
        layoutManager.setFlexDirection(FlexDirection.ROW);
        meansLabelrey.setLayoutManager(layoutManager);
        if(labelAdapter==null){
            labelAdapter=new MeansLabelAdapter(R.layout.adapter_means_label);
            meansLabelrey.setAdapter(labelAdapter);
        }
        labelAdapter.setNewData(labelList);
        //礼物横向布局
        LinearLayoutManager layoutManager1=new LinearLayoutManager(mActivity);
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        meansGiftrey.setLayoutManager(layoutManager1);
        if(giftAdapter==null){
            giftAdapter=new MeansGiftAdapter(R.layout.adapter_means_gift);
            meansGiftrey.setAdapter(giftAdapter);
        }
        // The whole gift section is hidden when there are no gifts, rather than showing an empty
        // strip.
        if (giftlist.size() == 0) {
            meansGiftLay.setVisibility(View.GONE);
        }else{
            meansGiftLay.setVisibility(View.VISIBLE);
        }
        giftAdapter.setNewData(giftlist);
        // Any gift opens the same screen with the profile's user id; the tapped position is not
        // used.
        giftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showStart(MyGiftActivity.class,userid);
            }
        });
    }

    @OnClick({R.id.min_details_relay2, R.id.min_details_rlay2_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.min_details_relay2:
                break;
            case R.id.min_details_rlay2_btn:
                break;
        }
    }

    @OnClick(R.id.means_gift_more)
    public void onViewClicked() {
        showStart(MyGiftActivity.class,userid);
    }
}
