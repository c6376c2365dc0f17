/*
 * A swipeable photo viewer. It reads a mode number ("type"), a start index ("pos") and a payload
 * ("bean") from the launching Intent, turns the payload into URL strings for a ViewPager, and
 * keeps an "n/total" title in step with the page. Modes 2 and 3 carry PhotoBean lists; in those
 * modes a like button and a review-status label follow the current page, and mode 3 also shows a
 * delete menu. Likes go through the presenter, which answers through likeSuccess. Delete calls the
 * API directly and, on success, closes the viewer with RESULT_OK.
 */
package com.brivetra.dating.dynamicframe.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivetra.dating.R;
import com.brivetra.dating.api.ApiService;
import com.brivetra.dating.api.BaseListObserver;
import com.brivetra.dating.bean.DynamicBean;
import com.brivetra.dating.bean.PhotoBean;
import com.brivetra.dating.dialog.SelectDialog;
import com.brivetra.dating.mvp.contract.LookPhotoContract;
import com.brivetra.dating.mvp.impl.LookPhotoPresenterImpl;
import com.brivetra.module_utils.api.RetrofitHelper;
import com.brivetra.module_utils.base.BaseActivity;
import com.brivetra.module_utils.bean.NullBean;
import com.brivetra.module_utils.utils.DrawUtils;
import com.brivetra.module_utils.viewpage.PhotoPagerAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class LookPhotoActivity extends BaseActivity<LookPhotoPresenterImpl> implements LookPhotoContract.ILookPhotoView {

    @BindView(R.id.look_photo_title)
    TextView lookPhotoTitle;
    @BindView(R.id.look_photo_back)
    TextView lookPhotoBack;
    @BindView(R.id.look_photo_more)
    TextView lookPhotoMore;
    @BindView(R.id.look_photo_viewpage)
    ViewPager lookPhotoViewpage;
    @BindView(R.id.look_photo_like)
    TextView lookPhotoLike;
    @BindView(R.id.look_photo_status)
    TextView lookPhotoStatus;
    @BindView(R.id.look_photo_like_root)
    RelativeLayout lookPhotoLikeRoot;

    /**
     * URLs handed to the pager. In modes 2 and 3 index i here is the same photo as index i in
     * photoBeanList, which the like, status and delete code relies on.
     */
    private List<String> list = new ArrayList<>();
    private PhotoPagerAdapter photoPagerAdapter;
    /**
     * Filled only in modes 2 and 3; the like, status and delete paths index into it by pager
     * position.
     */
    private List<PhotoBean> photoBeanList;
    private List<DynamicBean.ListBeanX.ListBean> dynamiclist;
    /**
     * pos is the start page, type the mode from the Intent, and likePos the page that was current
     * when like was clicked, read later by the asynchronous likeSuccess.
     */
    private int pos, type, likePos;
    /**
     * The status label's original colors, kept so the pending state can restore them after the red
     * "not passed" color has been applied.
     */
    private ColorStateList statusColors;

    @Override
    protected LookPhotoPresenterImpl createPresenter() {
        return new LookPhotoPresenterImpl();
    }

    @Override
    protected void init() {
        // Empties any URLs left from an earlier init so pages are not doubled.
        list.clear();
        // Captured before initLikeData can call setTextColor, so it still holds the layout's
        // colors.
        statusColors = lookPhotoStatus.getTextColors();
        // A missing "type" extra defaults to 0, the single-URL mode.
        type = getIntent().getIntExtra("type", 0);
        pos = getIntent().getIntExtra("pos", 0);
        if (type == 0) {
            lookPhotoMore.setVisibility(View.GONE);
            // Mode 0: the "bean" extra is one URL string, not a list.
            list.add(getIntent().getStringExtra("bean"));
        } else if (type == 1) {
            lookPhotoMore.setVisibility(View.GONE);
            // Mode 1: a list of dynamic items; only their URLs are shown, and no like or delete
            // controls are enabled.
            dynamiclist = (List<DynamicBean.ListBeanX.ListBean>) getIntent().getSerializableExtra("bean");
            for (DynamicBean.ListBeanX.ListBean bean : dynamiclist) {
                list.add(bean.getUrl());
            }
        } else if (type == 2) {
            lookPhotoMore.setVisibility(View.GONE);
            lookPhotoLikeRoot.setVisibility(View.VISIBLE);
            // Mode 2: photos with like count and review status, but no delete menu.
            photoBeanList = (List<PhotoBean>) getIntent().getSerializableExtra("bean");
            for (PhotoBean bean : photoBeanList) {
                list.add(bean.getUrl());
            }
        } else if (type == 3) {
            // Mode 3: same as mode 2 and also shows the "more" button that opens delete.
            lookPhotoMore.setVisibility(View.VISIBLE);
            lookPhotoLikeRoot.setVisibility(View.VISIBLE);
            photoBeanList = (List<PhotoBean>) getIntent().getSerializableExtra("bean");
            for (PhotoBean bean : photoBeanList) {
                list.add(bean.getUrl());
            }
        }
        // Title is one-based: pos 0 with 5 photos reads "1/5". Any type other than 0 to 3 leaves
        // the list empty, giving "1/0".
        lookPhotoTitle.setText((pos+1) + "/" + list.size());
        setLookPhotoViewpage();
    }


    /**
     * 设置图片浏览页
     */
    private void setLookPhotoViewpage() {
        photoPagerAdapter = new PhotoPagerAdapter(this, list);
        lookPhotoViewpage.setAdapter(photoPagerAdapter);
        // A limit equal to the photo count keeps every page's view in memory instead of recreating
        // them on swipe.
        lookPhotoViewpage.setOffscreenPageLimit(list.size());
        // The listener is added only after this call, so the first page's like and status are
        // filled explicitly just below rather than through onPageSelected.
        lookPhotoViewpage.setCurrentItem(pos);
        if (type == 2 || type == 3) {
            initLikeData(pos);
        }
        lookPhotoViewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Example: moving to index 2 of 5 shows "3/5".
                lookPhotoTitle.setText((i+1) + "/" + list.size());
                if (type == 2 || type == 3) {
                    initLikeData(i);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_look_photo;
    }

    @OnClick({R.id.look_photo_back, R.id.look_photo_like, R.id.look_photo_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.look_photo_back:
                finish();
                break;
            case R.id.look_photo_like:
                // The page index is saved in likePos because the server reply arrives later,
                // possibly after a swipe.
                int like = lookPhotoViewpage.getCurrentItem();
                likePos = like;
                // is_praise 0 means not yet liked, so "Y" is sent to like; any other value sends
                // "N" to unlike.
                if (photoBeanList.get(like).getIs_praise() == 0) {
                    mPresenter.like(photoBeanList.get(like).getPhoto_id(), photoBeanList.get(like).getUser_id(), "Y");
                } else {
                    mPresenter.like(photoBeanList.get(like).getPhoto_id(), photoBeanList.get(like).getUser_id(), "N");
                }
                break;
            case R.id.look_photo_more:
                List<String> menu = new ArrayList<>();
                menu.add(getString(R.string.dialog_select_delete_photo));
                // The menu has a single delete entry, so the clicked index i is not checked.
                SelectDialog dialog = new SelectDialog(LookPhotoActivity.this, R.color.color_1772FF, menu);
                dialog.setOnClickItem(new SelectDialog.setOnClickItem() {
                    @Override
                    public void Item(int i) {
                        // The page is read when the menu item is chosen, not when the dialog
                        // opened.
                        int photo = lookPhotoViewpage.getCurrentItem();
                        Log.e("photo","photoId:"+photoBeanList.get(photo).getPhoto_id());
                        setDeletPhoto(photoBeanList.get(photo).getPhoto_id());
                    }
                });
                dialog.show();
                break;
        }
    }

    /**
     * 删除图片
     *
     * @param id
     */
    private void setDeletPhoto(int id) {
        // The request runs on the io scheduler and its callbacks on the main thread. Success sets
        // RESULT_OK and closes the viewer; failure only shows the server message and leaves the
        // viewer open.
        RetrofitHelper.getInstance().create(ApiService.class).setDeletPhoto(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListObserver<NullBean>() {

                    @Override
                    protected void onSuccess(List<NullBean> list) {
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    protected void onFail(String msg, int code) {
                        showToast(msg);
                    }
                });
    }

    @Override
    public void likeSuccess() {
        // Toggles the photo that was clicked, even if the user has swiped since then.
        int postion = likePos;
        // The count is read before is_praise flips. Example: praise 4 with is_praise 0 becomes
        // is_praise 1 with 5 shown; the reverse goes from 5 back to 4.
        int num = photoBeanList.get(postion).getPraise();
        if (photoBeanList.get(postion).getIs_praise() == 0) {//点赞
            photoBeanList.get(postion).setIs_praise(1);
            lookPhotoLike.setCompoundDrawables(DrawUtils.setDrawable(LookPhotoActivity.this,
                    R.mipmap.photo_like_yes), null, null, null);
            photoBeanList.get(postion).setPraise(num + 1);
            lookPhotoLike.setText((String.valueOf(num + 1)));
            // RESULT_OK is set only on a new like, not on an unlike.
            setResult(RESULT_OK,new Intent());
        } else {
            photoBeanList.get(postion).setIs_praise(0);
            lookPhotoLike.setCompoundDrawables(DrawUtils.setDrawable(LookPhotoActivity.this,
                    R.mipmap.photo_like), null, null, null);
            photoBeanList.get(postion).setPraise(num - 1);
            lookPhotoLike.setText(String.valueOf(num - 1));
        }
        // The drawable and text set above describe the clicked photo. If the user has swiped since
        // then, this redraws the button for the page now visible.
        initLikeData(lookPhotoViewpage.getCurrentItem());
    }

    /**
     * 设置点赞及审核状态数据
     *
     * @param postion
     */
    private void initLikeData(int postion) {
        // Status 0 shows the pending text in the original colors, status 2 shows "not passed" in
        // red, and every other value hides the label.
        if (photoBeanList.get(postion).getStatus() == 0) {
            lookPhotoStatus.setVisibility(View.VISIBLE);
            lookPhotoStatus.setTextColor(statusColors);
            lookPhotoStatus.setText(getString(R.string.dynamic_state_type0));
        } else if (photoBeanList.get(postion).getStatus() == 2) {
            lookPhotoStatus.setVisibility(View.VISIBLE);
            lookPhotoStatus.setTextColor(getResources().getColor(R.color.color_FD3C00));
            lookPhotoStatus.setText(getString(R.string.no_pass));
        } else {
            lookPhotoStatus.setVisibility(View.GONE);
        }
        // The icon comes from is_praise: 0 shows the empty heart, anything else the filled one.
        lookPhotoLike.setCompoundDrawables(DrawUtils.setDrawable(LookPhotoActivity.this,
                photoBeanList.get(postion).getIs_praise() == 0 ? R.mipmap.photo_like : R.mipmap.photo_like_yes), null, null, null);
        lookPhotoLike.setText(String.valueOf(photoBeanList.get(postion).getPraise()));
    }
}
