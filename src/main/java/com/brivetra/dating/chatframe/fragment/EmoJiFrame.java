/*
 * Builds a paged emoji picker with a tab strip below it. The supplied emoji list gets one delete
 * cell per page and is split into GridView pages of 18 inside a ViewPager, with a row of dot
 * indicators. init runs initData and then setEmojiRv, and both use the views bound by
 * EmoJiFrame_ViewBinding. Grid taps go to the OnEmojiClick set through setEmojiClick: the 18th
 * cell of a page reports setCancel, and any other cell reports its bitmap and name.
 */
package com.brivetra.dating.chatframe.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.brivetra.dating.R;
import com.brivetra.dating.chatframe.adapter.EmoJiAdapter;
import com.brivetra.dating.chatframe.adapter.EmoJiBottomAdapter;
import com.brivetra.module_utils.base.BaseFragment;
import com.brivetra.module_utils.bean.EmoJiBean;
import com.brivetra.module_utils.mvp.IPresenter;
import com.brivetra.module_utils.viewpage.MyViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class EmoJiFrame extends BaseFragment {


    @BindView(R.id.emoji_viewpager)
    ViewPager emojiViewpager;   //表情内容
    @BindView(R.id.emoji_rv)
    RecyclerView emojiRv;
    @BindView(R.id.emoji_lay)
    LinearLayout emojiLay;
    /**
     * With the list constructor this is the caller's own list, so the delete entries that initData
     * inserts land in that same list.
     */
    private List<EmoJiBean> listDatas = new ArrayList<>(); //表情数据
    private EmoJiBottomAdapter bottomAdapter;
    private int mPageSize = 18;  //每页显示的个数
    private int totalPage;  //共有几页
    private ImageView[] ivPoints;  //小圆点
    private List<View> viewPagerList;//gridview的集合
    private MyViewPagerAdapter adapter;
    /**
     * Number of delete entries to insert: one per page, counted before the inserts.
     */
    private int num;


    /**
     * Keeps the caller's list reference, not a copy. The no-arg constructor leaves an empty list,
     * which gives no pages and no dots.
     */
    public EmoJiFrame(List<EmoJiBean> list) {
        listDatas = list;
    }

    public EmoJiFrame() {
    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    protected int setLayout() {
        return R.layout.frame_emoji;
    }

    @Override
    protected void init() {
        initData();
        setEmojiRv();
    }

    private void initData() {
        //添加最后一个删除
        num = (int) Math.ceil(listDatas.size() * 1.0 / mPageSize);
        // Decoded once and shared by all the delete entries.
        Bitmap bitmapdelete = BitmapFactory.decodeResource(getResources(), R.mipmap.emoji_delete,null);
        for (int i = 1; i <= num; i++) {
            // The literal 18 matches mPageSize, so index 18*i-1 is the last cell of page i, and
            // min() appends to the end once the list is shorter. Example with 40 emojis: num is 3,
            // and the inserts go to 17, 35 and min(53, 42) = 42, leaving 43 items.
            listDatas.add(Math.min(18 * i - 1, listDatas.size()), new EmoJiBean(bitmapdelete, "删除"));
        }
        //计算可以有多少页
        totalPage = (int) Math.ceil(listDatas.size() * 1.0 / mPageSize);
        // totalPage comes from the grown list; in the 40-emoji example it is ceil(43/18) = 3.
        viewPagerList = new ArrayList<>();  //存放GridView的集合
        for (int i = 0; i < totalPage; i++) {
            //每个页面都是inflate出一个新实例
            GridView gridView = (GridView) View.inflate(mActivity, R.layout.gridview_emoji, null);
            EmoJiAdapter emojiAdapter = new EmoJiAdapter(mActivity, listDatas, i, mPageSize);
            gridView.setAdapter(emojiAdapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (emojiClick != null) {
                        // position counts from the start of the current page, so position 17, the
                        // 18th cell, is handled as delete on each page.
                        if ((position + 1) % mPageSize == 0) {
                            emojiClick.setCancel();
                        } else {
                            // Turns the page-relative position into a list index: page 1, position
                            // 4 gives 1*18+4 = 22.
                            EmoJiBean bean = listDatas.get(emojiViewpager.getCurrentItem() * mPageSize + position);
                            emojiClick.setEmoji(bean.getEmoji(), bean.getName());
                        }
                    }
                }
            });
            viewPagerList.add(gridView);
        }
        // 设置ViewPager Adapter
        if (adapter == null) {
            // The adapter is created only once, so the ViewPager keeps this adapter and this page
            // list.
            adapter = new MyViewPagerAdapter(viewPagerList);
            emojiViewpager.setAdapter(adapter);
        }
        //添加点
        ivPoints = new ImageView[totalPage];
        // One dot per page, and the first is drawn as selected to match the ViewPager's starting
        // page.
        for (int i = 0; i < totalPage; i++) {
            ivPoints[i] = new ImageView(mActivity);
            if (i == 0) {
                ivPoints[i].setImageResource(R.drawable.bottom_select);
            } else {
                ivPoints[i].setImageResource(R.drawable.bottom_select_no);
            }
            ivPoints[i].setPadding(10, 8, 10, 8);
            emojiLay.addView(ivPoints[i]);
        }
        //设置viewpager的滚动监听事件
        emojiViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Redraws all the dots so that only the dot of the selected page shows as
                // selected.
                for (int i = 0; i < totalPage; i++) {
                    if (i == position) {
                        ivPoints[i].setImageResource(R.drawable.bottom_select);
                    } else {
                        ivPoints[i].setImageResource(R.drawable.bottom_select_no);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Fills the bottom strip with a single tab label. The adapter is created once, and after that
     * only its data is replaced.
     */
    private void setEmojiRv() {
        List<String> list = new ArrayList<>();
        list.add("默认");
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        emojiRv.setLayoutManager(manager);
        if (bottomAdapter == null) {
            bottomAdapter = new EmoJiBottomAdapter(R.layout.adapter_emoji_bottom);
            emojiRv.setAdapter(bottomAdapter);
        }
        bottomAdapter.setNewData(list);

    }

    /**
     * Until this is called, emojiClick is null and grid taps are ignored.
     */
    public void setEmojiClick(OnEmojiClick emojiClick) {
        this.emojiClick = emojiClick;
    }

    private OnEmojiClick emojiClick;

    /**
     * Callback for grid taps: setEmoji gets the tapped item's bitmap and name, and setCancel is
     * sent for the delete cell.
     */
    public interface OnEmojiClick {
        void setEmoji(Bitmap bitmap, String name);

        void setCancel();
    }


}
