/*
 * Fills the chat "more" grid with four actions and starts the matching picker when one is tapped.
 * The order of the list fixes the positions that the click switch tests, so entries 0 to 3 must
 * stay in step with the cases. Pickers are launched on mActivity rather than on the fragment.
 * After any tap, the OnOtherClick listener is told, if one is set.
 */
package com.brivetra.dating.chatframe.fragment;

import android.widget.GridView;

import butterknife.BindView;

import com.brivetra.dating.R;
import com.brivetra.dating.bean.OtherBean;
import com.brivetra.dating.chatframe.adapter.OtherAdpter;
import com.brivetra.module_utils.base.BaseFragment;
import com.brivetra.module_utils.mvp.IPresenter;
import com.brivetra.module_utils.picture.PictureUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Chat "more" panel: album image, camera photo, album video, recorded video. The pickers are
 * started from the Activity, so ChatTextActivity gets the result as 820 / 821 (image) and
 * 822 / 823 (video).
 */
public class OtherFrame extends BaseFragment {
    @BindView(R.id.other_grid)
    GridView otherGrid;
    private List<OtherBean> list = new ArrayList<>();
    private OnOtherClick otherClick;

    public OtherFrame() {
        // Required empty public constructor
    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    protected int setLayout() {
        return R.layout.frame_other;
    }

    @Override
    protected void init() {
        // Entries are appended in init, so every call to init on the same instance adds four more.
        list.add(new OtherBean(getString(R.string.dialog_select_photo), R.mipmap.min_photo_img));
        list.add(new OtherBean(getString(R.string.dialog_select_play), R.mipmap.phone_switch));
        list.add(new OtherBean(getString(R.string.screens3_other_video), R.mipmap.min_video_img));
        list.add(new OtherBean(getString(R.string.screens3_other_record), R.drawable.video_icon));
        otherGrid.setAdapter(new OtherAdpter(mActivity, list, 0, 8));
        otherGrid.setOnItemClickListener((parent, view, position, id) -> {
            switch (position) {
                case 0:
                    // Request codes 820 to 823 tell the host which picker a result belongs to.
                    PictureUtils.setSelectImg(mActivity, 820);
                    break;
                case 1:
                    PictureUtils.setPlayImg(mActivity, 821);
                    break;
                case 2:
                    PictureUtils.setSelectVideo(mActivity, 822);
                    break;
                case 3:
                    PictureUtils.setPlayVoideo(mActivity, 823);
                    break;
            }
            // Runs after every tap, whether or not the position matched a case.
            if (otherClick != null) {
                otherClick.setOther();
            }
        });
    }

    /**
     * Optional; without a listener, taps still launch the pickers.
     */
    public void setOtherClick(OnOtherClick otherClick) {
        this.otherClick = otherClick;
    }

    public interface OnOtherClick {
        void setOther();
    }
}
